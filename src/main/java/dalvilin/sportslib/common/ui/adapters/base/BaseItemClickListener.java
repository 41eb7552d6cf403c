package dalvilin.sportslib.common.ui.adapters.base;

/**
 * Told which item of a list was clicked.
 */
public interface BaseItemClickListener<T> {
    /**
     * Gets the clicked item itself, not its position.
     */
    void onItemClicked(T item);
}
