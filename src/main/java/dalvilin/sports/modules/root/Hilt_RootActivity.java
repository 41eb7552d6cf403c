/*
 * Hilt base for the root activity. It creates the activity's Dagger component on demand, injects
 * the activity a single time when the context becomes available, and hands out Hilt's view-model
 * factory. The lazily made component manager serves both generatedComponent and inject. The
 * saved-state holder taken in onCreate is cleared again in onDestroy.
 */
package dalvilin.sports.modules.root;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.ComponentActivity;

/**
 * Base of {@link RootActivity} in the form Hilt's Gradle plugin would generate: it builds the activity's
 * component and injects the activity through {@link RootActivity_GeneratedInjector} once a context is
 * available, and hands out Hilt's view-model factory.
 */
public abstract class Hilt_RootActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Declared volatile so the first, unlocked null check in componentManager sees a completely
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RootActivity() {
    super();
    // The listener runs during ComponentActivity's onCreate, ahead of any code the subclass puts
    // after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a Hilt application supplies the holder. Without one, the field stays null and onDestroy
    // does nothing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // When the holder reports itself invalid, it is handed the default view-model creation
      // extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock keeps racing threads from building two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Setting the flag before injecting means a later context event returns without injecting
    // again.
    if (!injected) {
      injected = true;
      (((RootActivity_GeneratedInjector) this.generatedComponent())).injectRootActivity(UnsafeCasts.<RootActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-built view models and ordinary ones are both served.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
