/*
 * Turns a left swipe on a RecyclerView row into a slide that uncovers buttons drawn under the row,
 * and sends a tap on one of them to its listener with the row's adapter position. While a row is
 * dragged, onChildDraw asks the subclass for the row's buttons once, caches them in buttonsBuffer,
 * limits the slide to their total width and draws them. onSwiped then makes the cached list the
 * live buttons and records swipedPos. The touch listener sends taps inside the open row through
 * the gesture detector to those buttons, and a touch outside queues the row for recoverSwipedItem,
 * which rebinds queued rows.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Left swipe on a list row that uncovers buttons under it; a tap on an uncovered button runs its
 * listener with the row's position. Subclasses say which buttons a row gets and may draw them
 * their own way.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Width of each button in dp; the constructor converts it to pixels, e.g. 80 dp at density 2.0
     * gives 160 px.
     */
    private static final int BUTTON_WIDTH_DP = 80;

    private final RecyclerView recyclerView;
    private final int buttonWidth;
    private final GestureDetector gestureDetector;
    private List<UnderlayButton> buttons = new ArrayList<>();
    /**
     * Adapter position of the open row, or a negative value when no row is open.
     */
    private int swipedPos = -1;
    private float swipeThreshold = 0.5f;
    /**
     * The buttons of each row being swiped, made once per swipe.
     */
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    /**
     * Rows to put back in place; a position is queued once.
     */
    private final Queue<Integer> recoverQueue = new LinkedList<Integer>() {
        @Override
        public boolean add(Integer o) {
            // Skipping duplicates keeps a row from being rebound twice in one recovery pass.
            if (contains(o)) {
                return false;
            }
            return super.add(o);
        }
    };

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
            // Each button keeps the rect it was last drawn in, so the tap's list-relative
            // coordinates are tested against each one in turn and the first hit stops the search.
            for (UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY())) {
                    break;
                }
            }
            return true;
        }
    };

    /**
     * A touch inside the swiped row goes to the buttons; a touch elsewhere puts the row back.
     */
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent e) {
            // With no open row the list handles the touch as usual.
            if (swipedPos < 0) {
                return false;
            }
            // Raw screen coordinates are compared with the row's global visible rect, so both are
            // in screen space.
            Point point = new Point((int) e.getRawX(), (int) e.getRawY());
            RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
            // The open row may have scrolled away and have no view holder; the touch is then left
            // alone.
            if (swipedViewHolder == null) {
                return false;
            }
            Rect rect = new Rect();
            swipedViewHolder.itemView.getGlobalVisibleRect(rect);

            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP
                    || e.getAction() == MotionEvent.ACTION_MOVE) {
                // Only the vertical position is tested, so a touch anywhere across the open row's
                // height counts as inside.
                if (rect.top < point.y && rect.bottom > point.y) {
                    gestureDetector.onTouchEvent(e);
                } else {
                    // swipedPos is cleared before recovery so the rebound row is no longer treated
                    // as open.
                    recoverQueue.add(swipedPos);
                    swipedPos = -1;
                    recoverSwipedItem();
                }
            }
            // Returning false lets the list keep handling the touch, such as a scroll.
            return false;
        }
    };

    protected SwipeHelper(Context context, RecyclerView recyclerView) {
        // No drag directions and only left swipes.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.buttonWidth = (int) (BUTTON_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        this.gestureDetector = new GestureDetector(context, gestureListener);
        // Replaces any touch listener already set on the list.
        this.recyclerView.setOnTouchListener(onTouchListener);
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Rows can't be dragged to reorder.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // Swiping a different row queues the previously open one for closing; on the first swipe
        // that position is -1, which recoverSwipedItem skips.
        if (swipedPos != pos) {
            recoverQueue.add(swipedPos);
        }
        swipedPos = pos;

        // The buttons made while this row was dragged become the live ones, and the other rows'
        // cached buttons are dropped, so the next drag builds them again.
        if (buttonsBuffer.containsKey(swipedPos)) {
            buttons = buttonsBuffer.get(swipedPos);
        } else {
            buttons.clear();
        }
        buttonsBuffer.clear();
        // The row stays open once half of its buttons' width is uncovered.
        swipeThreshold = 0.5f * buttons.size() * buttonWidth;
        // Closes the previously open row queued above.
        recoverSwipedItem();
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A tenth of the default minimum fling speed is enough to complete a swipe.
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Raises the highest fling speed taken into account to five times the default.
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;

        // A row without an adapter position is not translated and leaves that negative value in
        // swipedPos.
        if (pos < 0) {
            swipedPos = pos;
            return;
        }

        // Buttons appear only while swiping left; in other cases the row is drawn with dX
        // unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // The subclass builds a row's buttons once per drag rather than on every frame.
            List<UnderlayButton> buffer = buttonsBuffer.get(pos);
            if (buffer == null) {
                buffer = new ArrayList<>();
                instantiateUnderlayButton(viewHolder, buffer);
                buttonsBuffer.put(pos, buffer);
            }
            // The row moves at most by the width of its buttons.
            translationX = dX * buffer.size() * buttonWidth / itemView.getWidth();
            // Example: two 160 px buttons on a 1080 px row with dX of -540 move the row by -160,
            // and drawButtons gives each button 80 px.
            drawButtons(c, itemView, buffer, pos, translationX);
        }

        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Drains the whole queue and asks the adapter to rebind each position; negative positions are
     * skipped, as is everything when the list has no adapter.
     */
    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            Integer pos = recoverQueue.poll();
            if (pos != null && pos > -1 && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    /**
     * Draws the buttons from the row's right edge leftwards, sharing the uncovered width.
     */
    protected void drawButtons(Canvas c, View itemView, List<UnderlayButton> buttons, int position, float dX) {
        float right = itemView.getRight();
        // Each button gets an equal share of the uncovered width; dX is negative, hence the sign
        // change.
        float dButtonWidth = (-1 * dX) / buttons.size();

        for (UnderlayButton button : buttons) {
            float left = right - dButtonWidth;
            // The first button in the list is drawn rightmost, against the row's right edge.
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), position);
            right = left;
        }
    }

    /**
     * Fills the list with the row's buttons; called when the row has no cached buttons for the
     * current drag.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    /**
     * One button under a row: a coloured area that remembers where it was last drawn, so that a tap
     * there reaches its listener.
     */
    public static class UnderlayButton {
        protected int color;
        protected int pos;
        /**
         * Null until the button is first drawn, so an undrawn button never takes a tap.
         */
        protected RectF clickRegion;
        private final UnderlayButtonClickListener clickListener;

        public UnderlayButton(int color, UnderlayButtonClickListener clickListener) {
            this.color = color;
            this.clickListener = clickListener;
        }

        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                // pos is the adapter position passed to the last onDraw.
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        protected void onDraw(Canvas c, RectF rectF, int pos) {
            Paint paint = new Paint();
            paint.setColor(color);
            c.drawRect(rectF, paint);

            // Storing the drawn rect makes the clickable area follow the slide frame by frame.
            this.clickRegion = rectF;
            this.pos = pos;
        }
    }
}
