/*
 * Wraps an inflated layout view and exposes its root and two child views as final fields. inflate
 * builds the view from the layout resource and hands it to bind, or a caller may pass an already
 * inflated view straight to bind. bind looks up progressLayout, then recyclerView, among the
 * root's descendants and throws if either is absent. A binding is made only through bind, so every
 * field of a returned binding holds a view.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binding for R.layout.fragment_inside_edge_reasons_teams: the list of teams and the progress
 * overlay above it.
 */
public final class FragmentInsideEdgeReasonsTeamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInsideEdgeReasonsTeamsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsideEdgeReasonsTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsideEdgeReasonsTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater derives layout params from parent but does not add
    // the view, so the addView below is the only attach step. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_inside_edge_reasons_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsideEdgeReasonsTeamsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentInsideEdgeReasonsTeamsBinding((FrameLayout) rootView, progressLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
