/*
 * Declares the method a Dagger component implements to supply a NotificationsListActivity with its
 * dependencies.
 */
package dalvilin.sports.modules.notifications.list;

public interface NotificationsListActivity_GeneratedInjector {
  void injectNotificationsListActivity(NotificationsListActivity notificationsListActivity);
}
