/*
 * Gives typed access to the progress bar, the team list and the two conference headers of
 * fragment_fw_select_team. inflate creates the layout and passes its root to bind. bind looks up
 * the four children by id and either returns the binding or throws a NullPointerException naming
 * the first id that is absent.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.fanwars.R;

/**
 * Binding for fragment_fw_select_team: two conference headers over a list of team rows, with a
 * progress bar on top while the teams load.
 */
public final class FragmentFwSelectTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls add a short delay and a minimum display
   * time; plain setVisibility skips those.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConference1;

  @NonNull
  public final TextView tvConference2;

  private FragmentFwSelectTeamBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvConference1,
      @NonNull TextView tvConference2) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvConference1 = tvConference1;
    this.tvConference2 = tvConference2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFwSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFwSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fw_select_team, parent, false);
    // Adding by hand requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFwSelectTeamBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // A failed lookup breaks out with id still naming that view; the return is only reached when
    // all four views exist.
    missingId: {
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvConference1;
      TextView tvConference1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConference1 == null) {
        break missingId;
      }

      // A missing second header is only reported if the progress bar, list and first header were
      // all found, because the lookups stop at the first failure.
      id = R.id.tvConference2;
      TextView tvConference2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConference2 == null) {
        break missingId;
      }

      // The root of this layout is a FrameLayout, so a different root type fails this cast.
      return new FragmentFwSelectTeamBinding((FrameLayout) rootView,
          progressBar,
          recyclerView,
          tvConference1,
          tvConference2);
    }
    // getResourceName gives the id's resource name, for example recyclerView, so the error names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
