/*
 * Produces a UserRepository from a WebService: create captures the provider, get resolves it each
 * time it is called, and provideUserRepository forwards to NetworkModule.INSTANCE.
 */
package dalvilin.sports.modules.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sportsdata.network.WebService;
import dalvilin.sportslib.repositories.UserRepository;

public final class NetworkModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
    private final Provider<WebService> webServiceProvider;

    private NetworkModule_ProvideUserRepositoryFactory(Provider<WebService> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public UserRepository get() {
        return provideUserRepository(webServiceProvider.get());
    }

    public static NetworkModule_ProvideUserRepositoryFactory create(
            Provider<WebService> webServiceProvider) {
        return new NetworkModule_ProvideUserRepositoryFactory(webServiceProvider);
    }

    public static UserRepository provideUserRepository(WebService webService) {
        // Callers that already hold a WebService can use this static method directly; it still
        // enforces that the module returns a non-null repository.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserRepository(webService));
    }
}
