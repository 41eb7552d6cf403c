/*
 * Registers NewsPageViewModel in Hilt's view model map. BindsModule adds the instance under a lazy
 * class key, and KeyModule adds true under the same key to the key set, so the view model can be
 * found by its class.
 */
package dalvilin.sports.modules.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class NewsPageViewModel_HiltModules {
  private NewsPageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the key's presence in the set matters.
      return true;
    }
  }
}
