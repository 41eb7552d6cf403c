/*
 * Holds NotificationsListActivityViewModel's fully qualified class name, used as the binds entry's
 * lazy map key.
 */
package dalvilin.sports.modules.notifications.list;

public final class NotificationsListActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.notifications.list.NotificationsListActivityViewModel";

  static NotificationsListActivityViewModel keepFieldType;
}
