/*
 * Wraps an inflated view and exposes its root LinearLayout and eight child views as final fields.
 * inflate builds the view from the layout resource and hands it to bind, which can also be called
 * directly on a view inflated elsewhere. bind looks each child up by id in a fixed order and
 * builds the binding only when all eight are present, so a returned binding never has a null
 * field.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import dalvilin.sports.R;

/**
 * Binding for R.layout.fragment_league_leaders: the players/teams toggle, the stat type button and
 * the list of leaders.
 */
public final class FragmentLeagueLeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPlayers;

  @NonNull
  public final MaterialButton btnStatType;

  @NonNull
  public final MaterialButton btnTeams;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupPlayersTeams;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoLeadersTeams;

  private FragmentLeagueLeadersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPlayers, @NonNull MaterialButton btnStatType,
      @NonNull MaterialButton btnTeams, @NonNull MaterialButtonToggleGroup buttonGroupPlayersTeams,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNoLeadersTeams) {
    this.rootView = rootView;
    this.btnPlayers = btnPlayers;
    this.btnStatType = btnStatType;
    this.btnTeams = btnTeams;
    this.buttonGroupPlayersTeams = buttonGroupPlayersTeams;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvNoLeadersTeams = tvNoLeadersTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, and attaching is done by the addView below. A given
    // parent still supplies layout params even when attachToParent is false. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_league_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueLeadersBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.btnPlayers;
      // findChildViewById returns a generic View subtype that is cast on assignment, so a view
      // with this id but of another class throws ClassCastException here rather than yielding
      // null.
      MaterialButton btnPlayers = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayers == null) {
        break missingId;
      }

      // Lookups run in id order, from btnPlayers to tvNoLeadersTeams. If btnStatType and
      // tvNoLeadersTeams were both absent, the block would break at btnStatType, and the message
      // would name only that id.
      id = R.id.btnStatType;
      MaterialButton btnStatType = ViewBindings.findChildViewById(rootView, id);
      if (btnStatType == null) {
        break missingId;
      }

      id = R.id.btnTeams;
      MaterialButton btnTeams = ViewBindings.findChildViewById(rootView, id);
      if (btnTeams == null) {
        break missingId;
      }

      id = R.id.buttonGroupPlayersTeams;
      MaterialButtonToggleGroup buttonGroupPlayersTeams = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupPlayersTeams == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvNoLeadersTeams;
      TextView tvNoLeadersTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLeadersTeams == null) {
        break missingId;
      }

      return new FragmentLeagueLeadersBinding((LinearLayout) rootView, btnPlayers, btnStatType,
          btnTeams, buttonGroupPlayersTeams, progressBar, recyclerView, swipeLayout,
          tvNoLeadersTeams);
    }
    // getResourceName gives id in package:type/entry form, so the message names exactly which
    // required child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
