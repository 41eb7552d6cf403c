/*
 * Wraps one inflated football punting season stats row with typed references to its nine required
 * child views. Either inflate overload inflates list_item_football_season_punting_stats and calls
 * bind, which searches the root for each id in turn and constructs the binding only when all are
 * present. Otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the views of layout/list_item_football_season_punting_stats.xml by their ids.
 */
public final class ListItemFootballSeasonPuntingStatsBinding implements ViewBinding {

    /**
     * Private, and getRoot is the only way out, returning the view bind was given.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and non-null once bind has returned.
     */
    @NonNull
    public final TextView tvJerseyNumber;

    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvPunts;

    @NonNull
    public final TextView tvAvgPunt;

    @NonNull
    public final TextView tvLongPunt;

    @NonNull
    public final TextView tvTouchbacks;

    @NonNull
    public final TextView tvInside20;

    /**
     * Only bind constructs instances, after all nine views were found.
     */
    private ListItemFootballSeasonPuntingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvJerseyNumber,
            @NonNull TextView tvPlayerName,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tvPunts,
            @NonNull TextView tvAvgPunt,
            @NonNull TextView tvLongPunt,
            @NonNull TextView tvTouchbacks,
            @NonNull TextView tvInside20
    ) {
        this.rootView = rootView;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvPlayerName = tvPlayerName;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvPunts = tvPunts;
        this.tvAvgPunt = tvAvgPunt;
        this.tvLongPunt = tvLongPunt;
        this.tvTouchbacks = tvTouchbacks;
        this.tvInside20 = tvInside20;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and leaves the root detached for the caller to add.
     */
    @NonNull
    public static ListItemFootballSeasonPuntingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since otherwise parent.addView is
     * called on it.
     */
    @NonNull
    public static ListItemFootballSeasonPuntingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so its return value is the row root that bind expects
        // rather than the parent.
        View root = inflater.inflate(R.layout.list_item_football_season_punting_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFootballSeasonPuntingStatsBinding bind(@NonNull View rootView) {
        // Holds the id being resolved and is kept outside the block so the code after it can
        // report it.
        int id;
        // A break leaves this block before the return, so execution continues at the throw.
        missingId: {
            id = R.id.tvJerseyNumber;
            TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvJerseyNumber == null) {
                break missingId;
            }

            id = R.id.tvPlayerName;
            TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerName == null) {
                break missingId;
            }

            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Punting columns come after the shared jersey, name, scroll and content views in the
            // lookup order.
            id = R.id.tvPunts;
            TextView tvPunts = ViewBindings.findChildViewById(rootView, id);
            if (tvPunts == null) {
                break missingId;
            }

            id = R.id.tvAvgPunt;
            TextView tvAvgPunt = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgPunt == null) {
                break missingId;
            }

            id = R.id.tvLongPunt;
            TextView tvLongPunt = ViewBindings.findChildViewById(rootView, id);
            if (tvLongPunt == null) {
                break missingId;
            }

            id = R.id.tvTouchbacks;
            TextView tvTouchbacks = ViewBindings.findChildViewById(rootView, id);
            if (tvTouchbacks == null) {
                break missingId;
            }

            id = R.id.tvInside20;
            TextView tvInside20 = ViewBindings.findChildViewById(rootView, id);
            if (tvInside20 == null) {
                break missingId;
            }

            // All lookups passed; the cast requires a LinearLayout root and throws
            // ClassCastException otherwise.
            return new ListItemFootballSeasonPuntingStatsBinding((LinearLayout) rootView, tvJerseyNumber, tvPlayerName, scrollView, contentLayout, tvPunts, tvAvgPunt, tvLongPunt, tvTouchbacks, tvInside20);
        }
        // Example: if tvTouchbacks is missing, the first seven lookups pass, id is
        // R.id.tvTouchbacks, and the message names it in the form package:id/tvTouchbacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
