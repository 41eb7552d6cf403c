/*
 * Builds the main WebService from the Application: get resolves the Application provider and
 * passes it to provideWebService, which calls NetworkModule.INSTANCE.provideWebService and throws
 * NullPointerException if that returns null. The repository factories take this WebService type
 * through their own providers.
 */
package dalvilin.sports.modules.hilt;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sportsdata.network.WebService;

public final class NetworkModule_ProvideWebServiceFactory implements Factory<WebService> {
    /**
     * Only the provider is stored, so the Application is looked up when get runs.
     */
    private final Provider<Application> applicationProvider;

    private NetworkModule_ProvideWebServiceFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WebService get() {
        return provideWebService(applicationProvider.get());
    }

    public static NetworkModule_ProvideWebServiceFactory create(
            Provider<Application> applicationProvider) {
        return new NetworkModule_ProvideWebServiceFactory(applicationProvider);
    }

    public static WebService provideWebService(Application application) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWebService(application));
    }
}
