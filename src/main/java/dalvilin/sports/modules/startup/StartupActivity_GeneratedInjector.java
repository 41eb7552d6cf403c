/*
 * Declares the one method a component implements to inject dependencies into a StartupActivity.
 */
package dalvilin.sports.modules.startup;

public interface StartupActivity_GeneratedInjector {
  void injectStartupActivity(StartupActivity startupActivity);
}
