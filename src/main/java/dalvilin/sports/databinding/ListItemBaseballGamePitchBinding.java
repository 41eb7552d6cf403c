/*
 * Binds one row of a baseball game's pitch list, giving typed access to a MaterialCardView and
 * four TextViews under a LinearLayout root. inflate creates the row from
 * list_item_baseball_game_pitch and hands it to bind. bind looks up the five views in turn and
 * constructs the binding only when all are present; otherwise it throws, naming the first missing
 * id.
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

import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

/**
 * Binds one pitch row: the numbered card coloured by result, the result, the pitch type and speed,
 * and the count after the pitch.
 */
public final class ListItemBaseballGamePitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialCardView rather than a TextView; tvPitchNumber is looked up separately, so the text
   * and the card's styling are set through different fields.
   */
  @NonNull
  public final MaterialCardView pitchNumberCard;

  @NonNull
  public final TextView tvPitchCount;

  @NonNull
  public final TextView tvPitchNumber;

  @NonNull
  public final TextView tvPitchResult;

  @NonNull
  public final TextView tvPitchType;

  private ListItemBaseballGamePitchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView pitchNumberCard, @NonNull TextView tvPitchCount,
      @NonNull TextView tvPitchNumber, @NonNull TextView tvPitchResult,
      @NonNull TextView tvPitchType) {
    this.rootView = rootView;
    this.pitchNumberCard = pitchNumberCard;
    this.tvPitchCount = tvPitchCount;
    this.tvPitchNumber = tvPitchNumber;
    this.tvPitchResult = tvPitchResult;
    this.tvPitchType = tvPitchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBaseballGamePitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBaseballGamePitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching is a separate addView call, so with
    // attachToParent false the returned root has no parent yet.
    View root = inflater.inflate(R.layout.list_item_baseball_game_pitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBaseballGamePitchBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.pitchNumberCard;
      // The card is resolved first, so if the layout lost several ids, the message names
      // pitchNumberCard before any of the text views.
      MaterialCardView pitchNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (pitchNumberCard == null) {
        break missingId;
      }

      id = R.id.tvPitchCount;
      TextView tvPitchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchCount == null) {
        break missingId;
      }

      id = R.id.tvPitchNumber;
      TextView tvPitchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchNumber == null) {
        break missingId;
      }

      id = R.id.tvPitchResult;
      TextView tvPitchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchResult == null) {
        break missingId;
      }

      id = R.id.tvPitchType;
      TextView tvPitchType = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchType == null) {
        break missingId;
      }

      // The four TextViews share one type, so their order here must follow the constructor's
      // parameter order exactly; a swap would compile but bind the wrong fields.
      return new ListItemBaseballGamePitchBinding((LinearLayout) rootView, pitchNumberCard,
          tvPitchCount, tvPitchNumber, tvPitchResult, tvPitchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
