/*
 * Maps the activity_league_edit layout to typed fields: the toolbar and two RecyclerViews, one for
 * active and one for available leagues. inflate creates the view tree and hands it to bind. bind
 * finds each child by id in a fixed order, then either returns a binding holding them all or
 * throws naming the first absent id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import dalvilin.sports.R;

/**
 * Binds the views of layout/activity_league_edit.xml by their ids.
 */
public final class ActivityLeagueEditBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind passes the root twice, so no id lookup is made for this field.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView rvActiveLeagues;

    @NonNull
    public final RecyclerView rvAvailableLeagues;

    private ActivityLeagueEditBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull RecyclerView rvActiveLeagues,
            @NonNull RecyclerView rvAvailableLeagues
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.rvActiveLeagues = rvActiveLeagues;
        this.rvAvailableLeagues = rvAvailableLeagues;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeagueEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeagueEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_league_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLeagueEditBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return and falls through to the throw below,
        // with id still holding the id that failed. For example, if rvActiveLeagues is absent, the
        // toolbar lookup has passed, id equals R.id.rvActiveLeagues, and rvAvailableLeagues is
        // never searched.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.rvActiveLeagues;
            RecyclerView rvActiveLeagues = ViewBindings.findChildViewById(rootView, id);
            if (rvActiveLeagues == null) {
                break missingId;
            }

            id = R.id.rvAvailableLeagues;
            RecyclerView rvAvailableLeagues = ViewBindings.findChildViewById(rootView, id);
            if (rvAvailableLeagues == null) {
                break missingId;
            }

            return new ActivityLeagueEditBinding((LinearLayout) rootView, (LinearLayout) rootView, toolbar, rvActiveLeagues, rvAvailableLeagues);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message ends with a name like id/rvActiveLeagues.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
