/*
 * Declares the method a Dagger component implements to supply a NewsFragment with its
 * dependencies.
 */
package dalvilin.sports.modules.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
