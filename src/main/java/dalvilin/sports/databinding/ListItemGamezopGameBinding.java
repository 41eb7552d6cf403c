/*
 * Wraps the inflated list_item_gamezop_game layout so a caller gets its preview button, thumbnail
 * and two text views as typed fields. The inflate overloads build the view tree and hand it to
 * bind. bind looks up the four children by id in a fixed order and builds the binding only after
 * all are found. The first absent child stops the lookups and is reported by resource name in a
 * NullPointerException. The LinearLayout root is kept for getRoot.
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

import com.google.android.material.button.MaterialButton;

import dalvilin.sports.R;

/**
 * Binding for R.layout.list_item_gamezop_game: one arcade game with its picture, name, description
 * and preview button.
 */
public final class ListItemGamezopGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the view carrying R.id.btnShowPreview must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnShowPreview;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private ListItemGamezopGameBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnShowPreview, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnShowPreview = btnShowPreview;
    this.ivThumbnail = ivThumbnail;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGamezopGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGamezopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand, so addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_gamezop_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGamezopGameBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // Lookups run in declaration order. If both btnShowPreview and tvName were absent, the
      // exception names btnShowPreview, because the first break ends the block.
      id = R.id.btnShowPreview;
      MaterialButton btnShowPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPreview == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ListItemGamezopGameBinding((LinearLayout) rootView, btnShowPreview, ivThumbnail,
          tvDescription, tvName);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // string, so the message shows, for example, the name of R.id.tvName rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
