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
        server.stop()
    }

    companion object {
        const val PORT = 8080
    }
}
