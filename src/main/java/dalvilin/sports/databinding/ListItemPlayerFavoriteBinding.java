/*
 * Binds one list_item_player_favorite row: an image view and three text views under a LinearLayout
 * root. The inflate overloads inflate the layout and defer to bind. bind resolves ivChecked,
 * tvPlayerName, tvPlayerPosition and tvTeamName by id in that order, stopping with a
 * NullPointerException at the first absent one. Otherwise it returns a binding holding all four.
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
 * Binding for R.layout.list_item_player_favorite: one player to pick, with the check mark, name,
 * team and position.
 */
public final class ListItemPlayerFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivChecked is an ImageView, not a checkable widget, so any checked look it has comes from the
   * image or visibility that callers set on it.
   */
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPosition;

  /**
   * Shares its field name with ListItemLeaderTeamBinding, but it is resolved against this layout's
   * root, so each binding reaches only the view inflated for its own row.
   */
  @NonNull
  public final TextView tvTeamName;

  private ListItemPlayerFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerPosition, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView attaches the root
    // afterwards when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_player_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerFavoriteBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // With tvPlayerPosition absent, for example, the first two lookups succeed, the third breaks,
    // and tvTeamName is never searched; the message names tvPlayerPosition.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerPosition;
      TextView tvPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new ListItemPlayerFavoriteBinding((LinearLayout) rootView, ivChecked, tvPlayerName,
          tvPlayerPosition, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
