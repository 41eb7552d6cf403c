/*
 * Declares the single method that injects dependencies into a PlayerDetailsActivity instance.
 */
package dalvilin.sports.modules.player.details;

public interface PlayerDetailsActivity_GeneratedInjector {
  void injectPlayerDetailsActivity(PlayerDetailsActivity playerDetailsActivity);
}
