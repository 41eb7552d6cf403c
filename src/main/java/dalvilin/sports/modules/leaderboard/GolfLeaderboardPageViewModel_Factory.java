/*
 * Builds GolfLeaderboardPageViewModel instances for Dagger from a single LeagueRepository
 * provider: create wraps the provider, and each get call reads it and passes the result to
 * newInstance, which calls the constructor.
 */
package dalvilin.sports.modules.leaderboard;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sportslib.repositories.LeagueRepository;

public final class GolfLeaderboardPageViewModel_Factory implements Factory<GolfLeaderboardPageViewModel> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private GolfLeaderboardPageViewModel_Factory(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public GolfLeaderboardPageViewModel get() {
    return newInstance(leagueRepositoryProvider.get());
  }

  public static GolfLeaderboardPageViewModel_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new GolfLeaderboardPageViewModel_Factory(leagueRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a LeagueRepository and need no factory.
   */
  public static GolfLeaderboardPageViewModel newInstance(LeagueRepository leagueRepository) {
    return new GolfLeaderboardPageViewModel(leagueRepository);
  }
}
