/*
 * Binds the team-roster layout, whose root is a FrameLayout, to typed references for its progress
 * indicator, list and empty-state text. inflate builds the tree and calls bind, which finds the
 * three children by id in order and throws on the first one missing.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * A view data helper class that will be used to interact with the view layout
 * without the need to use findViewById function.
 */
public final class FragmentTeamRosterBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNoRoster;

    /**
     * Private, so instances come only from bind after all three views were found.
     */
    private FragmentTeamRosterBinding(
            @NonNull FrameLayout rootView,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvNoRoster
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvNoRoster = tvNoRoster;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeamRosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent while bind
        // still receives the inflated root; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_team_roster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamRosterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so a break leaves id naming the missing
        // view for the error message below.
        missingId: {
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvNoRoster;
            TextView tvNoRoster = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoRoster == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException here even after all lookups succeed.
            return new FragmentTeamRosterBinding((FrameLayout) rootView, progressBar, recyclerView,
                    tvNoRoster);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with the resolved resource name rather than return a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
