/*
 * Binds the news item layout, a LinearLayout root that holds a thumbnail image and a title text,
 * so callers reach those views through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each child by ID and builds the
 * instance, and it can also be called on a view that is already inflated. The root is exposed
 * twice, by getRoot() and by layoutNewsItemView.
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

public final class IncludeGameDetailsNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout layoutNewsItemView;

  @NonNull
  public final TextView tvTitle;

  private IncludeGameDetailsNewsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout layoutNewsItemView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.layoutNewsItemView = layoutNewsItemView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater still builds layout params from
    // the parent but returns the new root rather than the parent, which bind needs. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_game_details_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsNewsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so on a break it holds the ID that failed. With tvTitle
    // absent, for example, the message names tvTitle, not ivThumbnail.
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // This field is the root itself, not a child, so the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout layoutNewsItemView = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeGameDetailsNewsItemBinding((LinearLayout) rootView, ivThumbnail,
          layoutNewsItemView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
