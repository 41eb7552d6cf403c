/*
 * Inflates or wraps list_header_games_image_ad and finds its close button and ad image once, so
 * callers use fields instead of lookups. Both inflate methods end in bind, which checks each
 * required view and throws if one is absent, so a binding never holds a null view.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

/**
 * Holds typed references to every view in list_header_games_image_ad. The root is a FrameLayout.
 */
public final class ListHeaderGamesImageAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final ImageView ivAdImage;

  private ListHeaderGamesImageAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnAdClose, @NonNull ImageView ivAdImage) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.ivAdImage = ivAdImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderGamesImageAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderGamesImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind gets the inflated root;
    // inflate(..., true) would return the parent instead.
    View root = inflater.inflate(R.layout.list_header_games_image_ad, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderGamesImageAdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup break out at the first missing view while id still holds
    // that view's id, so the error names that one view.
    missingId: {
      id = R.id.btnAdClose;
      ImageView btnAdClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.ivAdImage;
      ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ListHeaderGamesImageAdBinding((FrameLayout) rootView, btnAdClose, ivAdImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only ivAdImage is missing, the message is "Missing required view with ID: " followed by
    // that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
