package dalvilin.sportslib.common.interfaces;

/**
 * Told when the horizontal scroller of a row moved, so the other rows can follow.
 */
public interface OnItemScrollListener {
    /**
     * position is the row that moved; the other rows take scrollX.
     */
    void onItemScroll(int position, int scrollX);
}
