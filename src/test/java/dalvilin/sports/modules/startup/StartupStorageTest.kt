package dalvilin.sports.modules.startup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.freshStorage
import dalvilin.testing.pauseFrames
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the startup keeps in the storage; StartupTest covers the way from the launcher to the dashboard. */
@RunWith(RobolectricTestRunner::class)
class StartupStorageTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * The first run makes the user (its UID here, its ID from the API), moves the old alert files
     * into the storage and keeps the startup settings the API sends; a later start keeps the user.
     */
    @Test
    fun firstRunMakesTheUserAndALaterStartKeepsIt() {
        pauseFrames()
        // The storage is wiped first. The logos setting is turned off after that, so the check
        // below sees the API's value overwrite it.
        freshStorage() // a new install
        val app = ApplicationProvider.getApplicationContext<Application>()
        val storage = LocalStorage.from(app)
        storage.setUseTeamLogos(false)
        // The old file maps game 1006 to alert type 1. The first run must copy that into
        // notificationsGames and delete the file.
        val oldAlerts = File(app.cacheDir, "gameNotifications.json").apply { writeText("""{"1006":[1]}""") }

        fun start() {
            val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
            // A start counts as done once the startup has handed over to the next activity, within
            // 15 s.
            assertTrue(waitFor(15000) { shadowOf(startup).nextStartedActivity != null })
        }
        start()
        val uid = storage.userUID
        assertNotNull(uid)
        // The user ID arrives after the UID is made. 0 means it isn't set yet.
        assertTrue(waitFor { storage.userID != 0 })
        val webService = RestClient.getRetrofit(app).create(WebService::class.java)
        // The stored ID must equal the one the API gives for the same UID.
        assertEquals(storage.userID, runBlocking { webService.getUserID(uid!!, 0) })
        assertEquals(listOf(1), storage.notificationsGames[1006])
        assertFalse(oldAlerts.exists())
        assertTrue(storage.isUseTeamLogos) // "useTeamLogos" is 1 in the API's startup values

        val userID = storage.userID
        // Second start on the same storage: neither the UID nor the ID may change.
        start()
        assertEquals(uid, storage.userUID)
        assertEquals(userID, storage.userID)
    }
}
