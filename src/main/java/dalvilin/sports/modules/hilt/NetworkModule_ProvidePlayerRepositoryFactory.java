/*
 * Produces a PlayerRepository for injection: create wraps a WebService provider, and get resolves
 * it and delegates to the static providePlayerRepository.
 */
package dalvilin.sports.modules.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sportsdata.network.WebService;
import dalvilin.sportslib.repositories.PlayerRepository;

public final class NetworkModule_ProvidePlayerRepositoryFactory implements Factory<PlayerRepository> {
    private final Provider<WebService> webServiceProvider;

    private NetworkModule_ProvidePlayerRepositoryFactory(Provider<WebService> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public PlayerRepository get() {
        return providePlayerRepository(webServiceProvider.get());
    }

    public static NetworkModule_ProvidePlayerRepositoryFactory create(
            Provider<WebService> webServiceProvider) {
        return new NetworkModule_ProvidePlayerRepositoryFactory(webServiceProvider);
    }

    /**
     * Static so it can be called with a WebService already in hand, skipping the provider; it goes
     * through NetworkModule.INSTANCE, so no module object is needed, and it throws if that call
     * yields null.
     */
    public static PlayerRepository providePlayerRepository(WebService webService) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlayerRepository(webService));
    }
}
