/*
 * Builds NotificationsListActivityViewModel instances for Dagger from four providers:
 * LocalStorage, TeamRepository, PlayerRepository and ToutRepository. No Application is passed in.
 * create captures the providers without resolving them. Each get resolves all four in constructor
 * order and forwards them through newInstance.
 */
package dalvilin.sports.modules.notifications.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.PlayerRepository;
import dalvilin.sportslib.repositories.TeamRepository;
import dalvilin.sportslib.repositories.ToutRepository;

public final class NotificationsListActivityViewModel_Factory implements Factory<NotificationsListActivityViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<ToutRepository> toutRepositoryProvider;

  private NotificationsListActivityViewModel_Factory(
      Provider<LocalStorage> localStorageProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<ToutRepository> toutRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.toutRepositoryProvider = toutRepositoryProvider;
  }

  @Override
  public NotificationsListActivityViewModel get() {
    // Providers are consulted on every call, so each view model gets whatever instance the
    // provider hands out then, shared or fresh according to the provider's scope.
    return newInstance(localStorageProvider.get(), teamRepositoryProvider.get(), playerRepositoryProvider.get(), toutRepositoryProvider.get());
  }

  /**
   * The only public way to build this factory, since the constructor is private. Argument order
   * must match the fields: storage, team, player, then tout.
   */
  public static NotificationsListActivityViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<ToutRepository> toutRepositoryProvider) {
    return new NotificationsListActivityViewModel_Factory(localStorageProvider, teamRepositoryProvider, playerRepositoryProvider, toutRepositoryProvider);
  }

  /**
   * Static construction path that bypasses the providers for callers that already hold all four
   * dependencies; the order must match the view model constructor.
   */
  public static NotificationsListActivityViewModel newInstance(LocalStorage localStorage,
      TeamRepository teamRepository, PlayerRepository playerRepository,
      ToutRepository toutRepository) {
    return new NotificationsListActivityViewModel(localStorage, teamRepository, playerRepository, toutRepository);
  }
}
