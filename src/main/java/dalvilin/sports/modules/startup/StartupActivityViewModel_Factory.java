/*
 * Builds StartupActivityViewModel instances for Dagger. create stores providers for the
 * Application, LocalStorage, UserRepository and LeagueRepository. Each get call pulls one value
 * from every provider and passes them to newInstance, which calls the constructor.
 */
package dalvilin.sports.modules.startup;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.LeagueRepository;
import dalvilin.sportslib.repositories.UserRepository;

public final class StartupActivityViewModel_Factory implements Factory<StartupActivityViewModel> {
  /**
   * Each field is fixed at construction and read on every get call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private StartupActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LeagueRepository> leagueRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public StartupActivityViewModel get() {
    // The order here puts the user repository before the league repository, the reverse of
    // RootViewModel_Factory. The two repository types differ, so a swapped argument would fail to
    // compile rather than pass silently.
    return newInstance(applicationProvider.get(), localStorageProvider.get(), userRepositoryProvider.get(), leagueRepositoryProvider.get());
  }

  /**
   * Returns a new factory each time. The providers are held by reference and are only read when
   * get runs.
   */
  public static StartupActivityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new StartupActivityViewModel_Factory(applicationProvider, localStorageProvider, userRepositoryProvider, leagueRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the four dependencies can construct the ViewModel
   * directly.
   */
  public static StartupActivityViewModel newInstance(Application application,
      LocalStorage localStorage, UserRepository userRepository,
      LeagueRepository leagueRepository) {
    return new StartupActivityViewModel(application, localStorage, userRepository, leagueRepository);
  }
}
