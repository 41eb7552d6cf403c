/*
 * Declares one method through which a TeamActivity instance receives its injected dependencies.
 */
package dalvilin.sports.modules.team;

public interface TeamActivity_GeneratedInjector {
  void injectTeamActivity(TeamActivity teamActivity);
}
