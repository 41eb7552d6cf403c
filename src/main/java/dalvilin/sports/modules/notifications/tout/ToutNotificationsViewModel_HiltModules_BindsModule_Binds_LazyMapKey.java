/*
 * Stores the view model's full class name as the binds entry's lazy key string, and keepFieldType
 * keeps that class referenced.
 */
package dalvilin.sports.modules.notifications.tout;

public final class ToutNotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.notifications.tout.ToutNotificationsViewModel";

  static ToutNotificationsViewModel keepFieldType;
}
