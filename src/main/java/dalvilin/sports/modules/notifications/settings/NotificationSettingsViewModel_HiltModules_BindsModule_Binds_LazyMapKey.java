/*
 * Gives the binds entry's lazy map key as the view model's full class name in a string, and
 * keepFieldType keeps that class referenced.
 */
package dalvilin.sports.modules.notifications.settings;

public final class NotificationSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.notifications.settings.NotificationSettingsViewModel";

  static NotificationSettingsViewModel keepFieldType;
}
