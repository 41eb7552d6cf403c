/*
 * Collects the views of a tennis match stats header under their LinearLayout root: the two player
 * images and the two name labels. inflate builds the tree and calls bind, which looks up player
 * 1's image, player 2's image, then the two labels, and builds the binding only after all four are
 * found.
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
 * Binds the header row of a tennis match's stats: each player's picture and name.
 */
public final class ListHeaderTennisMatchStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayer1;

  @NonNull
  public final ImageView ivPlayer2;

  @NonNull
  public final TextView tvPlayer1;

  @NonNull
  public final TextView tvPlayer2;

  private ListHeaderTennisMatchStatsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayer1, @NonNull ImageView ivPlayer2, @NonNull TextView tvPlayer1,
      @NonNull TextView tvPlayer2) {
    this.rootView = rootView;
    this.ivPlayer1 = ivPlayer1;
    this.ivPlayer2 = ivPlayer2;
    this.tvPlayer1 = tvPlayer1;
    this.tvPlayer2 = tvPlayer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderTennisMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderTennisMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header_tennis_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderTennisMatchStatsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.ivPlayer1;
      ImageView ivPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer1 == null) {
        break missingId;
      }

      // Each lookup records its id first, so a break from any step leaves the right id for the
      // message.
      id = R.id.ivPlayer2;
      ImageView ivPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer2 == null) {
        break missingId;
      }

      id = R.id.tvPlayer1;
      TextView tvPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1 == null) {
        break missingId;
      }

      id = R.id.tvPlayer2;
      TextView tvPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; the views come in two
      // types only, so swapping two arguments of the same type would still compile.
      return new ListHeaderTennisMatchStatsBinding((LinearLayout) rootView, ivPlayer1, ivPlayer2,
          tvPlayer1, tvPlayer2);
    }
    // Example: if ivPlayer2 and tvPlayer1 were both absent, the lookups stop at ivPlayer2, and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
