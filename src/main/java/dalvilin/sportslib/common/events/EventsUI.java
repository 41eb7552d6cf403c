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
        /**
         * league is the tapped dropdown entry, possibly the "All leagues" entry with LeagueID 0.
         */
        private final League league;

        public OnDropdownChoiceMade(League league) {
            this.league = league;
        }

        public League getLeague() {
            return league;
        }
    }

    /**
     * Turns the pull-to-refresh of the shown pages on or off.
     */
    public static class EventSwipeRefresh {
        private final boolean shouldRefresh;

        /**
         * false turns pull-to-refresh off for the shown pages.
         */
        public EventSwipeRefresh(boolean shouldRefresh) {
            this.shouldRefresh = shouldRefresh;
        }

        public boolean isShouldRefresh() {
            return shouldRefresh;
        }
    }
}
