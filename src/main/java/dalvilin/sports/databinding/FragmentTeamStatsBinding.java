/*
 * Binds the team-stats layout, a FrameLayout root holding a progress indicator and a list, to
 * typed fields. inflate builds the tree and calls bind, which finds both children by id and throws
 * naming the first that is missing.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
public final class FragmentTeamStatsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so only bind creates instances, and only once both child views were found.
     */
    private FragmentTeamStatsBinding(
            @NonNull FrameLayout rootView,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so bind always receives the layout root; a
        // true attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_team_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamStatsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block whose breaks skip the return; id keeps the last id tried, which is the
        // missing one.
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

            // Requires the layout root to be a FrameLayout; any other type throws
            // ClassCastException at this cast.
            return new FragmentTeamStatsBinding((FrameLayout) rootView, progressBar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
