/*
 * Wraps the inflated activity_inside_edge_reasons_teams layout so callers reach its toolbar
 * through a field instead of repeated id lookups. Callers either inflate, which creates the views
 * and then calls bind, or call bind on a view tree they already have. bind checks the one required
 * child and throws an exception naming it if it is absent.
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

import com.google.android.material.appbar.MaterialToolbar;

import dalvilin.sports.R;

/**
 * Binding for R.layout.activity_inside_edge_reasons_teams. The navigation host is a fragment tag,
 * which gets no field; the activity finds it by R.id.nav_host_fragment.
 */
public final class ActivityInsideEdgeReasonsTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after finding
   * every required view.
   */
  private ActivityInsideEdgeReasonsTeamsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsideEdgeReasonsTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsideEdgeReasonsTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without attaching it. Attaching happens just below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inside_edge_reasons_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsideEdgeReasonsTeamsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityInsideEdgeReasonsTeamsBinding((LinearLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
