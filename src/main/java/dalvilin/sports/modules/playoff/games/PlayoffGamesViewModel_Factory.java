/*
 * Builds PlayoffGamesViewModel instances for Dagger. create wraps two providers once. Each get
 * call then pulls an EventRepository and a SavedStateHandle from those providers and passes both
 * to newInstance, which calls the constructor directly.
 */
package dalvilin.sports.modules.playoff.games;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sportslib.repositories.EventRepository;

public final class PlayoffGamesViewModel_Factory implements Factory<PlayoffGamesViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private PlayoffGamesViewModel_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlayoffGamesViewModel get() {
    // The providers are queried on every call, so whether two ViewModels share a repository
    // depends on how that provider is scoped, not on this factory.
    return newInstance(eventRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PlayoffGamesViewModel_Factory create(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlayoffGamesViewModel_Factory(eventRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the ViewModel without creating
   * a factory.
   */
  public static PlayoffGamesViewModel newInstance(EventRepository eventRepository,
      SavedStateHandle savedStateHandle) {
    return new PlayoffGamesViewModel(eventRepository, savedStateHandle);
  }
}
