/*
 * Builds a Dagger component tree for Hilt: SingletonC is the root @Component, and every other
 * nested class is a subcomponent reached from its parent through a builder module. The chain runs
 * from SingletonC to ServiceC and ActivityRetainedC, from ActivityRetainedC to ActivityC and
 * ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. Each
 * builder module binds a child's nested Builder to Hilt's matching builder type, and entry-point
 * interfaces on the parent let Hilt's component managers fetch it, so a child is only built from a
 * live parent. Injector interfaces supply members injection for the application, activities and
 * fragments.
 */
package dalvilin.nbascores;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import dalvilin.sports.activities.FTPlayersActivity_GeneratedInjector;
import dalvilin.sports.activities.LeaderboardActivity_GeneratedInjector;
import dalvilin.sports.modules.dashboard.alerts.AlertsPageViewModel_HiltModules;
import dalvilin.sports.modules.dashboard.boxingodds.BoxingOddsPageViewModel_HiltModules;
import dalvilin.sports.modules.dashboard.events.EventsPageViewModel_HiltModules;
import dalvilin.sports.modules.dashboard.leaders.LeadersPageViewModel_HiltModules;
import dalvilin.sports.modules.dashboard.players.PlayersPageViewModel_HiltModules;
import dalvilin.sports.modules.dashboard.rankings.PlayerRankingsPageViewModel_HiltModules;
import dalvilin.sports.modules.dashboard.schedule.LeagueSchedulePageViewModel_HiltModules;
import dalvilin.sports.modules.dashboard.standings.StandingsPageViewModel_HiltModules;
import dalvilin.sports.modules.dashboard.teams.TeamsPageViewModel_HiltModules;
import dalvilin.sports.modules.event.game.lineup.BaseballLineupActivityViewModel_HiltModules;
import dalvilin.sports.modules.event.game.lineup.BaseballLineupsActivity_GeneratedInjector;
import dalvilin.sports.modules.hilt.NetworkModule;
import dalvilin.sports.modules.hilt.StorageModule;
import dalvilin.sports.modules.insideedge.reasons.InsideEdgeReasonsActivityViewModel_HiltModules;
import dalvilin.sports.modules.insideedge.reasons.InsideEdgeReasonsActivity_GeneratedInjector;
import dalvilin.sports.modules.insideedge.teams.InsideEdgeReasonsTeamsActivityViewModel_HiltModules;
import dalvilin.sports.modules.insideedge.teams.InsideEdgeReasonsTeamsActivity_GeneratedInjector;
import dalvilin.sports.modules.leaderboard.GolfLeaderboardFragment_GeneratedInjector;
import dalvilin.sports.modules.leaderboard.GolfLeaderboardPageViewModel_HiltModules;
import dalvilin.sports.modules.news.NewsFragment_GeneratedInjector;
import dalvilin.sports.modules.news.NewsPageViewModel_HiltModules;
import dalvilin.sports.modules.notifications.SetNotificationsViewModel_HiltModules;
import dalvilin.sports.modules.notifications.list.NotificationsListActivityViewModel_HiltModules;
import dalvilin.sports.modules.notifications.list.NotificationsListActivity_GeneratedInjector;
import dalvilin.sports.modules.notifications.settings.NotificationSettingsViewModel_HiltModules;
import dalvilin.sports.modules.notifications.tout.ToutNotificationsViewModel_HiltModules;
import dalvilin.sports.modules.player.details.PlayerDetailsActivityViewModel_HiltModules;
import dalvilin.sports.modules.player.details.PlayerDetailsActivity_GeneratedInjector;
import dalvilin.sports.modules.playoff.games.PlayoffGamesActivity_GeneratedInjector;
import dalvilin.sports.modules.playoff.games.PlayoffGamesViewModel_HiltModules;
import dalvilin.sports.modules.root.RootActivity_GeneratedInjector;
import dalvilin.sports.modules.root.RootViewModel_HiltModules;
import dalvilin.sports.modules.startup.StartupActivityViewModel_HiltModules;
import dalvilin.sports.modules.startup.StartupActivity_GeneratedInjector;
import dalvilin.sports.modules.team.TeamActivity_GeneratedInjector;
import dalvilin.sports.viewmodels.FTPlayersViewModel_HiltModules;

