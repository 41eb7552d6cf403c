/*
 * Binds the video list item layout, a LinearLayout root holding two images, a circular progress
 * indicator and a title text. Both inflate overloads build the tree and call bind. bind looks up
 * each child by ID in a fixed order and throws on the first one missing. Every field is set only
 * if all four lookups succeed, so no partial binding is ever returned.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

public final class ListItemNativeViewVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivVideoView;

  /**
   * Typed as the Material CircularProgressIndicator, so a plain ProgressBar under this ID fails
   * the cast in bind.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView tvVideoTitle;

  private ListItemNativeViewVideosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull ImageView ivVideoView,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.ivVideoView = ivVideoView;
    this.progressBar = progressBar;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNativeViewVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNativeViewVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the row root, not the parent, reaches bind, while parent still shapes
    // its layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_native_view_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNativeViewVideosBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in order: ivThumbnail, ivVideoView, progressBar, then tvVideoTitle. If
    // ivVideoView and tvVideoTitle are both absent, id holds ivVideoView's ID at the break, so
    // only that one is named.
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVideoView;
      ImageView ivVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. It comes
      // after all lookups, so a missing child is reported first.
      return new ListItemNativeViewVideosBinding((LinearLayout) rootView, ivThumbnail, ivVideoView,
          progressBar, tvVideoTitle);
    }
    // The numeric ID becomes its package:type/entry resource name. An ID with no name throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
