/*
 * Inflates or wraps the win-chance row layout and returns typed references to its two team
 * TextViews. Both inflate overloads end in bind, which either builds the binding or throws when a
 * required child is absent. The root LinearLayout is also stored as layoutWinPct, so that field
 * and getRoot return the same view.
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
 * Binds the win-chance row included in the details tabs: its root and the two teams' chances.
 */
public final class IncludeGameDetailsWinPctBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot, which narrows ViewBinding's View return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind passes the root for both, with no child lookup.
   */
  @NonNull
  public final LinearLayout layoutWinPct;

  @NonNull
  public final TextView tvAwayWinPct;

  @NonNull
  public final TextView tvHomeWinPct;

  private IncludeGameDetailsWinPctBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWinPct, @NonNull TextView tvAwayWinPct,
      @NonNull TextView tvHomeWinPct) {
    this.rootView = rootView;
    this.layoutWinPct = layoutWinPct;
    this.tvAwayWinPct = tvAwayWinPct;
    this.tvHomeWinPct = tvHomeWinPct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsWinPctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsWinPctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. Attaching waits for the addView
    // below, so the root joins the parent at most once. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.include_game_details_win_pct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsWinPctBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // The root is cast before any lookup, so a top view that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout layoutWinPct = (LinearLayout) rootView;

      id = R.id.tvAwayWinPct;
      TextView tvAwayWinPct = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayWinPct == null) {
        break missingId;
      }

      id = R.id.tvHomeWinPct;
      TextView tvHomeWinPct = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWinPct == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutWinPct.
      return new IncludeGameDetailsWinPctBinding((LinearLayout) rootView, layoutWinPct,
          tvAwayWinPct, tvHomeWinPct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
