/*
 * Declares the one method a component implements to inject dependencies into a RootActivity.
 */
package dalvilin.sports.modules.root;

public interface RootActivity_GeneratedInjector {
  void injectRootActivity(RootActivity rootActivity);
}
