/*
 * Gives typed access to one list row of list_item_team_selector: two team cells, each with a
 * container, a logo, a location and a name. inflate creates the row and hands its root to bind.
 * bind looks up all eight children by id in a fixed order. It either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first id it could not find.
 */
package dalvilin.fanwars.databinding;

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

import dalvilin.fanwars.R;

/**
 * Binding for list_item_team_selector: one row of two team cells, one per conference.
 */
public final class ListItemTeamSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Team1 fields belong to the first cell of the row and the Team2 fields to the second; the
   * constructor keeps them apart only by argument position.
   */
  @NonNull
  public final ImageView ivTeam1Logo;

  @NonNull
  public final ImageView ivTeam2Logo;

  /**
   * Containers of the first and second cell; their logo, location and name views are looked up
   * from the row root like every other field, not from these containers.
   */
  @NonNull
  public final LinearLayout layoutTeam1;

  @NonNull
  public final LinearLayout layoutTeam2;

  @NonNull
  public final TextView tvTeam1Location;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam2Location;

  @NonNull
  public final TextView tvTeam2Name;

  private ListItemTeamSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeam1Logo,
      @NonNull ImageView ivTeam2Logo,
      @NonNull LinearLayout layoutTeam1,
      @NonNull LinearLayout layoutTeam2,
      @NonNull TextView tvTeam1Location,
      @NonNull TextView tvTeam1Name,
      @NonNull TextView tvTeam2Location,
      @NonNull TextView tvTeam2Name) {
    this.rootView = rootView;
    this.ivTeam1Logo = ivTeam1Logo;
    this.ivTeam2Logo = ivTeam2Logo;
    this.layoutTeam1 = layoutTeam1;
    this.layoutTeam2 = layoutTeam2;
    this.tvTeam1Location = tvTeam1Location;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam2Location = tvTeam2Location;
    this.tvTeam2Name = tvTeam2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row comes back detached and gets layout params only when a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to inflate so it can supply layout params, even though attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.list_item_team_selector, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Every lookup that fails breaks out with id still set to that view's id, so the constructor
    // only runs when all eight views were found.
    missingId: {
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

      id = R.id.layoutTeam1;
      LinearLayout layoutTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam1 == null) {
        break missingId;
      }

      id = R.id.layoutTeam2;
      LinearLayout layoutTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam2 == null) {
        break missingId;
      }

      // The locations are looked up before the names, so a row missing both tvTeam1Location and
      // tvTeam2Name reports only tvTeam1Location.
      id = R.id.tvTeam1Location;
      TextView tvTeam1Location = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Location == null) {
        break missingId;
      }

      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam2Location;
      TextView tvTeam2Location = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Location == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      // The row's root must itself be a LinearLayout for this cast to succeed.
      return new ListItemTeamSelectorBinding((LinearLayout) rootView,
          ivTeam1Logo,
          ivTeam2Logo,
          layoutTeam1,
          layoutTeam2,
          tvTeam1Location,
          tvTeam1Name,
          tvTeam2Location,
          tvTeam2Name);
    }
    // The message ends with the id's resource name, such as layoutTeam2, so the layout view that
    // is absent can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
