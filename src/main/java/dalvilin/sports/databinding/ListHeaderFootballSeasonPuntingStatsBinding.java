/*
 * Gives typed, non-null references to the sixteen views beneath the root of one inflated header: a
 * HorizontalScrollView plus five trios of LinearLayout, TextView and ImageView. Callers either
 * inflate the layout through inflate, which adds the root to a parent when asked and then calls
 * bind, or pass an already inflated root to bind. bind searches the ids in a fixed order and stops
 * at the first one it cannot find, throwing with that id's name. An instance therefore exists only
 * when all sixteen views were found, and every reference is final, set once by the private
 * constructor.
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
 * Binds the views of layout/list_header_football_season_punting_stats.xml by their ids.
 */
public final class ListHeaderFootballSeasonPuntingStatsBinding implements ViewBinding {

    /**
     * Private, so callers reach it only through getRoot; it is the same View that was passed to
     * bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * The public fields from here down come in trios that share a suffix, with btn, tv and sort
     * prefixes, and they are declared and looked up in bind in the same sequence.
     */
    @NonNull
    public final LinearLayout btnPunts;

    @NonNull
    public final TextView tvPunts;

    @NonNull
    public final ImageView sortPunts;

    @NonNull
    public final LinearLayout btnAvgPunt;

    @NonNull
    public final TextView tvAvgPunt;

    @NonNull
    public final ImageView sortAvgPunt;

    @NonNull
    public final LinearLayout btnLongPunt;

    @NonNull
    public final TextView tvLongPunt;

    @NonNull
    public final ImageView sortLongPunt;

    @NonNull
    public final LinearLayout btnTouchbacks;

    @NonNull
    public final TextView tvTouchbacks;

    @NonNull
    public final ImageView sortTouchbacks;

    @NonNull
    public final LinearLayout btnInside20;

    @NonNull
    public final TextView tvInside20;

    @NonNull
    public final ImageView sortInside20;

    /**
     * Private, so bind is the only way to build an instance and its null checks cannot be skipped;
     * the argument order must match the call at the end of bind, because a swapped pair of
     * same-typed views would still compile.
     */
    private ListHeaderFootballSeasonPuntingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout btnPunts,
            @NonNull TextView tvPunts,
            @NonNull ImageView sortPunts,
            @NonNull LinearLayout btnAvgPunt,
            @NonNull TextView tvAvgPunt,
            @NonNull ImageView sortAvgPunt,
            @NonNull LinearLayout btnLongPunt,
            @NonNull TextView tvLongPunt,
            @NonNull ImageView sortLongPunt,
            @NonNull LinearLayout btnTouchbacks,
            @NonNull TextView tvTouchbacks,
            @NonNull ImageView sortTouchbacks,
            @NonNull LinearLayout btnInside20,
            @NonNull TextView tvInside20,
            @NonNull ImageView sortInside20
    ) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnPunts = btnPunts;
        this.tvPunts = tvPunts;
        this.sortPunts = sortPunts;
        this.btnAvgPunt = btnAvgPunt;
        this.tvAvgPunt = tvAvgPunt;
        this.sortAvgPunt = sortAvgPunt;
        this.btnLongPunt = btnLongPunt;
        this.tvLongPunt = tvLongPunt;
        this.sortLongPunt = sortLongPunt;
        this.btnTouchbacks = btnTouchbacks;
        this.tvTouchbacks = tvTouchbacks;
        this.sortTouchbacks = sortTouchbacks;
        this.btnInside20 = btnInside20;
        this.tvInside20 = tvInside20;
        this.sortInside20 = sortInside20;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderFootballSeasonPuntingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater gives the root no layout parameters from a container, and
        // nothing is attached; the caller adds the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderFootballSeasonPuntingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters of the
        // parent's kind without adding the view; adding happens below only when requested, and
        // then parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.list_header_football_season_punting_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderFootballSeasonPuntingStatsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the code after this block, skipping the return. For a
        // layout that lacks tvAvgPunt: scrollView and the three punt views are found, btnAvgPunt
        // is found, the sixth lookup returns null, id keeps R.id.tvAvgPunt, and the last ten ids
        // are never searched.
        missingId: {
            id = R.id.scrollView;
            // The result is cast to the variable's type on assignment, so an id that exists on a
            // view of another class throws ClassCastException here instead of reaching the null
            // check.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.btnPunts;
            LinearLayout btnPunts = ViewBindings.findChildViewById(rootView, id);
            if (btnPunts == null) {
                break missingId;
            }

            id = R.id.tvPunts;
            TextView tvPunts = ViewBindings.findChildViewById(rootView, id);
            if (tvPunts == null) {
                break missingId;
            }

            id = R.id.sortPunts;
            ImageView sortPunts = ViewBindings.findChildViewById(rootView, id);
            if (sortPunts == null) {
                break missingId;
            }

            id = R.id.btnAvgPunt;
            LinearLayout btnAvgPunt = ViewBindings.findChildViewById(rootView, id);
            if (btnAvgPunt == null) {
                break missingId;
            }

            id = R.id.tvAvgPunt;
            TextView tvAvgPunt = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgPunt == null) {
                break missingId;
            }

            id = R.id.sortAvgPunt;
            ImageView sortAvgPunt = ViewBindings.findChildViewById(rootView, id);
            if (sortAvgPunt == null) {
                break missingId;
            }

            id = R.id.btnLongPunt;
            LinearLayout btnLongPunt = ViewBindings.findChildViewById(rootView, id);
            if (btnLongPunt == null) {
                break missingId;
            }

            id = R.id.tvLongPunt;
            TextView tvLongPunt = ViewBindings.findChildViewById(rootView, id);
            if (tvLongPunt == null) {
                break missingId;
            }

            id = R.id.sortLongPunt;
            ImageView sortLongPunt = ViewBindings.findChildViewById(rootView, id);
            if (sortLongPunt == null) {
                break missingId;
            }

            id = R.id.btnTouchbacks;
            LinearLayout btnTouchbacks = ViewBindings.findChildViewById(rootView, id);
            if (btnTouchbacks == null) {
                break missingId;
            }

            id = R.id.tvTouchbacks;
            TextView tvTouchbacks = ViewBindings.findChildViewById(rootView, id);
            if (tvTouchbacks == null) {
                break missingId;
            }

            id = R.id.sortTouchbacks;
            ImageView sortTouchbacks = ViewBindings.findChildViewById(rootView, id);
            if (sortTouchbacks == null) {
                break missingId;
            }

            id = R.id.btnInside20;
            LinearLayout btnInside20 = ViewBindings.findChildViewById(rootView, id);
            if (btnInside20 == null) {
                break missingId;
            }

            id = R.id.tvInside20;
            TextView tvInside20 = ViewBindings.findChildViewById(rootView, id);
            if (tvInside20 == null) {
                break missingId;
            }

            id = R.id.sortInside20;
            ImageView sortInside20 = ViewBindings.findChildViewById(rootView, id);
            if (sortInside20 == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view; the cast needs the layout's
            // root to be a LinearLayout, otherwise ClassCastException follows.
            return new ListHeaderFootballSeasonPuntingStatsBinding((LinearLayout) rootView, scrollView, btnPunts, tvPunts, sortPunts, btnAvgPunt, tvAvgPunt, sortAvgPunt, btnLongPunt, tvLongPunt, sortLongPunt, btnTouchbacks, tvTouchbacks, sortTouchbacks, btnInside20, tvInside20, sortInside20);
        }
        // Turns the integer id into its full resource name, ending for example in id/tvAvgPunt, so
        // the message points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
