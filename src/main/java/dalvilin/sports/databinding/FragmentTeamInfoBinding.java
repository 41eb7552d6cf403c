/*
 * Wraps an inflated NestedScrollView root and exposes nineteen child views as final fields.
 * inflate builds the view from the layout resource and passes it to bind, which can also take a
 * view inflated elsewhere. bind looks up each child by id in the same order as the constructor
 * parameters and throws at the first absent one. A returned binding therefore has every field set,
 * and the fields are never reassigned.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binding for R.layout.fragment_team_info: the team's name, logo and record, then the notes, the
 * live or next game, recent games and news sections, each hidden until it has content.
 */
public final class FragmentTeamInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivNextGameTeamLogo;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final LinearLayout layoutCurrentGame;

  @NonNull
  public final LinearLayout layoutCurrentNextGame;

  @NonNull
  public final LinearLayout layoutNextGame;

  @NonNull
  public final LinearLayout layoutRecentGames;

  @NonNull
  public final LinearLayout layoutTeamNews;

  @NonNull
  public final LinearLayout layoutTeamNotes;

  @NonNull
  public final RecyclerView rvNewsItems;

  @NonNull
  public final RecyclerView rvRecentGames;

  @NonNull
  public final TextView tvCurrentGamePeriod;

  @NonNull
  public final TextView tvCurrentGameScore;

  @NonNull
  public final TextView tvCurrentNextGameHeader;

  @NonNull
  public final TextView tvNextGameStartTime;

  @NonNull
  public final TextView tvNextGameTeamName;

  @NonNull
  public final TextView tvNextGameVS;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNotes;

  @NonNull
  public final TextView tvTeamRecord;

  private FragmentTeamInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivNextGameTeamLogo, @NonNull ImageView ivTeamLogo,
      @NonNull LinearLayout layoutCurrentGame, @NonNull LinearLayout layoutCurrentNextGame,
      @NonNull LinearLayout layoutNextGame, @NonNull LinearLayout layoutRecentGames,
      @NonNull LinearLayout layoutTeamNews, @NonNull LinearLayout layoutTeamNotes,
      @NonNull RecyclerView rvNewsItems, @NonNull RecyclerView rvRecentGames,
      @NonNull TextView tvCurrentGamePeriod, @NonNull TextView tvCurrentGameScore,
      @NonNull TextView tvCurrentNextGameHeader, @NonNull TextView tvNextGameStartTime,
      @NonNull TextView tvNextGameTeamName, @NonNull TextView tvNextGameVS,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamNotes, @NonNull TextView tvTeamRecord) {
    this.rootView = rootView;
    this.ivNextGameTeamLogo = ivNextGameTeamLogo;
    this.ivTeamLogo = ivTeamLogo;
    this.layoutCurrentGame = layoutCurrentGame;
    this.layoutCurrentNextGame = layoutCurrentNextGame;
    this.layoutNextGame = layoutNextGame;
    this.layoutRecentGames = layoutRecentGames;
    this.layoutTeamNews = layoutTeamNews;
    this.layoutTeamNotes = layoutTeamNotes;
    this.rvNewsItems = rvNewsItems;
    this.rvRecentGames = rvRecentGames;
    this.tvCurrentGamePeriod = tvCurrentGamePeriod;
    this.tvCurrentGameScore = tvCurrentGameScore;
    this.tvCurrentNextGameHeader = tvCurrentNextGameHeader;
    this.tvNextGameStartTime = tvNextGameStartTime;
    this.tvNextGameTeamName = tvNextGameTeamName;
    this.tvNextGameVS = tvNextGameVS;
    this.tvTeamName = tvTeamName;
    this.tvTeamNotes = tvTeamNotes;
    this.tvTeamRecord = tvTeamRecord;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the third argument is false, a given parent only supplies layout params. The addView
    // below attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // Lookups run in constructor order from ivNextGameTeamLogo to tvTeamRecord. If
      // layoutTeamNews and tvTeamName were both absent, the block would break at layoutTeamNews,
      // the seventh lookup, and the later lookups would never run.
      id = R.id.ivNextGameTeamLogo;
      ImageView ivNextGameTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNextGameTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.layoutCurrentGame;
      LinearLayout layoutCurrentGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentGame == null) {
        break missingId;
      }

      id = R.id.layoutCurrentNextGame;
      LinearLayout layoutCurrentNextGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentNextGame == null) {
        break missingId;
      }

      id = R.id.layoutNextGame;
      LinearLayout layoutNextGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextGame == null) {
        break missingId;
      }

      id = R.id.layoutRecentGames;
      LinearLayout layoutRecentGames = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentGames == null) {
        break missingId;
      }

      id = R.id.layoutTeamNews;
      LinearLayout layoutTeamNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamNews == null) {
        break missingId;
      }

      id = R.id.layoutTeamNotes;
      LinearLayout layoutTeamNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamNotes == null) {
        break missingId;
      }

      id = R.id.rvNewsItems;
      // findChildViewById's generic result is cast to RecyclerView on assignment, so a view of
      // another class under this id throws ClassCastException instead of returning null.
      RecyclerView rvNewsItems = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsItems == null) {
        break missingId;
      }

      id = R.id.rvRecentGames;
      RecyclerView rvRecentGames = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentGames == null) {
        break missingId;
      }

      id = R.id.tvCurrentGamePeriod;
      TextView tvCurrentGamePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGamePeriod == null) {
        break missingId;
      }

      id = R.id.tvCurrentGameScore;
      TextView tvCurrentGameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGameScore == null) {
        break missingId;
      }

      id = R.id.tvCurrentNextGameHeader;
      TextView tvCurrentNextGameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNextGameHeader == null) {
        break missingId;
      }

      id = R.id.tvNextGameStartTime;
      TextView tvNextGameStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGameStartTime == null) {
        break missingId;
      }

      id = R.id.tvNextGameTeamName;
      TextView tvNextGameTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGameTeamName == null) {
        break missingId;
      }

      id = R.id.tvNextGameVS;
      TextView tvNextGameVS = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGameVS == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamNotes;
      TextView tvTeamNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNotes == null) {
        break missingId;
      }

      id = R.id.tvTeamRecord;
      TextView tvTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRecord == null) {
        break missingId;
      }

      // All nineteen locals were checked non-null above, and the arguments follow the
      // constructor's order. Since many share a type, a swapped pair would still compile but bind
      // the wrong views.
      return new FragmentTeamInfoBinding((NestedScrollView) rootView, ivNextGameTeamLogo,
          ivTeamLogo, layoutCurrentGame, layoutCurrentNextGame, layoutNextGame, layoutRecentGames,
          layoutTeamNews, layoutTeamNotes, rvNewsItems, rvRecentGames, tvCurrentGamePeriod,
          tvCurrentGameScore, tvCurrentNextGameHeader, tvNextGameStartTime, tvNextGameTeamName,
          tvNextGameVS, tvTeamName, tvTeamNotes, tvTeamRecord);
    }
    // Reached only by a break, with id holding the first missing child. getResourceName turns it
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
