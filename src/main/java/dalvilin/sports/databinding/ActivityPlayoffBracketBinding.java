/*
 * Connects the activity_playoff_bracket layout to typed fields: app bar, toolbar, a ZoomLayout,
 * the PlayoffBracketView and a ProgressBar. inflate builds the tree and passes it to bind, which
 * looks up each child by id. bind returns a binding when all five exist and otherwise throws a
 * NullPointerException with the name of the missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.otaliastudios.zoom.ZoomLayout;

import dalvilin.sports.R;
import dalvilin.sports.views.PlayoffBracketView;

/**
 * Binding for R.layout.activity_playoff_bracket: the app bar with its toolbar, and the zoomable
 * bracket with the progress bar over it.
 */
public final class ActivityPlayoffBracketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * If a view with this id has a different class, bind fails with ClassCastException at the
   * assignment, not with the missing-view message.
   */
  @NonNull
  public final PlayoffBracketView playoffBracketView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, so bind is the sole caller and every field is non-null.
   */
  private ActivityPlayoffBracketBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull PlayoffBracketView playoffBracketView,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.playoffBracketView = playoffBracketView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayoffBracketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayoffBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. The addView below does
    // that when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_playoff_bracket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayoffBracketBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // Lookup order is appbar, playoffBracketView, progressBar, toolbar, zoomLayout. With both
      // progressBar and zoomLayout absent, progressBar is the one reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.playoffBracketView;
      PlayoffBracketView playoffBracketView = ViewBindings.findChildViewById(rootView, id);
      if (playoffBracketView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type fails here with
      // ClassCastException.
      return new ActivityPlayoffBracketBinding((LinearLayout) rootView, appbar, playoffBracketView,
          progressBar, toolbar, zoomLayout);
    }
    // Only a break reaches here; the resource name of id fills the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
