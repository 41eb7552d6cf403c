/*
 * Gives typed access to activity_game, whose root is a CoordinatorLayout, unlike the LinearLayout
 * roots of the other bindings here. inflate creates the view detached, adds it to the parent only
 * when attachToParent is true, and returns bind's result. bind resolves the ten children by id in
 * the order their fields are declared. It throws NullPointerException naming the first one that is
 * missing. The team views come in two pairs, team 1 and team 2, each with a name and a score;
 * which side is home is set by the code that fills them.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

/**
 * Binds the game screen: the app bar with the two teams, their scores and the period in the
 * toolbar, the tabs, the pager and the progress indicator.
 */
public final class ActivityGameBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, and getRoot returns that type, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A CircularProgressIndicator; a layout view of another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the game's period text, shown in the toolbar next to the scores.
   */
  @NonNull
  public final TextView tvGamePeriod;

  /**
   * Team 1 and team 2 are only positions in the layout; this binding sets no text in them.
   */
  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam1Score;

  @NonNull
  public final TextView tvTeam2Name;

  @NonNull
  public final TextView tvTeam2Score;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller, passing all ten views once they are found.
   */
  private ActivityGameBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CircularProgressIndicator progressBar, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvGamePeriod,
      @NonNull TextView tvTeam1Name, @NonNull TextView tvTeam1Score, @NonNull TextView tvTeam2Name,
      @NonNull TextView tvTeam2Score, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvGamePeriod = tvGamePeriod;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam1Score = tvTeam1Score;
    this.tvTeam2Name = tvTeam2Name;
    this.tvTeam2Score = tvTeam2Score;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the CoordinatorLayout itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGamePeriod;
      TextView tvGamePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePeriod == null) {
        break missingId;
      }

      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam1Score;
      TextView tvTeam1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Score == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      id = R.id.tvTeam2Score;
      TextView tvTeam2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Score == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast fails with ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityGameBinding((CoordinatorLayout) rootView, appbar, progressBar, tabLayout,
          toolbar, tvGamePeriod, tvTeam1Name, tvTeam1Score, tvTeam2Name, tvTeam2Score, viewPager);
    }
    // Only the first missing view is reported, e.g. package:id/tabLayout, even if later ones are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
