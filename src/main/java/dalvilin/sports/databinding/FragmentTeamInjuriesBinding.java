/*
 * Wraps an inflated FrameLayout root and exposes its progress bar, list and empty-state text as
 * final fields. inflate builds the view from the layout and passes it to bind, which finds the
 * three children by id in that order and builds the binding only if all are present.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binding for R.layout.fragment_team_injuries: the injuries list, its progress bar and the
 * no-injuries text.
 */
public final class FragmentTeamInjuriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoInjuries;

  private FragmentTeamInjuriesBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoInjuries) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoInjuries = tvNoInjuries;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false takes parent's layout params without attaching. The
    // addView below attaches and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_injuries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInjuriesBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.progressBar;
      // Here progressBar is a plain android ProgressBar. findChildViewById's result is cast to
      // that type on assignment, so a view of another class under this id throws
      // ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoInjuries;
      TextView tvNoInjuries = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInjuries == null) {
        break missingId;
      }

      return new FragmentTeamInjuriesBinding((FrameLayout) rootView, progressBar, recyclerView,
          tvNoInjuries);
    }
    // If progressBar is present but recyclerView and tvNoInjuries are both absent, id still holds
    // recyclerView at the break, so the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
