/*
 * Holds the same class-name key string for KeyModule's key-set map entry.
 */
package dalvilin.sports.modules.news;

public final class NewsPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.news.NewsPageViewModel";

  static NewsPageViewModel keepFieldType;
}
