/*
 * Holds typed references to the eight views of activity_ftplayers that its screen uses. inflate
 * builds the layout unattached, may add it to the given parent, and then calls bind. bind finds
 * appbar, btnAddPlayers, btnNext, btnPrevious, composeView, toolbar, tvDate and viewPager by id in
 * that order. It throws NullPointerException with the resource name of the first one missing, so
 * every field of a returned binding is set. The root must be a LinearLayout, or the cast in bind
 * throws ClassCastException.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import dalvilin.sports.R;

/**
 * Binding for R.layout.activity_ftplayers: the app bar with the toolbar and the date bar, the pager
 * of the team's days or weeks, the add-players button shown for an empty team and the Compose host
 * of the date picker.
 */
public final class ActivityFtplayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Required by bind even though it is shown only for an empty team.
   */
  @NonNull
  public final MaterialButton btnAddPlayers;

  /**
   * btnNext and btnPrevious are plain ImageButtons, looked up one after the other; a layout
   * missing both reports btnNext.
   */
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view layout; bind finds it by id like
   * any other view.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDate;

  /**
   * A ViewPager2 takes a RecyclerView.Adapter, such as FragmentStateAdapter, rather than the older
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; the only caller is bind, after all eight lookups succeed.
   */
  private ActivityFtplayersBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnAddPlayers, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull ComposeView composeView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDate, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAddPlayers = btnAddPlayers;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.composeView = composeView;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFtplayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtplayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own LinearLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_ftplayers, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFtplayersBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnAddPlayers;
      MaterialButton btnAddPlayers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayers == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityFtplayersBinding((LinearLayout) rootView, appbar, btnAddPlayers, btnNext,
          btnPrevious, composeView, toolbar, tvDate, viewPager);
    }
    // Names the first missing view, e.g. package:id/viewPager, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
