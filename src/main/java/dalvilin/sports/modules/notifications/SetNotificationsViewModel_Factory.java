/*
 * Builds SetNotificationsViewModel instances for Dagger from three providers: Application,
 * LocalStorage and NotificationRepository. create captures the providers, and each get resolves
 * all three again and hands them, in constructor order, to newInstance.
 */
package dalvilin.sports.modules.notifications;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.NotificationRepository;

public final class SetNotificationsViewModel_Factory implements Factory<SetNotificationsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private SetNotificationsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public SetNotificationsViewModel get() {
    // Each call yields a new view model. Whether its dependencies are shared across calls depends
    // on each provider's own scoping.
    return newInstance(applicationProvider.get(), localStorageProvider.get(), notificationRepositoryProvider.get());
  }

  /**
   * The private constructor makes this the only entry point, and the providers stay unresolved
   * until get.
   */
  public static SetNotificationsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SetNotificationsViewModel_Factory(applicationProvider, localStorageProvider, notificationRepositoryProvider);
  }

  /**
   * Builds directly from dependencies already in hand, bypassing the providers; argument order
   * mirrors the constructor.
   */
  public static SetNotificationsViewModel newInstance(Application application,
      LocalStorage localStorage, NotificationRepository notificationRepository) {
    return new SetNotificationsViewModel(application, localStorage, notificationRepository);
  }
}
