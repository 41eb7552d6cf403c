/*
 * Declares one method that injects dependencies into an InsideEdgeReasonsTeamsActivity.
 */
package dalvilin.sports.modules.insideedge.teams;

public interface InsideEdgeReasonsTeamsActivity_GeneratedInjector {
  void injectInsideEdgeReasonsTeamsActivity(
      InsideEdgeReasonsTeamsActivity insideEdgeReasonsTeamsActivity);
}
