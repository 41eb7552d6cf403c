/*
 * Creates TeamsPageViewModel objects for Dagger from providers of an Application, a LocalStorage
 * and a WebService. create keeps the providers, and each get call queries all three and passes the
 * results to newInstance, which calls the constructor, so every get returns a new view model.
 */
package dalvilin.sports.modules.dashboard.teams;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.network.WebService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamsPageViewModel_Factory implements Factory<TeamsPageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<WebService> webServiceProvider;

  private TeamsPageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider, Provider<WebService> webServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public TeamsPageViewModel get() {
    // The providers are queried left to right on every call, so the dependencies are resolved when
    // the view model is built rather than when the factory is created.
    return newInstance(applicationProvider.get(), localStorageProvider.get(), webServiceProvider.get());
  }

  public static TeamsPageViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider, Provider<WebService> webServiceProvider) {
    return new TeamsPageViewModel_Factory(applicationProvider, localStorageProvider, webServiceProvider);
  }

  public static TeamsPageViewModel newInstance(Application application,
      LocalStorage localStorage, WebService webService) {
    return new TeamsPageViewModel(application, localStorage, webService);
  }
}
