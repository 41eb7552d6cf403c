/*
 * Wraps the inflated list_item_leader layout so a caller gets a leader row's rank, stat value,
 * player and team names, two logo images and a CardView as typed fields. The inflate overloads
 * create the view tree and hand it to bind. bind looks up the seven children by id in a fixed
 * order and constructs the binding only when all exist; the first missing one is named in a
 * NullPointerException. The class sets no content and keeps only the final view references, with
 * the LinearLayout root returned by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binding for R.layout.list_item_leader: one player leader with rank, picture or team logo, names
 * and the stat value.
 */
public final class ListItemLeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The player image; ivTeamLogo below is a separate ImageView, and each needs its own id in the
   * layout.
   */
  @NonNull
  public final ImageView ivPlayerLogo;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvLeaderRank;

  @NonNull
  public final TextView tvLeaderStat;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Typed as CardView, so the view with R.id.viewPlayerLogo must be one, or the assignment in bind
   * throws ClassCastException. It is looked up independently of ivPlayerLogo.
   */
  @NonNull
  public final CardView viewPlayerLogo;

  /**
   * Private, so every instance comes from bind with all fields non-null. Four TextView and two
   * ImageView parameters share types, so an argument swap in bind would compile and put, say, the
   * rank in the stat view.
   */
  private ListItemLeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayerLogo,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvLeaderRank, @NonNull TextView tvLeaderStat,
      @NonNull TextView tvPlayerName, @NonNull TextView tvTeamName,
      @NonNull CardView viewPlayerLogo) {
    this.rootView = rootView;
    this.ivPlayerLogo = ivPlayerLogo;
    this.ivTeamLogo = ivTeamLogo;
    this.tvLeaderRank = tvLeaderRank;
    this.tvLeaderStat = tvLeaderStat;
    this.tvPlayerName = tvPlayerName;
    this.tvTeamName = tvTeamName;
    this.viewPlayerLogo = viewPlayerLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added by hand, so attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeaderBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // Lookups run top to bottom. With both ivPlayerLogo and viewPlayerLogo absent, the message
      // names ivPlayerLogo, since the first break stops the rest.
      id = R.id.ivPlayerLogo;
      ImageView ivPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLogo == null) {
        break missingId;
      }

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

      id = R.id.viewPlayerLogo;
      // Last lookup. A view with this id that is not a CardView fails here with ClassCastException
      // rather than the missing-view exception.
      CardView viewPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerLogo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ListItemLeaderBinding((LinearLayout) rootView, ivPlayerLogo, ivTeamLogo,
          tvLeaderRank, tvLeaderStat, tvPlayerName, tvTeamName, viewPlayerLogo);
    }
    // getResourceName turns the int id into its package:type/name string, so the message names the
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
