/*
 * Builds and binds the rows of a RecyclerView that lists games or tennis matches, with an optional
 * ad header, section headers and a bye-teams row. The update methods rebuild the shared items list
 * from LocalStorage settings, the stored header ad and the layout style, then notify the view.
 * onCreateViewHolder and onBindViewHolder turn each item's view type and content back into a row.
 * GameViewHolder resets every optional view, then fills scores, records, odds and sport-specific
 * details from the game's status and league. setGamesLayoutStyle should be called before any
 * update method, because item creation and header-ad insertion read the style at that moment.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.adapter.viewholders.GameGridViewHolder;
import dalvilin.sports.adapter.viewholders.TennisMatchGridViewHolder;
import dalvilin.sports.adapter.viewholders.TennisMatchListViewHolder;
import dalvilin.sports.databinding.ListHeaderGamesAdBinding;
import dalvilin.sports.databinding.ListItemGameBinding;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.modules.dashboard.events.GamesLayoutStyle;
import dalvilin.sports.views.FootballFieldView;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.data.ToutPick;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameHeaderAd;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.databinding.ListHeaderGamesImageAdBinding;
import dalvilin.sportslib.utils.UIUtils;

/**
 * RecyclerView adapter for games
 */
public class GamesAdapter extends BaseHeaderFooterAdapter
{

    /**
     * View-type codes stored in each Item; they differ from each other and from 1, the type
     * createGroup gives section headers. The list forms (8, 9) are chosen in list layout and the
     * grid forms (20, 21) otherwise, and the ad and bye types are only added in list layout.
     */
    private static final int VIEW_TYPE_GAME = 8;
    private static final int VIEW_TYPE_TENNIS_MATCH = 9;
    private static final int VIEW_TYPE_BYE_TEAMS = 16;
    private static final int VIEW_TYPE_HEADER_AD = 17;
    private static final int VIEW_TYPE_HEADER_IMAGE_AD = 18;
    private static final int VIEW_TYPE_GAME_GRID = 20;
    private static final int VIEW_TYPE_TENNIS_MATCH_GRID = 21;

    /**
     * Used to look up the group header strings when games are grouped by status.
     */
    private final Context context;

    /**
     * Read on each rebuild for the favorite-games mode, team favorites, tracked game IDs and the
     * stored league list.
     */
    private final LocalStorage localStorage;

    /**
     * Only ever compared for equality with GAMES_LAYOUT_LIST, so a null or any other style gives
     * grid view types and suppresses the header ad and bye-teams rows.
     */
    private GamesLayoutStyle gamesLayoutStyle;

    /**
     * Receives row and ad taps. The ad handlers in onBindViewHolder call it without a null check,
     * so it must be set before an ad row can be tapped.
     */
    private ItemActionListener actionListener;

    /**
     * Called with the bound game when the Inside Edge button of a list row is tapped; the button
     * is only visible for games that match a featured pick.
     */
    private BaseItemClickListener<Game> insideEdgeClickListener;

    /**
     * Kept so each rebuild of the items list can put the ad back at position 0; removeHeaderAd
     * sets it to null.
     */
    private GameHeaderAd headerAd;

    /**
     * Matched against each game by GameID on every bind; while it is null no game shows the Inside
     * Edge button.
     */
    private List<ToutPick> featuredToutPicks;

    /**
     * Starts with an empty items list, so the adapter shows nothing until one of the update
     * methods runs.
     */
    public GamesAdapter(Context context)
    {
        this.context = context;
        this.localStorage = LocalStorage.from(context);
        this.items = new ArrayList<>();
    }

