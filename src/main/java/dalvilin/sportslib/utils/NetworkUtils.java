/*
 * Holds a single constant: the base web address of the sports data site.
 */
package dalvilin.sportslib.utils;

public class NetworkUtils {
  public static final String WEB_BASE_URL = "https://www.sportsdata-host.example/sportsdata";
}
