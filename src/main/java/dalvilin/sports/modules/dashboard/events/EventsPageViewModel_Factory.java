/*
 * Builds an EventsPageViewModel for Dagger from five providers: the application, local storage,
 * and the event, team and tout repositories. create stores the providers in a new factory, because
 * the constructor is private. Each get resolves every provider and hands the results to
 * newInstance. newInstance passes them to the view model constructor in that same order. The
 * argument order is positional, so reordering parameters in one place but not the others would
 * pass values in the wrong slots wherever two types match.
 */
package dalvilin.sports.modules.dashboard.events;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.repositories.EventRepository;
import dalvilin.sportslib.repositories.TeamRepository;
import dalvilin.sportslib.repositories.ToutRepository;

public final class EventsPageViewModel_Factory implements Factory<EventsPageViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is fetched until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<ToutRepository> toutRepositoryProvider;

  private EventsPageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<ToutRepository> toutRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.toutRepositoryProvider = toutRepositoryProvider;
  }

  @Override
  public EventsPageViewModel get() {
    // The providers are resolved left to right on every call. A new view model is constructed each
    // time, while the dependencies are shared only if a provider's scoping returns the same
    // object.
    return newInstance(applicationProvider.get(), localStorageProvider.get(), eventRepositoryProvider.get(), teamRepositoryProvider.get(), toutRepositoryProvider.get());
  }

  public static EventsPageViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<ToutRepository> toutRepositoryProvider) {
    return new EventsPageViewModel_Factory(applicationProvider, localStorageProvider, eventRepositoryProvider, teamRepositoryProvider, toutRepositoryProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build the view model without going
   * through providers.
   */
  public static EventsPageViewModel newInstance(Application application, LocalStorage localStorage,
      EventRepository eventRepository, TeamRepository teamRepository,
      ToutRepository toutRepository) {
    return new EventsPageViewModel(application, localStorage, eventRepository, teamRepository, toutRepository);
  }
}
