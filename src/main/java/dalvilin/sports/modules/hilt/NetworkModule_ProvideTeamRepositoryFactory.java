/*
 * Supplies a TeamRepository: the stored WebService provider is resolved on every get call, and the
 * service is passed to NetworkModule.INSTANCE.provideTeamRepository, whose result must be
 * non-null.
 */
package dalvilin.sports.modules.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sportsdata.network.WebService;
import dalvilin.sportslib.repositories.TeamRepository;

public final class NetworkModule_ProvideTeamRepositoryFactory implements Factory<TeamRepository> {
    private final Provider<WebService> webServiceProvider;

    private NetworkModule_ProvideTeamRepositoryFactory(Provider<WebService> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public TeamRepository get() {
        return provideTeamRepository(webServiceProvider.get());
    }

    public static NetworkModule_ProvideTeamRepositoryFactory create(
            Provider<WebService> webServiceProvider) {
        // The constructor is private, so create is the only way to build this factory from
        // outside.
        return new NetworkModule_ProvideTeamRepositoryFactory(webServiceProvider);
    }

    public static TeamRepository provideTeamRepository(WebService webService) {
        // A null return from the module triggers a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTeamRepository(webService));
    }
}
