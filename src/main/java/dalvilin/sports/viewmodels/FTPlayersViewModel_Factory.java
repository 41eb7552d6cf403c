/*
 * Builds FTPlayersViewModel instances for Dagger from a SavedStateHandle provider and a
 * LocalStorage provider. create wraps the two providers in a factory. get asks each provider for a
 * value and hands both to newInstance, which calls the view model constructor directly.
 */
package dalvilin.sports.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dalvilin.sports.storage.LocalStorage;

public final class FTPlayersViewModel_Factory implements Factory<FTPlayersViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private FTPlayersViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public FTPlayersViewModel get() {
    // Each call to get constructs a new view model, and the providers are queried in constructor
    // argument order.
    return newInstance(savedStateHandleProvider.get(), localStorageProvider.get());
  }

  public static FTPlayersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new FTPlayersViewModel_Factory(savedStateHandleProvider, localStorageProvider);
  }

  public static FTPlayersViewModel newInstance(SavedStateHandle savedStateHandle,
      LocalStorage localStorage) {
    return new FTPlayersViewModel(savedStateHandle, localStorage);
  }
}
