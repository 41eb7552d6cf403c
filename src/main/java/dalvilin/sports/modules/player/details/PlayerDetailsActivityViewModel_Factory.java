/*
 * Builds PlayerDetailsActivityViewModel instances for Dagger from three providers: the
 * Application, LocalStorage and PlayerRepository. create keeps the providers as they are. Each get
 * call resolves all three and forwards the values to newInstance, which invokes the view model
 * constructor. Holding providers instead of values means each dependency is fetched only when a
 * view model is requested.
 */
package dalvilin.sports.modules.player.details;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.PlayerRepository;

public final class PlayerDetailsActivityViewModel_Factory implements Factory<PlayerDetailsActivityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  /**
   * The constructor is private, so factories come only from create. It resolves nothing here and
   * only keeps the three providers.
   */
  private PlayerDetailsActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<PlayerRepository> playerRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public PlayerDetailsActivityViewModel get() {
    // The values are passed in constructor order: application, then storage, then the player
    // repository. Reordering them would mismatch the parameter types, and the call would not
    // compile.
    return newInstance(applicationProvider.get(), localStorageProvider.get(), playerRepositoryProvider.get());
  }

  public static PlayerDetailsActivityViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<LocalStorage> localStorageProvider,
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new PlayerDetailsActivityViewModel_Factory(applicationProvider, localStorageProvider, playerRepositoryProvider);
  }

  public static PlayerDetailsActivityViewModel newInstance(Application application,
      LocalStorage localStorage, PlayerRepository playerRepository) {
    return new PlayerDetailsActivityViewModel(application, localStorage, playerRepository);
  }
}
