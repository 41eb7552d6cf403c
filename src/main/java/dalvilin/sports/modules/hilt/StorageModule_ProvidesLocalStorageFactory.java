/*
 * Supplies LocalStorage from the Application through a StorageModule. Unlike the NetworkModule
 * factories, which call a shared INSTANCE, this one holds a module object passed to create and
 * calls providesLocalStorage on it, so that object must be supplied and decides how the storage is
 * built.
 */
package dalvilin.sports.modules.hilt;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;

public final class StorageModule_ProvidesLocalStorageFactory implements Factory<LocalStorage> {
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  private StorageModule_ProvidesLocalStorageFactory(StorageModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalStorage get() {
    return providesLocalStorage(module, applicationProvider.get());
  }

  public static StorageModule_ProvidesLocalStorageFactory create(StorageModule module,
      Provider<Application> applicationProvider) {
    return new StorageModule_ProvidesLocalStorageFactory(module, applicationProvider);
  }

  public static LocalStorage providesLocalStorage(StorageModule instance,
      Application application) {
    // Throws NullPointerException if the module returns null storage.
    return Preconditions.checkNotNullFromProvides(instance.providesLocalStorage(application));
  }
}
