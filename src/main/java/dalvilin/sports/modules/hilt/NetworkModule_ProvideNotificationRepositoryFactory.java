/*
 * Supplies a NotificationRepository by resolving a WebService from its provider and passing it to
 * the module's provideNotificationRepository. The factory holds only the provider, so each get
 * call resolves the service again and asks the module for a new repository; any reuse depends on
 * the provider and module.
 */
package dalvilin.sports.modules.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sportsdata.network.WebService;
import dalvilin.sportslib.repositories.NotificationRepository;

public final class NetworkModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
    private final Provider<WebService> webServiceProvider;

    private NetworkModule_ProvideNotificationRepositoryFactory(
            Provider<WebService> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public NotificationRepository get() {
        return provideNotificationRepository(webServiceProvider.get());
    }

    public static NetworkModule_ProvideNotificationRepositoryFactory create(
            Provider<WebService> webServiceProvider) {
        return new NetworkModule_ProvideNotificationRepositoryFactory(webServiceProvider);
    }

    public static NotificationRepository provideNotificationRepository(WebService webService) {
        // A null from the module method fails here rather than later where the repository is used.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNotificationRepository(webService));
    }
}
