/*
 * Supplies one LocalStorage for the whole app, created from the Application through
 * LocalStorage.from and kept by the singleton component after the first request.
 */
package dalvilin.sports.modules.hilt

import android.app.Application

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import dalvilin.sports.storage.LocalStorage

@Module
@InstallIn(SingletonComponent::class)
class StorageModule {

    @Singleton
    @Provides
    fun providesLocalStorage(application: Application): LocalStorage {
        return LocalStorage.from(application)
    }
}
