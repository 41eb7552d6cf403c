/*
 * Binds one list_item_news row: two image views and two text views under a LinearLayout root. Both
 * inflate overloads end in bind, which resolves ivSourceLogo, ivThumbnail, tvSourceDate and
 * tvTitle by id in that order. bind either returns a binding with all four or throws a
 * NullPointerException naming the first absent one.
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
 * Binding for R.layout.list_item_news: one news item with its picture or source logo, title, source
 * and age.
 */
public final class ListItemNewsBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSourceLogo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvSourceDate;

  @NonNull
  public final TextView tvTitle;

  private ListItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSourceLogo,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvSourceDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSourceLogo = ivSourceLogo;
    this.ivThumbnail = ivThumbnail;
    this.tvSourceDate = tvSourceDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching is done by addView below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // Both image views are required. With ivThumbnail absent, for example, ivSourceLogo is found,
    // the second lookup returns null, the text views are never searched, and the message names
    // ivThumbnail.
    missingId: {
      id = R.id.ivSourceLogo;
      ImageView ivSourceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceLogo == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvSourceDate;
      TextView tvSourceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException even though every child was found.
      return new ListItemNewsBinding((LinearLayout) rootView, ivSourceLogo, ivThumbnail,
          tvSourceDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
