/*
 * Wires the news fragment into Hilt. After the framework's onAttach it creates a context wrapper
 * bound to this fragment and injects the fragment's fields once. getContext and the inflater
 * returned by onGetLayoutInflater both go through such wrappers, so anything built from them
 * resolves against this fragment's component. The component manager behind generatedComponent is
 * created on first need.
 */
package dalvilin.sports.modules.news;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link NewsFragment} in the form Hilt's Gradle plugin would generate: on attach it wraps the
 * context for the fragment's component and injects the fragment through
 * {@link NewsFragment_GeneratedInjector}, and hands out Hilt's view-model factory.
 */
public abstract class Hilt_NewsFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Double-checked creation: the volatile read skips the lock once a manager exists, and the
   * re-check inside the lock keeps two racing threads to one instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays true for the fragment's lifetime, so re-attaching does not inject again.
   */
  private boolean injected = false;

  Hilt_NewsFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Needs the host context, so it is reached only after super.onAttach, or from getContext
      // once super.getContext() is non-null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the context of the framework inflater rather than reusing the stored wrapper, so each
    // inflater request gets its own wrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      (((NewsFragment_GeneratedInjector) this.generatedComponent())).injectNewsFragment(UnsafeCasts.<NewsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework default factory stays in use for view models that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
