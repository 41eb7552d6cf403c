/*
 * Holds typed references to the 28 child views of one list_item_match_tennis cell: two CountView
 * widgets, four images, sixteen text views and six LinearLayout containers. The inflate overloads
 * create the layout and hand its root to bind. bind finds each child by id in a fixed order and
 * stops at the first one absent, throwing a NullPointerException that names it. When every lookup
 * succeeds, bind passes all of them to the private constructor, so a binding never exists with a
 * missing view and its final fields never change afterwards.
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
import dalvilin.sports.views.CountView;

/**
 * Binding for R.layout.list_item_match_tennis, the list cell of one tennis match: each player's
 * flag, name, winner mark and set scores, the game score and the alert counts.
 */
public final class ListItemMatchTennisBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two CountView fields; the other is matchAlertCountView. Because both have the same
   * type, only their ids in bind keep them apart, so exchanging the two ids in the layout would
   * swap them without any error.
   */
  @NonNull
  public final CountView countView;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivAwayWinner;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final ImageView ivHomeWinner;

  @NonNull
  public final CountView matchAlertCountView;

  @NonNull
  public final TextView tvAwayTeamName;

  /**
   * tvGameScore1 and tvGameScore2 are resolved by id from the root, not from viewGameScore, so
   * bind does not depend on them being nested inside that container.
   */
  @NonNull
  public final TextView tvGameScore1;

  @NonNull
  public final TextView tvGameScore2;

  @NonNull
  public final TextView tvHomeTeamName;

  /**
   * tvMatchStatus and tvStatus are distinct views resolved by distinct ids, and bind fails if
   * either is absent.
   */
  @NonNull
  public final TextView tvMatchStatus;

  /**
   * tvSetAway1 to tvSetAway5 are five separate fields, not an array, so code that fills sets by
   * index has to map each number to its field itself.
   */
  @NonNull
  public final TextView tvSetAway1;

  @NonNull
  public final TextView tvSetAway2;

  @NonNull
  public final TextView tvSetAway3;

  @NonNull
  public final TextView tvSetAway4;

  @NonNull
  public final TextView tvSetAway5;

  /**
   * The home set fields are looked up after all five away ones, as the 17th to 21st lookups in
   * bind.
   */
  @NonNull
  public final TextView tvSetHome1;

  @NonNull
  public final TextView tvSetHome2;

  @NonNull
  public final TextView tvSetHome3;

  @NonNull
  public final TextView tvSetHome4;

  @NonNull
  public final TextView tvSetHome5;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout viewGameScore;

  /**
   * viewSet1 to viewSet5 are resolved independently of the set text views; bind checks only that
   * each id exists somewhere under the root, not how these views are nested.
   */
  @NonNull
  public final LinearLayout viewSet1;

  @NonNull
  public final LinearLayout viewSet2;

  @NonNull
  public final LinearLayout viewSet3;

  @NonNull
  public final LinearLayout viewSet4;

  @NonNull
  public final LinearLayout viewSet5;

  /**
   * Private so that instances come only from bind, which passes 28 found views plus the root. The
   * argument order must match the field list, since many arguments share a type and a swapped pair
   * would still compile.
   */
  private ListItemMatchTennisBinding(@NonNull LinearLayout rootView, @NonNull CountView countView,
      @NonNull ImageView ivAwayTeamLogo, @NonNull ImageView ivAwayWinner,
      @NonNull ImageView ivHomeTeamLogo, @NonNull ImageView ivHomeWinner,
      @NonNull CountView matchAlertCountView, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvGameScore1, @NonNull TextView tvGameScore2,
      @NonNull TextView tvHomeTeamName, @NonNull TextView tvMatchStatus,
      @NonNull TextView tvSetAway1, @NonNull TextView tvSetAway2, @NonNull TextView tvSetAway3,
      @NonNull TextView tvSetAway4, @NonNull TextView tvSetAway5, @NonNull TextView tvSetHome1,
      @NonNull TextView tvSetHome2, @NonNull TextView tvSetHome3, @NonNull TextView tvSetHome4,
      @NonNull TextView tvSetHome5, @NonNull TextView tvStatus, @NonNull LinearLayout viewGameScore,
      @NonNull LinearLayout viewSet1, @NonNull LinearLayout viewSet2,
      @NonNull LinearLayout viewSet3, @NonNull LinearLayout viewSet4,
      @NonNull LinearLayout viewSet5) {
    this.rootView = rootView;
    this.countView = countView;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivAwayWinner = ivAwayWinner;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivHomeWinner = ivHomeWinner;
    this.matchAlertCountView = matchAlertCountView;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvGameScore1 = tvGameScore1;
    this.tvGameScore2 = tvGameScore2;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvMatchStatus = tvMatchStatus;
    this.tvSetAway1 = tvSetAway1;
    this.tvSetAway2 = tvSetAway2;
    this.tvSetAway3 = tvSetAway3;
    this.tvSetAway4 = tvSetAway4;
    this.tvSetAway5 = tvSetAway5;
    this.tvSetHome1 = tvSetHome1;
    this.tvSetHome2 = tvSetHome2;
    this.tvSetHome3 = tvSetHome3;
    this.tvSetHome4 = tvSetHome4;
    this.tvSetHome5 = tvSetHome5;
    this.tvStatus = tvStatus;
    this.viewGameScore = viewGameScore;
    this.viewSet1 = viewSet1;
    this.viewSet2 = viewSet2;
    this.viewSet3 = viewSet3;
    this.viewSet4 = viewSet4;
    this.viewSet5 = viewSet5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchTennisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params.
    // addView attaches the root when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_match_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchTennisBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // For example, if tvSetHome3 is absent, 18 lookups succeed and id holds R.id.tvSetHome3 at the
    // break. The lookups for tvSetHome4 through viewSet5 never run, so a second absent view is
    // reported only once this one exists.
    missingId: {
      id = R.id.countView;
      CountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamLogo;
      ImageView ivAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivAwayWinner;
      ImageView ivAwayWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayWinner == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamLogo;
      ImageView ivHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivHomeWinner;
      ImageView ivHomeWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeWinner == null) {
        break missingId;
      }

      id = R.id.matchAlertCountView;
      CountView matchAlertCountView = ViewBindings.findChildViewById(rootView, id);
      if (matchAlertCountView == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvGameScore1;
      TextView tvGameScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameScore1 == null) {
        break missingId;
      }

      id = R.id.tvGameScore2;
      TextView tvGameScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameScore2 == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvMatchStatus;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tvSetAway1;
      TextView tvSetAway1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAway1 == null) {
        break missingId;
      }

      id = R.id.tvSetAway2;
      TextView tvSetAway2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAway2 == null) {
        break missingId;
      }

      id = R.id.tvSetAway3;
      TextView tvSetAway3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAway3 == null) {
        break missingId;
      }

      id = R.id.tvSetAway4;
      TextView tvSetAway4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAway4 == null) {
        break missingId;
      }

      id = R.id.tvSetAway5;
      TextView tvSetAway5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAway5 == null) {
        break missingId;
      }

      id = R.id.tvSetHome1;
      TextView tvSetHome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHome1 == null) {
        break missingId;
      }

      id = R.id.tvSetHome2;
      TextView tvSetHome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHome2 == null) {
        break missingId;
      }

      id = R.id.tvSetHome3;
      TextView tvSetHome3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHome3 == null) {
        break missingId;
      }

      id = R.id.tvSetHome4;
      TextView tvSetHome4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHome4 == null) {
        break missingId;
      }

      id = R.id.tvSetHome5;
      TextView tvSetHome5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHome5 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewGameScore;
      LinearLayout viewGameScore = ViewBindings.findChildViewById(rootView, id);
      if (viewGameScore == null) {
        break missingId;
      }

      id = R.id.viewSet1;
      LinearLayout viewSet1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSet1 == null) {
        break missingId;
      }

      id = R.id.viewSet2;
      LinearLayout viewSet2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSet2 == null) {
        break missingId;
      }

      id = R.id.viewSet3;
      LinearLayout viewSet3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSet3 == null) {
        break missingId;
      }

      id = R.id.viewSet4;
      LinearLayout viewSet4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSet4 == null) {
        break missingId;
      }

      id = R.id.viewSet5;
      LinearLayout viewSet5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSet5 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast requires the layout root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ListItemMatchTennisBinding((LinearLayout) rootView, countView, ivAwayTeamLogo,
          ivAwayWinner, ivHomeTeamLogo, ivHomeWinner, matchAlertCountView, tvAwayTeamName,
          tvGameScore1, tvGameScore2, tvHomeTeamName, tvMatchStatus, tvSetAway1, tvSetAway2,
          tvSetAway3, tvSetAway4, tvSetAway5, tvSetHome1, tvSetHome2, tvSetHome3, tvSetHome4,
          tvSetHome5, tvStatus, viewGameScore, viewSet1, viewSet2, viewSet3, viewSet4, viewSet5);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // a readable name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
