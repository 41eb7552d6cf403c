/*
 * Builds RootViewModel instances for Dagger. create stores providers for the Application,
 * LocalStorage, LeagueRepository and UserRepository. Each get call pulls one value from every
 * provider and hands all four to newInstance, which calls the constructor.
 */
package dalvilin.sports.modules.root;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.LeagueRepository;
import dalvilin.sportslib.repositories.UserRepository;

public final class RootViewModel_Factory implements Factory<RootViewModel> {
  /**
   * The four provider fields are fixed at construction and read only inside get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private RootViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<LeagueRepository> leagueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.leagueRepositoryProvider = leagueRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RootViewModel get() {
    // The argument order follows the RootViewModel constructor: application, local storage, league
    // repository, then user repository. If the constructor is reordered, this call and newInstance
    // must change with it.
    return newInstance(applicationProvider.get(), localStorageProvider.get(), leagueRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call. The providers themselves are held by reference, and each
   * get call queries them again.
   */
  public static RootViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<LeagueRepository> leagueRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RootViewModel_Factory(applicationProvider, localStorageProvider, leagueRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold all four dependencies and need no providers.
   */
  public static RootViewModel newInstance(Application application, LocalStorage localStorage,
      LeagueRepository leagueRepository, UserRepository userRepository) {
    return new RootViewModel(application, localStorage, leagueRepository, userRepository);
  }
}
