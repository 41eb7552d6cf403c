/*
 * Binds the activity_main layout to typed, final references so callers reach its views without
 * repeated id lookups. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind looks up every required child by resource id in a fixed order and
 * only then calls the private constructor with all of them. The first id that resolves to no view
 * stops the lookups and raises a NullPointerException naming that id, so a returned binding has
 * every field set. The root must be a DrawerLayout, and getRoot returns it.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import dalvilin.sports.R;
import dalvilin.sports.views.DayWeekLeadersView;

/**
 * Holds one field per required view; instances come only from bind, because the constructor is
 * private.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final DrawerLayout rootView;


  /**
   * Each public field below is final and is set once from the view found under the matching id in
   * bind, so no field changes for the life of the binding. Each declared type must match the class
   * of the view the layout puts under that id, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final View bottomDividerDarkTheme;

  @NonNull
  public final View bottomDividerGameStyleBasic;

  @NonNull
  public final View bottomDividerGameStyleDetailed;

  @NonNull
  public final View bottomDividerLightTheme;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Typed as LinearLayout despite the btn prefix, so the element under this id must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout btnEditLeagues;

  @NonNull
  public final TextView btnGameStyleBasic;

  @NonNull
  public final TextView btnGameStyleDetailed;

  /**
   * bind assigns this to an AppCompatImageView, so the view under this id must be of that class or
   * a subclass, not a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView btnGamesLayoutGrid;

  @NonNull
  public final TextView btnGamesLayoutGridInSettings;

  @NonNull
  public final AppCompatImageView btnGamesLayoutList;

  @NonNull
  public final TextView btnGamesLayoutListInSettings;

  /**
   * Written with its full package name, yet it is the same AppCompatButton class the imports bring
   * in; the constructor takes it under the short name.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnNewFeaturesDone;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final MaterialButton btnPlayoffBracket;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final MaterialButton btnShowLeaders;

  @NonNull
  public final MaterialButton btnShowStandings;

  @NonNull
  public final TextView btnThemeDark;

  @NonNull
  public final TextView btnThemeLight;

  @NonNull
  public final Button btnWalkthroughDone;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as the app's own DayWeekLeadersView, so the element under this id must be that class or
   * a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final DayWeekLeadersView dayWeekLeadersView;

  /**
   * Holds the very same object as rootView, because bind fills it by casting the root rather than
   * by searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final ImageView ivWalkthroughDragDown;

  @NonNull
  public final ImageView ivWalkthroughDragDownArrow;

  @NonNull
  public final ImageView ivWalkthroughToggleArrow;

  @NonNull
  public final LinearLayout layoutBottomLeagueButton;

  @NonNull
  public final RelativeLayout layoutBottomLeagueSelection;

  @NonNull
  public final ConstraintLayout layoutGamesToolbar;

  @NonNull
  public final RelativeLayout layoutNewFeatures;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final RelativeLayout layoutWalkthrough;

  /**
   * Only the container view is held; this binding resolves no fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * The binding supplies only the RecyclerView itself and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBottomLeagueSelection;

  @NonNull
  public final RecyclerView rvLeagueSelector;

  @NonNull
  public final View settingsDividerTop;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvConference;

  @NonNull
  public final TextView tvNewFeaturesDesc;

  @NonNull
  public final TextView tvNewFeaturesTitle;

  @NonNull
  public final TextView tvWalkthroughDragDown;

  @NonNull
  public final TextView tvWalkthroughToggle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final View underlineGamesLayoutGrid;

  @NonNull
  public final View underlineGamesLayoutList;

  @NonNull
  public final CardView viewGamesLayoutStyle;

  /**
   * Private, so every instance passes through bind's checks first. There are more than fifty
   * parameters and many share a type such as View, TextView or ImageView, so a reordered argument
   * list in bind would still compile yet wire fields to the wrong views.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull View bottomDividerDarkTheme, @NonNull View bottomDividerGameStyleBasic,
      @NonNull View bottomDividerGameStyleDetailed, @NonNull View bottomDividerLightTheme,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull LinearLayout btnEditLeagues,
      @NonNull TextView btnGameStyleBasic, @NonNull TextView btnGameStyleDetailed,
      @NonNull AppCompatImageView btnGamesLayoutGrid, @NonNull TextView btnGamesLayoutGridInSettings,
      @NonNull AppCompatImageView btnGamesLayoutList, @NonNull TextView btnGamesLayoutListInSettings,
      @NonNull AppCompatButton btnNewFeaturesDone, @NonNull AppCompatImageView btnNext,
      @NonNull MaterialButton btnPlayoffBracket, @NonNull AppCompatImageView btnPrevious,
      @NonNull LinearLayout btnSettings, @NonNull MaterialButton btnShowLeaders,
      @NonNull MaterialButton btnShowStandings, @NonNull TextView btnThemeDark,
      @NonNull TextView btnThemeLight, @NonNull Button btnWalkthroughDone,
      @NonNull CoordinatorLayout coordinator, @NonNull DayWeekLeadersView dayWeekLeadersView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivLeagueLogo,
      @NonNull ImageView ivWalkthroughDragDown, @NonNull ImageView ivWalkthroughDragDownArrow,
      @NonNull ImageView ivWalkthroughToggleArrow, @NonNull LinearLayout layoutBottomLeagueButton,
      @NonNull RelativeLayout layoutBottomLeagueSelection,
      @NonNull ConstraintLayout layoutGamesToolbar, @NonNull RelativeLayout layoutNewFeatures,
      @NonNull LinearLayout layoutSettings, @NonNull RelativeLayout layoutWalkthrough,
      @NonNull FragmentContainerView navHostFragment, @NonNull NavigationView navigationView,
      @NonNull RelativeLayout parentLayout, @NonNull RecyclerView rvBottomLeagueSelection,
      @NonNull RecyclerView rvLeagueSelector, @NonNull View settingsDividerTop,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvConference,
      @NonNull TextView tvNewFeaturesDesc, @NonNull TextView tvNewFeaturesTitle,
      @NonNull TextView tvWalkthroughDragDown, @NonNull TextView tvWalkthroughToggle,
      @NonNull TextView txtDate, @NonNull View underlineGamesLayoutGrid,
      @NonNull View underlineGamesLayoutList, @NonNull CardView viewGamesLayoutStyle) {
    // No argument is checked here; the non-null promise on each field holds only because bind
    // throws before it ever reaches this constructor with a null.
    this.rootView = rootView;
    this.bottomDividerDarkTheme = bottomDividerDarkTheme;
    this.bottomDividerGameStyleBasic = bottomDividerGameStyleBasic;
    this.bottomDividerGameStyleDetailed = bottomDividerGameStyleDetailed;
    this.bottomDividerLightTheme = bottomDividerLightTheme;
    this.bottomNavigationView = bottomNavigationView;
    this.btnEditLeagues = btnEditLeagues;
    this.btnGameStyleBasic = btnGameStyleBasic;
    this.btnGameStyleDetailed = btnGameStyleDetailed;
    this.btnGamesLayoutGrid = btnGamesLayoutGrid;
    this.btnGamesLayoutGridInSettings = btnGamesLayoutGridInSettings;
    this.btnGamesLayoutList = btnGamesLayoutList;
    this.btnGamesLayoutListInSettings = btnGamesLayoutListInSettings;
    this.btnNewFeaturesDone = btnNewFeaturesDone;
    this.btnNext = btnNext;
    this.btnPlayoffBracket = btnPlayoffBracket;
    this.btnPrevious = btnPrevious;
    this.btnSettings = btnSettings;
    this.btnShowLeaders = btnShowLeaders;
    this.btnShowStandings = btnShowStandings;
    this.btnThemeDark = btnThemeDark;
    this.btnThemeLight = btnThemeLight;
    this.btnWalkthroughDone = btnWalkthroughDone;
    this.coordinator = coordinator;
    this.dayWeekLeadersView = dayWeekLeadersView;
    this.drawerLayout = drawerLayout;
    this.ivLeagueLogo = ivLeagueLogo;
    this.ivWalkthroughDragDown = ivWalkthroughDragDown;
    this.ivWalkthroughDragDownArrow = ivWalkthroughDragDownArrow;
    this.ivWalkthroughToggleArrow = ivWalkthroughToggleArrow;
    this.layoutBottomLeagueButton = layoutBottomLeagueButton;
    this.layoutBottomLeagueSelection = layoutBottomLeagueSelection;
    this.layoutGamesToolbar = layoutGamesToolbar;
    this.layoutNewFeatures = layoutNewFeatures;
    this.layoutSettings = layoutSettings;
    this.layoutWalkthrough = layoutWalkthrough;
    this.navHostFragment = navHostFragment;
    this.navigationView = navigationView;
    this.parentLayout = parentLayout;
    this.rvBottomLeagueSelection = rvBottomLeagueSelection;
    this.rvLeagueSelector = rvLeagueSelector;
    this.settingsDividerTop = settingsDividerTop;
    this.toolbar = toolbar;
    this.tvConference = tvConference;
    this.tvNewFeaturesDesc = tvNewFeaturesDesc;
    this.tvNewFeaturesTitle = tvNewFeaturesTitle;
    this.tvWalkthroughDragDown = tvWalkthroughDragDown;
    this.tvWalkthroughToggle = tvWalkthroughToggle;
    this.txtDate = txtDate;
    this.underlineGamesLayoutGrid = underlineGamesLayoutGrid;
    this.underlineGamesLayoutList = underlineGamesLayoutList;
    this.viewGamesLayoutStyle = viewGamesLayoutStyle;
  }

  /**
   * Callers that need the whole tree rather than one child use this; it is the same reference as
   * drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The inflater then uses parent only to
    // build the root's layout parameters, and root stays the layout's own top view; with true, the
    // inflater would return parent instead, and bind would run on the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is absent the exception is thrown only
    // after root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one fresh from inflate. The root must
   * be a DrawerLayout; otherwise the cast further down throws a ClassCastException once the
   * earlier lookups have all succeeded.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each of the fifty lookups that returns null breaks out of this block and skips the return
    // inside it. Control then falls to the single error path after the block, which takes the
    // place of fifty separate throw statements.
    missingId: {
      // id is assigned before each lookup, not after, and that order lets the error path name the
      // absent view. Example: if bottomDividerGameStyleBasic is found but
      // bottomDividerGameStyleDetailed is not, id still equals R.id.bottomDividerGameStyleDetailed
      // when the break happens.
      id = R.id.bottomDividerDarkTheme;
      // findChildViewById searches below the root and returns null, rather than throwing, when no
      // view carries the id.
      View bottomDividerDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerDarkTheme == null) {
        break missingId;
      }

      id = R.id.bottomDividerGameStyleBasic;
      View bottomDividerGameStyleBasic = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerGameStyleBasic == null) {
        break missingId;
      }

      id = R.id.bottomDividerGameStyleDetailed;
      View bottomDividerGameStyleDetailed = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerGameStyleDetailed == null) {
        break missingId;
      }

      id = R.id.bottomDividerLightTheme;
      View bottomDividerLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerLightTheme == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      // The lookup is generic, so the variable's declared type picks the cast. A view of another
      // class under this id throws a ClassCastException here and never reaches the null check.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnEditLeagues;
      LinearLayout btnEditLeagues = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLeagues == null) {
        break missingId;
      }

      id = R.id.btnGameStyleBasic;
      TextView btnGameStyleBasic = ViewBindings.findChildViewById(rootView, id);
      if (btnGameStyleBasic == null) {
        break missingId;
      }

      id = R.id.btnGameStyleDetailed;
      TextView btnGameStyleDetailed = ViewBindings.findChildViewById(rootView, id);
      if (btnGameStyleDetailed == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutGrid;
      AppCompatImageView btnGamesLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGamesLayoutGrid == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutGridInSettings;
      TextView btnGamesLayoutGridInSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGamesLayoutGridInSettings == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutList;
      AppCompatImageView btnGamesLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (btnGamesLayoutList == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutListInSettings;
      TextView btnGamesLayoutListInSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGamesLayoutListInSettings == null) {
        break missingId;
      }

      id = R.id.btnNewFeaturesDone;
      AppCompatButton btnNewFeaturesDone = ViewBindings.findChildViewById(rootView, id);
      if (btnNewFeaturesDone == null) {
        break missingId;
      }

      // The id is spelled btn_next while the field is btnNext. The search uses the layout's
      // spelling, so renaming the field alone leaves this lookup unchanged.
      id = R.id.btn_next;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayoffBracket;
      MaterialButton btnPlayoffBracket = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayoffBracket == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnShowLeaders;
      MaterialButton btnShowLeaders = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLeaders == null) {
        break missingId;
      }

      id = R.id.btnShowStandings;
      MaterialButton btnShowStandings = ViewBindings.findChildViewById(rootView, id);
      if (btnShowStandings == null) {
        break missingId;
      }

      id = R.id.btnThemeDark;
      TextView btnThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeDark == null) {
        break missingId;
      }

      id = R.id.btnThemeLight;
      TextView btnThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeLight == null) {
        break missingId;
      }

      id = R.id.btnWalkthroughDone;
      Button btnWalkthroughDone = ViewBindings.findChildViewById(rootView, id);
      if (btnWalkthroughDone == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.dayWeekLeadersView;
      // The same type rule covers the app's own view class: whatever carries this id must be a
      // DayWeekLeadersView.
      DayWeekLeadersView dayWeekLeadersView = ViewBindings.findChildViewById(rootView, id);
      if (dayWeekLeadersView == null) {
        break missingId;
      }

      // The drawer is not searched for, because it is the root itself. It is taken by cast and
      // needs no null check, since findChildViewById looks among the root's children and would not
      // return the root.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.ivWalkthroughDragDown;
      ImageView ivWalkthroughDragDown = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkthroughDragDown == null) {
        break missingId;
      }

      id = R.id.ivWalkthroughDragDownArrow;
      ImageView ivWalkthroughDragDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkthroughDragDownArrow == null) {
        break missingId;
      }

      id = R.id.ivWalkthroughToggleArrow;
      ImageView ivWalkthroughToggleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkthroughToggleArrow == null) {
        break missingId;
      }

      id = R.id.layoutBottomLeagueButton;
      LinearLayout layoutBottomLeagueButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLeagueButton == null) {
        break missingId;
      }

      id = R.id.layoutBottomLeagueSelection;
      RelativeLayout layoutBottomLeagueSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLeagueSelection == null) {
        break missingId;
      }

      id = R.id.layoutGamesToolbar;
      ConstraintLayout layoutGamesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutGamesToolbar == null) {
        break missingId;
      }

      id = R.id.layoutNewFeatures;
      RelativeLayout layoutNewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewFeatures == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layoutWalkthrough;
      RelativeLayout layoutWalkthrough = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalkthrough == null) {
        break missingId;
      }

      // Only the container view is required to exist; the fragment hosted in it plays no part in
      // whether bind succeeds.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rvBottomLeagueSelection;
      RecyclerView rvBottomLeagueSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomLeagueSelection == null) {
        break missingId;
      }

      id = R.id.rvLeagueSelector;
      RecyclerView rvLeagueSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagueSelector == null) {
        break missingId;
      }

      id = R.id.settingsDividerTop;
      View settingsDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (settingsDividerTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_conference;
      TextView tvConference = ViewBindings.findChildViewById(rootView, id);
      if (tvConference == null) {
        break missingId;
      }

      id = R.id.tvNewFeaturesDesc;
      TextView tvNewFeaturesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeaturesDesc == null) {
        break missingId;
      }

      id = R.id.tvNewFeaturesTitle;
      TextView tvNewFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughDragDown;
      TextView tvWalkthroughDragDown = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughDragDown == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughToggle;
      TextView tvWalkthroughToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughToggle == null) {
        break missingId;
      }

      // Like btn_next, btn_previous, nav_host_fragment and tv_conference, this id is written in
      // snake case while its field name is camel case.
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.underlineGamesLayoutGrid;
      View underlineGamesLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (underlineGamesLayoutGrid == null) {
        break missingId;
      }

      id = R.id.underlineGamesLayoutList;
      View underlineGamesLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (underlineGamesLayoutList == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifty looked-up views are non-null.
      id = R.id.viewGamesLayoutStyle;
      CardView viewGamesLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewGamesLayoutStyle == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout again here, and the cast cannot fail at this point
      // because the earlier cast has already succeeded. The argument order must match the
      // constructor exactly, since many parameters share a type and a swap would still compile.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomDividerDarkTheme,
          bottomDividerGameStyleBasic, bottomDividerGameStyleDetailed, bottomDividerLightTheme,
          bottomNavigationView, btnEditLeagues, btnGameStyleBasic, btnGameStyleDetailed,
          btnGamesLayoutGrid, btnGamesLayoutGridInSettings, btnGamesLayoutList,
          btnGamesLayoutListInSettings, btnNewFeaturesDone, btnNext, btnPlayoffBracket,
          btnPrevious, btnSettings, btnShowLeaders, btnShowStandings, btnThemeDark, btnThemeLight,
          btnWalkthroughDone, coordinator, dayWeekLeadersView, drawerLayout, ivLeagueLogo,
          ivWalkthroughDragDown, ivWalkthroughDragDownArrow, ivWalkthroughToggleArrow,
          layoutBottomLeagueButton, layoutBottomLeagueSelection, layoutGamesToolbar,
          layoutNewFeatures, layoutSettings, layoutWalkthrough, navHostFragment, navigationView,
          parentLayout, rvBottomLeagueSelection, rvLeagueSelector, settingsDividerTop, toolbar,
          tvConference, tvNewFeaturesDesc, tvNewFeaturesTitle, tvWalkthroughDragDown,
          tvWalkthroughToggle, txtDate, underlineGamesLayoutGrid, underlineGamesLayoutList,
          viewGamesLayoutStyle);
    }
    // Reached only through a break, with id holding the absent view's id. getResourceName turns it
    // into a readable name of the form package:type/entry; if the toolbar lookup failed, for
    // example, the name ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a complete binding or an
    // exception. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
