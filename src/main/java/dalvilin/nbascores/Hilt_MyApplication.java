package dalvilin.nbascores;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dalvilin.sports.SportsApplication;

/**
 * Base of {@link MyApplication} in the form Hilt's Gradle plugin would generate: it builds the
 * singleton component ({@code DaggerMyApplication_HiltComponents_SingletonC}, made by Dagger's
 * component processor from {@link MyApplication_HiltComponents}) and injects the application
 * through {@link MyApplication_GeneratedInjector} before the app's own setup runs.
 */
public abstract class Hilt_MyApplication extends SportsApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the component is first asked for, which here is the first
   * generatedComponent() call in onCreate.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMyApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
          .build();
    }
  });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so fields injected into MyApplication are set
    // before the base setup runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps a repeated call, or a subclass calling it again, from injecting twice.
    if (!injected) {
      injected = true;
      ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
}
