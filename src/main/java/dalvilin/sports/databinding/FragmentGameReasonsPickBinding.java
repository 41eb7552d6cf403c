/*
 * Holds final, typed references to the five child views of fragment_game_reasons_pick, with its
 * LinearLayout root reached through getRoot. inflate creates the layout unattached, adds it to
 * parent only when asked, and hands it to bind. bind finds each child in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;

import dalvilin.sports.R;

/**
 * Binding for R.layout.fragment_game_reasons_pick: the game, the tout, the stars and line of the
 * featured pick, its text once bought, and the button to the game's picks.
 */
public final class FragmentGameReasonsPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnShowPick;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToutName;

  private FragmentGameReasonsPickBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnShowPick, @NonNull TextView tvPick, @NonNull TextView tvStars,
      @NonNull TextView tvTitle, @NonNull TextView tvToutName) {
    this.rootView = rootView;
    this.btnShowPick = btnShowPick;
    this.tvPick = tvPick;
    this.tvStars = tvStars;
    this.tvTitle = tvTitle;
    this.tvToutName = tvToutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameReasonsPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameReasonsPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_game_reasons_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameReasonsPickBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.btnShowPick;
      MaterialButton btnShowPick = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPick == null) {
        break missingId;
      }

      id = R.id.tvPick;
      TextView tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tvStars;
      TextView tvStars = ViewBindings.findChildViewById(rootView, id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToutName;
      TextView tvToutName = ViewBindings.findChildViewById(rootView, id);
      if (tvToutName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all the
      // child lookups have already passed.
      return new FragmentGameReasonsPickBinding((LinearLayout) rootView, btnShowPick, tvPick,
          tvStars, tvTitle, tvToutName);
    }
    // Reached only through a break; getResourceName gives the missing id's resource name for the
    // message instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
