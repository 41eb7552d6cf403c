package dalvilin.sportslib.common.interfaces;

/**
 * Told when a list changed one of its items (removed, added), so a second list can refresh.
 */
public interface ListItemEditListener {
    /**
     * Called after the change is stored and this list notified.
     */
    void onItemEdited();
}
