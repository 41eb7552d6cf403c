/*
 * Reserves one pixel under each row and paints a filled line in that gap. The line's color comes
 * from a color resource, and it runs from the left padding plus an inset to the right padding
 * edge. The one-argument constructor uses list_divider and no inset.
 */
package dalvilin.sportslib.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import dalvilin.sportslib.R;

/**
 * Draws a one-pixel line under every row but the last, starting leftInset pixels from the left.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int leftInset;

    public DividerItemDecoration(Context context) {
        this(context, R.color.list_divider, 0);
    }

    public DividerItemDecoration(Context context, int colorResource, int leftInset) {
        paint.setColor(ContextCompat.getColor(context, colorResource));
        paint.setStyle(Paint.Style.FILL);
        this.leftInset = leftInset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every row, the last included, gets the extra pixel at its bottom; only the drawing
        // leaves out the last one.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // leftInset is in pixels: a left padding of 16 plus an inset of 72 starts the line at x =
        // 88.
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Loops over attached child views, not adapter positions, so "last" means the last child
        // laid out. With zero or one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            // The line fills the one-pixel gap from getItemOffsets, from the child's bottom to
            // bottom + 1.
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + 1, paint);
        }
    }
}
