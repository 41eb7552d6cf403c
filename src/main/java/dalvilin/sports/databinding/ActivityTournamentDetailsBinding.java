/*
 * Binds the tournament details screen: a toolbar, a progress indicator and a pull-to-refresh
 * layout wrapping a RecyclerView, all under a LinearLayout root. inflate makes the tree from
 * R.layout.activity_tournament_details and passes its root to bind. bind searches by id for every
 * view except the root and builds the binding only if each one is found. Because rootLayout comes
 * from the root itself rather than a search, its id is never checked.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * Binding for R.layout.activity_tournament_details; the root carries the rootLayout ID, so
 * rootLayout and getRoot() are the same view.
 */
public final class ActivityTournamentDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed in as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A SwipeRefreshLayout separate from the root, so it must be found by id below the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; only bind constructs this, after every lookup has returned non-null.
   */
  private ActivityTournamentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the optional addView below attaches the tree, and it throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_tournament_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // Searches run in the order progressBar, recyclerView, swipeLayout, toolbar; rootLayout is
      // skipped because the root is used for it directly.
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic result is cast on assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast twice, once as the root and once as rootLayout; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityTournamentDetailsBinding((LinearLayout) rootView, progressBar,
          recyclerView, (LinearLayout) rootView, swipeLayout, toolbar);
    }
    // For example, with the toolbar missing but the other views present, the message ends in
    // "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
