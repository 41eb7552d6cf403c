/*
 * Creates StandingsPageViewModel objects for Dagger from four providers: an Application, a
 * LocalStorage, a StandingsRepository and a LeagueRepository. create stores the providers, and get
 * queries each one and hands the results to newInstance, which calls the constructor, so each get
 * produces a new view model. newInstance can also build one directly from ready values.
 */
package dalvilin.sports.modules.dashboard.standings;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.repositories.StandingsRepository;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.LeagueRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StandingsPageViewModel_Factory implements Factory<StandingsPageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<StandingsRepository> standingsRepositoryProvider;

  private final Provider<LeagueRepository> leagueRepositoryProvider;

  // The constructor is private, so instances come only from create, and the provider order here
  // matches the constructor argument order in newInstance.
  private StandingsPageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<StandingsRepository> standingsRepositoryProvider,
      Provider<LeagueRepository> leagueRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.standingsRepositoryProvider = standingsRepositoryProvider;
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public StandingsPageViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // application, local storage, standings repository, league repository. If one of them throws,
    // the later ones are not queried.
    return newInstance(applicationProvider.get(), localStorageProvider.get(), standingsRepositoryProvider.get(), leagueRepositoryProvider.get());
  }

  public static StandingsPageViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<LocalStorage> localStorageProvider,
      Provider<StandingsRepository> standingsRepositoryProvider,
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new StandingsPageViewModel_Factory(applicationProvider, localStorageProvider, standingsRepositoryProvider, leagueRepositoryProvider);
  }

  public static StandingsPageViewModel newInstance(Application application,
      LocalStorage localStorage, StandingsRepository standingsRepository,
      LeagueRepository leagueRepository) {
    return new StandingsPageViewModel(application, localStorage, standingsRepository, leagueRepository);
  }
}
