/*
 * Wraps one inflated header and exposes the nineteen views beneath its root: a
 * HorizontalScrollView and six trios of LinearLayout, TextView and ImageView, named for
 * receptions, yards, average, touchdowns, long play and fumbles. Control runs one way: either
 * inflate builds the view tree, attaches it to a parent when asked and hands it to bind, or a
 * caller passes an existing root straight to bind. bind looks every id up in declaration order and
 * builds the binding through the private constructor only after all nineteen are found. Otherwise
 * it throws, naming the first id it could not find. getRoot returns the root LinearLayout, and the
 * references never change after construction.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the views of layout/list_header_football_season_receiving_stats.xml by their ids.
 */
public final class ListHeaderFootballSeasonReceivingStatsBinding implements ViewBinding {

    /**
     * The view given to bind, kept private and handed out only by getRoot; bind casts it to
     * LinearLayout, so a root of any other type never gets this far.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * From here the fields form trios with the prefixes btn, tv and sort and a shared suffix; bind
     * fills them in exactly this order.
     */
    @NonNull
    public final LinearLayout btnReceptions;

    @NonNull
    public final TextView tvReceptions;

    @NonNull
    public final ImageView sortReceptions;

    @NonNull
    public final LinearLayout btnYards;

    @NonNull
    public final TextView tvYards;

    @NonNull
    public final ImageView sortYards;

    @NonNull
    public final LinearLayout btnAverage;

    @NonNull
    public final TextView tvAverage;

    @NonNull
    public final ImageView sortAverage;

    @NonNull
    public final LinearLayout btnTouchdowns;

    @NonNull
    public final TextView tvTouchdowns;

    @NonNull
    public final ImageView sortTouchdowns;

    @NonNull
    public final LinearLayout btnLongPlay;

    @NonNull
    public final TextView tvLongPlay;

    @NonNull
    public final ImageView sortLongPlay;

    @NonNull
    public final LinearLayout btnFumbles;

    @NonNull
    public final TextView tvFumbles;

    @NonNull
    public final ImageView sortFumbles;

