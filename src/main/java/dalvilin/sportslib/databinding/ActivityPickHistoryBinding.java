/*
 * Connects the views of the activity_pick_history layout to typed fields in one step. inflate
 * builds the view tree and passes its root to bind. bind looks up each required ID in turn, then
 * either returns an instance holding every view or throws with the name of the first ID it could
 * not find. The root must itself be a CoordinatorLayout, because bind casts it and also exposes it
 * as rootLayout.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import dalvilin.sportslib.R;

public final class ActivityPickHistoryBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and it is the same object as rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDropdownArrow;

  /**
   * Bound to the platform ID android.R.id.list, not to an ID from this library's R class.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout rlLeagueToolbar;

  /**
   * bind does not search for this view; it stores the root view here.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvNoPickHistory;

  private ActivityPickHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivDropdownArrow,
      @NonNull RecyclerView list, @NonNull RelativeLayout rlLeagueToolbar,
      @NonNull CoordinatorLayout rootLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvLeagueName, @NonNull TextView tvNoPickHistory) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.frameLayout = frameLayout;
    this.ivDropdownArrow = ivDropdownArrow;
    this.list = list;
    this.rlLeagueToolbar = rlLeagueToolbar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvLeagueName = tvLeagueName;
    this.tvNoPickHistory = tvNoPickHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML produce no layout params until the
    // caller attaches the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached and adds it by hand, so the method always returns the layout's
    // own root rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickHistoryBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up, so after a break it still names the lookup that failed,
    // and the message below uses it.
    int id;
    // A null lookup breaks out of this labeled block, which skips the constructor and goes
    // straight to the throw.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivDropdownArrow;
      ImageView ivDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownArrow == null) {
        break missingId;
      }

      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rlLeagueToolbar;
      RelativeLayout rlLeagueToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlLeagueToolbar == null) {
        break missingId;
      }

      // The root is cast, not searched, so this step never breaks out of the block; a root of
      // another type fails here with ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvNoPickHistory;
      TextView tvNoPickHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPickHistory == null) {
        break missingId;
      }

      return new ActivityPickHistoryBinding((CoordinatorLayout) rootView, appbar, fragmentContainer,
          frameLayout, ivDropdownArrow, list, rlLeagueToolbar, rootLayout, toolbar, tvLeagueName,
          tvNoPickHistory);
    }
    // Converts the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
