/*
 * Wraps the tennis player matches layout, whose FrameLayout root contains a SwipeRefreshLayout, a
 * list and a progress indicator, each found by id. inflate inflates the layout, optionally
 * attaches it to a parent and then calls bind; bind can also wrap a view inflated elsewhere. bind
 * stops at the first missing id and throws, so a returned binding has all three views set.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * Binds the views of layout/fragment_tennis_player_matches.xml by their ids.
 */
public final class FragmentTennisPlayerMatchesBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Unlike in the match stats binding, the swipe layout here is a descendant found by its own
     * id, not the root.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    private FragmentTennisPlayerMatchesBinding(
            @NonNull FrameLayout rootView,
            @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull CircularProgressIndicator progressBar
    ) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTennisPlayerMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTennisPlayerMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the new root; with true it would return the parent, and
        // bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_tennis_player_matches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTennisPlayerMatchesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run swipeLayout, recyclerView, then progressBar, so a missing swipeLayout
            // hides whether the other two exist.
            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, a check reached only
            // once all three lookups have succeeded.
            return new FragmentTennisPlayerMatchesBinding((FrameLayout) rootView, swipeLayout, recyclerView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
