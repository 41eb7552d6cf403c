/*
 * Builds NotificationSettingsViewModel instances for Dagger from two providers, one for
 * LocalStorage and one for TeamRepository. create stores the providers without calling them. Each
 * later get call asks both providers for a value and hands the values to newInstance, which runs
 * the view model constructor. Callers that already hold the dependencies can call newInstance
 * directly and skip the providers.
 */
package dalvilin.sports.modules.notifications.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.TeamRepository;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create, and no dependency is fetched
   * until get runs.
   */
  private NotificationSettingsViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // The argument order must match the constructor: storage first, then the repository.
    return newInstance(localStorageProvider.get(), teamRepositoryProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<LocalStorage> localStorageProvider, Provider<TeamRepository> teamRepositoryProvider) {
    return new NotificationSettingsViewModel_Factory(localStorageProvider, teamRepositoryProvider);
  }

  public static NotificationSettingsViewModel newInstance(LocalStorage localStorage,
      TeamRepository teamRepository) {
    return new NotificationSettingsViewModel(localStorage, teamRepository);
  }
}
