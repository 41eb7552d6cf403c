/*
 * Registers NotificationSettingsViewModel with Hilt's ViewModel maps through two Dagger modules.
 * BindsModule maps the view model's class key to the instance, typed as ViewModel. KeyModule puts
 * a true entry under the same key into the key set. Both entries must carry the same LazyClassKey
 * to stay paired.
 */
package dalvilin.sports.modules.notifications.settings;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationSettingsViewModel_HiltModules {
  private NotificationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationSettingsViewModel.class)
    @HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(NotificationSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // In the key-set map only the key matters, so the constant true carries no other data.
      return true;
    }
  }
}
