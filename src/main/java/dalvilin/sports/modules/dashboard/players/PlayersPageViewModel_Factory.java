/*
 * Builds PlayersPageViewModel instances for the Dagger graph. create stores providers for
 * LocalStorage, PlayerRepository and TeamRepository, and get asks each for an instance and hands
 * all three to newInstance, which calls the constructor.
 */
package dalvilin.sports.modules.dashboard.players;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.PlayerRepository;
import dalvilin.sportslib.repositories.TeamRepository;

public final class PlayersPageViewModel_Factory implements Factory<PlayersPageViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  /**
   * The constructor is private, so the static create method is the only way to obtain this
   * factory.
   */
  private PlayersPageViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public PlayersPageViewModel get() {
    // The three providers are asked in constructor argument order on every call, so each get
    // yields a new view model built from whatever the providers return at that moment.
    return newInstance(localStorageProvider.get(), playerRepositoryProvider.get(), teamRepositoryProvider.get());
  }

  public static PlayersPageViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new PlayersPageViewModel_Factory(localStorageProvider, playerRepositoryProvider, teamRepositoryProvider);
  }

  /**
   * newInstance takes ready dependencies instead of providers, so a view model can be built
   * directly without a factory instance.
   */
  public static PlayersPageViewModel newInstance(LocalStorage localStorage,
      PlayerRepository playerRepository, TeamRepository teamRepository) {
    return new PlayersPageViewModel(localStorage, playerRepository, teamRepository);
  }
}
