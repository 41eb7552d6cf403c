/*
 * Creates BaseballLineupActivityViewModel for dependency injection: create stores a
 * SavedStateHandle provider and an EventRepository provider, and each get call pulls one value
 * from each and hands them to newInstance, which runs the constructor.
 */
package dalvilin.sports.modules.event.game.lineup;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sportslib.repositories.EventRepository;

public final class BaseballLineupActivityViewModel_Factory implements Factory<BaseballLineupActivityViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private BaseballLineupActivityViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public BaseballLineupActivityViewModel get() {
    // Both providers are asked again on every call, so whether the state or repository objects are
    // shared depends on how those providers are scoped.
    return newInstance(stateProvider.get(), eventRepositoryProvider.get());
  }

  public static BaseballLineupActivityViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider, Provider<EventRepository> eventRepositoryProvider) {
    return new BaseballLineupActivityViewModel_Factory(stateProvider, eventRepositoryProvider);
  }

  public static BaseballLineupActivityViewModel newInstance(SavedStateHandle state,
      EventRepository eventRepository) {
    return new BaseballLineupActivityViewModel(state, eventRepository);
  }
}
