/*
 * Gives typed access to the six child views of one list_item_player row: an image view and five
 * text views. Each inflate overload creates the layout and passes its root to bind. bind looks the
 * children up by id in field order and throws a NullPointerException naming the first one that is
 * absent. Only a complete set reaches the private constructor, so every field of a returned
 * binding refers to a view found under that root.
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
 * Binding for R.layout.list_item_player: one roster row with number, name, position, height, weight
 * and the news button.
 */
public final class ListItemPlayerBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and also the view whose descendants bind searches.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView; the view under R.id.btnPlayerNews has to be an ImageView or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ImageView btnPlayerNews;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayerHeight;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView tvPlayerWeight;

  private ListItemPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlayerNews,
      @NonNull TextView tvJerseyNumber, @NonNull TextView tvPlayerHeight,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerPosition,
      @NonNull TextView tvPlayerWeight) {
    this.rootView = rootView;
    this.btnPlayerNews = btnPlayerNews;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerHeight = tvPlayerHeight;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerWeight = tvPlayerWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, then added by addView only when
    // attachToParent is true. Passing true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.list_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // Six lookups in all. A layout lacking tvPlayerName, for instance, passes the first three
    // lookups and throws at the fourth, with a message naming tvPlayerName.
    missingId: {
      id = R.id.btnPlayerNews;
      ImageView btnPlayerNews = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerNews == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerHeight;
      TextView tvPlayerHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerHeight == null) {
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

      id = R.id.tvPlayerWeight;
      TextView tvPlayerWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerWeight == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The argument order has to match the constructor,
      // since five arguments are TextViews and a swap would still compile.
      return new ListItemPlayerBinding((LinearLayout) rootView, btnPlayerNews, tvJerseyNumber,
          tvPlayerHeight, tvPlayerName, tvPlayerPosition, tvPlayerWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
