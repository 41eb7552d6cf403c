/*
 * Binds the player-details dialog layout to typed view references so callers can reach each widget
 * without their own lookups. Either inflate overload inflates R.layout.dialog_player_details and
 * hands the root to bind. bind finds twenty-one required child views by ID in a fixed order and
 * passes them, with the root, to the private constructor. The first ID that cannot be found stops
 * binding with a NullPointerException that names it, so an instance exists only when every field
 * refers to a view. All fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dalvilin.sports.R;

public final class DialogPlayerDetailsBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout, the type bind casts the root to; getRoot is the only way
   * out.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and every public view field below are non-null in any built instance, because bind
   * refuses to construct one when a lookup fails.
   */
  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final MaterialButton btnGameStats;

  @NonNull
  public final ImageView ivPlayerImage;

  @NonNull
  public final LinearLayout layoutBaseballInfo;

  @NonNull
  public final ConstraintLayout layoutBio;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final TextView tvBirthDatePlace;

  @NonNull
  public final TextView tvBornCaption;

  @NonNull
  public final TextView tvCollege;

  @NonNull
  public final TextView tvCollegeCaption;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvExperienceCaption;

  @NonNull
  public final TextView tvHeightWeight;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayerBats;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView tvPlayerThrows;

  @NonNull
  public final TextView tvTeamName;

  /**
   * webViewNews and webViewStats are the last two lookups in bind, in that order, so a layout
   * lacking both reports webViewNews.
   */
  @NonNull
  public final WebView webViewNews;

  @NonNull
  public final WebView webViewStats;

  /**
   * Private, so instances come only from inflate or bind; the parameter order matches both the
   * field list and the order of lookups in bind.
   */
  private DialogPlayerDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnFavorite,
      @NonNull MaterialButton btnGameStats, @NonNull ImageView ivPlayerImage,
      @NonNull LinearLayout layoutBaseballInfo, @NonNull ConstraintLayout layoutBio,
      @NonNull LinearLayout layoutBottomBar, @NonNull TextView tvBirthDatePlace,
      @NonNull TextView tvBornCaption, @NonNull TextView tvCollege,
      @NonNull TextView tvCollegeCaption, @NonNull TextView tvExperience,
      @NonNull TextView tvExperienceCaption, @NonNull TextView tvHeightWeight,
      @NonNull TextView tvJerseyNumber, @NonNull TextView tvPlayerBats,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerPosition,
      @NonNull TextView tvPlayerThrows, @NonNull TextView tvTeamName,
      @NonNull WebView webViewNews, @NonNull WebView webViewStats) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnGameStats = btnGameStats;
    this.ivPlayerImage = ivPlayerImage;
    this.layoutBaseballInfo = layoutBaseballInfo;
    this.layoutBio = layoutBio;
    this.layoutBottomBar = layoutBottomBar;
    this.tvBirthDatePlace = tvBirthDatePlace;
    this.tvBornCaption = tvBornCaption;
    this.tvCollege = tvCollege;
    this.tvCollegeCaption = tvCollegeCaption;
    this.tvExperience = tvExperience;
    this.tvExperienceCaption = tvExperienceCaption;
    this.tvHeightWeight = tvHeightWeight;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerBats = tvPlayerBats;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerThrows = tvPlayerThrows;
    this.tvTeamName = tvTeamName;
    this.webViewNews = webViewNews;
    this.webViewStats = webViewStats;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers can use
   * FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DialogPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed to LayoutInflater as false, so a given parent only supplies
   * layout parameters for the root and inflate returns the layout's own root rather than parent.
   * Attaching happens afterwards through addView, so a true attachToParent with a null parent
   * throws NullPointerException there. Because binding runs after attaching, a failed lookup
   * leaves the view already added to parent.
   */
  @NonNull
  public static DialogPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_player_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, but its root must be a FrameLayout; the cast that
   * checks this runs only after all lookups succeed.
   */
  @NonNull
  public static DialogPlayerDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // id is overwritten before each lookup so that, when break leaves the labelled block, it still
    // holds the ID that failed; lookups after the failing one never run.
    missingId: {
      id = R.id.btnFavorite;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when nothing matches; assigning the generic result to ImageView throws
      // ClassCastException if a view of another type carries this ID.
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnGameStats;
      MaterialButton btnGameStats = ViewBindings.findChildViewById(rootView, id);
      if (btnGameStats == null) {
        break missingId;
      }

      id = R.id.ivPlayerImage;
      ImageView ivPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.layoutBaseballInfo;
      LinearLayout layoutBaseballInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseballInfo == null) {
        break missingId;
      }

      id = R.id.layoutBio;
      ConstraintLayout layoutBio = ViewBindings.findChildViewById(rootView, id);
      if (layoutBio == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.tvBirthDatePlace;
      TextView tvBirthDatePlace = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDatePlace == null) {
        break missingId;
      }

      id = R.id.tvBornCaption;
      TextView tvBornCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBornCaption == null) {
        break missingId;
      }

      id = R.id.tvCollege;
      TextView tvCollege = ViewBindings.findChildViewById(rootView, id);
      if (tvCollege == null) {
        break missingId;
      }

      id = R.id.tvCollegeCaption;
      TextView tvCollegeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCollegeCaption == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvExperienceCaption;
      TextView tvExperienceCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceCaption == null) {
        break missingId;
      }

      id = R.id.tvHeightWeight;
      TextView tvHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightWeight == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerBats;
      TextView tvPlayerBats = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerBats == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerPosition;
      TextView tvPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayerThrows;
      TextView tvPlayerThrows = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerThrows == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.webViewNews;
      WebView webViewNews = ViewBindings.findChildViewById(rootView, id);
      if (webViewNews == null) {
        break missingId;
      }

      id = R.id.webViewStats;
      WebView webViewStats = ViewBindings.findChildViewById(rootView, id);
      if (webViewStats == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view; the root cast happens here, so a
      // root of the wrong type surfaces only once every child is present.
      return new DialogPlayerDetailsBinding((FrameLayout) rootView, btnFavorite, btnGameStats,
          ivPlayerImage, layoutBaseballInfo, layoutBio, layoutBottomBar, tvBirthDatePlace,
          tvBornCaption, tvCollege, tvCollegeCaption, tvExperience, tvExperienceCaption,
          tvHeightWeight, tvJerseyNumber, tvPlayerBats, tvPlayerName, tvPlayerPosition,
          tvPlayerThrows, tvTeamName, webViewNews, webViewStats);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // tvCollege is reported by name rather than as a bare integer; the local may reuse the label's
    // name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and both inflate overloads are not forced to
    // handle it, and inflate passes it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
