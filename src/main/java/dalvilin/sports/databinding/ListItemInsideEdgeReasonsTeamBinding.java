/*
 * Wraps the inflated list_item_inside_edge_reasons_team layout, giving a caller a team's logo,
 * name, reasons count and a bar view as fields. Both inflate overloads build the views and go
 * through bind. bind finds the four children in a fixed order and builds the binding around the
 * LinearLayout root only after all are found. Otherwise it throws NullPointerException with the
 * first missing id's resource name.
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
 * Binding for R.layout.list_item_inside_edge_reasons_team. The bar sits in a horizontal
 * LinearLayout, since its weight sets its length.
 */
public final class ListItemInsideEdgeReasonsTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  /**
   * Declared as a plain View, so any view type carrying R.id.reasonsBarView satisfies the lookup.
   * This class never sizes or styles it; callers do.
   */
  @NonNull
  public final View reasonsBarView;

  @NonNull
  public final TextView tvReasonsCount;

  @NonNull
  public final TextView tvTeamName;

  private ListItemInsideEdgeReasonsTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamLogo, @NonNull View reasonsBarView, @NonNull TextView tvReasonsCount,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.reasonsBarView = reasonsBarView;
    this.tvReasonsCount = tvReasonsCount;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInsideEdgeReasonsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInsideEdgeReasonsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is manual, so attachToParent true requires a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_inside_edge_reasons_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInsideEdgeReasonsTeamBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // Lookups run in this order. If ivTeamLogo and tvTeamName were both absent, the message
      // names ivTeamLogo, because the first break ends the block.
      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.reasonsBarView;
      // The target type is View, so this lookup can fail only when the id is absent, never on the
      // view's type as the ImageView and TextView lookups can.
      View reasonsBarView = ViewBindings.findChildViewById(rootView, id);
      if (reasonsBarView == null) {
        break missingId;
      }

      id = R.id.tvReasonsCount;
      TextView tvReasonsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonsCount == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown
      // even though all children were found.
      return new ListItemInsideEdgeReasonsTeamBinding((LinearLayout) rootView, ivTeamLogo,
          reasonsBarView, tvReasonsCount, tvTeamName);
    }
    // Reached only through a break; getResourceName makes the failing id readable as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
