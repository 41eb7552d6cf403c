/*
 * Builds a WebService from the Application through NetworkModule.INSTANCE.provideWebIpService and
 * throws if that returns null. Its output type matches the one from the provideWebService factory,
 * so nothing in the type stops one from being wired where the other is meant.
 */
package dalvilin.sports.modules.hilt;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sportsdata.network.WebService;

public final class NetworkModule_ProvideWebIpServiceFactory implements Factory<WebService> {
    private final Provider<Application> applicationProvider;

    private NetworkModule_ProvideWebIpServiceFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WebService get() {
        return provideWebIpService(applicationProvider.get());
    }

    public static NetworkModule_ProvideWebIpServiceFactory create(
            Provider<Application> applicationProvider) {
        return new NetworkModule_ProvideWebIpServiceFactory(applicationProvider);
    }

    public static WebService provideWebIpService(Application application) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWebIpService(application));
    }
}
