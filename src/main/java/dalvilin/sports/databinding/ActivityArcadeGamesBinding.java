/*
 * Holds typed references to the views of the arcade games layout. inflate creates the layout
 * without attaching it, adds it to the parent only when asked, and passes it to bind. bind looks
 * up progressBar, recyclerView and toolbar by id in that order and builds the binding. If one is
 * absent, bind throws NullPointerException naming the first id it could not find. The root is cast
 * to LinearLayout, so a layout with another root type fails with ClassCastException.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import dalvilin.sports.R;

/**
 * Binding for R.layout.activity_arcade_games: toolbar, progress bar and the list of games.
 */
public final class ActivityArcadeGamesBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind after all three views have been found.
   */
  private ActivityArcadeGamesBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcadeGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and the caller attaches it, e.g. through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcadeGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned root is the layout's own view and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_arcade_games, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcadeGamesBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityArcadeGamesBinding((LinearLayout) rootView, progressBar, recyclerView,
          toolbar);
    }
    // getResourceName gives the full form, e.g. package:id/toolbar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
