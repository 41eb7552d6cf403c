/*
 * Builds the network layer for the whole application. It creates two WebService instances from
 * separate Retrofit clients, then builds each repository around them. Both providers return the
 * same type, so the ApiWebService and ApiWebIpService qualifiers are the only thing telling them
 * apart at each injection point. Every binding is a singleton in SingletonComponent, so all
 * repositories share one instance of each service.
 */
package dalvilin.sports.modules.hilt

import android.app.Application

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import dalvilin.sports.repositories.StandingsRepository
import dalvilin.sportsdata.network.APIIPLocationClient
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository
import dalvilin.sportslib.repositories.LeagueRepository
import dalvilin.sportslib.repositories.NotificationRepository
import dalvilin.sportslib.repositories.PlayerRepository
import dalvilin.sportslib.repositories.TeamRepository
import dalvilin.sportslib.repositories.ToutRepository
import dalvilin.sportslib.repositories.UserRepository

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @ApiWebService
    @Singleton
    @Provides
    fun provideWebService(application: Application): WebService {
        // RestClient supplies the Retrofit instance from the application, and create turns the
        // WebService interface into a Retrofit-backed implementation for that client.
        return RestClient.getRetrofit(application).create(WebService::class.java)
    }

    /**
     * Without a distinct qualifier, Dagger would see two bindings for WebService and fail to build
     * the graph.
     */
    @ApiWebIpService
    @Singleton
    @Provides
    fun provideWebIpService(application: Application): WebService {
        return APIIPLocationClient.getRetrofit(application).create(WebService::class.java)
    }

    @Singleton
    @Provides
    fun provideLeagueRepository(@ApiWebService webService: WebService): LeagueRepository {
        return LeagueRepository(webService)
    }

    @Singleton
    @Provides
    fun provideEventRepository(@ApiWebService webService: WebService, @ApiWebIpService ipService: WebService): EventRepository {
        return EventRepository(webService, ipService)
    }

    @Singleton
    @Provides
    fun provideStandingsRepository(@ApiWebService webService: WebService): StandingsRepository {
        return StandingsRepository(webService)
    }

    @Singleton
    @Provides
    fun provideTeamRepository(@ApiWebService webService: WebService): TeamRepository {
        return TeamRepository(webService)
    }

    @Singleton
    @Provides
    fun providePlayerRepository(@ApiWebService webService: WebService): PlayerRepository {
        return PlayerRepository(webService)
    }

    @Singleton
    @Provides
    fun provideNotificationRepository(@ApiWebService webService: WebService): NotificationRepository {
        return NotificationRepository(webService)
    }

    @Singleton
    @Provides
    fun provideUserRepository(@ApiWebService webService: WebService): UserRepository {
        return UserRepository(webService)
    }

    @Singleton
    @Provides
    fun provideToutRepository(@ApiWebService webService: WebService): ToutRepository {
        return ToutRepository(webService)
    }
}
