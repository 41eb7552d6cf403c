package dalvilin.testing

/**
 * The app's storage objects are process-wide singletons, and under Robolectric they would outlive a
 * test's application and keep reading the preferences of an earlier one. This drops them, so that
 * the app reads and writes this test's (empty) preferences, as on a new install; the league that
 * the application keeps (a new process has none) is dropped too.
 */
fun freshStorage() {
    listOf(dalvilin.sportsdata.storage.LocalStorage::class.java, dalvilin.sports.storage.LocalStorage::class.java)
        .forEach { it.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null) }
    dalvilin.sportslib.SportsLibraryApplication::class.java.getDeclaredField("league").apply { isAccessible = true }.set(null, null)
}
