/*
 * Builds an AlertsPageViewModel for Dagger from three providers: the application, local storage
 * and the notification repository. The only way to make a factory is create, which stores the
 * providers. Each get call resolves all three providers and passes the values to newInstance,
 * which calls the view model constructor in the same order.
 */
package dalvilin.sports.modules.dashboard.alerts;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.NotificationRepository;

public final class AlertsPageViewModel_Factory implements Factory<AlertsPageViewModel> {
  /**
   * The providers are stored rather than their values, so each dependency is resolved when get
   * runs, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private AlertsPageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public AlertsPageViewModel get() {
    // Every call asks each provider again, so whether two view models share a dependency depends
    // on how each provider is scoped.
    return newInstance(applicationProvider.get(), localStorageProvider.get(), notificationRepositoryProvider.get());
  }

  public static AlertsPageViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new AlertsPageViewModel_Factory(applicationProvider, localStorageProvider, notificationRepositoryProvider);
  }

  public static AlertsPageViewModel newInstance(Application application, LocalStorage localStorage,
      NotificationRepository notificationRepository) {
    return new AlertsPageViewModel(application, localStorage, notificationRepository);
  }
}
