/*
 * Declares the method through which Hilt injects BaseballLineupsActivity's members.
 */
package dalvilin.sports.modules.event.game.lineup;

public interface BaseballLineupsActivity_GeneratedInjector {
  void injectBaseballLineupsActivity(BaseballLineupsActivity baseballLineupsActivity);
}
