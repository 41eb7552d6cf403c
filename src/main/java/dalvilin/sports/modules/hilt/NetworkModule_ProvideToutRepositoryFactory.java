/*
 * Supplies a ToutRepository by resolving a WebService from its provider in get and handing it to
 * the static provideToutRepository, which calls NetworkModule.INSTANCE.
 */
package dalvilin.sports.modules.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sportsdata.network.WebService;
import dalvilin.sportslib.repositories.ToutRepository;

public final class NetworkModule_ProvideToutRepositoryFactory implements Factory<ToutRepository> {
    private final Provider<WebService> webServiceProvider;

    private NetworkModule_ProvideToutRepositoryFactory(Provider<WebService> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public ToutRepository get() {
        return provideToutRepository(webServiceProvider.get());
    }

    public static NetworkModule_ProvideToutRepositoryFactory create(
            Provider<WebService> webServiceProvider) {
        return new NetworkModule_ProvideToutRepositoryFactory(webServiceProvider);
    }

    public static ToutRepository provideToutRepository(WebService webService) {
        // The non-null check means a module method returning null fails with NullPointerException
        // at injection time instead of handing null to a consumer.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideToutRepository(webService));
    }
}
