/*
 * Turns one game's plays into list rows and binds them to views. The constructor builds the
 * inherited items list once. In shootout mode it adds one content row per play; otherwise it adds
 * a header row for each distinct period, followed by that period's plays. onCreateViewHolder picks
 * a layout and holder from the row type and the fixed viewMode. onBindViewHolder casts to that
 * same holder and fills it from the play and the shared Game. Penalties mode reuses the scoring
 * layouts and hides the team and score columns at bind time.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class GamePlaysAdapter extends BaseHeaderFooterAdapter {

    // view types
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_HEADER = 1;

    /**
     * Fixed for the adapter's lifetime, so every holder this adapter creates and binds agrees on
     * the layout and on which columns are hidden. Because the mode never changes, the Penalties
     * hiding below never has to be undone on a recycled view.
     */
    private final ViewMode viewMode;
    /**
     * Game whose team abbreviations, team IDs and league value every header and play row reads
     * while binding.
     */
    private final Game game;

    public GamePlaysAdapter(List<GameDrivesPlays> listPlays, Game game) {
        // Defaults to ScoringPlay mode, which groups plays under period headers and shows both
        // running scores.
        this(listPlays, game, ViewMode.ScoringPlay);
    }

    public GamePlaysAdapter(List<GameDrivesPlays> listPlays, Game game, ViewMode vm) {
        this.game = game;
        this.viewMode = vm;
        items = new ArrayList<>();

        // Shootout rows form a flat list in input order, with no period headers.
        if (viewMode == ViewMode.Shootout) {
            for (GameDrivesPlays play : listPlays)
            {
                Item item = new Item(TYPE_CONTENT, play);
                items.add(item);
            }
        } else {
            // Holds the distinct periods in order of first appearance, e.g. plays in periods 1, 2,
            // 1 give [1, 2].
            List<String> listPeriods = new ArrayList<>();
            for (GameDrivesPlays play : listPlays) {
                if (!listPeriods.contains(play.Period)) {
                    listPeriods.add(play.Period);
                }
            }

            // Each header is followed by its plays in input order, so plays 1a, 2a, 1b become
            // header 1, 1a, 1b, header 2, 2a even when the input interleaves periods. The full
            // play list is scanned once per period.
            for (String sPeriod : listPeriods) {
                Item item = new Item(TYPE_HEADER, sPeriod);
                items.add(item);

                List<GameDrivesPlays> playsForPeriod = filterPlaysByPeriod(listPlays, sPeriod);
                for (GameDrivesPlays play : playsForPeriod) {
                    item = new Item(TYPE_CONTENT, play);
                    items.add(item);
                }
            }
        }
    }

    /**
     * Returns the plays whose Period equals the given one, keeping their input order; the input
     * list itself is not changed.
     */
    private List<GameDrivesPlays> filterPlaysByPeriod(List<GameDrivesPlays> listPlays, String period) {
        List<GameDrivesPlays> retVal = new ArrayList<>();
        for (GameDrivesPlays play : listPlays) {
            // A play with a null Period matches the null period that the grouping loop above adds.
            if (Objects.equals(play.Period, period))
            {
                retVal.add(play);
            }
        }
        return retVal;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Header rows get the header layout in every mode, and content rows get the shootout or
        // scoring layout by viewMode. onBindViewHolder relies on this same split when it casts the
        // holder.
        if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.list_header_game_play_scoring, parent, false);
            return new HeaderViewHolder(view);
        } else {
            if (viewMode == ViewMode.Shootout)
            {
                view = inflater.inflate(R.layout.list_item_game_play_shootout, parent, false);
                return new ShootoutViewHolder(view);
            } else {
                view = inflater.inflate(R.layout.list_item_game_play_scoring, parent, false);
                return new ScoringViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            headerViewHolder.bindItem(getItem(position), game);
            // Penalties rows show no running score, so the header also drops its away and home
            // team columns to line up with the hidden score columns of the content rows.
            if (viewMode == ViewMode.Penalties) {
                headerViewHolder.tvAwayTeam.setVisibility(View.GONE);
                headerViewHolder.tvHomeTeam.setVisibility(View.GONE);
            }
        } else {
            if (viewMode == ViewMode.Shootout) {
                ShootoutViewHolder shootoutViewHolder = (ShootoutViewHolder)holder;
                shootoutViewHolder.bindItem(getItem(position), game);
            } else {
                ScoringViewHolder scoringViewHolder = (ScoringViewHolder)holder;
                scoringViewHolder.bindItem(getItem(position), game);
                if (viewMode == ViewMode.Penalties) {
                    scoringViewHolder.tvAwayScore.setVisibility(View.GONE);
                    scoringViewHolder.tvHomeScore.setVisibility(View.GONE);
                }
            }
        }
    }

    public enum ViewMode {
        ScoringPlay,
        Shootout,
        Penalties,
    }

    /**
     * Binds a period header, whose Item content is the period String stored by the constructor.
     */
    private static class HeaderViewHolder extends ViewHolder {

        private TextView tvPeriod, tvAwayTeam, tvHomeTeam;

        private HeaderViewHolder(View itemView) {
            super(itemView);

            tvPeriod = itemView.findViewById(R.id.tvPeriod);
            tvAwayTeam = itemView.findViewById(R.id.tvAwayTeam);
            tvHomeTeam = itemView.findViewById(R.id.tvHomeTeam);
        }

        private void bindItem(Item headerItem, Game game) {
            String content = (String)headerItem.getContent();
            // Period text containing "OT" is shown as is. Any other period gets a unit suffix,
            // e.g. "2" becomes "2 Qtr", or "2 Per" for the two league values tested below.
            if (content.contains("OT")) {
                tvPeriod.setText(content);
            } else {
                // leagues 5 and 6 are counted in periods, all others in quarters
                if (game.League_2 == 5 || game.League_2 == 6) {
                    tvPeriod.setText(content + " Per");
                } else {
                    tvPeriod.setText(content + " Qtr");
                }
            }

            tvAwayTeam.setText(game.AwayTeamAbbrev);
            tvHomeTeam.setText(game.HomeTeamAbbrev);
        }
    }

    /**
     * Binds one play: clock time, both running scores, the play description and the image of the
     * team that made it.
     */
    private static class ScoringViewHolder extends ViewHolder {

        private final TextView tvPlayTime;
        private final ImageView ivTeamLogo;
        private final TextView tvAwayScore;
        private final TextView tvHomeScore;
        private final TextView tvPlayDetails;

        private ScoringViewHolder(View itemView) {
            super(itemView);

            tvPlayTime = itemView.findViewById(R.id.tvPlayTime);
            ivTeamLogo = itemView.findViewById(R.id.ivTeamLogo);
            tvAwayScore = itemView.findViewById(R.id.tvAwayScore);
            tvHomeScore = itemView.findViewById(R.id.tvHomeScore);
            tvPlayDetails = itemView.findViewById(R.id.tvPlayDetails);
        }

        private void bindItem(Item playItem, Game game) {
            GameDrivesPlays play = (GameDrivesPlays)playItem.getContent();

            tvPlayTime.setText(play.getPlayTime());
            tvAwayScore.setText(String.valueOf(play.AwayScore));
            tvHomeScore.setText(String.valueOf(play.HomeScore));
            tvPlayDetails.setText(play.PlayDetails);

            // Stays -1 when the play is neither a home nor an away play; then no score color is
            // set and no image is loaded.
            int teamId = -1;
            Context context = itemView.getContext();
            LocalStorage ls = LocalStorage.from(context);

            // Only the acting team's score is recolored: blue when the play scored, the primary
            // text color otherwise.
            if (play.isHomePlay()) {
                teamId = game.HomeTeamID;
                if (play.ScoringPlay) {
                    tvHomeScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor));
                } else {
                    tvHomeScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor));
                }
            } else if (play.isAwayPlay()) {
                teamId = game.AwayTeamID;
                if (play.ScoringPlay) {
                    tvAwayScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor));
                } else {
                    tvAwayScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor));
                }
            }

            String teamLogoUrl = null;
            if (teamId != -1) {
                // The stored preference chooses between a team logo URL matched to a dark or light
                // Material theme and the team's jersey image URL.
                if (ls.isUseTeamLogos()) {
                    boolean isMaterialDarkTheme = SportsUIUtils.isMaterialDarkTheme(context);
                    teamLogoUrl = Functions.getTeamLogoUrlForTheme(context, teamId, isMaterialDarkTheme);
                } else {
                    teamLogoUrl = Functions.getTeamJerseyURL(context, teamId);
                }

                SportsUIUtils.displayImage(ivTeamLogo, teamLogoUrl);
            }
        }
    }

    /**
     * Binds one shootout attempt: team image, description, and a check or cross icon.
     */
    private static class ShootoutViewHolder extends ViewHolder {

        private ImageView ivTeamLogo;
        private TextView tvPlayDetails;
        private ImageView ivShootoutIcon;

        private ShootoutViewHolder(View itemView) {
            super(itemView);

            ivTeamLogo = itemView.findViewById(R.id.ivTeamLogo);
            tvPlayDetails = itemView.findViewById(R.id.tvPlayDetails);
            ivShootoutIcon = itemView.findViewById(R.id.ivShootoutIcon);
        }

        private void bindItem(Item playItem, Game game) {
            GameDrivesPlays play = (GameDrivesPlays)playItem.getContent();

            // Uses the same team lookup and image choice as the scoring row, but applies no score
            // coloring.
            int teamId = -1;
            Context context = itemView.getContext();
            LocalStorage ls = LocalStorage.from(context);

            if (play.isHomePlay()) {
                teamId = game.HomeTeamID;
            } else if (play.isAwayPlay()) {
                teamId = game.AwayTeamID;
            }

            String teamLogoUrl = null;
            if (teamId != -1) {
                if (ls.isUseTeamLogos()) {
                    boolean isMaterialDarkTheme = SportsUIUtils.isMaterialDarkTheme(context);
                    teamLogoUrl = Functions.getTeamLogoUrlForTheme(context, teamId, isMaterialDarkTheme);
                } else {
                    teamLogoUrl = Functions.getTeamJerseyURL(context, teamId);
                }

                SportsUIUtils.displayImage(ivTeamLogo, teamLogoUrl);
            }

            tvPlayDetails.setText(play.PlayDetails);
            // ScoringPlay marks a scored attempt, shown as a green check; any other attempt gets a
            // red cross.
            if (play.ScoringPlay) {
                ivShootoutIcon.setImageResource(R.drawable.ic_check_white_48dp);
                ivShootoutIcon.setColorFilter(SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor));
            } else {
                ivShootoutIcon.setImageResource(R.drawable.ic_close_white_48dp);
                ivShootoutIcon.setColorFilter(SportsUIUtils.getAttributeColor(context, R.attr.redTextColor));
            }
        }
    }
}
