/*
 * Builds a BoxingOddsPageViewModel for Dagger from a single league repository provider. The
 * factory is obtained through create, and get resolves the provider and passes the value to
 * newInstance.
 */
package dalvilin.sports.modules.dashboard.boxingodds;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sportslib.repositories.LeagueRepository;

public final class BoxingOddsPageViewModel_Factory implements Factory<BoxingOddsPageViewModel> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private BoxingOddsPageViewModel_Factory(Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public BoxingOddsPageViewModel get() {
    // The repository is fetched from the provider on every get call, so any reuse depends on the
    // provider's own scoping.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static BoxingOddsPageViewModel_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new BoxingOddsPageViewModel_Factory(leagueRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold a repository.
   */
  public static BoxingOddsPageViewModel newInstance(LeagueRepository leagueRepository) {
    return new BoxingOddsPageViewModel(leagueRepository);
  }
}
