/*
 * Wires a StandingsRepository into the graph: get resolves the WebService provider and passes the
 * service to provideStandingsRepository, which delegates to NetworkModule.INSTANCE and null-checks
 * the result.
 */
package dalvilin.sports.modules.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sports.repositories.StandingsRepository;
import dalvilin.sportsdata.network.WebService;

/**
 * Factory for StandingsRepository, which comes from dalvilin.sports.repositories rather than
 * sportslib like the other repositories.
 */
public final class NetworkModule_ProvideStandingsRepositoryFactory implements Factory<StandingsRepository> {
    /**
     * Kept instead of the service itself, so the service is looked up only when get runs, not when
     * create builds the factory.
     */
    private final Provider<WebService> webServiceProvider;

    private NetworkModule_ProvideStandingsRepositoryFactory(
            Provider<WebService> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public StandingsRepository get() {
        return provideStandingsRepository(webServiceProvider.get());
    }

    public static NetworkModule_ProvideStandingsRepositoryFactory create(
            Provider<WebService> webServiceProvider) {
        return new NetworkModule_ProvideStandingsRepositoryFactory(webServiceProvider);
    }

    public static StandingsRepository provideStandingsRepository(WebService webService) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStandingsRepository(webService));
    }
}
