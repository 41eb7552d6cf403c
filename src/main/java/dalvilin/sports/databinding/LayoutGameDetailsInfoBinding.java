/*
 * Inflates or wraps the game info layout and collects fourteen views under the root LinearLayout:
 * three Buttons, four LinearLayouts and seven TextViews, each found by id. The no-parent inflate
 * delegates to the three-argument one, which inflates without attaching, adds the root to the
 * parent only if asked, then calls bind. bind looks up each id in a fixed alphabetical order. It
 * then either builds the binding in one constructor call or throws naming the first id it could
 * not find. The binding keeps no state beyond these final references.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the game info block of GameInfoView: venue, location and TV, the game and halftime odds
 * with their line-moves buttons, and the place-bet button.
 */
public final class LayoutGameDetailsInfoBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHalftimeLineMoves;

  @NonNull
  public final Button btnLineMoves;

  @NonNull
  public final Button btnPlaceBet;

  /**
   * The four LinearLayouts are separate lookups from the buttons and TextViews. The binding
   * changes no visibility on them or on anything else.
   */
  @NonNull
  public final LinearLayout layoutHalftimeOdds;

  @NonNull
  public final LinearLayout layoutHalftimeOverUnder;

  @NonNull
  public final LinearLayout layoutOdds;

  @NonNull
  public final LinearLayout layoutOverUnder;

  @NonNull
  public final TextView tvHalftimeLine;

  @NonNull
  public final TextView tvHalftimeOverUnder;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOverUnder;

  @NonNull
  public final TextView tvTVStations;

  @NonNull
  public final TextView tvVenue;

  /**
   * Parameters are in the alphabetical order that bind uses. Seven of them are TextViews, so
   * swapping two arguments in the call would still compile but bind the wrong views.
   */
  private LayoutGameDetailsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHalftimeLineMoves, @NonNull Button btnLineMoves,
      @NonNull Button btnPlaceBet, @NonNull LinearLayout layoutHalftimeOdds,
      @NonNull LinearLayout layoutHalftimeOverUnder, @NonNull LinearLayout layoutOdds,
      @NonNull LinearLayout layoutOverUnder, @NonNull TextView tvHalftimeLine,
      @NonNull TextView tvHalftimeOverUnder, @NonNull TextView tvLine, @NonNull TextView tvLocation,
      @NonNull TextView tvOverUnder, @NonNull TextView tvTVStations, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.btnHalftimeLineMoves = btnHalftimeLineMoves;
    this.btnLineMoves = btnLineMoves;
    this.btnPlaceBet = btnPlaceBet;
    this.layoutHalftimeOdds = layoutHalftimeOdds;
    this.layoutHalftimeOverUnder = layoutHalftimeOverUnder;
    this.layoutOdds = layoutOdds;
    this.layoutOverUnder = layoutOverUnder;
    this.tvHalftimeLine = tvHalftimeLine;
    this.tvHalftimeOverUnder = tvHalftimeOverUnder;
    this.tvLine = tvLine;
    this.tvLocation = tvLocation;
    this.tvOverUnder = tvOverUnder;
    this.tvTVStations = tvTVStations;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML get no LayoutParams until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here. attachToRoot is false so that the
    // addView below is the one place the root is attached. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_game_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailsInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // Each lookup searches from rootView and returns the first match in child order, so if an id
      // appeared twice, the earlier view would be bound. Example: if only tvLocation is missing,
      // the first ten lookups succeed. id is R.id.tvLocation when the break runs, and the message
      // names tvLocation.
      id = R.id.btnHalftimeLineMoves;
      Button btnHalftimeLineMoves = ViewBindings.findChildViewById(rootView, id);
      if (btnHalftimeLineMoves == null) {
        break missingId;
      }

      id = R.id.btnLineMoves;
      Button btnLineMoves = ViewBindings.findChildViewById(rootView, id);
      if (btnLineMoves == null) {
        break missingId;
      }

      id = R.id.btnPlaceBet;
      Button btnPlaceBet = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceBet == null) {
        break missingId;
      }

      id = R.id.layoutHalftimeOdds;
      LinearLayout layoutHalftimeOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalftimeOdds == null) {
        break missingId;
      }

      id = R.id.layoutHalftimeOverUnder;
      LinearLayout layoutHalftimeOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalftimeOverUnder == null) {
        break missingId;
      }

      id = R.id.layoutOdds;
      LinearLayout layoutOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdds == null) {
        break missingId;
      }

      id = R.id.layoutOverUnder;
      LinearLayout layoutOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverUnder == null) {
        break missingId;
      }

      // The halftime TextViews come after all four LinearLayouts in this order. So if layoutOdds
      // and tvHalftimeLine are both missing, only layoutOdds is reported.
      id = R.id.tvHalftimeLine;
      TextView tvHalftimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHalftimeLine == null) {
        break missingId;
      }

      id = R.id.tvHalftimeOverUnder;
      TextView tvHalftimeOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvHalftimeOverUnder == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOverUnder;
      TextView tvOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvOverUnder == null) {
        break missingId;
      }

      id = R.id.tvTVStations;
      TextView tvTVStations = ViewBindings.findChildViewById(rootView, id);
      if (tvTVStations == null) {
        break missingId;
      }

      // The fourteenth and last lookup. Passing its check means no field will be null.
      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Both are alphabetical, so a new
      // view must be added at the same position in each. The root cast here fails with
      // ClassCastException only after all fourteen lookups succeed.
      return new LayoutGameDetailsInfoBinding((LinearLayout) rootView, btnHalftimeLineMoves,
          btnLineMoves, btnPlaceBet, layoutHalftimeOdds, layoutHalftimeOverUnder, layoutOdds,
          layoutOverUnder, tvHalftimeLine, tvHalftimeOverUnder, tvLine, tvLocation, tvOverUnder,
          tvTVStations, tvVenue);
    }
    // id still holds the value set just before the failed lookup, so the message names the absent
    // view rather than the last one found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
