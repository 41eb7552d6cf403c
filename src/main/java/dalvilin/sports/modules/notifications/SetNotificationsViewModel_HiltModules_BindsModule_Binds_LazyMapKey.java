/*
 * Holds SetNotificationsViewModel's qualified class name, used as the binds entry's lazy map key.
 */
package dalvilin.sports.modules.notifications;

public final class SetNotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.notifications.SetNotificationsViewModel";

  static SetNotificationsViewModel keepFieldType;
}
