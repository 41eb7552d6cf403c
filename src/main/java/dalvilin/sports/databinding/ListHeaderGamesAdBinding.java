/*
 * Binds the three views beneath the root of one small header layout, either right after inflate
 * creates the tree or on a root inflated elsewhere; bind throws if any of them is absent.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binding for R.layout.list_header_games_ad: a text ad above the games, with its close button.
 */
public final class ListHeaderGamesAdBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind's cast requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final TextView tvAdText;

  @NonNull
  public final TextView tvAdTitle;

  /**
   * Private, so only bind creates instances. tvAdText and tvAdTitle are both TextViews, so
   * swapping them here or in the call in bind would compile and show each text in the other view.
   */
  private ListHeaderGamesAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdClose,
      @NonNull TextView tvAdText, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.tvAdText = tvAdText;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderGamesAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderGamesAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout parameters of the parent's kind without
    // attaching; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_header_games_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderGamesAdBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.btnAdClose;
      ImageView btnAdClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.tvAdText;
      TextView tvAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdText == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so no field is null.
      return new ListHeaderGamesAdBinding((LinearLayout) rootView, btnAdClose, tvAdText, tvAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
