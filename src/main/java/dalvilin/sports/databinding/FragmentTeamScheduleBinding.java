/*
 * Binds the team-schedule layout, rooted in a LinearLayout, to typed references for its header,
 * month selector, progress indicator, list, swipe container and two text views. The inflate
 * overloads create the view tree and pass its root to bind. bind finds all seven children by id in
 * a fixed order and either builds the binding or throws for the first missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * A view data helper class that will be used to interact with the view layout
 * without the need to use findViewById function.
 */
public final class FragmentTeamScheduleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * A Compose host inside the view layout; this binding only locates it and sets no composable
     * content.
     */
    @NonNull
    public final ComposeView monthSelectorView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Unlike a layout whose root is the swipe container, this one is a descendant found by id, so
     * it is a different object from rootView.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvNoGamesScheduled;

    private FragmentTeamScheduleBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout headerLayout,
            @NonNull ComposeView monthSelectorView,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView tvHeader,
            @NonNull TextView tvNoGamesScheduled
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.monthSelectorView = monthSelectorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.tvHeader = tvHeader;
        this.tvNoGamesScheduled = tvNoGamesScheduled;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the return type to LinearLayout, matching the cast applied in bind.
        return rootView;
    }

    @NonNull
    public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout attributes are not turned into params; prefer the
        // three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the layout root instead of
        // parent. The explicit addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_team_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamScheduleBinding bind(@NonNull View rootView) {
        int id;
        // On any null lookup the labeled block is left with id still set to that view's id, which
        // the code after the block turns into an error.
        missingId: {
            id = R.id.headerLayout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.monthSelectorView;
            ComposeView monthSelectorView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (monthSelectorView == null) {
                break missingId;
            }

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

            id = R.id.swipeLayout;
            // Searched for among descendants like the other views, and null-checked, because here
            // it is not the root.
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvNoGamesScheduled;
            TextView tvNoGamesScheduled = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoGamesScheduled == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root must be a LinearLayout or
            // this cast throws ClassCastException.
            return new FragmentTeamScheduleBinding((LinearLayout) rootView, headerLayout,
                    monthSelectorView, progressBar, recyclerView, swipeLayout, tvHeader,
                    tvNoGamesScheduled);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing view by its resource name instead of returning a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
