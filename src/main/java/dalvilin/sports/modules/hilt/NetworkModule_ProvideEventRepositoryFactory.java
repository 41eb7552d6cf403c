/*
 * Builds an EventRepository for Dagger's object graph by pulling two WebService instances from
 * their providers and handing them to NetworkModule.INSTANCE. The create method stores the
 * providers, get resolves both on every call, and the static provideEventRepository does the
 * actual work, so it can also be called directly with services already in hand.
 */
package dalvilin.sports.modules.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sportsdata.network.WebService;
import dalvilin.sportslib.repositories.EventRepository;

public final class NetworkModule_ProvideEventRepositoryFactory implements Factory<EventRepository> {
    private final Provider<WebService> webServiceProvider;

    /**
     * Has the same type as webServiceProvider, so only the argument order in create tells the two
     * apart; swapping them still compiles and passes the wrong service to each parameter.
     */
    private final Provider<WebService> ipServiceProvider;

    private NetworkModule_ProvideEventRepositoryFactory(Provider<WebService> webServiceProvider,
                                                        Provider<WebService> ipServiceProvider) {
        this.webServiceProvider = webServiceProvider;
        this.ipServiceProvider = ipServiceProvider;
    }

    @Override
    public EventRepository get() {
        return provideEventRepository(webServiceProvider.get(), ipServiceProvider.get());
    }

    public static NetworkModule_ProvideEventRepositoryFactory create(
            Provider<WebService> webServiceProvider,
            Provider<WebService> ipServiceProvider) {
        return new NetworkModule_ProvideEventRepositoryFactory(webServiceProvider, ipServiceProvider);
    }

    public static EventRepository provideEventRepository(WebService webService, WebService ipService) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEventRepository(webService, ipService));
    }
}
