/*
 * Builds LeagueSchedulePageViewModel objects for Dagger. create wraps a LeagueRepository provider
 * in a factory, and each get call pulls a repository from it and passes it to newInstance, which
 * runs the constructor, so every get yields a new view model.
 */
package dalvilin.sports.modules.dashboard.schedule;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sportslib.repositories.LeagueRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeagueSchedulePageViewModel_Factory implements Factory<LeagueSchedulePageViewModel> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private LeagueSchedulePageViewModel_Factory(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
  }

  @Override
  public LeagueSchedulePageViewModel get() {
    // The provider is queried on each call, not when the factory is made, so the repository is
    // resolved at the moment the view model is built.
    return newInstance(leagueRepositoryProvider.get());
  }

  public static LeagueSchedulePageViewModel_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider) {
    return new LeagueSchedulePageViewModel_Factory(leagueRepositoryProvider);
  }

  public static LeagueSchedulePageViewModel newInstance(LeagueRepository leagueRepository) {
    return new LeagueSchedulePageViewModel(leagueRepository);
  }
}
