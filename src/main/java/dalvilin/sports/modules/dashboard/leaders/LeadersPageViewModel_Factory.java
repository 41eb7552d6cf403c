/*
 * Builds LeadersPageViewModel instances for the Dagger graph: create stores the LocalStorage and
 * LeagueRepository providers once, and each get call asks both for an instance and passes them to
 * newInstance, which calls the constructor.
 */
package dalvilin.sports.modules.dashboard.leaders;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.LeagueRepository;

public final class LeadersPageViewModel_Factory implements Factory<LeadersPageViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private LeadersPageViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<LeagueRepository> leagueRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public LeadersPageViewModel get() {
    // The providers are read on every call, not when the factory is built, so each get returns a
    // new view model with whatever the providers hand out at that moment.
    return newInstance(localStorageProvider.get(), leagueRepositoryProvider.get());
  }

  public static LeadersPageViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new LeadersPageViewModel_Factory(localStorageProvider, leagueRepositoryProvider);
  }

  public static LeadersPageViewModel newInstance(LocalStorage localStorage,
      LeagueRepository leagueRepository) {
    return new LeadersPageViewModel(localStorage, leagueRepository);
  }
}
