package dalvilin.sports.utilities;

import dalvilin.sportslib.utils.ApplicationUtils;

/**
 * Adds nothing to ApplicationUtils; sports-module code can reference utilities under this name.
 */
public class SportsApplicationUtils extends ApplicationUtils {

}
