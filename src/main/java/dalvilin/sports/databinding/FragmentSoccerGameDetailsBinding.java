/*
 * Wraps an inflated FrameLayout root and exposes eighteen child views as final fields. inflate
 * builds the view from the layout resource and passes it to bind, which may also be called on a
 * view inflated elsewhere. bind looks each child up by id, in the same order as the constructor
 * parameters, and stops at the first one that is absent, throwing with that id's resource name.
 * Only when all eighteen are found does it build the binding, so no field of a returned binding is
 * null, and no field is reassigned afterwards.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * Binds the soccer match facts tab: the two crests with the score, status and start time, the
 * match events list, venue and TV, and the three-way odds.
 */
public final class FragmentSoccerGameDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLineMoves;

  @NonNull
  public final ImageView ivAwayTeamFooter;

  /**
   * ivAwayTeamHeader and ivAwayTeamFooter are separate views with their own ids. bind requires
   * both, so a layout that drops either one fails to bind.
   */
  @NonNull
  public final ImageView ivAwayTeamHeader;

  @NonNull
  public final ImageView ivHomeTeamFooter;

  @NonNull
  public final ImageView ivHomeTeamHeader;

  @NonNull
  public final LinearLayout layoutMatchOdds;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAggregateScore;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeamOdd;

  @NonNull
  public final TextView tvDrawOdd;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeTeamOdd;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTVStations;

  @NonNull
  public final TextView tvVenue;

  private FragmentSoccerGameDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnLineMoves, @NonNull ImageView ivAwayTeamFooter,
      @NonNull ImageView ivAwayTeamHeader, @NonNull ImageView ivHomeTeamFooter,
      @NonNull ImageView ivHomeTeamHeader, @NonNull LinearLayout layoutMatchOdds,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAggregateScore, @NonNull TextView tvAwayScore,
      @NonNull TextView tvAwayTeamOdd, @NonNull TextView tvDrawOdd, @NonNull TextView tvHomeScore,
      @NonNull TextView tvHomeTeamOdd, @NonNull TextView tvStartTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTVStations, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.btnLineMoves = btnLineMoves;
    this.ivAwayTeamFooter = ivAwayTeamFooter;
    this.ivAwayTeamHeader = ivAwayTeamHeader;
    this.ivHomeTeamFooter = ivHomeTeamFooter;
    this.ivHomeTeamHeader = ivHomeTeamHeader;
    this.layoutMatchOdds = layoutMatchOdds;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvAggregateScore = tvAggregateScore;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeamOdd = tvAwayTeamOdd;
    this.tvDrawOdd = tvDrawOdd;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeamOdd = tvHomeTeamOdd;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTVStations = tvTVStations;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes in the XML are ignored and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params.
    // Attaching happens only in the addView below, which needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_soccer_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerGameDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.btnLineMoves;
      // Lookups go from btnLineMoves to tvVenue. If ivHomeTeamHeader and tvVenue were both absent,
      // the block would break at ivHomeTeamHeader, the fifth lookup, and only that id would reach
      // the message.
      Button btnLineMoves = ViewBindings.findChildViewById(rootView, id);
      if (btnLineMoves == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamFooter;
      ImageView ivAwayTeamFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamFooter == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamHeader;
      ImageView ivAwayTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamHeader == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamFooter;
      ImageView ivHomeTeamFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamFooter == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamHeader;
      ImageView ivHomeTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamHeader == null) {
        break missingId;
      }

      id = R.id.layoutMatchOdds;
      LinearLayout layoutMatchOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchOdds == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById's generic result is cast to CircularProgressIndicator on assignment, so
      // a plain ProgressBar under this id would throw ClassCastException rather than return null.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAggregateScore;
      TextView tvAggregateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAggregateScore == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamOdd;
      TextView tvAwayTeamOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamOdd == null) {
        break missingId;
      }

      id = R.id.tvDrawOdd;
      TextView tvDrawOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawOdd == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamOdd;
      TextView tvHomeTeamOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamOdd == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTVStations;
      TextView tvTVStations = ViewBindings.findChildViewById(rootView, id);
      if (tvTVStations == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // Every local here was checked non-null above, and the arguments follow the constructor's
      // parameter order. Since many share the TextView type, swapping two of them would still
      // compile but bind the wrong views.
      return new FragmentSoccerGameDetailsBinding((FrameLayout) rootView, btnLineMoves,
          ivAwayTeamFooter, ivAwayTeamHeader, ivHomeTeamFooter, ivHomeTeamHeader, layoutMatchOdds,
          progressBar, recyclerView, tvAggregateScore, tvAwayScore, tvAwayTeamOdd, tvDrawOdd,
          tvHomeScore, tvHomeTeamOdd, tvStartTime, tvStatus, tvTVStations, tvVenue);
    }
    // getResourceName returns id in package:type/entry form, so the message names the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
