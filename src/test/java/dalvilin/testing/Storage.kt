package dalvilin.testing

import android.app.Application
import androidx.test.core.app.ApplicationProvider

/**
 * The app's storage objects are process-wide singletons, and under Robolectric they would outlive a
 * test's application and keep reading the preferences of an earlier one. This makes them afresh on
 * this test's application, so that the app reads and writes this test's (empty) preferences, as on
 * a new install (and work left over from the test before cannot make them on its own).
 */
fun freshStorage() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    listOf(dalvilin.sportsdata.storage.LocalStorage::class.java, dalvilin.sports.storage.LocalStorage::class.java)
        .forEach { it.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null) }
    // Made at once on this test's application, before any other caller can make them.
    dalvilin.sportsdata.storage.LocalStorage.from(app)
    dalvilin.sports.storage.LocalStorage.from(app)
}
