/*
 * Gives typed access to the no and yes buttons and to the two logos and two names of
 * fragment_fw_change_team_confirm. inflate creates the layout and passes its root to bind. bind
 * looks up all six children by id in a fixed order. It either returns a binding whose fields are
 * all non-null or throws a NullPointerException naming the first id it could not find.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.fanwars.R;

/**
 * Binding for fragment_fw_change_team_confirm: the current team beside the newly picked one, with
 * the no and yes buttons.
 */
public final class FragmentFwChangeTeamConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * ivTeam1Logo and tvTeam1Name form the first team's pair, and ivTeam2Logo and tvTeam2Name the
   * second's; the constructor keeps the pairs apart by argument position.
   */
  @NonNull
  public final ImageView ivTeam1Logo;

  @NonNull
  public final ImageView ivTeam2Logo;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam2Name;

  private FragmentFwChangeTeamConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo,
      @NonNull Button btnYes,
      @NonNull ImageView ivTeam1Logo,
      @NonNull ImageView ivTeam2Logo,
      @NonNull TextView tvTeam1Name,
      @NonNull TextView tvTeam2Name) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivTeam1Logo = ivTeam1Logo;
    this.ivTeam2Logo = ivTeam2Logo;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam2Name = tvTeam2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFwChangeTeamConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached and without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFwChangeTeamConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fw_change_team_confirm, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFwChangeTeamConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Every failed lookup breaks out of the labelled block with id naming that view, so the
    // constructor only runs when all six were found.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivTeam1Logo;
      ImageView ivTeam1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Logo == null) {
        break missingId;
      }

      id = R.id.ivTeam2Logo;
      ImageView ivTeam2Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Logo == null) {
        break missingId;
      }

      // The lookups run buttons first, then logos, then names, so with a missing logo and a
      // missing name only the logo's id is reported.
      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      // The root view itself has to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentFwChangeTeamConfirmBinding((LinearLayout) rootView,
          btnNo,
          btnYes,
          ivTeam1Logo,
          ivTeam2Logo,
          tvTeam1Name,
          tvTeam2Name);
    }
    // The message names the missing view by its resource name, such as tvTeam2Name, rather than by
    // its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
