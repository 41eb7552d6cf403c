/*
 * Registers SetNotificationsViewModel in Hilt's view model map. BindsModule contributes the
 * instance under a lazy class key, and KeyModule contributes true under that same key to the key
 * set, which lets the view model be found by class.
 */
package dalvilin.sports.modules.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class SetNotificationsViewModel_HiltModules {
  private SetNotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SetNotificationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SetNotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SetNotificationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the boolean itself is constant.
      return true;
    }
  }
}
