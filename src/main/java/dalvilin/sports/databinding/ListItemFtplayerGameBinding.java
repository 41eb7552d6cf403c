/*
 * Wraps a list row of three TextViews. inflate builds R.layout.list_item_ftplayer_game and passes
 * the root to bind, which looks up tvGame, tvPlayerName and tvTeamName, casts the root to
 * LinearLayout and stores all four in final fields.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binding for R.layout.list_item_ftplayer_game: a player of the team with his team and that team's
 * game of the day or week.
 */
public final class ListItemFtplayerGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Only bind calls this. All three views are TextViews, so only the argument order keeps each
   * field on its own view.
   */
  private ListItemFtplayerGameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGame,
      @NonNull TextView tvPlayerName, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.tvGame = tvGame;
    this.tvPlayerName = tvPlayerName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFtplayerGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFtplayerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the root is added by hand
    // just below; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_ftplayer_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFtplayerGameBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // Lookups run as tvGame, tvPlayerName, tvTeamName. If tvPlayerName and tvTeamName are both
    // absent, the message names tvPlayerName only.
    missingId: {
      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new ListItemFtplayerGameBinding((LinearLayout) rootView, tvGame, tvPlayerName,
          tvTeamName);
    }
    // The message carries the resource name, of the form package:id/tvGame, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
