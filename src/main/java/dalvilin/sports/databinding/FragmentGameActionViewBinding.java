/*
 * Holds the six views of the follow-game layout, which has a LinearLayout root, so callers can set
 * the team abbreviations, the period and the follow button's state directly. inflate creates the
 * tree and calls bind. bind finds each child by id in declaration order and either builds the
 * holder or throws naming the first id not found.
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
 * Binds the follow-a-game sheet: the two teams around the period text and the follow button with
 * its icon and label.
 */
public final class FragmentGameActionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout, not a Button, so its icon and label are reached through the separate
   * ivFollowEvent and tvFollowEvent fields rather than through this view.
   */
  @NonNull
  public final LinearLayout btnFollowEvent;

  @NonNull
  public final ImageView ivFollowEvent;

  @NonNull
  public final TextView tvFollowEvent;

  @NonNull
  public final TextView tvGamePeriod;

  @NonNull
  public final TextView tvTeam1Abbrev;

  @NonNull
  public final TextView tvTeam2Abbrev;

  /**
   * Only bind calls this, after every lookup succeeded. Four TextView arguments are adjacent, so
   * swapping tvTeam1Abbrev and tvTeam2Abbrev would compile yet show the teams reversed.
   */
  private FragmentGameActionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFollowEvent, @NonNull ImageView ivFollowEvent,
      @NonNull TextView tvFollowEvent, @NonNull TextView tvGamePeriod,
      @NonNull TextView tvTeam1Abbrev, @NonNull TextView tvTeam2Abbrev) {
    this.rootView = rootView;
    this.btnFollowEvent = btnFollowEvent;
    this.ivFollowEvent = ivFollowEvent;
    this.tvFollowEvent = tvFollowEvent;
    this.tvGamePeriod = tvGamePeriod;
    this.tvTeam1Abbrev = tvTeam1Abbrev;
    this.tvTeam2Abbrev = tvTeam2Abbrev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams for that parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_game_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameActionViewBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, not the root, and a null result breaks out to
      // the error path.
      id = R.id.btnFollowEvent;
      LinearLayout btnFollowEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowEvent == null) {
        break missingId;
      }

      id = R.id.ivFollowEvent;
      ImageView ivFollowEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowEvent == null) {
        break missingId;
      }

      id = R.id.tvFollowEvent;
      TextView tvFollowEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowEvent == null) {
        break missingId;
      }

      id = R.id.tvGamePeriod;
      TextView tvGamePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePeriod == null) {
        break missingId;
      }

      id = R.id.tvTeam1Abbrev;
      TextView tvTeam1Abbrev = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Abbrev == null) {
        break missingId;
      }

      id = R.id.tvTeam2Abbrev;
      TextView tvTeam2Abbrev = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Abbrev == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type throws ClassCastException
      // here, after all six lookups passed.
      return new FragmentGameActionViewBinding((LinearLayout) rootView, btnFollowEvent,
          ivFollowEvent, tvFollowEvent, tvGamePeriod, tvTeam1Abbrev, tvTeam2Abbrev);
    }
    // Example: if tvGamePeriod and tvTeam2Abbrev are both absent, only tvGamePeriod is named,
    // because it is looked up first and ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
