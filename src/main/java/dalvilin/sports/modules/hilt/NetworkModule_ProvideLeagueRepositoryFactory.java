/*
 * Builds a LeagueRepository from one WebService: get asks the stored provider for a service on
 * each call and passes it to provideLeagueRepository, which calls NetworkModule.INSTANCE and
 * rejects a null result.
 */
package dalvilin.sports.modules.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sportsdata.network.WebService;
import dalvilin.sportslib.repositories.LeagueRepository;

public final class NetworkModule_ProvideLeagueRepositoryFactory implements Factory<LeagueRepository> {
    private final Provider<WebService> webServiceProvider;

    private NetworkModule_ProvideLeagueRepositoryFactory(Provider<WebService> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public LeagueRepository get() {
        return provideLeagueRepository(webServiceProvider.get());
    }

    public static NetworkModule_ProvideLeagueRepositoryFactory create(
            Provider<WebService> webServiceProvider) {
        return new NetworkModule_ProvideLeagueRepositoryFactory(webServiceProvider);
    }

    public static LeagueRepository provideLeagueRepository(WebService webService) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so callers of get never receive null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLeagueRepository(webService));
    }
}
