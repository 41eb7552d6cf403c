/*
 * Builds NewsPageViewModel instances for Dagger by pulling an Application, LocalStorage,
 * LeagueRepository and TeamRepository from four providers. create stores the providers once. Each
 * get call then asks every provider for a value, in constructor order, and passes the four values
 * through newInstance to the view model constructor.
 */
package dalvilin.sports.modules.news;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.LeagueRepository;
import dalvilin.sportslib.repositories.TeamRepository;

public final class NewsPageViewModel_Factory implements Factory<NewsPageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private NewsPageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<LeagueRepository> leagueRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.leagueRepositoryProvider = leagueRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public NewsPageViewModel get() {
    // Providers are queried on every call. Whether two view models share a dependency therefore
    // depends on how that provider is scoped, not on this factory.
    return newInstance(applicationProvider.get(), localStorageProvider.get(), leagueRepositoryProvider.get(), teamRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory. The providers are
   * stored, not invoked, so nothing is resolved until get runs.
   */
  public static NewsPageViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<LeagueRepository> leagueRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new NewsPageViewModel_Factory(applicationProvider, localStorageProvider, leagueRepositoryProvider, teamRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all four dependencies;
   * argument order must match the constructor.
   */
  public static NewsPageViewModel newInstance(Application application, LocalStorage localStorage,
      LeagueRepository leagueRepository, TeamRepository teamRepository) {
    return new NewsPageViewModel(application, localStorage, leagueRepository, teamRepository);
  }
}
