/*
 * Draws the buttons revealed under rows of combat matches when a row is swiped, and picks each
 * button's icon by whether a notification alert applies to that row's match. drawButtons splits
 * the swiped distance evenly across the buttons and lays them out right to left from the row's
 * right edge. It reads the notification maps from LocalStorage once per draw and looks up the
 * match through a weakly held adapter. CombatUnderlayButton paints its background and records
 * where it was drawn. It then centers a gray-tinted bitmap, chosen between an idle image and an
 * active image. Subclasses supply the buttons through instantiateUnderlayButton.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.CombatMatchesAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.CombatMatch;

public abstract class CombatMatchesSwipeHelper extends SwipeHelper {

    /**
     * Held weakly so this helper does not keep the adapter alive; drawing checks whether the
     * adapter has already been collected.
     */
    private WeakReference<CombatMatchesAdapter> adapter;
    private int combatEventId;

    protected CombatMatchesSwipeHelper(Context context, RecyclerView recyclerView, CombatMatchesAdapter adapter, int combatEventId) {
        super(context, recyclerView);
        this.adapter = new WeakReference<>(adapter);
        this.combatEventId = combatEventId;
    }

    @Override
    protected void drawButtons(Canvas c, View itemView, List<UnderlayButton> buttons, int position, float dX){

        float right = itemView.getRight();
        // dX is negative for a left swipe, so negating it gives the revealed width. For example,
        // dX = -300 with 3 buttons gives 100 pixels per button.
        float dButtonWidth = (-1 * dX) / buttons.size();

        LocalStorage storage = LocalStorage.from(SportsApplication.getContext());

        HashMap<Integer, LinkedList<Integer>> hashCombatEvents = storage.getNotificationsCombatEvents();
        // A missing map or missing event entry leaves this list null, which turns alerts off for
        // every row of the event.
        LinkedList<Integer> listCombatEvents = hashCombatEvents != null ? hashCombatEvents.get(combatEventId) : null;

        HashMap<Integer, LinkedList<Integer>> hashMatches = storage.getNotificationsCombatEventsMatches();
        LinkedList<Integer> listMatches = hashMatches != null ? hashMatches.get(combatEventId) : null;

        // Every button passed in must be a CombatUnderlayButton, because each one is cast to that
        // type for drawing; a plain UnderlayButton throws ClassCastException.
        for (SwipeHelper.UnderlayButton button : buttons) {

            boolean hasAlert = false;
            float left = right - dButtonWidth;

            if(adapter != null && adapter.get() != null){
                CombatMatch match = adapter.get().getMatchFromItemPosition(position);
                if(match != null && listCombatEvents != null && listCombatEvents.size() > 0){
                    // When event-level alerts are on, an absent or empty match list means every
                    // match shows the alert. Otherwise only matches whose MatchID is in the list
                    // do.
                    hasAlert = listMatches == null || listMatches.size() <= 0 || listMatches.contains(match.MatchID);
                }
            }

            ((CombatMatchesSwipeHelper.CombatUnderlayButton)button).onDraw(
                    c,
                    new RectF(left, itemView.getTop(), right, itemView.getBottom()),
                    position,
                    hasAlert
            );

            // The next button is placed immediately to the left of this one.
            right = left;
        }
    }

    /**
     * A button that draws a background rectangle plus one of two icons; the active image marks a
     * row that has an alert.
     */
    public static class CombatUnderlayButton extends UnderlayButton {

        private int imageResId;
        private int activeImageResId;
        private Bitmap bmpAlert, bmpAlertSet;
        private Paint bgPaint, icPaint;

        public CombatUnderlayButton(int imageResId, int activeImageResId, int color, UnderlayButtonClickListener clickListener) {
            super(color, clickListener);

            this.imageResId = imageResId;
            this.activeImageResId = activeImageResId;

            init();
        }

        private void init(){

            // Initializing paint objects
            bgPaint = new Paint();
            icPaint = new Paint();

            // Both bitmaps are decoded once, when the button is created, from the application
            // context's resources, so drawing does not reload them.
            bmpAlert = BitmapFactory.decodeResource(SportsApplication.getContext().getResources(), imageResId);
            bmpAlertSet = BitmapFactory.decodeResource(SportsApplication.getContext().getResources(), activeImageResId);
        }

        @Override
        protected void onDraw(Canvas c, RectF rectF, int pos) {
            bgPaint.setColor(this.color);
            c.drawRect(rectF, bgPaint);

            // Records the rectangle and row position just drawn in the inherited fields
            // clickRegion and pos.
            this.clickRegion = rectF;
            this.pos = pos;
        }

        private void onDraw(Canvas c, RectF rectF, int pos, boolean hasAlert){

            this.onDraw(c, rectF, pos);

            Rect iconRect = new Rect();

            Bitmap bmp = hasAlert ? bmpAlertSet : bmpAlert;
            float height = rectF.height();
            float width = rectF.width();
            float cWidth = bmp.getWidth();
            float cHeight = bmp.getHeight();

            // Centering offsets: iconRect is empty, so its left and bottom are 0. A 120x80
            // rectangle with a 48x48 bitmap gives dx = 36 and dy = 16.
            float dx = width / 2f - cWidth / 2f - iconRect.left;
            float dy = height / 2f - cHeight / 2f - iconRect.bottom;

            // The SRC_IN gray filter keeps the bitmap's alpha and replaces its colors with gray,
            // whichever bitmap was chosen.
            icPaint = new Paint();
            ColorFilter filter = new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            icPaint.setColorFilter(filter);
            c.drawBitmap(bmp, rectF.left + dx, rectF.top + dy, icPaint);
        }
    }

    /**
     * Subclasses fill underlayButtons for a row, and those buttons must be CombatUnderlayButton
     * instances for drawButtons to work.
     */
    @Override
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);
}