    /**
     * Private, so every instance comes from bind after its checks. Six arguments of each of the
     * three view types share a type, so the order here and in the call at the end of bind must
     * agree, because a swap would compile and silently bind the wrong view.
     */
    private ListHeaderFootballSeasonReceivingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout btnReceptions,
            @NonNull TextView tvReceptions,
            @NonNull ImageView sortReceptions,
            @NonNull LinearLayout btnYards,
            @NonNull TextView tvYards,
            @NonNull ImageView sortYards,
            @NonNull LinearLayout btnAverage,
            @NonNull TextView tvAverage,
            @NonNull ImageView sortAverage,
            @NonNull LinearLayout btnTouchdowns,
            @NonNull TextView tvTouchdowns,
            @NonNull ImageView sortTouchdowns,
            @NonNull LinearLayout btnLongPlay,
            @NonNull TextView tvLongPlay,
            @NonNull ImageView sortLongPlay,
            @NonNull LinearLayout btnFumbles,
            @NonNull TextView tvFumbles,
            @NonNull ImageView sortFumbles
    ) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnReceptions = btnReceptions;
        this.tvReceptions = tvReceptions;
        this.sortReceptions = sortReceptions;
        this.btnYards = btnYards;
        this.tvYards = tvYards;
        this.sortYards = sortYards;
        this.btnAverage = btnAverage;
        this.tvAverage = tvAverage;
        this.sortAverage = sortAverage;
        this.btnTouchdowns = btnTouchdowns;
        this.tvTouchdowns = tvTouchdowns;
        this.sortTouchdowns = sortTouchdowns;
        this.btnLongPlay = btnLongPlay;
        this.tvLongPlay = tvLongPlay;
        this.sortLongPlay = sortLongPlay;
        this.btnFumbles = btnFumbles;
        this.tvFumbles = tvFumbles;
        this.sortFumbles = sortFumbles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderFootballSeasonReceivingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters from a
        // container; the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderFootballSeasonReceivingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can create matching layout
        // parameters while leaving attachment to the check below; attachToParent set to true with
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.list_header_football_season_receiving_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each call inflates a fresh view tree, so every binding returned here owns views that no
        // other binding shares.
        return bind(root);
    }

    @NonNull
    public static ListHeaderFootballSeasonReceivingStatsBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks straight out of this block to the throw, and no later id is
        // searched. Traced for a layout without tvTouchdowns: scrollView, the receptions, yards
        // and average trios and btnTouchdowns make eleven found views, the twelfth lookup fails,
        // id holds R.id.tvTouchdowns, and the remaining seven ids are skipped.
        missingId: {
            id = R.id.scrollView;
            // The returned view is cast to the variable's type on assignment, so an id attached to
            // a view of a different class throws ClassCastException instead of yielding null.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.btnReceptions;
            LinearLayout btnReceptions = ViewBindings.findChildViewById(rootView, id);
            if (btnReceptions == null) {
                break missingId;
            }

            id = R.id.tvReceptions;
            TextView tvReceptions = ViewBindings.findChildViewById(rootView, id);
            if (tvReceptions == null) {
                break missingId;
            }

            id = R.id.sortReceptions;
            ImageView sortReceptions = ViewBindings.findChildViewById(rootView, id);
            if (sortReceptions == null) {
                break missingId;
            }

            // R.id.btnYards is one app-wide id that other header layouts also use; only views
            // beneath this rootView are searched, so the match comes from this header's own tree.
            id = R.id.btnYards;
            LinearLayout btnYards = ViewBindings.findChildViewById(rootView, id);
            if (btnYards == null) {
                break missingId;
            }

            id = R.id.tvYards;
            TextView tvYards = ViewBindings.findChildViewById(rootView, id);
            if (tvYards == null) {
                break missingId;
            }

            id = R.id.sortYards;
            ImageView sortYards = ViewBindings.findChildViewById(rootView, id);
            if (sortYards == null) {
                break missingId;
            }

            id = R.id.btnAverage;
            LinearLayout btnAverage = ViewBindings.findChildViewById(rootView, id);
            if (btnAverage == null) {
                break missingId;
            }

            id = R.id.tvAverage;
            TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvAverage == null) {
                break missingId;
            }

            id = R.id.sortAverage;
            ImageView sortAverage = ViewBindings.findChildViewById(rootView, id);
            if (sortAverage == null) {
                break missingId;
            }

            id = R.id.btnTouchdowns;
            LinearLayout btnTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (btnTouchdowns == null) {
                break missingId;
            }

            id = R.id.tvTouchdowns;
            TextView tvTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (tvTouchdowns == null) {
                break missingId;
            }

            id = R.id.sortTouchdowns;
            ImageView sortTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (sortTouchdowns == null) {
                break missingId;
            }

            id = R.id.btnLongPlay;
            LinearLayout btnLongPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnLongPlay == null) {
                break missingId;
            }

            id = R.id.tvLongPlay;
            TextView tvLongPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvLongPlay == null) {
                break missingId;
            }

            id = R.id.sortLongPlay;
            ImageView sortLongPlay = ViewBindings.findChildViewById(rootView, id);
            if (sortLongPlay == null) {
                break missingId;
            }

            id = R.id.btnFumbles;
            LinearLayout btnFumbles = ViewBindings.findChildViewById(rootView, id);
            if (btnFumbles == null) {
                break missingId;
            }

            id = R.id.tvFumbles;
            TextView tvFumbles = ViewBindings.findChildViewById(rootView, id);
            if (tvFumbles == null) {
                break missingId;
            }

            id = R.id.sortFumbles;
            ImageView sortFumbles = ViewBindings.findChildViewById(rootView, id);
            if (sortFumbles == null) {
                break missingId;
            }

            // All nineteen lookups have succeeded once control reaches here, so no argument is
            // null; the cast requires the layout's root element to be a LinearLayout.
            return new ListHeaderFootballSeasonReceivingStatsBinding((LinearLayout) rootView, scrollView, btnReceptions, tvReceptions, sortReceptions, btnYards, tvYards, sortYards, btnAverage, tvAverage, sortAverage, btnTouchdowns, tvTouchdowns, sortTouchdowns, btnLongPlay, tvLongPlay, sortLongPlay, btnFumbles, tvFumbles, sortFumbles);
        }
        // Resolves the id to its full resource name, for example one ending in id/tvTouchdowns,
        // which identifies the missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks any of these ids fail when the binding is made,
        // rather than leaving a null field for later code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
