/*
 * Turns a game's drives into one flat RecyclerView list of header and play rows, and binds each
 * row to a layout chosen by its view type. updateWith rebuilds the inherited items list. In plain
 * mode it lists every drive with all its plays; in scoring mode it keeps only scoring plays,
 * grouped by period for sport ID 2 and by drive otherwise. Unless chronological, the groups are
 * reversed with each header kept ahead of its plays. The two find methods convert between header
 * ordinals and adapter positions.
 */
package dalvilin.sports.modules.event.game.plays;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class GameDrivesAdapter extends BaseHeaderFooterAdapter {

    /**
     * Extra view types used only when updateWith runs in scoring mode for sport ID 2; the plain
     * header and play rows use 1 and 0.
     */
    private static final int VIEW_TYPE_HEADER_FOOTBALL_SCORING = 3;
    private static final int VIEW_TYPE_CONTENT_FOOTBALL_SCORING = 4;

    /**
     * Fixed for the adapter's lifetime; its league picks the row types and layouts, and every
     * holder reads team names, IDs and abbreviations from it.
     */
    private final Game game;

    public GameDrivesAdapter(Game game) {
        super();
        this.game = game;
        items = new ArrayList<>();
    }

    public void updateWith(List<GameDrive> drives, boolean showScoring, boolean chronological) {
        items.clear();
        int headerType;
        int contentType;
        if ((League.sportIDFromID(game.League_2) == 2) && showScoring) {
            headerType = VIEW_TYPE_HEADER_FOOTBALL_SCORING;
            contentType = VIEW_TYPE_CONTENT_FOOTBALL_SCORING;
        } else {
            // plain drive header and play row
            headerType = 1;
            contentType = 0;
        }
        // A null list leaves the items cleared, and the view is still notified.
        if (drives != null) {

            if (showScoring) {
                if (League.sportIDFromID(game.League_2) == 2) {
                    // Headers here are periods, not drives: a new header is added only when a
                    // scoring play's period differs from the one before, so plays from consecutive
                    // drives in the same period share a header. A null Period on a play is
                    // compared like any other value.
                    String lastPeriod = "";
                    for (GameDrive drive : drives) {
                        ArrayList<GameDrivesPlays> scoringPlays = drive.findScoringPlays();
                        // A drive with no scoring plays contributes nothing, not even a header.
                        if (scoringPlays.size() > 0) {
                            for (GameDrivesPlays play : scoringPlays) {
                                if (!Objects.equals(play.Period, lastPeriod)) {
                                    lastPeriod = play.Period;
                                    // The header item carries the period string itself, which
                                    // HeaderFootballViewHolder shows as e.g. '2 Qtr'. Example:
                                    // plays in periods 1, 1 and 2 spread over three drives give
                                    // header 1, two plays, header 2, one play.
                                    items.add(new Item(headerType, lastPeriod));
                                }
                                items.add(new Item(contentType, play));
                            }
                        }
                    }
                } else {
                    for (GameDrive drive : drives) {
                        ArrayList<GameDrivesPlays> scoringPlays = drive.findScoringPlays();
                        if (scoringPlays.size() > 0) {
                            // Here the header item carries the GameDrive, which HeaderViewHolder
                            // casts back when binding.
                            items.add(new Item(headerType, drive));
                            for (GameDrivesPlays play : scoringPlays) {
                                items.add(new Item(contentType, play));
                            }
                        }
                    }
                }

            } else {
                for (GameDrive drive : drives) {
                    items.add(new Item(headerType, drive));
                    for (GameDrivesPlays play : drive.Plays) {
                        items.add(new Item(contentType, play));
                    }
                }
            }

            // Reversing flips the whole flat list, so each header, which then comes after its
            // plays, is moved back in front of them.
            if (!chronological) {
                Collections.reverse(items);
                // groupStart marks where the next header goes: the first slot after the groups
                // already fixed. Example: H1 a b H2 c d reverses to d c H2 b a H1; at i=2 H2 moves
                // to 0, giving H2 d c b a H1, and groupStart becomes 3; at i=5 H1 moves to 3,
                // giving H2 d c H1 b a.
                int groupStart = 0;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getType() == headerType) {
                        // Removing at i and reinserting at or before i leaves every element after
                        // i in place, so the loop continues without skipping an unvisited item.
                        items.add(groupStart, items.remove(i));
                        groupStart = i + 1;
                    }
                }
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Appends the English suffix for downs 1 to 3 ('3rd'), returns empty text for 0, and appends
     * 'th' to every other value, so 4 gives '4th'.
     */
    private static String getOrdinal(int down) {
        switch (down) {
            case 1:
                return down + "st";
            case 2:
                return down + "nd";
            case 3:
                return down + "rd";
            case 0:
                return "";
            default:
                return down + "th";
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 1) {
            View view = inflater.inflate(R.layout.list_header_drives, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER_FOOTBALL_SCORING) {
            View view = inflater.inflate(R.layout.list_header_drives_football, parent, false);
            return new HeaderFootballViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(R.layout.list_item_drivesplay, parent, false);
            return new PlayViewHolder(view);
        } else { // VIEW_TYPE_CONTENT_FOOTBALL_SCORING
            View view = inflater.inflate(R.layout.list_item_drivesplay_football, parent, false);
            return new PlayFootballViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each cast assumes onCreateViewHolder built the holder for the same view type; a type
        // matching none of the four branches is left unbound.
        if (getItemViewType(position) == 1) {
            ((HeaderViewHolder)holder).bindItem(getItem(position), game);
        } else if (getItemViewType(position) == VIEW_TYPE_HEADER_FOOTBALL_SCORING) {
            ((HeaderFootballViewHolder)holder).bindItem(getItem(position), game);
        } else if (getItemViewType(position) == 0) {
            ((PlayViewHolder)holder).bindItem(getItem(position), game);
        } else if (getItemViewType(position) == VIEW_TYPE_CONTENT_FOOTBALL_SCORING) {
            ((PlayFootballViewHolder)holder).bindItem(getItem(position), game);
        }
    }

    /**
     * Scans forward counting headers from -1, so the first header counts as 0, and returns the
     * position of the header row whose ordinal equals index. Example: headers at 0 and 4 map index
     * 1 to 4; an index at or past the header count yields NO_POSITION.
     */
    public int findPositionByHeaderIndex(int index) {
        int headersCount = -1;
        for (int position = 0; position < getItemCount(); position++) {
            if (isHeader(position)) {
                headersCount++;
            }
            if (headersCount == index) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Counts the headers from 0 through position, giving the ordinal of the group that position
     * lies in, the reverse of findPositionByHeaderIndex. Example: headers at 0 and 4 map position
     * 6 to 1; a position before the first header gives -1.
     */
    public int findHeaderIndexByPosition(int position) {
        int headersCount = -1;
        for (int i=0; i<=position; i++) {
            if (isHeader(i)) {
                headersCount++;
            }
        }
        return headersCount;
    }

    private static class HeaderFootballViewHolder extends ViewHolder {
        private final TextView tvPeriod;
        private final TextView tvAwayTeam;
        private final TextView tvHomeTeam;

        HeaderFootballViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPeriod = itemView.findViewById(R.id.tv_period);
            tvAwayTeam = itemView.findViewById(R.id.tv_away_team);
            tvHomeTeam = itemView.findViewById(R.id.tv_home_team);
        }

        /**
         * The item content here is the period string from updateWith, so the header reads like '2
         * Qtr', with both team abbreviations beside it.
         */
        void bindItem(Item item, Game game) {
            tvAwayTeam.setText(game.AwayTeamAbbrev);
            tvHomeTeam.setText(game.HomeTeamAbbrev);
            tvPeriod.setText(String.format("%s Qtr", item.getContent()));
        }

    }

    private static class HeaderViewHolder extends ViewHolder {
        private final Context context;
        private final LocalStorage localStorage;
        private final ImageView imHeader;
        private final TextView tvHeader;
        private final TextView tvPeriod;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            // LocalStorage is fetched once per holder and asked for the logo setting on every
            // bind.
            localStorage = LocalStorage.from(context);
            imHeader = itemView.findViewById(R.id.header_image);
            tvHeader = itemView.findViewById(R.id.header_text);
            tvPeriod = itemView.findViewById(R.id.down_text);
        }

        void bindItem(BaseHeaderFooterAdapter.Item item, Game game) {
            GameDrive content = (GameDrive) item.getContent();

            // teamId stays -1 when the drive has no AwayHome; 'A' selects the away team, and any
            // other value the home team.
            int teamId = -1;
            if (content.AwayHome != null) {
                if (content.AwayHome.compareTo("A") == 0) {
                    teamId = game.AwayTeamID;
                } else {
                    teamId = game.HomeTeamID;
                }
            }
            // Team logos are used when enabled and jerseys otherwise, except for leagues
            // isNCAALeague accepts, where no image is set unless logos are on.
            if (localStorage.isUseTeamLogos() || !League.isNCAALeague(game.League_2)) {
                String logoUrl = localStorage.isUseTeamLogos() ? Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context)) : Functions.getTeamJerseyURL(context, teamId);
                SportsUIUtils.displayImage(imHeader, logoUrl);
            }

            // For sport ID 1 only the drive's Period is shown and the team name is hidden;
            // returning here skips the name and toString text below.
            if (League.sportIDFromID(game.League_2) == 1) {
                tvHeader.setVisibility(View.GONE);
                tvPeriod.setText(content.Period);
                return;
            }

            if (content.AwayHome != null) {
                if (content.AwayHome.compareTo("A") == 0) {
                    tvHeader.setText(game.AwayTeamName);
                } else {
                    tvHeader.setText(game.HomeTeamName);
                }
            } else {
                tvHeader.setText("");
            }
            tvPeriod.setText(content.toString());

        }

    }

    private static class PlayViewHolder extends ViewHolder {
        private final TextView tvDetails;
        private final TextView tvTime;
        private final TextView tvDown;
        private final TextView tvSpot;
        private final View viewSpotDown;
        private final TextView tvScore;

        PlayViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDetails = itemView.findViewById(R.id.details_text);
            tvTime = itemView.findViewById(R.id.time_text);
            tvDown = itemView.findViewById(R.id.down_text);
            tvSpot = itemView.findViewById(R.id.spot_text);
            viewSpotDown = itemView.findViewById(R.id.time_spot_down_view);
            tvScore = itemView.findViewById(R.id.score_text);
        }

        void bindItem(BaseHeaderFooterAdapter.Item item, Game game) {
            GameDrivesPlays content = (GameDrivesPlays) item.getContent();

            tvDetails.setText(content.PlayDetails);

            // Play time needs a Period; without one the time is cleared so a reused row does not
            // keep an earlier play's time.
            if (content.Period != null) {
                tvTime.setText(content.getPlayTime());
            } else {
                tvTime.setText(null);
            }

            // Down 0 hides the down text; otherwise Down and YardsToGo read like '3rd & 7'.
            if (content.Down != 0) {
                tvDown.setText(String.format(Locale.getDefault(), "%s & %d", getOrdinal(content.Down), content.YardsToGo));
                tvDown.setVisibility(View.VISIBLE);
            } else {
                tvDown.setVisibility(View.GONE);
            }

            // BallSpotField 'A' labels the yard line with the away abbreviation and any other
            // non-null value with the home one, e.g. '<abbrev> 35'; null hides the spot.
            if (content.BallSpotField != null) {
                if (content.BallSpotField.compareTo("A") == 0) {
                    tvSpot.setText(String.format(Locale.getDefault(), "%s %d",game.AwayTeamAbbrev,content.BallSpotYard));
                } else {
                    tvSpot.setText(String.format(Locale.getDefault(), "%s %d",game.HomeTeamAbbrev,content.BallSpotYard));
                }
                tvSpot.setVisibility(View.VISIBLE);
            } else {
                tvSpot.setVisibility(View.GONE);
            }

            // Sport ID 1 hides the whole time, spot and down container, whatever was set in those
            // views above.
            if (League.sportIDFromID(game.League_2) == 1) {
                viewSpotDown.setVisibility(View.GONE);
            } else {
                viewSpotDown.setVisibility(View.VISIBLE);
            }

            // Scoring plays show the score after the play, away side first, e.g. '<away> 7, <home>
            // 3'.
            if (content.ScoringPlay) {
                tvScore.setText(String.format(Locale.getDefault(), "%s %d, %s %d", game.AwayTeamAbbrev, content.AwayScore, game.HomeTeamAbbrev, content.HomeScore));
                tvScore.setVisibility(View.VISIBLE);
            } else {
                tvScore.setVisibility(View.GONE);
            }

        }

    }

    private static class PlayFootballViewHolder extends ViewHolder {
        private final Context context;
        private final LocalStorage localStorage;
        private final TextView tvTime;
        private final ImageView ivTeam;
        private final TextView tvAwayTeamScore;
        private final TextView tvHomeTeamScore;
        private final TextView tvDesc;
        /**
         * Holds a color resource ID resolved once from the theme, not a color; bindItem turns it
         * into a color through ContextCompat.getColor.
         */
        private final int primaryTextColor;

        PlayFootballViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            localStorage = LocalStorage.from(context);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivTeam = itemView.findViewById(R.id.iv_team);
            tvAwayTeamScore = itemView.findViewById(R.id.tv_away_team_score);
            tvHomeTeamScore = itemView.findViewById(R.id.tv_home_team_score);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.primaryTextColor, typedValue, true);
            primaryTextColor = typedValue.resourceId;
        }

        void bindItem(BaseHeaderFooterAdapter.Item item, Game game) {
            GameDrivesPlays content = (GameDrivesPlays) item.getContent();

            tvDesc.setText(content.PlayDetails);

            if (content.Period != null) {
                tvTime.setText(content.getPlayTime());
            } else {
                tvTime.setText(null);
            }

            int teamId = -1;
            // The side named by AwayHome gets its score in blue and the other is reset to the
            // primary text color, which also undoes colors left from a reused holder. With
            // AwayHome null, the colors stay as they were and teamId stays -1.
            if (content.AwayHome != null) {
                if (content.AwayHome.compareTo("A") == 0) {
                    teamId = game.AwayTeamID;
                    tvAwayTeamScore.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    tvHomeTeamScore.setTextColor(ContextCompat.getColor(context, primaryTextColor));
                } else {
                    teamId = game.HomeTeamID;
                    tvHomeTeamScore.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    tvAwayTeamScore.setTextColor(ContextCompat.getColor(context, primaryTextColor));
                }
            }

            // Same image rule as in HeaderViewHolder.
            if (localStorage.isUseTeamLogos() || !League.isNCAALeague(game.League_2)) {
                String logo = localStorage.isUseTeamLogos() ?
                        Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context)) :
                        Functions.getTeamJerseyURL(context, teamId);
                SportsUIUtils.displayImage(ivTeam, logo);
            }

            // Both scores are shown as bare numbers taken from the play, not from the game.
            tvAwayTeamScore.setText(String.valueOf(content.AwayScore));
            tvHomeTeamScore.setText(String.valueOf(content.HomeScore));

        }

    }

}
