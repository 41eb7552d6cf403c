/*
 * Declares the one method a component implements to inject dependencies into a
 * PlayoffGamesActivity.
 */
package dalvilin.sports.modules.playoff.games;

public interface PlayoffGamesActivity_GeneratedInjector {
  void injectPlayoffGamesActivity(PlayoffGamesActivity playoffGamesActivity);
}
