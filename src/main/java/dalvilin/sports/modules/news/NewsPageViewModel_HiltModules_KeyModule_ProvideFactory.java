/*
 * Supplies NewsPageViewModel's key-set entry as a Dagger factory; get boxes the true returned by
 * provide, which delegates to KeyModule.
 */
package dalvilin.sports.modules.news;

import dagger.internal.Factory;

public final class NewsPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single shared factory until create first touches it, relying on
   * Java's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final NewsPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
