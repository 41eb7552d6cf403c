/*
 * Holds typed references to the seven TextViews of the list_item_stats_football_receiving layout
 * under a LinearLayout root, so a row can be filled without id lookups. The inflate overloads
 * inflate the layout detached, optionally add it to the parent, and pass the root to bind. bind
 * finds each TextView by id in declaration order and throws on the first one absent, so any
 * returned binding has every field set.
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

public final class ListItemStatsFootballReceivingBinding implements ViewBinding {
  /**
   * Private, reachable through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvReceptions;

  @NonNull
  public final TextView tvTargets;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ListItemStatsFootballReceivingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvg, @NonNull TextView tvLong, @NonNull TextView tvPlayer,
      @NonNull TextView tvReceptions, @NonNull TextView tvTargets, @NonNull TextView tvTouchdowns,
      @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.tvAvg = tvAvg;
    this.tvLong = tvLong;
    this.tvPlayer = tvPlayer;
    this.tvReceptions = tvReceptions;
    this.tvTargets = tvTargets;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatsFootballReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the layout root, not the parent;
    // attaching happens in the branch below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_stats_football_receiving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsFootballReceivingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup jumps past the return to the throw with id naming the failed view; the order
    // of lookups decides which id is reported when several are absent.
    missingId: {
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

      id = R.id.tvReceptions;
      TextView tvReceptions = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptions == null) {
        break missingId;
      }

      id = R.id.tvTargets;
      TextView tvTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvTargets == null) {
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

      // Casting requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown instead of the NullPointerException below.
      return new ListItemStatsFootballReceivingBinding((LinearLayout) rootView, tvAvg, tvLong,
          tvPlayer, tvReceptions, tvTargets, tvTouchdowns, tvYards);
    }
    // Reports the resource name, such as that of R.id.tvTargets if only that view is absent,
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
