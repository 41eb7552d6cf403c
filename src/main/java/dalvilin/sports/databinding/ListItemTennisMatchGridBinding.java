/*
 * Inflates the list_item_tennis_match_grid layout and binds fifteen of its child views: four
 * ImageViews, two nested LinearLayouts and nine TextViews. bind looks them up one by one and
 * throws a NullPointerException naming the first id absent, so the layout must contain every one,
 * visible or not. The two LinearLayouts are found like any other child, and views inside them are
 * still reached from the root by id. All fields are set once in the private constructor.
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
 * Binding for R.layout.list_item_tennis_match_grid, the grid cell of one tennis match: both
 * players, then the in-match or final score.
 */
public final class ListItemTennisMatchGridBinding implements ViewBinding {
  /**
   * Must be the layout's top-level element, as bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayer1Flag;

  @NonNull
  public final ImageView ivPlayer1Indicator;

  @NonNull
  public final ImageView ivPlayer2Flag;

  @NonNull
  public final ImageView ivPlayer2Indicator;

  /**
   * A container found by id; the TextViews bound below are looked up from the root, so they
   * resolve whether or not they sit inside this layout.
   */
  @NonNull
  public final LinearLayout layoutCompletedScore;

  @NonNull
  public final LinearLayout layoutInMatchView;

  @NonNull
  public final TextView tvCompletedScore;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvGamesScore;

  @NonNull
  public final TextView tvInMatchStatus;

  @NonNull
  public final TextView tvPlayer1Name;

  @NonNull
  public final TextView tvPlayer2Name;

  @NonNull
  public final TextView tvSets;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubStatus;

  /**
   * Sixteen parameters, the root then the fifteen views in alphabetical id order; bind passes them
   * positionally, so both lists must stay in step.
   */
  private ListItemTennisMatchGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayer1Flag, @NonNull ImageView ivPlayer1Indicator,
      @NonNull ImageView ivPlayer2Flag, @NonNull ImageView ivPlayer2Indicator,
      @NonNull LinearLayout layoutCompletedScore, @NonNull LinearLayout layoutInMatchView,
      @NonNull TextView tvCompletedScore, @NonNull TextView tvGames, @NonNull TextView tvGamesScore,
      @NonNull TextView tvInMatchStatus, @NonNull TextView tvPlayer1Name,
      @NonNull TextView tvPlayer2Name, @NonNull TextView tvSets, @NonNull TextView tvStatus,
      @NonNull TextView tvSubStatus) {
    this.rootView = rootView;
    this.ivPlayer1Flag = ivPlayer1Flag;
    this.ivPlayer1Indicator = ivPlayer1Indicator;
    this.ivPlayer2Flag = ivPlayer2Flag;
    this.ivPlayer2Indicator = ivPlayer2Indicator;
    this.layoutCompletedScore = layoutCompletedScore;
    this.layoutInMatchView = layoutInMatchView;
    this.tvCompletedScore = tvCompletedScore;
    this.tvGames = tvGames;
    this.tvGamesScore = tvGamesScore;
    this.tvInMatchStatus = tvInMatchStatus;
    this.tvPlayer1Name = tvPlayer1Name;
    this.tvPlayer2Name = tvPlayer2Name;
    this.tvSets = tvSets;
    this.tvStatus = tvStatus;
    this.tvSubStatus = tvSubStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTennisMatchGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTennisMatchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the returned view is always the cell, never
    // the parent.
    View root = inflater.inflate(R.layout.list_item_tennis_match_grid, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTennisMatchGridBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // Lookups run in alphabetical id order and only the first missing one is reported, so a layout
    // lacking both tvSets and ivPlayer2Flag reports ivPlayer2Flag, and a second run after adding
    // it would report tvSets.
    missingId: {
      id = R.id.ivPlayer1Flag;
      ImageView ivPlayer1Flag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer1Flag == null) {
        break missingId;
      }

      id = R.id.ivPlayer1Indicator;
      ImageView ivPlayer1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer1Indicator == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Flag;
      ImageView ivPlayer2Flag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer2Flag == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Indicator;
      ImageView ivPlayer2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer2Indicator == null) {
        break missingId;
      }

      id = R.id.layoutCompletedScore;
      // Typed LinearLayout by assignment; if the view with this id were another class, the
      // unchecked result of findChildViewById would throw ClassCastException here rather than give
      // null.
      LinearLayout layoutCompletedScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompletedScore == null) {
        break missingId;
      }

      id = R.id.layoutInMatchView;
      LinearLayout layoutInMatchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutInMatchView == null) {
        break missingId;
      }

      id = R.id.tvCompletedScore;
      TextView tvCompletedScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedScore == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvGamesScore;
      TextView tvGamesScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesScore == null) {
        break missingId;
      }

      id = R.id.tvInMatchStatus;
      TextView tvInMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInMatchStatus == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Name;
      TextView tvPlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Name;
      TextView tvPlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Name == null) {
        break missingId;
      }

      id = R.id.tvSets;
      TextView tvSets = ViewBindings.findChildViewById(rootView, id);
      if (tvSets == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubStatus;
      TextView tvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStatus == null) {
        break missingId;
      }

      // All fifteen checks have passed when control gets here; nine of the arguments are
      // TextViews, so a misordered pair would still compile.
      return new ListItemTennisMatchGridBinding((LinearLayout) rootView, ivPlayer1Flag,
          ivPlayer1Indicator, ivPlayer2Flag, ivPlayer2Indicator, layoutCompletedScore,
          layoutInMatchView, tvCompletedScore, tvGames, tvGamesScore, tvInMatchStatus,
          tvPlayer1Name, tvPlayer2Name, tvSets, tvStatus, tvSubStatus);
    }
    // The lookup uses the root's Resources, giving the package-qualified name rather than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind's @NonNull result holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
