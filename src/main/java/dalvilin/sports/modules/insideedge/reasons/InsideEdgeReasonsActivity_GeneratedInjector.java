/*
 * Declares one method that injects dependencies into an InsideEdgeReasonsActivity.
 */
package dalvilin.sports.modules.insideedge.reasons;

public interface InsideEdgeReasonsActivity_GeneratedInjector {
  void injectInsideEdgeReasonsActivity(InsideEdgeReasonsActivity insideEdgeReasonsActivity);
}
