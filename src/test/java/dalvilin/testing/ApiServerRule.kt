package dalvilin.testing

import apiserver.ApiServer
import org.junit.rules.ExternalResource
import java.io.File

/**
 * Starts the API stand-in in-process for a test, with the tests' own data
 * (src/test/resources/apidata), on the port that the app's `apiBaseURL` setting names, and stops it
 * afterwards, so that each test starts from the same data, on a new install's storage.
 */
class ApiServerRule : ExternalResource() {
    val server = ApiServer()
    private var uncaught: Throwable? = null

    override fun before() {
        // The test JVM lacks Android's default handler of uncaught exceptions, so Crashlytics (started
        // with the app) would end the whole JVM on one; here it fails the test instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (uncaught == null) uncaught = e }
        // Storage is made afresh before the server starts, so no test sees an earlier test's
        // preferences.
        freshStorage()
        server.start(PORT, File("src/test/resources/apidata"))
    }

    override fun after() {
        // Compose content is disposed before the server stops, so it cannot recompose against a
        // later test's server.
        disposeCompositions()
        server.stop()
        // Thrown last, after cleanup, so that a failure on another thread still fails this test.
        uncaught?.let { throw AssertionError("uncaught exception", it) }
    }

    companion object {
        /**
         * It must match the port that the app's apiBaseURL setting names.
         */
        const val PORT = 8080
    }
}
