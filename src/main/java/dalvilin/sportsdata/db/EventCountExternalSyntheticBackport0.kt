/*
 * Declares an empty class, with no fields or methods of its own.
 */
package dalvilin.sportsdata.db

class `EventCount$$ExternalSyntheticBackport0` {
}
