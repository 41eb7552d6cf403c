package dalvilin.sportslib.common.interfaces;

/**
 * The moves an ItemTouchHelper callback hands to its adapter.
 */
public interface ListItemTouchHelper {
    /**
     * Both are adapter positions, taken as the drag passes a row.
     */
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
