/*
 * Builds PlayerRankingsPageViewModel instances for the Dagger graph. create stores a single
 * PlayerRepository provider, and each get asks it for an instance and passes it to newInstance,
 * which calls the constructor.
 */
package dalvilin.sports.modules.dashboard.rankings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sportslib.repositories.PlayerRepository;

public final class PlayerRankingsPageViewModel_Factory implements Factory<PlayerRankingsPageViewModel> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private PlayerRankingsPageViewModel_Factory(
      Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public PlayerRankingsPageViewModel get() {
    // The provider is read on every call, so each get returns a new view model with whatever
    // repository the provider hands out.
    return newInstance(playerRepositoryProvider.get());
  }

  public static PlayerRankingsPageViewModel_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new PlayerRankingsPageViewModel_Factory(playerRepositoryProvider);
  }

  public static PlayerRankingsPageViewModel newInstance(PlayerRepository playerRepository) {
    return new PlayerRankingsPageViewModel(playerRepository);
  }
}
