/*
 * Subclasses UIUtils without adding members, exposing its helpers under this package.
 */
package dalvilin.sports.utilities;

import dalvilin.sportslib.utils.UIUtils;

public class SportsUIUtils extends UIUtils {
	
}