    /**
     * Inflates one layout per view type. Both ad types use the plain ViewHolder because their
     * views are bound through view binding in onBindViewHolder, and an unknown type gets an empty
     * View so it still yields a holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if(viewType == VIEW_TYPE_HEADER_AD) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_header_games_ad, parent, false);
            return new ViewHolder(view);
        } else if(viewType == VIEW_TYPE_HEADER_IMAGE_AD) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_header_games_image_ad, parent, false);
            return new ViewHolder(view);
        } else if(viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_header_section, parent, false);
            return new HeaderViewHolder(view);
        } else if(viewType == VIEW_TYPE_BYE_TEAMS) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bye_teams, parent, false);
            return new ByeTeamsViewHolder(view);
        } else if(viewType == VIEW_TYPE_TENNIS_MATCH) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_match_tennis, parent, false);
            return new TennisMatchListViewHolder(view);
        } else if(viewType == VIEW_TYPE_TENNIS_MATCH_GRID) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_tennis_match_grid, parent, false);
            return new TennisMatchGridViewHolder(view);
        } else if(viewType == VIEW_TYPE_GAME) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_game, parent, false);
            return new GameViewHolder(view);
        } else if(viewType == VIEW_TYPE_GAME_GRID) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_game_grid, parent, false);
            return new GameGridViewHolder(view);
        } else {
            return new ViewHolder(new View(parent.getContext()));
        }
    }

    /**
     * Dispatches on the item's view type and casts the content to what the create methods stored
     * for that type: GameHeaderAd for ads, String for headers and bye text, Game or TennisMatch
     * for event rows. Click listeners are set anew on each bind, since a holder is reused for
     * other positions.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final int viewType = this.getItemViewType(position);
        if(viewType == VIEW_TYPE_HEADER_AD) {
            GameHeaderAd headerAd = (GameHeaderAd)this.getItem(position).getContent();
            ListHeaderGamesAdBinding binding = ListHeaderGamesAdBinding.bind(holder.itemView);
            binding.tvAdTitle.setText(headerAd.adTitle);
            binding.tvAdText.setText(headerAd.adText);
            // The lambdas capture the ad of this bind; the close button passes its adID and a tap
            // anywhere on the row passes its adLink.
            binding.btnAdClose.setOnClickListener(view -> actionListener.onClickAdClose(headerAd.adID));
            holder.itemView.setOnClickListener(view -> actionListener.onClickAd(headerAd.adLink));
        } else if(viewType == VIEW_TYPE_HEADER_IMAGE_AD) {
            GameHeaderAd headerAd = (GameHeaderAd)this.getItem(position).getContent();
            ListHeaderGamesImageAdBinding binding = ListHeaderGamesImageAdBinding.bind(holder.itemView);
            if(headerAd.imageURL != null) {
                UIUtils.displayImage(binding.ivAdImage, headerAd.imageURL);
            }
            // The int arithmetic wraps: a backgroundColor of 0x00FF0000 minus 0x01000000 gives
            // 0xFFFF0000, the same red with alpha 0xFF. With no imageURL or no color, the image
            // view or background is left as it was.
            if(headerAd.backgroundColor != null) {
                // Subtracting 0x1000000 turns an RGB value with zero alpha into a fully opaque color
                holder.itemView.setBackgroundColor(headerAd.backgroundColor - 0x1000000);
            }
            binding.btnAdClose.setOnClickListener(view -> actionListener.onClickAdClose(headerAd.adID));
            holder.itemView.setOnClickListener(view -> actionListener.onClickAd(headerAd.adLink));
        } else if(viewType == 1) {
            ((HeaderViewHolder)holder).bindItem((String)this.getItem(position).getContent());
        } else if(viewType == VIEW_TYPE_BYE_TEAMS) {
            ((ByeTeamsViewHolder)holder).bindItem((String)this.getItem(position).getContent());
        } else {
            if(viewType == VIEW_TYPE_GAME) {
                Game game = (Game)this.getItem(position).getContent();
                // The Inside Edge button is visible for games that are featured picks
                boolean insideEdgeVisible = false;
                // A linear scan per bind; the first pick whose GameID equals the game's makes the
                // button visible, and a null list keeps it hidden.
                if(featuredToutPicks != null) {
                    for(ToutPick pick : featuredToutPicks) {
                        if(pick.GameID == game.GameID) {
                            insideEdgeVisible = true;
                            break;
                        }
                    }
                }
                GameViewHolder gameViewHolder = (GameViewHolder)holder;
                gameViewHolder.bindGame(game, insideEdgeVisible);
                // Set even when the button is hidden. It calls insideEdgeClickListener without a
                // null check, so that listener must be set before a visible button is tapped.
                gameViewHolder.binding.btnInsideEdge.setOnClickListener(
                        view -> insideEdgeClickListener.onItemClicked(game));
            } else if(viewType == VIEW_TYPE_GAME_GRID) {
                ((GameGridViewHolder)holder).bind((Game)this.getItem(position).getContent());
            } else if(viewType == VIEW_TYPE_TENNIS_MATCH) {
                ((TennisMatchListViewHolder)holder).bindMatch((TennisMatch)this.getItem(position).getContent(), false);
            } else if(viewType == VIEW_TYPE_TENNIS_MATCH_GRID) {
                ((TennisMatchGridViewHolder)holder).bind((TennisMatch)this.getItem(position).getContent());
            }

            // The position is read again when the tap happens rather than captured at bind time,
            // so the tap reaches the item now at this holder's position. NO_POSITION, returned
            // while the holder is being removed or the data is changing, skips the call.
            holder.itemView.setOnClickListener(view -> {
                if(actionListener != null && holder.getAdapterPosition() !=
                        RecyclerView.NO_POSITION) {
                    actionListener.onClickEvent(((Event)getItem(holder.getAdapterPosition()).getContent()));
                }
            });
            // Returns true in every case, so the long press is consumed even when no listener is
            // set.
            holder.itemView.setOnLongClickListener(view -> {
                if(actionListener != null && holder.getAdapterPosition() !=
                        RecyclerView.NO_POSITION) {
                    actionListener.onLongClickEvent((Event)getItem(holder.getAdapterPosition()).getContent());
                }
                return true;
            });
        }
    }

    /**
     * Rebuilds items from scratch for a game list: the header ad first, then one of two groupings
     * chosen by isFavoriteGamesSelected. It does not notify the view; updateWithGames does that
     * right after.
     */
    private void createItemsForGames(final List<Game> results)
    {
        this.items.clear();
        // Added before any group so it sits at position 0, where updateWithHeaderAd and
        // removeHeaderAd look for it. In grid layout no ad row is added, though headerAd stays
        // stored.
        if(headerAd != null && gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            // Ad type 3 is shown as an image ad
            if(headerAd.adType == 3) {
                this.items.add(new Item(VIEW_TYPE_HEADER_IMAGE_AD, headerAd));
            } else {
                this.items.add(new Item(VIEW_TYPE_HEADER_AD, headerAd));
            }
        }
        // League groups appear in the order each League_2 value is first seen in results, and
        // games keep their input order within a group. Example: leagues 4, 6, 4 in results give a
        // league-4 group holding the first and third games, then a league-6 group.
        if(localStorage.isFavoriteGamesSelected()) {
            /*
             * Group games by league
             */
            final List<Integer> distinctLeagues = new ArrayList<>();
            for(Game event : results) {
                if(!distinctLeagues.contains(event.League_2)) {
                    distinctLeagues.add(event.League_2);
                }
            }
            // A league ID that getLeagueById cannot find in the stored league list produces no
            // group, so its games are not shown at all. Each league costs another full pass over
            // results.
            for(int leagueID : distinctLeagues) {
                final List<Game> gamesForLeague = new ArrayList<>();
                for(Game event : results) {
                    if(event.League_2 == leagueID) {
                        gamesForLeague.add(event);
                    }
                }
                final League league =
                        SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueID);
                if(league != null) {
                    createGroup(gamesForLeague, league.DisplayName);
                }
            }
        } else {
            /*
             * Create new groups based on the result and 'favorite' status
             */
            ArrayList<TeamFavorite> favoriteTeams = (ArrayList<TeamFavorite>)localStorage.getTeamFavorites();
            ArrayList<Integer> teamTrackedGameIDs = (ArrayList<Integer>)localStorage.getTeamTrackedGames();
            // The stored lists may be null and are replaced by empty lists so the loops below need
            // no null checks. The casts above need the stored lists to be ArrayList instances.
            if(favoriteTeams == null) {
                favoriteTeams = new ArrayList<>();
            }
            if(teamTrackedGameIDs == null) {
                teamTrackedGameIDs = new ArrayList<>();
            }

            // Loop through the games and separate them into category group lists.
            final List<Game> inProgress = new ArrayList<>();
            final List<Game> notStarted = new ArrayList<>();
            final List<Game> finished = new ArrayList<>();
            final List<Game> favoriteTeamsGames = new ArrayList<>();
            // Each game lands in exactly one group: favorites first (home or away team in
            // favoriteTeams, or its GameID among the tracked games), otherwise by Status. Status 2
            // or 4 goes to in progress, 1 or 7 to upcoming, and every other value, unknown ones
            // included, to completed.
            for(Game event : results) {
                // Check favorite teams before in progress, final or not started
                boolean isFavorite = false;
                for(TeamFavorite team : favoriteTeams) {
                    if(team.getTeamID() == event.HomeTeamID ||
                            team.getTeamID() == event.AwayTeamID) {
                        isFavorite = true;
                        // The contains check keeps a game that appears twice in results from being
                        // listed twice among favorites; the status lists have no such check.
                        if(!favoriteTeamsGames.contains(event)) {
                            favoriteTeamsGames.add(event);
                        }
                        break;
                    }
                }
                if(!isFavorite) {
                    // Also check if this game is one of the tracked games
                    for(int gameID : teamTrackedGameIDs) {
                        if(gameID == event.GameID) {
                            isFavorite = true;
                            if(!favoriteTeamsGames.contains(event)) {
                                favoriteTeamsGames.add(event);
                            }
                            break;
                        }
                    }
                }

                if(!isFavorite) {
                    if(event.Status == 2 || event.Status == 4) {
                        inProgress.add(event);
                    } else if(event.Status == 1 || event.Status == 7) {
                        notStarted.add(event);
                    } else {
                        finished.add(event);
                    }
                }
            }
            // Groups are added in this fixed order and createGroup skips empty ones, so with no
            // favorites the list starts with the in-progress header, or the next non-empty group.
            createGroup(favoriteTeamsGames, context.getString(R.string.games_adapter_favorite_teams));
            createGroup(inProgress, context.getString(R.string.games_adapter_in_progress));
            createGroup(notStarted, context.getString(R.string.games_adapter_upcoming));
            createGroup(finished, context.getString(R.string.games_adapter_completed));
        }
    }

    /**
     * Rebuilds items for tennis matches. It sorts the caller's list in place, so the list given to
     * updateWithTennisMatches comes back reordered.
     */
    private void createItemsForTennisMatches(final List<TennisMatch> results)
    {
        this.items.clear();
        // Same header-ad rule as for games: first position, list layout only.
        if(headerAd != null && gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            // Ad type 3 is shown as an image ad
            if(headerAd.adType == 3) {
                this.items.add(new Item(VIEW_TYPE_HEADER_IMAGE_AD, headerAd));
            } else {
                this.items.add(new Item(VIEW_TYPE_HEADER_AD, headerAd));
            }
        }
        // Example: two matches in the same tournament, one with status 1 starting earlier and one
        // with status 2 starting later, sort with the status-2 match first; two status-1 matches
        // are ordered by start time.
        Collections.sort(results, (lhs, rhs) -> {
            if(lhs.TournamentID != rhs.TournamentID) {
                /*
                 * Sort the row values so that the produced output
                 * is ascending by TournamentID
                 */
                return lhs.TournamentID - rhs.TournamentID;
            } else {
                // Rank matches with status 2 first
                if(lhs.Status == 2 && rhs.Status != 2) {
                    return -1;
                } else if(rhs.Status == 2 && lhs.Status != 2) {
                    return 1;
                } else {
                    // Then by earliest start time
                    return lhs.getStartTime().compareTo(rhs.getStartTime());
                }
            }
        });

        /*
         * Group tennis matches by tournament and round (if round is defined)
         */
        final List<String> distinctGroupNames = new ArrayList<>();
        // A match with TournamentName "Cup" and RoundTitle "Round 2" is grouped under "Cup - Round
        // 2"; without a round title it is grouped under "Cup" alone.
        String groupName;
        for(TennisMatch match : results) {
            if(match.RoundTitle != null) {
                groupName = String.format(Locale.getDefault(), "%s - %s", match.TournamentName,
                        match.RoundTitle);
            } else {
                groupName = match.TournamentName;
            }
            // Group names are kept in first-seen order; since results are sorted by tournament
            // first, the groups of one tournament stay next to each other.
            if(!distinctGroupNames.contains(groupName)) {
                distinctGroupNames.add(groupName);
            }
        }
        // The group name is rebuilt with the same rule as above, so each match lands in the group
        // it named. Each group rescans all results, keeping the sorted order within the group.
        for(String gName : distinctGroupNames) {
            final List<TennisMatch> matchesForGroup = new ArrayList<>();
            for(TennisMatch match : results) {
                if(match.RoundTitle != null) {
                    groupName = String.format(Locale.getDefault(), "%s - %s", match.TournamentName,
                            match.RoundTitle);
                } else {
                    groupName = match.TournamentName;
                }
                if(groupName.equals(gName)) {
                    matchesForGroup.add(match);
                }
            }
            createGroup(matchesForGroup, gName);
        }
    }

    /**
     * Appends one group to items: a type-1 header with groupText, then one row per event, with the
     * view type chosen by both the event class and the layout style. A null or empty list adds
     * nothing, not even the header, and a null groupText adds rows without a header.
     */
    private <T extends Event> void createGroup(final List<T> list, final String groupText)
    {
        if(list != null && list.size() > 0) {
            if(groupText != null) {
                this.items.add(new Item(1, groupText));
            }
            for(T event : list) {
                // Events that are neither Game nor TennisMatch add no row.
                if(event instanceof Game) {
                    if(gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
                        this.items.add(new Item(VIEW_TYPE_GAME, event));
                    } else {
                        this.items.add(new Item(VIEW_TYPE_GAME_GRID, event));
                    }
                } else if(event instanceof TennisMatch) {
                    if(gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
                        this.items.add(new Item(VIEW_TYPE_TENNIS_MATCH, event));
                    } else {
                        this.items.add(new Item(VIEW_TYPE_TENNIS_MATCH_GRID, event));
                    }
                }
            }
        }
    }
    
    /**
     * Empties every item, including the ad row, but keeps headerAd, so the next update puts the ad
     * back.
     */
    public void clear()
    {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Only stored; rows already built keep their view types until an update method rebuilds the
     * list.
     */
    public void setGamesLayoutStyle(GamesLayoutStyle gamesLayoutStyle)
    {
        this.gamesLayoutStyle = gamesLayoutStyle;
    }

    /**
     * Replaces all rows and redraws everything with notifyDataSetChanged. Any bye-teams row is
     * dropped by the rebuild.
     */
    public void updateWithGames(List<Game> games)
    {
        this.createItemsForGames(games);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces all rows with tournament groups; the passed list is sorted in place first.
     */
    public void updateWithTennisMatches(List<TennisMatch> matches)
    {
        this.createItemsForTennisMatches(matches);
        this.notifyDataSetChanged();
    }

    /**
     * Appends at the end of the current items and does nothing in grid layout. Because the game
     * rebuild clears items, this must run after updateWithGames, and each call adds another bye
     * row.
     */
    public void updateWithByeTeams(final String readableByeTeamsText)
    {
        if(gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST)  {
            this.items.add(new Item(VIEW_TYPE_BYE_TEAMS, readableByeTeamsText));
            this.notifyDataSetChanged();
        }
    }

    /**
     * Stores the ad even in grid layout, where no row is added now or on later rebuilds. In list
     * layout an ad row already at position 0 is replaced, so there is at most one. adType is read
     * directly, so the ad must not be null here; removeHeaderAd is the way to drop it.
     */
    public void updateWithHeaderAd(GameHeaderAd headerAd)
    {
        this.headerAd = headerAd;
        if(gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            if(this.items.size() > 0 && (this.items.get(0).getType() == VIEW_TYPE_HEADER_IMAGE_AD ||
                    this.items.get(0).getType() == VIEW_TYPE_HEADER_AD)) {
                this.items.remove(0);
            }
            // Ad type 3 is shown as an image ad
            if(headerAd.adType == 3) {
                this.items.add(0, new Item(VIEW_TYPE_HEADER_IMAGE_AD, headerAd));
            } else {
                this.items.add(0, new Item(VIEW_TYPE_HEADER_AD, headerAd));
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * Stores the picks and redraws every row, since any game row's Inside Edge button may change.
     */
    public void updateWithFeaturedPicks(List<ToutPick> featuredToutPicks)
    {
        this.featuredToutPicks = featuredToutPicks;
        this.notifyDataSetChanged();
    }

    /**
     * Unlike the update methods this sends notifyItemRemoved(0), so only the first row animates
     * out. Only position 0 is checked, which is where every path that adds an ad row puts it.
     */
    public void removeHeaderAd()
    {
        this.headerAd = null;
        if(this.items.size() > 0 && (this.items.get(0).getType() == VIEW_TYPE_HEADER_IMAGE_AD ||
                this.items.get(0).getType() == VIEW_TYPE_HEADER_AD)) {
            this.items.remove(0);
            this.notifyItemRemoved(0);
        }
    }

    public void setItemActionListener(ItemActionListener actionListener)
    {
        this.actionListener = actionListener;
    }

    public void setInsideEdgeClickListener(BaseItemClickListener<Game> listener)
    {
        this.insideEdgeClickListener = listener;
    }

    /**
     * True only for section headers (type 1); ad, bye and event rows return false. position must
     * be a valid index into items.
     */
    public boolean isFullWidth(int position)
    {
        // Show the Header in non-Grid type full width.
        return this.items.get(position).getType() == 1;
    }

    /**
     * Holds the title view of a row inflated from list_header_section.
     */
    private static class HeaderViewHolder extends ViewHolder
    {

        private final TextView tvHeader;

        HeaderViewHolder(View itemView)
        {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.headerTextView);
        }

        void bindItem(String headerTitle)
        {
            tvHeader.setText(headerTitle);
        }
    }

    /**
     * Holds the single text view of the bye-teams row; the text arrives ready to display.
     */
    private static class ByeTeamsViewHolder extends ViewHolder
    {
        private final TextView tvByeTeams;

        private ByeTeamsViewHolder(View itemView)
        {
            super(itemView);
            tvByeTeams = itemView.findViewById(R.id.tvByeTeams);
        }

        private void bindItem(String byeTeamsText)
        {
            tvByeTeams.setText(byeTeamsText);
        }
    }

    /**
     * Binds one Game into list_item_game. It keeps both the view binding and direct findViewById
     * references, and bindGame reaches views through both.
     */
    private static class GameViewHolder extends ViewHolder
    {
        private final ListItemGameBinding binding;
        private final TextView tvAwayTeamName, tvHomeTeamName, tvTeam1Record, tvTeam2Record,
                            tvAwayTeamScore, tvHomeTeamScore, tvStatus, tvStatusIndicatorAway,
                            tvStatusIndicatorHome, tvPlayoffStatus, tvBaseballDetailPreAway,
                            tvBaseballDetailPreHome, tvHalftimeLineCaption, tvTopDetailCaption,
                            tvBottomDetailCaption, tvSubDetailCaption, tvTopDetail, tvBottomDetail,
                            tvSubDetail, tvOverUnderCaption, tvOverUnder, tvBalls,
                            tvStrikes, tvOuts, tvDownBallSpot;
        private final ImageView ivAwayTeamLogo, ivHomeTeamLogo, ivPossessionAway, ivPossessionHome,
                            ivBaseBallBatHome, ivBaseballBatAway;
        private final View bsoLayout;
        private final FootballFieldView footballFieldView;

        /**
         * Every view is looked up once when the holder is created, so each bind only sets values.
         */
        GameViewHolder(View itemView)
        {
            super(itemView);
            binding = ListItemGameBinding.bind(itemView);
            tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
            tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
            tvTeam1Record = itemView.findViewById(R.id.tvTeam1Record);
            tvTeam2Record = itemView.findViewById(R.id.tvTeam2Record);
            tvAwayTeamScore = itemView.findViewById(R.id.tvAwayTeamScore);
            tvHomeTeamScore = itemView.findViewById(R.id.tvHomeTeamScore);
            ivAwayTeamLogo = itemView.findViewById(R.id.ivAwayTeamLogo);
            ivHomeTeamLogo = itemView.findViewById(R.id.ivHomeTeamLogo);
            ivPossessionAway = itemView.findViewById(R.id.ivPossessionAway);
            ivPossessionHome = itemView.findViewById(R.id.ivPossessionHome);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvStatusIndicatorAway = itemView.findViewById(R.id.tv_status_away);
            tvStatusIndicatorHome = itemView.findViewById(R.id.tv_status_home);
            tvPlayoffStatus = itemView.findViewById(R.id.tvPlayoffStatus);
            tvBaseballDetailPreAway = itemView.findViewById(R.id.tvBaseballPreAway);
            tvBaseballDetailPreHome = itemView.findViewById(R.id.tvBaseballPreHome);
            tvHalftimeLineCaption = itemView.findViewById(R.id.tv_extra_detail_halftime_line_caption);
            tvTopDetailCaption = itemView.findViewById(R.id.tv_extra_detail_top_caption);
            tvBottomDetailCaption = itemView.findViewById(R.id.tv_extra_detail_bottom_caption);
            tvSubDetailCaption = itemView.findViewById(R.id.tv_extra_detail_sub_caption);
            tvTopDetail = itemView.findViewById(R.id.tv_extra_detail_top);
            tvBottomDetail = itemView.findViewById(R.id.tv_extra_detail_bottom);
            tvSubDetail = itemView.findViewById(R.id.tv_extra_detail_sub);
            tvOverUnderCaption = itemView.findViewById(R.id.tv_extra_detail_over_under_caption);
            tvOverUnder = itemView.findViewById(R.id.tv_extra_detail_over_under);
            ivBaseBallBatHome = itemView.findViewById(R.id.iv_baseball_bat_home);
            ivBaseballBatAway = itemView.findViewById(R.id.iv_baseball_bat_away);
            bsoLayout = itemView.findViewById(R.id.bso_layout);
            tvBalls = itemView.findViewById(R.id.tv_balls);
            tvOuts = itemView.findViewById(R.id.tv_outs);
            tvStrikes = itemView.findViewById(R.id.tv_strikes);
            footballFieldView = itemView.findViewById(R.id.footballFieldView);
            tvDownBallSpot = itemView.findViewById(R.id.tvDownBallSpot);
        }

        /**
         * Fills the row in a fixed order: alert icon, team names, logos, a reset of every optional
         * view, the Inside Edge button, a switch on game.Status for records, scores and odds, and
         * last the sport-1 pitcher and count rows, which can overwrite the top and bottom detail
         * rows set earlier. The reset must come before the switch because each case only shows
         * what it needs.
         */
        void bindGame(Game game, boolean insideEdgeVisible)
        {
            boolean soccer = League.isSoccerLeague(game.League_2);

            // Settings are read on every bind, so a changed setting applies as soon as rows are
            // rebound.
            LocalStorage localStorage = LocalStorage.from(itemView.getContext());
            boolean showGameDetails = localStorage.isIncludeGameDetails();

            // Hide the notifications icon first, since views are recycled
            binding.ivAlertIcon.setVisibility(View.GONE);

            // Show the notifications icon, if notifications exist for this game
            if(localStorage.getNotificationsGames() != null) {
                // The stored entry for this GameID is cast to LinkedList; a game with no entry or
                // an empty list keeps the icon hidden.
                LinkedList<Integer> notificationIDs =
                        (LinkedList<Integer>)localStorage.getNotificationsGames().get(game.GameID);
                if(notificationIDs != null && !notificationIDs.isEmpty()) {
                    binding.ivAlertIcon.setVisibility(View.VISIBLE);
                }
            }

            // For soccer leagues the names swap slots: the home team goes into tvAwayTeamName and
            // the away team into tvHomeTeamName, and scores, logos, possession arrows and the bold
            // winner below follow the same swap. A positive rank is prefixed, so rank 3 with name
            // N gives "(3)N".
            if(soccer) {
                if(game.AwayTeamRank > 0) {
                    tvHomeTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.AwayTeamRank,
                            game.AwayTeamName));
                }
                else {
                    tvHomeTeamName.setText(game.AwayTeamName);
                }

                if(game.HomeTeamRank > 0) {
                    tvAwayTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.HomeTeamRank,
                        game.HomeTeamName));
                }
                else {
                    tvAwayTeamName.setText(game.HomeTeamName);
                }
            }
            else {
                if(game.AwayTeamRank > 0) {
                    tvAwayTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.AwayTeamRank,
                        game.AwayTeamName));
                }
                else {
                    tvAwayTeamName.setText(game.AwayTeamName);
                }

                if(game.HomeTeamRank > 0) {
                    tvHomeTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.HomeTeamRank,
                        game.HomeTeamName));
                }
                else {
                    tvHomeTeamName.setText(game.HomeTeamName);
                }
            }

            /*
             * Define team URLs depending on whether to use jersey or logos
             */
            String awayLogoUrl;
            String homeLogoUrl;
            final Context context = itemView.getContext();
            // Logos are set only when team logos are on, or when the league is not NCAA. An NCAA
            // league with logos off shows no logo images.
            if(localStorage.isUseTeamLogos() || !League.isNCAALeague(game.League_2)) {
                // The logo-or-jersey choice is made for each team in turn; with logos on, the
                // dark-theme flag picks the themed logo URL.
                if(localStorage.isUseTeamLogos()) {
                    awayLogoUrl = Functions.getTeamLogoUrlForTheme(context, game.AwayTeamID,
                            SportsUIUtils.isMaterialDarkTheme(context));
                } else {
                    // Will use jersey URLs
                    awayLogoUrl = Functions.getTeamJerseyURL(context, game.AwayTeamID);
                }
                if(soccer) {
                    SportsUIUtils.displayImage(ivHomeTeamLogo, awayLogoUrl);
                }
                else {
                    SportsUIUtils.displayImage(ivAwayTeamLogo, awayLogoUrl);
                }

                if(localStorage.isUseTeamLogos()) {
                    homeLogoUrl = Functions.getTeamLogoUrlForTheme(context, game.HomeTeamID,
                            SportsUIUtils.isMaterialDarkTheme(context));
                } else {
                    // Will use jersey URLs
                    homeLogoUrl = Functions.getTeamJerseyURL(context, game.HomeTeamID);
                }
                if(soccer) {
                    SportsUIUtils.displayImage(ivAwayTeamLogo, homeLogoUrl);
                }
                else {
                    SportsUIUtils.displayImage(ivHomeTeamLogo, homeLogoUrl);
                }
            } else {
                // Cleared explicitly so a recycled row does not keep another game's images.
                ivAwayTeamLogo.setImageDrawable(null);
                ivHomeTeamLogo.setImageDrawable(null);
            }

            // Every view that a status or sport branch below may show is reset to its hidden or
            // empty state. A new optional view in the layout needs a reset line here, or a
            // recycled row can keep a value from another game.
            tvAwayTeamName.setTypeface(Typeface.DEFAULT);
            tvHomeTeamName.setTypeface(Typeface.DEFAULT);
            tvTeam1Record.setText(null);
            tvTeam2Record.setText(null);
            tvAwayTeamScore.setText(null);
            tvHomeTeamScore.setText(null);
            ivPossessionAway.setVisibility(View.GONE);
            ivPossessionHome.setVisibility(View.GONE);
            tvStatusIndicatorAway.setVisibility(View.GONE);
            tvStatusIndicatorHome.setVisibility(View.GONE);
            tvPlayoffStatus.setVisibility(View.GONE);
            tvBaseballDetailPreAway.setVisibility(View.GONE);
            tvBaseballDetailPreHome.setVisibility(View.GONE);
            tvHalftimeLineCaption.setVisibility(View.GONE);
            tvTopDetailCaption.setVisibility(View.GONE);
            tvTopDetail.setVisibility(View.GONE);
            tvBottomDetailCaption.setVisibility(View.GONE);
            tvBottomDetail.setVisibility(View.GONE);
            tvSubDetailCaption.setVisibility(View.GONE);
            tvSubDetail.setVisibility(View.GONE);
            tvOverUnderCaption.setVisibility(View.GONE);
            tvOverUnder.setVisibility(View.GONE);
            ivBaseballBatAway.setVisibility(View.GONE);
            ivBaseBallBatHome.setVisibility(View.GONE);
            bsoLayout.setVisibility(View.GONE);
            binding.baseRunnerDetailsView.setVisibility(View.GONE);
            footballFieldView.setVisibility(View.GONE);
            tvDownBallSpot.setVisibility(View.GONE);
            binding.layoutOdds.setVisibility(View.GONE);
            binding.layoutFootballPostDetails.setVisibility(View.GONE);

            // Set to visible or gone on every bind, so a recycled row does not keep the button
            // from another game.
            if(insideEdgeVisible) {
                binding.btnInsideEdge.setVisibility(View.VISIBLE);

                // Modify the inside edge logo appearance based on the selected theme
                if(UIUtils.isMaterialDarkTheme(itemView.getContext())) {
                    binding.btnInsideEdge.setImageResource(R.drawable.inside_edge_logo_square_dark);
                } else {
                    binding.btnInsideEdge.setImageResource(R.drawable.inside_edge_logo_square_light);
                }
            } else {
                binding.btnInsideEdge.setVisibility(View.GONE);
            }

            /*
             * Display either team records, or series status for playoff
             * games
             */
            final int sportID = League.sportIDFromID(game.League_2);
            // Status 1, statuses 2, 3, 4 and 7, and statuses 5 and 6 each have a branch; any other
            // value leaves the row in its reset state apart from names, logos and the sport-1
            // section below. Status 7 is grouped with upcoming games by createItemsForGames but is
            // bound here through the score branch.
            switch(game.Status) {
                case 1:
                    // A record row is visible only if its team has any wins, losses or ties; a
                    // null ties count counts as 0.
                    if(League.sportIDFromID(game.League_2) == 5) {

                        // For sport 5, the first record row shows the home team
                        if(game.HomeTeamWins > 0 || game.HomeTeamLosses > 0 ||
                                (game.HomeTeamTies != null ? game.HomeTeamTies : 0) > 0) {
                            tvTeam1Record.setVisibility(View.VISIBLE);
                        }
                        else {
                            tvTeam1Record.setVisibility(View.GONE);
                        }

                        if(game.AwayTeamWins > 0 || game.AwayTeamLosses > 0 ||
                                (game.AwayTeamTies != null ? game.AwayTeamTies : 0) > 0) {
                            tvTeam2Record.setVisibility(View.VISIBLE);
                        }
                        else {
                            tvTeam2Record.setVisibility(View.GONE);
                        }
                    }
                    else {

                        // In all other cases, show the away team's record on the top, the
                        // home team record on the bottom
                        if(game.AwayTeamWins > 0 || game.AwayTeamLosses > 0 ||
                                (game.AwayTeamTies != null ? game.AwayTeamTies : 0) > 0) {
                            tvTeam1Record.setVisibility(View.VISIBLE);
                        }
                        else {
                            tvTeam1Record.setVisibility(View.GONE);
                        }

                        if(game.HomeTeamWins > 0 || game.HomeTeamLosses > 0 ||
                                (game.HomeTeamTies != null ? game.HomeTeamTies : 0) > 0) {
                            tvTeam2Record.setVisibility(View.VISIBLE);
                        }
                        else {
                            tvTeam2Record.setVisibility(View.GONE);
                        }

                    }

                    // Soccer records read wins-ties-losses with the home team on the first row,
                    // matching the swapped name slots: 10 wins, 2 ties, 3 losses give "10-2-3".
                    // Other leagues use wins-losses with ties last only when not null, e.g.
                    // "10-3-2" or "10-3".
                    if(League.isSoccerLeague(game.League_2)) {
                        tvTeam1Record.setText(String.format(Locale.getDefault(), "%d-%d-%d",
                                game.HomeTeamWins, (game.HomeTeamTies != null ? game.HomeTeamTies : 0),
                                game.HomeTeamLosses));
                        tvTeam2Record.setText(String.format(Locale.getDefault(), "%d-%d-%d",
                                game.AwayTeamWins, (game.AwayTeamTies != null ? game.AwayTeamTies : 0),
                                game.AwayTeamLosses));
                    } else {
                        // With details on, a season type 3 game in league 4 or 6 replaces both
                        // records with a series line built from the wins fields: away 3 and home 1
                        // give "<away name> leads series 3-1", and 2 and 2 give "series tied 2-2".
                        if(showGameDetails && game.SeasonType == 3 &&
                                (game.League_2 == 4 || game.League_2 == 6)) {
                            tvTeam1Record.setText(null);
                            tvTeam2Record.setText(null);
                            tvPlayoffStatus.setVisibility(View.VISIBLE);
                            if(game.AwayTeamWins > game.HomeTeamWins) {
                                tvPlayoffStatus.setText(String.format("%s leads series %d-%d",
                                        game.AwayTeamName, game.AwayTeamWins, game.HomeTeamWins));
                            } else if(game.HomeTeamWins > game.AwayTeamWins) {
                                tvPlayoffStatus.setText(String.format("%s leads series %d-%d",
                                        game.HomeTeamName, game.HomeTeamWins, game.AwayTeamWins));
                            } else {
                                tvPlayoffStatus.setText(String.format("series tied %d-%d",
                                        game.AwayTeamWins, game.HomeTeamWins));
                            }
                        } else {
                            // Break record out by Away, Home now
                            if(game.AwayTeamTies != null) {
                                tvTeam1Record.setText(String.format("%d-%d-%d",
                                        game.AwayTeamWins, game.AwayTeamLosses, game.AwayTeamTies));
                            }
                            else {
                                tvTeam1Record.setText(String.format("%d-%d",
                                        game.AwayTeamWins, game.AwayTeamLosses));
                            }
                            if(game.HomeTeamTies != null) {
                                tvTeam2Record.setText(String.format("%d-%d-%d",
                                        game.HomeTeamWins, game.HomeTeamLosses, game.HomeTeamTies));
                            }
                            else {
                                tvTeam2Record.setText(String.format("%d-%d",
                                        game.HomeTeamWins, game.HomeTeamLosses));
                            }
                        }

                        /*
                         * Extra odds details
                         * - for baseball games only while neither starting pitcher is defined
                         */
                        if((game.Favorite != null || game.OverUnder != null) && showGameDetails &&
                                (League.sportIDFromID(game.League_2) != 1 ||
                                (League.sportIDFromID(game.League_2) == 1 &&
                                game.AwayStartingPitcherID == null &&
                                    game.HomeStartingPitcherID == null))) {
                            // Reached when a line or total exists, details are on, and the sport
                            // is not 1 or neither starting pitcher is known. getLineText gets
                            // false as its first argument here (the halftime block passes true)
                            // and true as its second only when the stored odds format equals 2.
                            if(game.Favorite != null) {
                                tvTopDetailCaption.setVisibility(View.VISIBLE);
                                tvTopDetailCaption.setText("line:");
                                tvTopDetail.setVisibility(View.VISIBLE);
                                tvTopDetail.setText(game.getLineText(false,
                                        (localStorage.getOddsFormat() == 2)));
                            } else {
                                tvTopDetailCaption.setVisibility(View.GONE);
                                tvTopDetail.setVisibility(View.GONE);
                            }

                            if(game.OverUnder != null) {
                                tvOverUnderCaption.setVisibility(View.VISIBLE);
                                tvOverUnder.setVisibility(View.VISIBLE);
                                tvOverUnder.setText(game.getOverUnderText(false));
                            } else {
                                tvOverUnderCaption.setVisibility(View.GONE);
                                tvOverUnder.setVisibility(View.GONE);
                            }
                        }
                    }

                    // A TBD start in sport 2 still shows the date, followed by the to-be-defined
                    // string; other sports show only that string. A known start shows date and
                    // time on two lines in sport 2 and the time alone elsewhere, formatted by
                    // DateUtils for the device locale and time zone.
                    if(game.StartTimeTBD) {
                        if(League.sportIDFromID(game.League_2) == 2) {
                            tvStatus.setText(DateUtils.formatDateTime(context,
                                    game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY |
                                    DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE |
                                    DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE) +
                                    " " + context.getString(R.string.game_details_fragment_to_be_defined));
                        } else {
                            tvStatus.setText(R.string.game_details_fragment_to_be_defined);
                        }
                    } else {
                        if(League.sportIDFromID(game.League_2) == 2) {
                            tvStatus.setText(DateUtils.formatDateTime(context,
                                    game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY |
                                    DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE |
                                    DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE) +
                                    "\n" + DateUtils.formatDateTime(context,
                                    game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                        } else {
                            tvStatus.setText(DateUtils.formatDateTime(context,
                                    game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                        }
                    }
                    // For League_2 equal to 1 the line can also go to layoutOdds, but only when
                    // shouldDisplayBaseballDetails holds, which for status 1 needs sport 1,
                    // details on and at least one starting pitcher. The over/under views inside
                    // layoutOdds are set both ways, because the reset block only hides the layout
                    // itself.
                    if(game.League_2 == 1) {
                        // Display the line and over/under in the odds layout
                        if(game.Favorite != null && shouldDisplayBaseballDetails(game, showGameDetails)) {
                            binding.layoutOdds.setVisibility(View.VISIBLE);

                            binding.tvLine.setText(game.getLineText(false,
                                    (localStorage.getOddsFormat() == 2)));
                            if(game.OverUnder != null) {
                                binding.tvOverUnderCaption.setVisibility(View.VISIBLE);
                                binding.tvOverUnder.setVisibility(View.VISIBLE);
                                binding.tvOverUnder.setText(game.getOverUnderText(false));
                            } else {
                                binding.tvOverUnderCaption.setVisibility(View.GONE);
                                binding.tvOverUnder.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 2:
                case 3:
                case 4:
                case 7:
                /*
                 * Scores and game time
                 *
                 * - for soccer event, include the soccer specific text and
                 *   compensation time also
                 */
                    if(soccer) {
                        // Soccer scores follow the swapped slots; when both sub-scores exist each
                        // shows as "score (sub)", so score 1 with sub-score 4 gives "1 (4)".
                        if(game.AwaySubScore != null && game.HomeSubScore != null) {
                            tvHomeTeamScore.setText(String.format("%d (%d)",
                                    game.AwayScore, game.AwaySubScore));
                            tvAwayTeamScore.setText(String.format("%d (%d)",
                                    game.HomeScore, game.HomeSubScore));
                        } else {
                            tvHomeTeamScore.setText(String.valueOf(game.AwayScore));
                            tvAwayTeamScore.setText(String.valueOf(game.HomeScore));
                        }

                        // Status-2 soccer clock: GameTimeFrac in seconds is rounded up to whole
                        // minutes, so 2710 gives "46'", and an ExtraTime of 130 adds " +3'".
                        // Periods starting with "Half" or "End" are shown as they are; Period must
                        // not be null on this path.
                        if(game.Status == 2) {
                            if(game.Period.startsWith("Half") || game.Period.startsWith("End")) {
                                tvStatus.setText(game.Period);
                            }
                            else {
                                StringBuilder builder = new StringBuilder();
                                builder.append(String.format("%d'",
                                        (int)(Math.ceil(game.GameTimeFrac / 60.0))));
                                if(game.ExtraTime > 0) {
                                    builder.append(" +");
                                    builder.append(String.format("%d'",
                                            (int)(Math.ceil(game.ExtraTime / 60.0))));
                                }
                                tvStatus.setText(builder);
                            }
                        }
                        else {
                            tvStatus.setText(game.Period);
                        }
                    }
                    else {
                        tvAwayTeamScore.setText(String.valueOf(game.AwayScore));
                        tvHomeTeamScore.setText(String.valueOf(game.HomeScore));

                        // Non-soccer status text starts from Period; with a null Period tvStatus
                        // is not touched and keeps its earlier text.
                        if(game.Period != null) {
                            final StringBuilder builder = new StringBuilder(game.Period);
                            // A clock is added only for status 2 outside sport 1 and outside
                            // periods starting with Half, End or Start. Leagues 4 and 5 under one
                            // minute show tenths padded to four characters, so 5.2 gives
                            // "\n:05.2"; otherwise seconds are split into minutes and seconds, so
                            // 125 gives "\n2:05".
                            if(game.Status == 2 && sportID != 1) {
                                if(!game.Period.startsWith("Half") &&
                                        !game.Period.startsWith("End") &&
                                        !game.Period.startsWith("Start")) {
                                    if((game.League_2 == 4 ||
                                            game.League_2 == 5) &&
                                            (game.GameTimeFrac < 60.0f)) {
                                        builder.append(String.format(Locale.getDefault(), "\n:%04.1f",
                                                game.GameTimeFrac));
                                    } else {
                                        builder.append(
                                                String.format(Locale.getDefault(), "\n%d:%02d",
                                                (int) game.GameTimeFrac / 60,
                                                (int) game.GameTimeFrac % 60));
                                    }
                                }

                                // Shorten "Halftime" to "Half"
                                if(game.Period.equals("Halftime")) {
                                    // A "Halftime" period gets no clock appended, so the builder
                                    // holds exactly those 8 characters and deleting 4 to 8 leaves
                                    // "Half".
                                    builder.delete(4, 8);
                                }
                            }

                            // With details off, sport-1 periods such as "Top 5th" lose their last
                            // two characters and gain the outs, giving "Top 5\n2 out". League 98
                            // and periods shorter than 7 characters keep the text as it is.
                            if(sportID == 1
                                    && game.League_2 != 98
                                    && (game.Period.startsWith("Top")
                                        || game.Period.startsWith("Bot")) &&
                                        game.Period.length() >= 7) {
                                if(!showGameDetails) {
                                    // Drop the ordinal suffix before adding the outs
                                    builder.delete(game.Period.length() - 2,
                                            game.Period.length());
                                    builder.append(String.format("\n%d out", game.getOuts()));
                                }
                            }

                            tvStatus.setText(builder);
                        }
                    }

                    // Only status 3 bolds a winner; the reset to Typeface.DEFAULT above clears
                    // bold on recycled rows. A soccer draw is decided by sub-scores when both
                    // exist, and the bold name follows the swapped slots; equal scores outside
                    // soccer bold nobody.
                    if(game.Status == 3) {
                        if(soccer) {
                            if(game.AwayScore > game.HomeScore) {
                                tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            } else if(game.HomeScore > game.AwayScore) {
                                tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                            else {
                                if(game.AwaySubScore != null && game.HomeSubScore != null) {
                                    if(game.AwaySubScore > game.HomeSubScore) {
                                        tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                                    } else if(game.HomeSubScore > game.AwaySubScore) {
                                        tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                                    }
                                }
                            }
                        }
                        else {
                            if(game.AwayScore > game.HomeScore) {
                                tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            } else if(game.HomeScore > game.AwayScore) {
                                tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                        }
                    }

                    /*
                     * Halftime line for sport 2, otherwise league specific details
                     */
                    if(League.sportIDFromID(game.League_2) == 2 &&
                            game.Status == 2 && showGameDetails) {
                        // Halftime odds appear only during a period starting with "Half" and only
                        // if a halftime line or total exists; the caption row marks them as
                        // halftime values and reuses the top-detail and over/under views.
                        if(game.Period != null && game.Period.startsWith("Half") &&
                                (game.HalftimeFavorite != null || game.HalftimeOverUnder != null)) {
                            if(game.HalftimeFavorite != null) {
                                tvHalftimeLineCaption.setVisibility(View.VISIBLE);
                                tvTopDetailCaption.setVisibility(View.VISIBLE);
                                tvTopDetailCaption.setText("line:");
                                tvTopDetail.setVisibility(View.VISIBLE);
                                tvTopDetail.setText(
                                        game.getLineText(true,
                                                (localStorage.getOddsFormat() == 2)));
                            } else {
                                tvHalftimeLineCaption.setVisibility(View.GONE);
                                tvTopDetailCaption.setVisibility(View.GONE);
                                tvTopDetail.setVisibility(View.GONE);
                            }

                            if(game.HalftimeOverUnder != null) {
                                tvOverUnderCaption.setVisibility(View.VISIBLE);
                                tvOverUnder.setVisibility(View.VISIBLE);
                                tvOverUnder.setText(game.getOverUnderText(true));
                            } else {
                                tvOverUnderCaption.setVisibility(View.GONE);
                                tvOverUnder.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // League-specific rows: leagues 4, 5 and 9 show each team's first scoring
                        // leader, league 6 shows shots on goal, and other leagues add nothing.
                        // Both need details on.
                        switch(game.League_2) {
                            case 4:
                            case 5:
                            case 9:
                                if(showGameDetails) {
                                    BasketballStats leagueLeader;

                                    StringBuilder awayTeamLeaderBuilder = new StringBuilder();
                                    leagueLeader = null;
                                    // Only the first entry of each leaders list is used, shown as
                                    // the caption "<abbrev>:" and the text "<player> -- 25 pts".
                                    if(game.AwayScoringLeaders != null &&
                                            game.AwayScoringLeaders.size() > 0) {
                                        leagueLeader = game.AwayScoringLeaders.get(0);
                                    }
                                    if(leagueLeader != null) {
                                        tvTopDetailCaption.setVisibility(View.VISIBLE);
                                        tvTopDetailCaption.setText(String.format("%s:",
                                                game.AwayTeamAbbrev));
                                        awayTeamLeaderBuilder.append(String.format("%s -- %d pts",
                                                leagueLeader.PlayerName, leagueLeader.Points));
                                        tvTopDetail.setVisibility(View.VISIBLE);
                                        tvTopDetail.setText(awayTeamLeaderBuilder);
                                    } else {
                                        tvTopDetail.setText("n/a");
                                    }

                                    StringBuilder homeTeamLeaderBuilder = new StringBuilder();
                                    leagueLeader = null;
                                    if(game.HomeScoringLeaders != null &&
                                            game.HomeScoringLeaders.size() > 0) {
                                        leagueLeader = game.HomeScoringLeaders.get(0);
                                    }
                                    if(leagueLeader != null) {
                                        tvBottomDetailCaption.setVisibility(View.VISIBLE);
                                        tvBottomDetailCaption.setText(String.format("%s:",
                                                game.HomeTeamAbbrev));
                                        homeTeamLeaderBuilder.append(
                                                String.format("%s -- %d pts", leagueLeader.PlayerName,
                                                leagueLeader.Points));
                                        tvBottomDetail.setVisibility(View.VISIBLE);
                                        tvBottomDetail.setText(homeTeamLeaderBuilder);
                                    } else {
                                        tvBottomDetail.setText("n/a");
                                    }
                                }
                                break;
                            case 6:
                                if(showGameDetails) {
                                    tvTopDetailCaption.setVisibility(View.VISIBLE);
                                    // The tab characters space out the caption and both counts,
                                    // e.g. "AWY: 30\t\tHOM: 28".
                                    tvTopDetailCaption.setText("shots on goal:\t\t\t");
                                    tvTopDetail.setText(
                                            String.format("%s: %d\t\t%s: %d",
                                                game.AwayTeamAbbrev, game.AwayShotsOnGoal,
                                                game.HomeTeamAbbrev, game.HomeShotsOnGoal));
                                    tvTopDetail.setVisibility(View.VISIBLE);
                                }
                        }
                    }

                    // Status-2 possession arrow: with details on, the raw Possession field is used
                    // in place of getPossession(). "A" and "H" pick a side, mirrored for soccer;
                    // any other value shows no arrow.
                    if(game.Status == 2 && (game.getPossession() != null ||
                            (showGameDetails && game.Possession != null))) {
                        String possession = game.getPossession();
                        if(showGameDetails) {
                            possession = game.Possession;
                        }

                        // Hide the status indicators
                        tvStatusIndicatorHome.setVisibility(View.GONE);
                        tvStatusIndicatorAway.setVisibility(View.GONE);

                        if(possession != null) {
                            if(possession.equals("A")) {
                                if(soccer) {
                                    ivPossessionHome.setVisibility(View.VISIBLE);
                                }
                                else {
                                    ivPossessionAway.setVisibility(View.VISIBLE);
                                }
                            } else if(possession.equals("H")) {
                                if(soccer) {
                                    ivPossessionAway.setVisibility(View.VISIBLE);
                                }
                                else {
                                    ivPossessionHome.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                /* If the game has a status indicator during the in-progress state, show it as
                 * colored text next to the team it belongs to.
                 */
                    if(game.Status == 2 && (game.getStatusIndicator() != null ||
                            (showGameDetails && game.StatusIndicator != null))) {
                        // Runs after the possession block, so when an indicator exists it hides
                        // the arrows again and the indicator takes the place next to the team.
                        // With details on the raw StatusIndicator field is used in place of
                        // getStatusIndicator().
                        Integer status = game.getStatusIndicator();
                        if(showGameDetails) {
                            status = game.StatusIndicator;
                        }

                        // Hide possession indicators
                        ivPossessionAway.setVisibility(View.GONE);
                        ivPossessionHome.setVisibility(View.GONE);

                        if(status != null) {
                            // Status 1-4 are touchdown, 5 / 6 are field goal, 7 / 8 are red zone
                            // Odd values are away, even values are home
                            boolean homeTeam = (status % 2 == 0);
                            String indicatorText = "";
                            int colorResID = 0;
                            switch(status) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    indicatorText = "TD";
                                    if(SportsUIUtils.isMaterialDarkTheme(context)) {
                                        colorResID = R.color.football_status_green_dark;
                                    } else {
                                        colorResID = R.color.football_status_green_light;
                                    }
                                    break;
                                case 5:
                                case 6:
                                    indicatorText = "FG";
                                    if(SportsUIUtils.isMaterialDarkTheme(context)) {
                                        colorResID = R.color.football_status_green_dark;
                                    } else {
                                        colorResID = R.color.football_status_green_light;
                                    }
                                    break;
                                case 7:
                                case 8:
                                    indicatorText = "RZ";
                                    if(SportsUIUtils.isMaterialDarkTheme(context)) {
                                        colorResID = R.color.football_status_red_dark;
                                    } else {
                                        colorResID = R.color.football_status_red_light;
                                    }
                                    break;
                            }
                            if(homeTeam) {
                                tvStatusIndicatorHome.setText(indicatorText);
                                tvStatusIndicatorHome.setTextColor(
                                        ContextCompat.getColor(context, colorResID));
                                tvStatusIndicatorHome.setVisibility(View.VISIBLE);
                                tvStatusIndicatorAway.setVisibility(View.GONE);
                            } else {
                                tvStatusIndicatorAway.setText(indicatorText);
                                tvStatusIndicatorAway.setTextColor(
                                        ContextCompat.getColor(context, colorResID));
                                tvStatusIndicatorAway.setVisibility(View.VISIBLE);
                                tvStatusIndicatorHome.setVisibility(View.GONE);
                            }
                        }
                    }

                    // shouldDisplayFootballDetails already needs a non-null Possession and
                    // non-zero Down and YardsToGo; the check below also rejects negative values.
                    // The field view's stroke color comes from the theme's secondaryTextColor
                    // attribute.
                    if(shouldDisplayFootballDetails(game, showGameDetails)) {
                        if(game.Possession != null && game.Down > 0 && game.YardsToGo > 0) {
                            int colorAttr = SportsUIUtils.getResourceByAttribute(
                                    context, R.attr.secondaryTextColor);
                            footballFieldView.setStrokeColor(ContextCompat.getColor(context,
                                    colorAttr));
                            footballFieldView.setGame(game);
                            footballFieldView.setVisibility(View.VISIBLE);

                            tvDownBallSpot.setVisibility(View.VISIBLE);
                            StringBuilder builder = new StringBuilder();

                            // The text reads team, down, distance and spot: possession "A", down
                            // 3, 7 to go, ball at 35 on the home side gives "<away name> 3rd & 7
                            // on <home abbrev> 35". A Down above 4 adds no ordinal.
                            if(game.Possession.equals("A")) {
                                builder.append(game.AwayTeamName);
                            }
                            else if(game.Possession.equals("H")) {
                                builder.append(game.HomeTeamName);
                            }
                            builder.append(" ");

                            switch(game.Down) {
                                case 1:
                                    builder.append("1st");
                                    break;
                                case 2:
                                    builder.append("2nd");
                                    break;
                                case 3:
                                    builder.append("3rd");
                                    break;
                                case 4:
                                    builder.append("4th");
                                    break;
                            }

                            builder.append(" & ");
                            // Shows "GOAL" when the yards to go equal the ball spot on the
                            // defending team's half, meaning the line to gain is the goal line.
                            // A missing BallSpotField never matches.
                            if(game.YardsToGo == game.BallSpotYard &&
                                    ((game.Possession.equals("A") && "H".equals(game.BallSpotField)) ||
                                     (game.Possession.equals("H") && "A".equals(game.BallSpotField)))) {
                                builder.append("GOAL");
                            } else {
                                builder.append(game.YardsToGo);
                            }

                            // At the 50 no side is named, giving "... on 50"; a BallSpotYard of 0
                            // or less leaves out the spot.
                            if(game.BallSpotYard > 0) {
                                builder.append(" on ");
                                if(game.BallSpotYard != 50) {
                                    if(game.BallSpotField != null && game.BallSpotField.equals("A")) {
                                        builder.append(game.AwayTeamAbbrev);
                                    } else if(game.BallSpotField != null && game.BallSpotField.equals("H")) {
                                        builder.append(game.HomeTeamAbbrev);
                                    }
                                    builder.append(" ");
                                }
                                builder.append(game.BallSpotYard);
                            }
                            tvDownBallSpot.setText(builder.toString());
                        } else {
                            tvDownBallSpot.setVisibility(View.GONE);
                        }
                    }

                    // After the game, show both teams' total yards if defined
                    if(game.Status == 3 &&
                            League.sportIDFromID(game.League_2) == 2 &&
                            game.AwayTotalYards != null && game.HomeTotalYards != null) {
                        // Shown after the game in sport 2 only when both totals exist, one
                        // "<abbrev>: <yards>" line per team.
                        binding.layoutFootballPostDetails.setVisibility(View.VISIBLE);
                        binding.tvAwayYards.setText(String.format("%s: %d", game.AwayTeamAbbrev,
                                game.AwayTotalYards));
                        binding.tvHomeYards.setText(String.format("%s: %d", game.HomeTeamAbbrev,
                                game.HomeTotalYards));
                    }

                    break;
                case 5:
                case 6:
                    // Status 5 shows the postponed string and 6 the cancelled string, with both
                    // record rows hidden.
                    tvTeam1Record.setVisibility(View.GONE);
                    tvTeam2Record.setVisibility(View.GONE);
                    if(game.Status == 5) {
                        tvStatus.setText(R.string.games_adapter_postponed);
                    } else if(game.Status == 6) {
                        tvStatus.setText(R.string.games_adapter_cancelled);
                    }
                    break;
            }
        
            /*
             * Baseball details
             */
            if(shouldDisplayBaseballDetails(game, showGameDetails)) {
                // Runs after the status switch, so for sport 1 with details on it can overwrite
                // the top and bottom detail rows the switch filled. Statuses 1, 5 and 6 show
                // starting pitchers; 3 the winning, losing and save pitchers; 2, 4 and 7 the live
                // batter, pitcher, count and runners.
                switch(game.Status) {
                    case 1:
                    case 5:
                    case 6:
                        tvBaseballDetailPreAway.setVisibility(View.VISIBLE);
                        tvBaseballDetailPreHome.setVisibility(View.VISIBLE);
                        if(game.AwayStartingPitcherID != null) {
                            // A starting pitcher reads "<name> (W-L)" with null wins or losses
                            // shown as 0, e.g. "<name> (12-4)"; an unknown pitcher shows "-".
                            tvBaseballDetailPreAway.setText(String.format("%s (%d-%d)",
                                    game.AwayStartingPitcherName,
                                    (game.AwayStartingPitcherWins != null ?
                                            game.AwayStartingPitcherWins : 0),
                                    (game.AwayStartingPitcherLosses != null ?
                                            game.AwayStartingPitcherLosses : 0)));
                        }
                        else {
                            tvBaseballDetailPreAway.setText("-");
                        }
                        if(game.HomeStartingPitcherID != null) {
                            tvBaseballDetailPreHome.setText(String.format("%s (%d-%d)",
                                    game.HomeStartingPitcherName,
                                    (game.HomeStartingPitcherWins != null ?
                                            game.HomeStartingPitcherWins : 0),
                                    (game.HomeStartingPitcherLosses != null ?
                                            game.HomeStartingPitcherLosses : 0)));
                        }
                        else {
                            tvBaseballDetailPreHome.setText("-");
                        }
                        break;
                    case 3:
                    {
                        tvTopDetailCaption.setVisibility(View.VISIBLE);
                        tvTopDetailCaption.setText("WP:");
                        StringBuilder builder = new StringBuilder();
                        // The record is appended only when wins or losses are positive, so a 0-0
                        // pitcher shows the name alone.
                        if(game.WinningPitcherID != null) {
                            builder.append(game.WinningPitcherName);
                            if(game.WinningPitcherWins > 0 || game.WinningPitcherLosses > 0) {
                                builder.append(String.format(" (%d-%d)",
                                        game.WinningPitcherWins,
                                        game.WinningPitcherLosses));
                            }
                        }
                        else {
                            builder.append("-");
                        }
                        tvTopDetail.setVisibility(View.VISIBLE);
                        tvTopDetail.setText(builder);
                        
                        tvBottomDetailCaption.setVisibility(View.VISIBLE);
                        tvBottomDetailCaption.setText("LP:");
                        builder = new StringBuilder();
                        if(game.LosingPitcherID != null) {
                            builder.append(game.LosingPitcherName);
                            if(game.LosingPitcherWins > 0 || game.LosingPitcherLosses > 0) {
                                builder.append(String.format(" (%d-%d)",
                                        game.LosingPitcherWins,
                                        game.LosingPitcherLosses));
                            }
                        }
                        else {
                            builder.append("-");
                        }
                        tvBottomDetail.setVisibility(View.VISIBLE);
                        tvBottomDetail.setText(builder);
                        // With neither pitcher known, both WP and LP rows are hidden again, so the
                        // row does not show two dashes.
                        if(game.WinningPitcherID == null &&
                                game.LosingPitcherID == null) {
                            tvBottomDetailCaption.setVisibility(View.GONE);
                            tvBottomDetail.setVisibility(View.GONE);

                            tvTopDetail.setVisibility(View.GONE);
                            tvTopDetailCaption.setVisibility(View.GONE);
                        }
                        
                        // The save row shows the name and, when positive, the saves count, e.g. "
                        // (21)".
                        if(game.SavePitcherID != null) {
                            builder = new StringBuilder(game.SavePitcherName);
                            tvSubDetailCaption.setVisibility(View.VISIBLE);
                            tvSubDetailCaption.setText("SV:");
                            if(game.SavePitcherSaves > 0) {
                                builder.append(String.format(" (%d)", game.SavePitcherSaves));
                            }
                            tvSubDetail.setVisibility(View.VISIBLE);
                            tvSubDetail.setText(builder);
                        } else {
                            tvSubDetailCaption.setVisibility(View.GONE);
                            tvSubDetail.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case 2:
                    case 4:
                    case 7:
                    {
                        // Show the bat next to the team that is batting
                        if(game.Period != null) {
                            // The bat icon follows the Period prefix: "Top" marks the away team,
                            // "Bot" the home team; any other period leaves both bats gone as
                            // reset.
                            StringBuilder builder = new StringBuilder(game.Period);
                            if(builder.toString().startsWith("Top")) {
                                ivBaseBallBatHome.setVisibility(View.GONE);
                                ivBaseballBatAway.setVisibility(View.VISIBLE);
                            }
                            else if(builder.toString().startsWith("Bot")) {
                                ivBaseBallBatHome.setVisibility(View.VISIBLE);
                                ivBaseballBatAway.setVisibility(View.GONE);
                            }
                        }

                        if(game.CurrentBatterID != null) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(game.CurrentBatterName);
                            // The batter line shows hits then at-bats, so 2 hits in 3 at-bats
                            // gives " (2-3)"; a batter with neither shows the name only.
                            if(game.CurrentBatterHits > 0 || game.CurrentBatterAtBats > 0) {
                                builder.append(String.format(" (%d-%d)",
                                        game.CurrentBatterHits,
                                        game.CurrentBatterAtBats));
                            }
                            tvTopDetailCaption.setText("Bat:");
                            tvTopDetailCaption.setVisibility(View.VISIBLE);
                            tvTopDetail.setVisibility(View.VISIBLE);
                            tvTopDetail.setText(builder);
                        }
                        else {
                            // INVISIBLE rather than GONE keeps the rows' space, so the layout does
                            // not shift when a batter or pitcher is missing.
                            tvTopDetailCaption.setVisibility(View.INVISIBLE);
                            tvTopDetail.setVisibility(View.INVISIBLE);
                        }

                        if(game.CurrentPitcherID != null) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(game.CurrentPitcherName);
                            // The pitch count is appended only when positive, e.g. " (87 pit)".
                            if(game.CurrentPitcherPitchCount > 0) {
                                builder.append(String.format(" (%d pit)",
                                        game.CurrentPitcherPitchCount));
                            }
                            tvBottomDetailCaption.setVisibility(View.VISIBLE);
                            tvBottomDetailCaption.setText("Pit:");
                            tvBottomDetail.setVisibility(View.VISIBLE);
                            tvBottomDetail.setText(builder);
                        }
                        else {
                            tvBottomDetailCaption.setVisibility(View.INVISIBLE);
                            tvBottomDetail.setVisibility(View.INVISIBLE);
                        }

                        // A null Period is treated as empty. Between
                        // innings ("End", "Mid") or at "Delay Start", the count is hidden but
                        // keeps its space.
                        StringBuilder builder = new StringBuilder(game.Period != null ? game.Period : "");
                        if(builder.toString().startsWith("End") ||
                                builder.toString().startsWith("Mid") ||
                                builder.toString().equals("Delay Start")) {
                            bsoLayout.setVisibility(View.INVISIBLE);
                        }
                        else {
                            bsoLayout.setVisibility(View.VISIBLE);
                            // Balls, strikes and outs are shown as plain numbers through string
                            // concatenation.
                            tvBalls.setText(game.Balls + "");
                            tvStrikes.setText(game.Strikes + "");
                            tvOuts.setText(game.Outs + "");
                        }

                        // Shown for every live state on this path; setRunnersOnBase receives
                        // RunnersOnBase as it is, which may be null when a batter or pitcher made
                        // the details visible.
                        binding.baseRunnerDetailsView.setVisibility(View.VISIBLE);
                        binding.baseRunnerDetailsView.setRunnersOnBase(game.RunnersOnBase);
                    }
                    break;
                }
            }
        }

        // Private utility methods

        private boolean shouldDisplayBaseballDetails(final Game game, final boolean showGameDetails)
        {
            // Baseball details need starting pitchers before the game and live data while it runs
            if(League.sportIDFromID(game.League_2) != 1 || !showGameDetails) {
                return false;
            }
            // Status 3 and any status not listed fall to default and return true, so after a game
            // the winning and losing pitcher rows are built even when no pitcher is known;
            // bindGame then hides them.
            switch(game.Status) {
                case 1:
                case 5:
                case 6:
                    return game.AwayStartingPitcherID != null || game.HomeStartingPitcherID != null;
                case 2:
                case 4:
                case 7:
                    return game.CurrentBatterID != null || game.CurrentPitcherID != null ||
                            game.RunnersOnBase != null;
                default:
                    return true;
            }
        }

        /**
         * True only for sport 2 with details on, status 2, a period not starting with "Half" (a
         * null period is allowed), a non-null Possession and non-zero Down and YardsToGo.
         */
        private boolean shouldDisplayFootballDetails(final Game game, final boolean showGameDetails)
        {
            return (League.sportIDFromID(game.League_2) == 2) && showGameDetails
                    && (game.Status == 2)
                    && (game.Period == null || !game.Period.startsWith("Half"))
                    && (game.Possession != null)
                    && (game.Down != 0)
                    && (game.YardsToGo != 0);
        }
    }

    /**
     * Callbacks for row taps: onClickEvent and onLongClickEvent receive the Game or TennisMatch of
     * a tapped row, onClickAdClose the adID of the ad whose close button was tapped, and onClickAd
     * the ad's adLink.
     */
    public interface ItemActionListener
    {
        void onClickEvent(Event event);
        void onLongClickEvent(Event event);
        void onClickAdClose(int adID);
        void onClickAd(String adLink);
    }
}
