/*
 * Gives the key-set entry's lazy map key as the same class-name string the binds entry uses, and
 * keepFieldType keeps the class referenced.
 */
package dalvilin.sports.modules.notifications.settings;

public final class NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.notifications.settings.NotificationSettingsViewModel";

  static NotificationSettingsViewModel keepFieldType;
}
