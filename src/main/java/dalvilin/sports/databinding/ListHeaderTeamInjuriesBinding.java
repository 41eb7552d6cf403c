/*
 * Binds the team injuries list header, keeping its LinearLayout root and the
 * CustomHorizontalScrollView found inside it. Either inflate overload ends in bind, which resolves
 * the scroll view by id once, so callers can hold the returned reference instead of searching the
 * tree again.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;

/**
 * Binding for R.layout.list_header_team_injuries; its column titles scroll with the rows'
 * parentScrollView.
 */
public final class ListHeaderTeamInjuriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomHorizontalScrollView, so if a view of another class carries this id, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomHorizontalScrollView parentScrollView;

  private ListHeaderTeamInjuriesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView parentScrollView) {
    this.rootView = rootView;
    this.parentScrollView = parentScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while staying detached gives the root layout params suited to
    // parent; attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.list_header_team_injuries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderTeamInjuriesBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.parentScrollView;
      CustomHorizontalScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      return new ListHeaderTeamInjuriesBinding((LinearLayout) rootView, parentScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
