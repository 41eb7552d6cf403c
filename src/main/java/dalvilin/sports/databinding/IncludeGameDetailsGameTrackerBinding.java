/*
 * Wraps the included game-tracker layout, whose LinearLayout root is also exposed as
 * layoutGameTracker, along with the away and home team logo images. inflate inflates the layout,
 * optionally attaches it, then calls bind; bind can also be called on a view inflated elsewhere.
 * Only the two images are looked up by id. The root is reused by cast, so rootView and
 * layoutGameTracker always refer to one view.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the game-tracker link included in the details tabs: its root and the two team logos.
 */
public final class IncludeGameDetailsGameTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameTrackerAwayTeamLogo;

  @NonNull
  public final ImageView ivGameTrackerHomeTeamLogo;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout layoutGameTracker;

  private IncludeGameDetailsGameTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameTrackerAwayTeamLogo, @NonNull ImageView ivGameTrackerHomeTeamLogo,
      @NonNull LinearLayout layoutGameTracker) {
    this.rootView = rootView;
    this.ivGameTrackerAwayTeamLogo = ivGameTrackerAwayTeamLogo;
    this.ivGameTrackerHomeTeamLogo = ivGameTrackerHomeTeamLogo;
    this.layoutGameTracker = layoutGameTracker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsGameTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsGameTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_game_details_game_tracker, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsGameTrackerBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.ivGameTrackerAwayTeamLogo;
      ImageView ivGameTrackerAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTrackerAwayTeamLogo == null) {
        break missingId;
      }

      // Reached only if the away logo was found, so a missing away logo is reported even when the
      // home logo is also absent.
      id = R.id.ivGameTrackerHomeTeamLogo;
      ImageView ivGameTrackerHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTrackerHomeTeamLogo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of with the
      // missing-view error.
      LinearLayout layoutGameTracker = (LinearLayout) rootView;

      return new IncludeGameDetailsGameTrackerBinding((LinearLayout) rootView,
          ivGameTrackerAwayTeamLogo, ivGameTrackerHomeTeamLogo, layoutGameTracker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
