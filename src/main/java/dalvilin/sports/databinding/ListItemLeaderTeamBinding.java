/*
 * Wraps the inflated list_item_leader_team row so callers reach its logo image and three text
 * views through typed fields instead of repeated id lookups. Either inflate overload leads to
 * bind. bind resolves each child by id and throws a NullPointerException naming the first one that
 * is absent. Otherwise it builds the binding through the private constructor, so every instance
 * holds all five references.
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
 * Binding for R.layout.list_item_leader_team: one team leader with rank, logo, name and the stat
 * value.
 */
public final class ListItemLeaderTeamBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; unlike the child fields it stays private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvLeaderRank;

  @NonNull
  public final TextView tvLeaderStat;

  @NonNull
  public final TextView tvTeamName;

  private ListItemLeaderTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamLogo,
      @NonNull TextView tvLeaderRank, @NonNull TextView tvLeaderStat,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvLeaderRank = tvLeaderRank;
    this.tvLeaderStat = tvLeaderStat;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeaderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeaderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit that
    // parent. Attaching stays false here and is done by addView below, so attachToParent true with
    // a null parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.list_item_leader_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeaderTeamBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvLeaderRank;
      TextView tvLeaderRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderRank == null) {
        break missingId;
      }

      id = R.id.tvLeaderStat;
      TextView tvLeaderStat = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderStat == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all four children were already found.
      return new ListItemLeaderTeamBinding((LinearLayout) rootView, ivTeamLogo, tvLeaderRank,
          tvLeaderStat, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
