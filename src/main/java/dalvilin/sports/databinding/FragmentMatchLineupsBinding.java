/*
 * Wraps an inflated view whose root is itself a SwipeRefreshLayout and exposes it together with
 * three child views. inflate builds the view from the layout and passes it to bind. bind finds the
 * progress indicator, the list and the empty text by id, and builds the binding only when all
 * three are found.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * Binds the soccer lineups tab: the list of lineups, the text shown when there is none and the
 * progress indicator. The root is the SwipeRefreshLayout, also bound as swipeLayout.
 */
public final class FragmentMatchLineupsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoLineups;

  private FragmentMatchLineupsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNoLineups) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvNoLineups = tvNoLineups;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchLineupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchLineupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_lineups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchLineupsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it is called on, so a lookup of the root's
      // own id would return null. The root is cast instead, and no id is checked for it.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvNoLineups;
      TextView tvNoLineups = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLineups == null) {
        break missingId;
      }

      return new FragmentMatchLineupsBinding((SwipeRefreshLayout) rootView, progressBar,
          recyclerView, swipeLayout, tvNoLineups);
    }
    // A missing progressBar, recyclerView or tvNoLineups ends up here. A root that is not a
    // SwipeRefreshLayout fails earlier, at the cast, with ClassCastException and no id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
