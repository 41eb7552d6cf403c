/*
 * Inflates the list_item_soccer_team_schedule layout and finds ten of its child views by id,
 * keeping them as final fields beside the LinearLayout root. Both inflate overloads end in bind,
 * which can also be called on a view inflated elsewhere. bind checks every id in a fixed order and
 * either returns a binding with all fields set or throws, so no caller sees a partly bound object.
 * The binding only holds references and sets no text or image itself.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the views of layout/list_item_soccer_team_schedule.xml by their ids.
 */
public final class ListItemSoccerTeamScheduleBinding implements ViewBinding {

    /**
     * bind casts the view it gets to LinearLayout, so the layout's top-level element must be one
     * or a ClassCastException follows.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvHomeTeamName;

    @NonNull
    public final ImageView ivHomeTeamLogo;

    @NonNull
    public final TextView tvVersus;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final ImageView ivAwayTeamLogo;

    @NonNull
    public final TextView tvAwayTeamName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final CardView layoutWinLoss;

    @NonNull
    public final TextView tvWinLoss;

    private ListItemSoccerTeamScheduleBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvDateTime,
            @NonNull TextView tvHomeTeamName,
            @NonNull ImageView ivHomeTeamLogo,
            @NonNull TextView tvVersus,
            @NonNull TextView tvScore,
            @NonNull ImageView ivAwayTeamLogo,
            @NonNull TextView tvAwayTeamName,
            @NonNull TextView tvStatus,
            @NonNull CardView layoutWinLoss,
            @NonNull TextView tvWinLoss
    ) {
        this.rootView = rootView;
        this.tvDateTime = tvDateTime;
        this.tvHomeTeamName = tvHomeTeamName;
        this.ivHomeTeamLogo = ivHomeTeamLogo;
        this.tvVersus = tvVersus;
        this.tvScore = tvScore;
        this.ivAwayTeamLogo = ivAwayTeamLogo;
        this.tvAwayTeamName = tvAwayTeamName;
        this.tvStatus = tvStatus;
        this.layoutWinLoss = layoutWinLoss;
        this.tvWinLoss = tvWinLoss;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSoccerTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSoccerTeamScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the row itself; parent only lends
        // its layout params, and attaching, when asked, is done below with addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_item_soccer_team_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSoccerTeamScheduleBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the exception;
        // the only other way out is that return.
        missingId: {
            id = R.id.tvDateTime;
            // findChildViewById searches the views under rootView and yields null when none has
            // the id.
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvHomeTeamName;
            TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTeamName == null) {
                break missingId;
            }

            id = R.id.ivHomeTeamLogo;
            ImageView ivHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeTeamLogo == null) {
                break missingId;
            }

            id = R.id.tvVersus;
            TextView tvVersus = ViewBindings.findChildViewById(rootView, id);
            if (tvVersus == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.ivAwayTeamLogo;
            ImageView ivAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAwayTeamLogo == null) {
                break missingId;
            }

            id = R.id.tvAwayTeamName;
            TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvAwayTeamName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.layoutWinLoss;
            CardView layoutWinLoss = ViewBindings.findChildViewById(rootView, id);
            if (layoutWinLoss == null) {
                break missingId;
            }

            id = R.id.tvWinLoss;
            TextView tvWinLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvWinLoss == null) {
                break missingId;
            }

            // Several adjacent parameters are TextViews, so a swapped argument here would still
            // compile; the order must match the constructor.
            return new ListItemSoccerTeamScheduleBinding((LinearLayout) rootView, tvDateTime, tvHomeTeamName, ivHomeTeamLogo, tvVersus, tvScore, ivAwayTeamLogo, tvAwayTeamName, tvStatus, layoutWinLoss, tvWinLoss);
        }
        // getResourceName gives the package-qualified name, so if tvScore were the first view
        // absent the message would end with id/tvScore rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
