/*
 * Builds InsideEdgeReasonsTeamsActivityViewModel instances for Dagger: create stores providers for
 * a SavedStateHandle and an EventRepository, and each get call reads both providers and hands the
 * values to newInstance, which runs the constructor.
 */
package dalvilin.sports.modules.insideedge.teams;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sportslib.repositories.EventRepository;

public final class InsideEdgeReasonsTeamsActivityViewModel_Factory implements Factory<InsideEdgeReasonsTeamsActivityViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private InsideEdgeReasonsTeamsActivityViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  /**
   * Reads both providers on each call; whether the returned objects are new or shared is decided
   * by their bindings.
   */
  @Override
  public InsideEdgeReasonsTeamsActivityViewModel get() {
    return newInstance(stateProvider.get(), eventRepositoryProvider.get());
  }

  public static InsideEdgeReasonsTeamsActivityViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider, Provider<EventRepository> eventRepositoryProvider) {
    return new InsideEdgeReasonsTeamsActivityViewModel_Factory(stateProvider, eventRepositoryProvider);
  }

  /**
   * Static, so callers holding both dependencies can build the view model without a factory.
   */
  public static InsideEdgeReasonsTeamsActivityViewModel newInstance(SavedStateHandle state,
      EventRepository eventRepository) {
    return new InsideEdgeReasonsTeamsActivityViewModel(state, eventRepository);
  }
}
