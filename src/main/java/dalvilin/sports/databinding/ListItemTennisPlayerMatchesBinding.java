/*
 * Inflates the list_item_tennis_player_matches layout and binds a title TextView and a
 * RecyclerView to final fields beside the LinearLayout root. bind finds both by id and throws a
 * NullPointerException naming the first one absent.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the views of layout/list_item_tennis_player_matches.xml by their ids.
 */
public final class ListItemTennisPlayerMatchesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; only bind creates instances, after both lookups succeed.
     */
    private ListItemTennisPlayerMatchesBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvTitle,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTennisPlayerMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTennisPlayerMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the row unattached so the inflater returns it; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_item_tennis_player_matches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTennisPlayerMatchesBinding bind(@NonNull View rootView) {
        // id records the view being looked up, so when a lookup fails and the block is left it
        // names that view.
        int id;
        // tvTitle is checked before recyclerView, so if both were missing only tvTitle would be
        // reported.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout's top-level element is a
            // LinearLayout.
            return new ListItemTennisPlayerMatchesBinding((LinearLayout) rootView, tvTitle, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
