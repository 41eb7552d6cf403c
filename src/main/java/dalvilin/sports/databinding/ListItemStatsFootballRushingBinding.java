/*
 * Holds typed references to the six TextViews of the list_item_stats_football_rushing layout under
 * a LinearLayout root. Both inflate overloads inflate the layout unattached, add it to the parent
 * only when asked, and pass the root to bind. bind looks up every TextView by id and either
 * returns a binding with all fields set or throws naming the first id not found.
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

public final class ListItemStatsFootballRushingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  /**
   * Private so that only bind, after all lookups succeed, can build an instance.
   */
  private ListItemStatsFootballRushingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAttempts, @NonNull TextView tvAvg, @NonNull TextView tvLong,
      @NonNull TextView tvPlayer, @NonNull TextView tvTouchdowns, @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.tvAttempts = tvAttempts;
    this.tvAvg = tvAvg;
    this.tvLong = tvLong;
    this.tvPlayer = tvPlayer;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatsFootballRushingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballRushingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated layout root, not the parent, reaches bind; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_stats_football_rushing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsFootballRushingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is updated before each lookup, so a break leaves it holding the view that was not found;
    // with tvAttempts and tvYards both absent, tvAttempts is reported because it is checked first.
    missingId: {
      id = R.id.tvAttempts;
      TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tvAvg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvLong;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvTouchdowns;
      TextView tvTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchdowns == null) {
        break missingId;
      }

      id = R.id.tvYards;
      TextView tvYards = ViewBindings.findChildViewById(rootView, id);
      if (tvYards == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ListItemStatsFootballRushingBinding((LinearLayout) rootView, tvAttempts, tvAvg,
          tvLong, tvPlayer, tvTouchdowns, tvYards);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
