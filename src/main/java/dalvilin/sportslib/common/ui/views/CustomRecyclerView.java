/*
 * Lets callers swap a single scroll listener without keeping hold of the old one, and reads the
 * vertical scroll offset.
 */
package dalvilin.sportslib.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with one replaceable scroll listener and its vertical scroll offset in pixels.
 */
public class CustomRecyclerView extends RecyclerView {
    /**
     * The one listener added through setScrollListener; listeners added straight through
     * addOnScrollListener are left alone.
     */
    private OnScrollListener scrollListener;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the listener set before, if any.
     */
    public void setScrollListener(OnScrollListener listener) {
        // Removing the previous listener first keeps at most one of these registered. Passing null
        // only removes it.
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
        }
        scrollListener = listener;
        if (listener != null) {
            addOnScrollListener(listener);
        }
    }

    public int getScrollOffset() {
        // Delegates to the layout manager's offset computation; this is 0 while no layout manager
        // is set.
        return computeVerticalScrollOffset();
    }
}
