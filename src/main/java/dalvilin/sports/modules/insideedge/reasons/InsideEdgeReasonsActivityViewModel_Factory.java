/*
 * Builds InsideEdgeReasonsActivityViewModel instances for Dagger: create wraps two providers, and
 * each get call pulls a SavedStateHandle and an EventRepository from them and passes both to
 * newInstance, which calls the constructor.
 */
package dalvilin.sports.modules.insideedge.reasons;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sportslib.repositories.EventRepository;

public final class InsideEdgeReasonsActivityViewModel_Factory implements Factory<InsideEdgeReasonsActivityViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private InsideEdgeReasonsActivityViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  /**
   * Asks both providers on every call, so whether the dependencies are new or shared is decided by
   * how they are bound, not by this factory.
   */
  @Override
  public InsideEdgeReasonsActivityViewModel get() {
    return newInstance(stateProvider.get(), eventRepositoryProvider.get());
  }

  public static InsideEdgeReasonsActivityViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider, Provider<EventRepository> eventRepositoryProvider) {
    return new InsideEdgeReasonsActivityViewModel_Factory(stateProvider, eventRepositoryProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without a
   * factory instance.
   */
  public static InsideEdgeReasonsActivityViewModel newInstance(SavedStateHandle state,
      EventRepository eventRepository) {
    return new InsideEdgeReasonsActivityViewModel(state, eventRepository);
  }
}
