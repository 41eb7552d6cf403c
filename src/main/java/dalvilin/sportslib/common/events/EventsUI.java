package dalvilin.sportslib.common.events;

import dalvilin.sportsdata.model.League;

/**
 * EventBus events between screens and their fragments.
 */
public class EventsUI {

    /**
     * A league was picked in the league dropdown.
     */
    public static class OnDropdownChoiceMade {
        private final League league;

        public OnDropdownChoiceMade(League league) {
            this.league = league;
        }

        public League getLeague() {
            return league;
        }
    }

    /**
     * A pull-to-refresh asks the shown pages to reload.
     */
    public static class EventSwipeRefresh {
    }
}
