package dalvilin.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import apiserver.ApiServer
import dalvilin.sports.modules.root.RootActivity
import dalvilin.sports.modules.startup.StartupActivity
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the API stand-in with its data folder, launches the app the
 * way Android does (the launcher intent to [StartupActivity]), follows it to the dashboard, and for
 * each screen prints the texts it shows and writes a screenshot under target/screens/.
 * Run with `mvn -B test -Pstart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        // The startup and dashboard screens may run endless Compose animations; without paused
        // frames, the main looper would never go idle.
        pauseFrames()
        val server = ApiServer()
        server.start(8080, File("stubs/apiserver/data"))
        // The server is stopped even if the app fails to reach the dashboard, so the port is
        // freed.
        try {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("dalvilin.nbascores", StartupActivity::class.java.name)
            val startup = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
            // A condition that never holds, so this only runs the main looper for 300 ms and lets
            // the startup draw.
            waitFor(300) { false }
            show("startup", startup)

            // Waits up to 20 s for the startup to start its next activity, keeping that intent in
            // [next].
            waitFor(20000) { shadowOf(startup).nextStartedActivity?.also { next = it } != null }
            val dashboardIntent = next ?: error("the app did not open the dashboard")
            val dashboard = Robolectric.buildActivity(RootActivity::class.java, dashboardIntent).setup().get()
            waitFor(3000) { false }
            show("dashboard", dashboard)
        } finally {
            server.stop()
        }
    }

    private var next: Intent? = null

    private fun show(name: String, activity: Activity) {
        println("== $name (${activity.javaClass.simpleName})")
        shownTexts(activity).forEach { println("  $it") }
        val view = activity.window.decorView
        // createBitmap refuses a zero width or height, which a view that was never laid out has; 1
        // is the floor.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        // Creates target/screens on the first run.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.path}")
    }
}
