/*
 * Builds ToutNotificationsViewModel instances for Dagger from a LocalStorage provider and a
 * NotificationRepository provider. create only stores the two providers. Each get call resolves
 * both providers and passes the results to newInstance, which calls the view model constructor.
 * newInstance is public and static, so code that already has both dependencies can build the view
 * model without providers.
 */
package dalvilin.sports.modules.notifications.tout;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.NotificationRepository;

public final class ToutNotificationsViewModel_Factory implements Factory<ToutNotificationsViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * The constructor is private, so only create builds a factory, and the providers stay unresolved
   * until get.
   */
  private ToutNotificationsViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public ToutNotificationsViewModel get() {
    // Storage comes first and the notification repository second, matching the constructor's
    // parameter order.
    return newInstance(localStorageProvider.get(), notificationRepositoryProvider.get());
  }

  public static ToutNotificationsViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new ToutNotificationsViewModel_Factory(localStorageProvider, notificationRepositoryProvider);
  }

  public static ToutNotificationsViewModel newInstance(LocalStorage localStorage,
      NotificationRepository notificationRepository) {
    return new ToutNotificationsViewModel(localStorage, notificationRepository);
  }
}
