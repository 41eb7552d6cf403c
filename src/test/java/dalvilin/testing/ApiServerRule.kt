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

    override fun before() {
        freshStorage()
        server.start(PORT, File("src/test/resources/apidata"))
    }

    override fun after() {
        // The windows that the test's screens are closing (a menu, a dialog) go before it ends:
        // Compose removes them on a later frame, and removed in the next test, on that test's
        // looper, they would crash it.
        waitFor(500) { false }
        server.stop()
    }

    companion object {
        const val PORT = 8080
    }
}
