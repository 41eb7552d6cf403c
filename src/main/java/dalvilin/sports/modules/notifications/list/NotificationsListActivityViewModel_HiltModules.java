/*
 * Registers NotificationsListActivityViewModel in Hilt's view model map. BindsModule contributes
 * the instance under a lazy class key, and KeyModule adds true under the same key to the key set,
 * so the view model can be looked up by class.
 */
package dalvilin.sports.modules.notifications.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationsListActivityViewModel_HiltModules {
  private NotificationsListActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationsListActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsListActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationsListActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the boolean is constant.
      return true;
    }
  }
}
