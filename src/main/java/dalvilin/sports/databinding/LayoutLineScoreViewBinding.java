/*
 * Inflates or wraps the line score layout and collects fourteen views under the root LinearLayout:
 * two ImageViews, the layoutPeriods container and eleven TextViews for headers and for the two
 * teams' names, scores, hits and errors. Both inflate overloads end in bind, which looks up every
 * id in alphabetical order. It then either builds the binding or throws naming the first missing
 * id. The binding only holds references; it adds no columns to layoutPeriods and keeps no other
 * state.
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
 * Binds the line score of LineScoreView: team names with the possession marks, the period columns
 * added in code, and the totals (runs, hits and errors for baseball).
 */
public final class LayoutLineScoreViewBinding implements ViewBinding {
  /**
   * Set once from the view given to bind, and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The possession images are named Away and Home, while the TextViews are named Team1 and Team2.
   * The binding itself ties neither team number to a side.
   */
  @NonNull
  public final ImageView ivPossessionAway;

  @NonNull
  public final ImageView ivPossessionHome;

  /**
   * The only container bound here. Any children added to it later are not fields, so they are
   * reached through this view.
   */
  @NonNull
  public final LinearLayout layoutPeriods;

  /**
   * The three headers are plain TextView fields. The binding hides none of them, so a sport
   * without hits or errors still gets all three bound.
   */
  @NonNull
  public final TextView tvErrorsHeader;

  @NonNull
  public final TextView tvHitsHeader;

  @NonNull
  public final TextView tvScoresHeader;

  /**
   * Each team has four TextViews (errors, hits, name, score). With all eight of the same type,
   * Team1 and Team2 references can be swapped without any compile error.
   */
  @NonNull
  public final TextView tvTeam1Errors;

  @NonNull
  public final TextView tvTeam1Hits;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam1Score;

  @NonNull
  public final TextView tvTeam2Errors;

  @NonNull
  public final TextView tvTeam2Hits;

  @NonNull
  public final TextView tvTeam2Name;

  @NonNull
  public final TextView tvTeam2Score;

  /**
   * Parameters follow bind's alphabetical lookup order. Eleven are TextViews, so swapping two
   * arguments in the call compiles and binds the wrong views.
   */
  private LayoutLineScoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPossessionAway, @NonNull ImageView ivPossessionHome,
      @NonNull LinearLayout layoutPeriods, @NonNull TextView tvErrorsHeader,
      @NonNull TextView tvHitsHeader, @NonNull TextView tvScoresHeader,
      @NonNull TextView tvTeam1Errors, @NonNull TextView tvTeam1Hits, @NonNull TextView tvTeam1Name,
      @NonNull TextView tvTeam1Score, @NonNull TextView tvTeam2Errors,
      @NonNull TextView tvTeam2Hits, @NonNull TextView tvTeam2Name,
      @NonNull TextView tvTeam2Score) {
    this.rootView = rootView;
    this.ivPossessionAway = ivPossessionAway;
    this.ivPossessionHome = ivPossessionHome;
    this.layoutPeriods = layoutPeriods;
    this.tvErrorsHeader = tvErrorsHeader;
    this.tvHitsHeader = tvHitsHeader;
    this.tvScoresHeader = tvScoresHeader;
    this.tvTeam1Errors = tvTeam1Errors;
    this.tvTeam1Hits = tvTeam1Hits;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam1Score = tvTeam1Score;
    this.tvTeam2Errors = tvTeam2Errors;
    this.tvTeam2Hits = tvTeam2Hits;
    this.tvTeam2Name = tvTeam2Name;
    this.tvTeam2Score = tvTeam2Score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML get no LayoutParams until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens through addView below, only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_line_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was added to the parent, so a missing id throws with the root
    // already attached.
    return bind(root);
  }

  @NonNull
  public static LayoutLineScoreViewBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // Lookups search from rootView and return the first match in child order. Example: if
      // tvTeam1Score and tvTeam2Name are both missing, tvTeam1Score is the tenth lookup and ends
      // the search. Only tvTeam1Score is named.
      id = R.id.ivPossessionAway;
      ImageView ivPossessionAway = ViewBindings.findChildViewById(rootView, id);
      if (ivPossessionAway == null) {
        break missingId;
      }

      id = R.id.ivPossessionHome;
      ImageView ivPossessionHome = ViewBindings.findChildViewById(rootView, id);
      if (ivPossessionHome == null) {
        break missingId;
      }

      // The third lookup. Any period views created later are not required here, so an empty
      // layoutPeriods still binds.
      id = R.id.layoutPeriods;
      LinearLayout layoutPeriods = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriods == null) {
        break missingId;
      }

      id = R.id.tvErrorsHeader;
      TextView tvErrorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorsHeader == null) {
        break missingId;
      }

      id = R.id.tvHitsHeader;
      TextView tvHitsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHitsHeader == null) {
        break missingId;
      }

      id = R.id.tvScoresHeader;
      TextView tvScoresHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvScoresHeader == null) {
        break missingId;
      }

      // The team TextViews start at the seventh lookup, after the three headers. A missing header
      // is reported before any team view.
      id = R.id.tvTeam1Errors;
      TextView tvTeam1Errors = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Errors == null) {
        break missingId;
      }

      id = R.id.tvTeam1Hits;
      TextView tvTeam1Hits = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Hits == null) {
        break missingId;
      }

      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam1Score;
      TextView tvTeam1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Score == null) {
        break missingId;
      }

      id = R.id.tvTeam2Errors;
      TextView tvTeam2Errors = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Errors == null) {
        break missingId;
      }

      id = R.id.tvTeam2Hits;
      TextView tvTeam2Hits = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Hits == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      // The fourteenth and last lookup. Passing its check means no field will be null.
      id = R.id.tvTeam2Score;
      TextView tvTeam2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Score == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. The root cast here fails with
      // ClassCastException only after all fourteen lookups succeed.
      return new LayoutLineScoreViewBinding((LinearLayout) rootView, ivPossessionAway,
          ivPossessionHome, layoutPeriods, tvErrorsHeader, tvHitsHeader, tvScoresHeader,
          tvTeam1Errors, tvTeam1Hits, tvTeam1Name, tvTeam1Score, tvTeam2Errors, tvTeam2Hits,
          tvTeam2Name, tvTeam2Score);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
