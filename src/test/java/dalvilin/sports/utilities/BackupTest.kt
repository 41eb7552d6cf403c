/*
 * Runs DataBackupAgent's backup into a Robolectric BackupDataOutput and clears the stored UID. It
 * then replays the written entities into onRestore and expects the UID back in LocalStorage. One
 * agent instance does both steps, and the restore input holds exactly the entities the backup
 * wrote.
 */
package dalvilin.sports.utilities

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import dalvilin.sports.storage.LocalStorage
import dalvilin.testing.freshStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.BackupDataInputBuilder
import org.robolectric.shadows.BackupDataOutputFactory

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The user's UID, backed up by the system, comes back on a new install as the app's user. */
    @Test
    fun restoreBringsBackTheUser() {
        freshStorage()
        val storage = LocalStorage.from(app)
        storage.userUID = "BACKED-UP-USER"
        val agent = Robolectric.buildBackupAgent(DataBackupAgent::class.java).create().get()
        val backup = BackupDataOutputFactory.newInstance()
        // null is passed for both backup state descriptors. onRestore below gets 1 as the app
        // version code.
        agent.onBackup(null, backup, null)

        storage.userUID = null // a new install
        assertNull(storage.userUID)
        val restore = BackupDataInputBuilder.newBuilder()
        shadowOf(backup).entities.forEach { restore.addEntity(it) }
        agent.onRestore(restore.build(), 1, null)

        assertEquals("BACKED-UP-USER", storage.userUID)
    }
}
