/*
 * Gives typed, non-null references to the views of the activity_widget_settings layout: the app
 * bar and toolbar, the league, conference and update-interval buttons, the done button, and the
 * two selector layouts. The inflate overloads build the view tree from the layout and pass its
 * root to bind. bind looks up each required child by ID and either returns a binding or throws a
 * NullPointerException naming the first ID it could not find. The CoordinatorLayout root is
 * exposed both by getRoot and as coordinator.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import dalvilin.sportslib.R;

public final class ActivityWidgetSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnConferences;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final MaterialButton btnLeagues;

  @NonNull
  public final MaterialButton btnUpdateInterval;

  /**
   * The layout root itself; bind casts the root view into this field instead of searching for a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout layoutConferences;

  @NonNull
  public final LinearLayout layoutLeagueSelector;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityWidgetSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnConferences,
      @NonNull Button btnDone, @NonNull MaterialButton btnLeagues,
      @NonNull MaterialButton btnUpdateInterval, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout layoutConferences, @NonNull LinearLayout layoutLeagueSelector,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConferences = btnConferences;
    this.btnDone = btnDone;
    this.btnLeagues = btnLeagues;
    this.btnUpdateInterval = btnUpdateInterval;
    this.coordinator = coordinator;
    this.layoutConferences = layoutConferences;
    this.layoutLeagueSelector = layoutLeagueSelector;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Parent only supplies layout params here, and the
    // explicit addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss. Because id is set before each lookup,
    // breaking out of this labeled block leaves it holding the missing view's ID for the message
    // below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnConferences;
      MaterialButton btnConferences = ViewBindings.findChildViewById(rootView, id);
      if (btnConferences == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnLeagues;
      MaterialButton btnLeagues = ViewBindings.findChildViewById(rootView, id);
      if (btnLeagues == null) {
        break missingId;
      }

      id = R.id.btnUpdateInterval;
      MaterialButton btnUpdateInterval = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateInterval == null) {
        break missingId;
      }

      // No lookup here: a root that is not a CoordinatorLayout fails with a ClassCastException
      // instead of the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.layoutConferences;
      LinearLayout layoutConferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutConferences == null) {
        break missingId;
      }

      id = R.id.layoutLeagueSelector;
      LinearLayout layoutLeagueSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeagueSelector == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWidgetSettingsBinding((CoordinatorLayout) rootView, appbar,
          btnConferences, btnDone, btnLeagues, btnUpdateInterval, coordinator, layoutConferences,
          layoutLeagueSelector, toolbar);
    }
    // Converts the numeric ID to its resource name, so the exception text names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
