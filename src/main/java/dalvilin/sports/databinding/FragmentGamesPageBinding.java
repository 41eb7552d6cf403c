/*
 * Binds the games-page fragment layout to a progress indicator, a CustomRecyclerView, a
 * SwipeRefreshLayout and two TextViews under a FrameLayout root. inflate builds
 * R.layout.fragment_games_page and passes its root to bind. bind looks up the five children in
 * field order and constructs the binding only when all are present. A missing child ends binding
 * with a NullPointerException naming the first absent ID, and a root that is not a FrameLayout
 * fails the cast at construction.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;
import dalvilin.sportslib.common.ui.views.CustomRecyclerView;

public final class FragmentGamesPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Typed as CustomRecyclerView, so the layout must use that class or a subclass under this ID; a
   * plain RecyclerView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoGames;

  @NonNull
  public final TextView tvNoTeams;

  private FragmentGamesPageBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull CustomRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNoGames,
      @NonNull TextView tvNoTeams) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvNoGames = tvNoGames;
    this.tvNoTeams = tvNoTeams;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that bind always receives the inflated layout's own root;
   * with true, LayoutInflater would return parent instead. Attaching is done afterwards by
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentGamesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_games_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // The lookup order decides which ID is reported when several are absent: with both tvNoGames
    // and tvNoTeams missing, the message names tvNoGames.
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvNoGames;
      TextView tvNoGames = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGames == null) {
        break missingId;
      }

      id = R.id.tvNoTeams;
      TextView tvNoTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTeams == null) {
        break missingId;
      }

      return new FragmentGamesPageBinding((FrameLayout) rootView, progressBar, recyclerView,
          swipeLayout, tvNoGames, tvNoTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