public final class MyApplication_HiltComponents {
  /**
   * Private, so the outer class is never instantiated; it only groups the nested components and
   * modules that Dagger reads.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * The subcomponents attribute makes ServiceC a child of whichever component installs this module
   * (here SingletonC) and makes ServiceC.Builder injectable there.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root, so it sees
   * every singleton binding.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, so an ActivityC can only be built from
   * a retained-activity component and inherits its bindings.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * ViewModelC is a sibling of ActivityC under ActivityRetainedC, so view models can use
     * retained-level bindings but nothing bound only in ActivityC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC; ViewC is the view child of an activity, kept apart from
   * ViewWithFragmentC, which sits under FragmentC.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC inherits the bindings of the activity component it
   * was built from.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so a ViewWithFragmentC exists only beneath a fragment component.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ServiceCBuilderModule.class,
          ActivityRetainedCBuilderModule.class,
          NetworkModule.class,
          StorageModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * No modules and no injector interfaces, so a service component offers only the bindings it
   * inherits from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * All builder methods come from ServiceComponentBuilder, so the empty body is enough for
     * Dagger to implement the builder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AlertsPageViewModel_HiltModules.KeyModule.class,
          BaseballLineupActivityViewModel_HiltModules.KeyModule.class,
          BoxingOddsPageViewModel_HiltModules.KeyModule.class,
          EventsPageViewModel_HiltModules.KeyModule.class,
          FTPlayersViewModel_HiltModules.KeyModule.class,
          GolfLeaderboardPageViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          InsideEdgeReasonsActivityViewModel_HiltModules.KeyModule.class,
          InsideEdgeReasonsTeamsActivityViewModel_HiltModules.KeyModule.class,
          LeadersPageViewModel_HiltModules.KeyModule.class,
          LeagueSchedulePageViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NewsPageViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          NotificationsListActivityViewModel_HiltModules.KeyModule.class,
          PlayerDetailsActivityViewModel_HiltModules.KeyModule.class,
          PlayerRankingsPageViewModel_HiltModules.KeyModule.class,
          PlayersPageViewModel_HiltModules.KeyModule.class,
          PlayoffGamesViewModel_HiltModules.KeyModule.class,
          RootViewModel_HiltModules.KeyModule.class,
          SetNotificationsViewModel_HiltModules.KeyModule.class,
          StandingsPageViewModel_HiltModules.KeyModule.class,
          StartupActivityViewModel_HiltModules.KeyModule.class,
          TeamsPageViewModel_HiltModules.KeyModule.class,
          ToutNotificationsViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Like the other builders here, its methods are inherited from the Hilt builder interface it
    // extends.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Carries no scope annotation, so Dagger rejects any scoped binding placed at this level. Each
   * *_GeneratedInjector it implements adds a members-injection method for one activity, so an
   * activity left out of this list cannot be injected through this component.
   * DefaultViewModelFactories.ActivityEntryPoint and the HiltViewModelFactory creator entry point
   * are how Hilt reaches view-model factory wiring from an activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, FTPlayersActivity_GeneratedInjector, LeaderboardActivity_GeneratedInjector, BaseballLineupsActivity_GeneratedInjector, InsideEdgeReasonsActivity_GeneratedInjector, InsideEdgeReasonsTeamsActivity_GeneratedInjector, NotificationsListActivity_GeneratedInjector, PlayerDetailsActivity_GeneratedInjector, PlayoffGamesActivity_GeneratedInjector, RootActivity_GeneratedInjector, StartupActivity_GeneratedInjector, TeamActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each BindsModule contributes one view model's binding into this component;
   * HiltWrapper_HiltViewModelFactory_ViewModelModule and ViewModelFactoriesEntryPoint are how
   * HiltViewModelFactory pulls those bindings out of a ViewModelC built from the retained parent.
   */
  @Subcomponent(
      modules = {
          BaseballLineupActivityViewModel_HiltModules.BindsModule.class,
          BoxingOddsPageViewModel_HiltModules.BindsModule.class,
          EventsPageViewModel_HiltModules.BindsModule.class,
          FTPlayersViewModel_HiltModules.BindsModule.class,
          GolfLeaderboardPageViewModel_HiltModules.BindsModule.class,
          InsideEdgeReasonsActivityViewModel_HiltModules.BindsModule.class,
          InsideEdgeReasonsTeamsActivityViewModel_HiltModules.BindsModule.class,
          LeadersPageViewModel_HiltModules.BindsModule.class,
          LeagueSchedulePageViewModel_HiltModules.BindsModule.class,
          NewsPageViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          NotificationsListActivityViewModel_HiltModules.BindsModule.class,
          PlayerDetailsActivityViewModel_HiltModules.BindsModule.class,
          PlayerRankingsPageViewModel_HiltModules.BindsModule.class,
          PlayersPageViewModel_HiltModules.BindsModule.class,
          PlayoffGamesViewModel_HiltModules.BindsModule.class,
          AlertsPageViewModel_HiltModules.BindsModule.class,
          RootViewModel_HiltModules.BindsModule.class,
          SetNotificationsViewModel_HiltModules.BindsModule.class,
          StandingsPageViewModel_HiltModules.BindsModule.class,
          StartupActivityViewModel_HiltModules.BindsModule.class,
          TeamsPageViewModel_HiltModules.BindsModule.class,
          ToutNotificationsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * No modules or injectors: a view tied directly to an activity gets only what ActivityC and its
   * ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs the builder for ViewWithFragmentC and implements the injectors for
   * GolfLeaderboardFragment and NewsFragment; DefaultViewModelFactories.FragmentEntryPoint does
   * for fragments what the activity entry point does in ActivityC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, GolfLeaderboardFragment_GeneratedInjector, NewsFragment_GeneratedInjector,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * No modules or injectors, so a view under a fragment sees only bindings inherited through
   * FragmentC, ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
