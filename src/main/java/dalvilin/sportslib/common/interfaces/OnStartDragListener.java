package dalvilin.sportslib.common.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asked to start dragging a row, e.g. when its handle is touched.
 */
public interface OnStartDragListener {
    /**
     * Long-press drag is off, so rows start their drags through this.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
