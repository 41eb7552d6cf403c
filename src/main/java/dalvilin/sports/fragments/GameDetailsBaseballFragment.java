/*
 * Shows the details screen for one baseball game: an inning-by-inning line score, run, hit and
 * error totals, and then, depending on the game's status, either a live panel (count, runners,
 * pitch list, current batter and pitcher, next batters, last play) or a final panel (winning,
 * losing and save pitchers). The game travels as JSON in the fragment arguments built by
 * newInstance, is decoded in onActivityCreated, and can later be replaced through updateWith.
 * initViews looks up and stores the views that displayBaseballGame writes into, so it must run
 * before any redraw; onResume and updateWith both redraw the whole screen from the current game
 * field. Taps on player areas open a player dialog by ID, and a tapped base runner opens a
 * positioned pop-up with steal stats.
 */
package dalvilin.sports.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.adapter.BaseballGamePitchesAdapter;
import dalvilin.sports.databinding.FragmentGameDetailsBaseballBinding;
import dalvilin.sports.fragments.base.BaseGameDetailsFragment;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.BaseballBattingStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.PeriodScore;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.utils.UIUtils;

/**
 * Serves as its own View.OnClickListener, so one onClick handles the two next-batter names and the
 * three result-pitcher rows, while the current batter and pitcher panels get their own lambdas.
 */
public class GameDetailsBaseballFragment extends BaseGameDetailsFragment implements View.OnClickListener {

    /**
     * Game currently on screen, set from the arguments in onActivityCreated and replaced by
     * updateWith; every click handler reads this field at click time, so taps always use the
     * latest game rather than the one present when the listener was set.
     */
    private Game game;

    // layouts
    private LinearLayout inningsLayout;
    private TextView txtGameTime;
    private TextView txtAwayTeamGame;
    private TextView txtHomeTeamGame;
    private TextView txtScoreAway;
    private TextView txtScoreHome;
    private TextView txtHitsAway;
    private TextView txtHitsHome;
    private TextView txtErrorsAway;
    private TextView txtErrorsHome;
    private View layoutPitcherView;
    private ImageView ivPitcherImage;
    private TextView tvPitcherName;
    private TextView tvPitcherStat;
    private TextView tvNextBatter1Name;
    private TextView tvNextBatter1Stat;
    private TextView tvNextBatter2Name;
    private TextView tvNextBatter2Stat;
    private View layoutPitchersContainer;
    private View layoutWinningPitcher;
    private ImageView ivWinningPitcherImage;
    private TextView tvWinningPitcher;
    private View layoutLosingPitcher;
    private ImageView ivLosingPitcherImage;
    private TextView tvLosingPitcher;
    private View layoutSavePitcher;
    private ImageView ivSavePitcherImage;
    private TextView tvSavePitcher;
    private LinearLayout layoutLastPlay;
    private TextView tvLastPlay;
    private FragmentGameDetailsBaseballBinding binding;


    /**
     * The whole game is stored as JSON under EXTRA_EVENT, and its GameID separately under gameID,
     * so onActivityCreated can restore both; the game passed in must be non-null because toJson
     * and GameID are read here.
     */
    public static GameDetailsBaseballFragment newInstance(Game game) {
        GameDetailsBaseballFragment frag = new GameDetailsBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_EVENT", game.toJson());
        bundle.putInt("gameID", game.GameID);
        frag.setArguments(bundle);
        return frag;
    }

    // ---------------------------
    // Fragment Lifecycle
    // ---------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is kept for views reached
        // through its generated fields, while fragmentView is the root used for findViewById
        // lookups.
        binding = FragmentGameDetailsBaseballBinding.inflate(inflater, container, false);
        fragmentView = binding.getRoot();
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are those written by newInstance; without them game and gameID keep their
        // current values.
        Bundle args = getArguments();
        if (args != null) {
            game = Game.fromJson(args.getString("EXTRA_EVENT"));
            gameID = args.getInt("gameID");
        }

        // Views are looked up here, before onResume's first displayGameDetails, since the
        // lifecycle calls onActivityCreated ahead of onResume.
        initViews();

        requestAdToDisplay();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // These views are reached by ID and cached in fields; the rest of the layout is reached
        // through the binding.
        inningsLayout = fragmentView.findViewById(R.id.innings_layout);
        txtGameTime = fragmentView.findViewById(R.id.txt_game_time);
        txtAwayTeamGame = fragmentView.findViewById(R.id.txt_away_team);
        txtHomeTeamGame = fragmentView.findViewById(R.id.txt_home_team);
        txtScoreAway = fragmentView.findViewById(R.id.txt_score_away);
        txtScoreHome = fragmentView.findViewById(R.id.txt_score_home);
        txtHitsAway = fragmentView.findViewById(R.id.txt_hits_away);
        txtHitsHome = fragmentView.findViewById(R.id.txt_hits_home);
        txtErrorsAway = fragmentView.findViewById(R.id.txt_errors_away);
        txtErrorsHome = fragmentView.findViewById(R.id.txt_errors_home);

        layoutPitcherView = fragmentView.findViewById(R.id.layoutPitcherView);
        ivPitcherImage = fragmentView.findViewById(R.id.ivPitcherImage);
        tvPitcherName = fragmentView.findViewById(R.id.tvPitcherName);
        tvPitcherStat = fragmentView.findViewById(R.id.tvPitcherStat);

        tvNextBatter1Name = fragmentView.findViewById(R.id.tvNextBatter1Name);
        tvNextBatter1Stat = fragmentView.findViewById(R.id.tvNextBatter1Stat);
        tvNextBatter2Name = fragmentView.findViewById(R.id.tvNextBatter2Name);
        tvNextBatter2Stat = fragmentView.findViewById(R.id.tvNextBatter2Stat);

        layoutPitchersContainer = fragmentView.findViewById(R.id.layoutPitchersContainer);

        // winning pitcher
        layoutWinningPitcher = fragmentView.findViewById(R.id.layoutWinningPitcher);
        ivWinningPitcherImage = fragmentView.findViewById(R.id.ivWinningPitcherImage);
        tvWinningPitcher = fragmentView.findViewById(R.id.tvWinningPitcher);

        // losing pitcher
        layoutLosingPitcher = fragmentView.findViewById(R.id.layoutLosingPitcher);
        ivLosingPitcherImage = fragmentView.findViewById(R.id.ivLosingPitcherImage);
        tvLosingPitcher = fragmentView.findViewById(R.id.tvLosingPitcher);

        // save pitcher
        layoutSavePitcher = fragmentView.findViewById(R.id.layoutSavePitcher);
        ivSavePitcherImage = fragmentView.findViewById(R.id.ivSavePitcherImage);
        tvSavePitcher = fragmentView.findViewById(R.id.tvSavePitcher);

        layoutLastPlay = fragmentView.findViewById(R.id.layoutLastPlay);
        tvLastPlay = fragmentView.findViewById(R.id.tvLastPlay);


        // show batter details on click
        binding.layoutBatterView.setOnClickListener(v -> showPlayerDialog(game.CurrentBatterID, game.League_2));

        // show pitcher details on click
        layoutPitcherView.setOnClickListener(v -> showPlayerDialog(game.CurrentPitcherID, game.League_2));

        // show details when next batter name is clicked
        tvNextBatter1Name.setOnClickListener(this);
        tvNextBatter2Name.setOnClickListener(this);

        // pitchers
        layoutWinningPitcher.setOnClickListener(this);
        layoutLosingPitcher.setOnClickListener(this);
        layoutSavePitcher.setOnClickListener(this);



        // Adds vertical dividers between pitch rows and keeps nested scrolling on, so the list
        // takes part in scrolling with a scrolling parent.
        binding.rvPitches.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        binding.rvPitches.setNestedScrollingEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every time the fragment returns to the foreground, using whatever game was last
        // set.
        displayGameDetails();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        // Ignores taps until a game is set; otherwise the tapped view is matched by identity
        // against the cached views and that slot's player ID, which may be null, goes to
        // showPlayerDialog.
        if (game == null) return;

        if (v == tvNextBatter1Name) {
            showPlayerDialog(game.NextBatter1ID, game.League_2);
        } else if (v == tvNextBatter2Name) {
            showPlayerDialog(game.NextBatter2ID, game.League_2);
        } else if (v == layoutWinningPitcher) {
            showPlayerDialog(game.WinningPitcherID, game.League_2);
        } else if (v == layoutLosingPitcher) {
            showPlayerDialog(game.LosingPitcherID, game.League_2);
        } else if (v == layoutSavePitcher) {
            showPlayerDialog(game.SavePitcherID, game.League_2);
        }
    }

    /**
     * Replaces the shown game and redraws at once; call only after initViews has run, because the
     * redraw writes into the cached views.
     */
    public void updateWith(Game event) {
        game = event;
        displayGameDetails();
    }

    private void displayGameDetails() {
        displayBaseballGame(game);
    }

    /**
     * Rebuilds the inning columns from scratch, fills the totals and bat icons, then picks the
     * live or final panel by g.Status, and finally sets the venue/TV area and the bet button for
     * every status.
     */
    private void displayBaseballGame(Game g) {
        txtAwayTeamGame.setText(g.AwayTeamName);
        txtHomeTeamGame.setText(g.HomeTeamName);

        // Clears columns from an earlier redraw so repeated calls don't stack duplicate innings.
        inningsLayout.removeAllViews();

        Context context = requireContext();
        int textColor;
        // Resolved from the theme attribute once and reused for every score cell.
        textColor = SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor);

        // add periods (innings) scores
        if (g.PeriodScores != null) {
            // Each PeriodScore becomes one vertical column of three cells, label on top, then
            // away, then home, lined up with the team-name rows.
            for (PeriodScore item : g.PeriodScores) {
                LinearLayout layout = new LinearLayout(context);
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.VERTICAL);
                // A weight sum of 9 with three children of weight 3 gives each cell a third of the
                // column's height.
                layout.setWeightSum(9);

                // One params object is shared by all three cells; the zero height lets the weight
                // decide the size.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                params.weight = 3;

                TextView txtPeriod = new TextView(context);
                txtPeriod.setLayoutParams(params);
                txtPeriod.setGravity(Gravity.CENTER);
                // Padding is in pixels, while setTextSize(16) is in scaled pixels.
                txtPeriod.setPadding(15, 0, 15, 0);
                txtPeriod.setTextSize(16);
                TextView txtAway = new TextView(context);
                txtAway.setLayoutParams(params);
                txtAway.setGravity(Gravity.CENTER);
                txtAway.setPadding(15, 0, 15, 0);
                txtAway.setTextSize(16);
                TextView txtHome = new TextView(context);
                txtHome.setLayoutParams(params);
                txtHome.setGravity(Gravity.CENTER);
                txtHome.setPadding(15, 0, 15, 0);
                txtHome.setTextSize(16);

                txtPeriod.setTextColor(textColor);
                txtPeriod.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                txtPeriod.setText(String.valueOf(item.Period));

                layout.addView(txtPeriod);
                layout.addView(txtAway);
                layout.addView(txtHome);

                // A numeric label gives the inning number; a non-numeric one throws
                // NumberFormatException, a subclass of IllegalArgumentException, and becomes 5 if
                // it contains "OT", otherwise stays 0. Scores are then filled only while period <=
                // ceil(PeriodNumber / 2): PeriodNumber 7 gives ceil(3.5) = 4 and PeriodNumber 8
                // also gives 4, so columns 1 to 4 get scores and later ones show only their label.
                int period = 0;
                try {
                    period = Integer.parseInt(item.Period);
                } catch (IllegalArgumentException e) {
                    if (item.Period.contains("OT")) {
                        period = 5;
                    }
                }

                // only fill in scores for innings up to the current inning
                if (period <= Math.ceil((double) g.PeriodNumber / 2)) {
                    // skip innings flagged as not played
                    if (item.Played == null || !item.Played.equals("N")) {
                        // Reached when Played is null or anything but "N"; such innings always
                        // show the away score.
                        txtAway.setTextColor(textColor);
                        txtAway.setText(String.valueOf(item.AwayScore));

                        // home score shows for final games or innings not flagged "A"; a flagged home half shows "X"
                        if (g.Status == 3 || (item.Played == null || !item.Played.equals("A"))) {
                            txtHome.setTextColor(textColor);
                            // The home cell is filled when the game has status 3 or Played isn't
                            // "A", so "X" appears only in a status-3 game with an "A" inning. With
                            // Played "A" and status 2 the home cell stays blank; with status 3 it
                            // reads "X".
                            if (item.Played != null && item.Played.equals("A")) {
                                txtHome.setText("X");
                            } else {
                                txtHome.setText(String.valueOf(item.HomeScore));
                            }
                        }
                    }
                }


                // add to innings layout
                inningsLayout.addView(layout);
            } // end foreach
        }

        // Totals come straight from the game's own fields, not from summing the inning columns.
        txtScoreAway.setText(String.valueOf(g.AwayScore));
        txtScoreHome.setText(String.valueOf(g.HomeScore));
        txtHitsAway.setText(String.valueOf(g.AwayHits));
        txtHitsHome.setText(String.valueOf(g.HomeHits));
        txtErrorsAway.setText(String.valueOf(g.AwayErrors));
        txtErrorsHome.setText(String.valueOf(g.HomeErrors));

        txtGameTime.setText(g.Period);
        // Both bat icons are hidden first so that the live branch can re-show just one; without
        // this a change of batting hand between redraws would leave the old icon visible.
        binding.ivLeftBat.setVisibility(View.INVISIBLE);
        binding.ivRightBat.setVisibility(View.INVISIBLE);

        // game here is the same object as g, since displayGameDetails passes the field.
        displayWinPct(game);

        getRecapNewsItem(game);

        // Statuses 2, 4 and 7 get the live panel and status 3 the final panel; any other status
        // leaves both panels at whatever visibility they already had.
        switch (g.Status) {
            case 2:
            case 4:
            case 7:
                binding.bsoRunnersLayout.setVisibility(View.VISIBLE);

                binding.runnersView.setRunnersOnBase(g.RunnersOnBase);
                binding.runnersView.setGameDetails(game);
                // The listener's functional type requires a return value, so the lambda returns
                // null after showing the pop-up.
                binding.runnersView.setRunnerSelectedListener((view, player) -> {
                    showBaseRunnerDetails(view, player);
                    return null;
                });

                binding.tvBalls.setText(String.valueOf(g.Balls));
                binding.tvStrikes.setText(String.valueOf(g.Strikes));
                binding.tvOuts.setText(String.valueOf(g.Outs));

                // pitchesView receives g.pitches as is, while the list below gets a reversed copy;
                // copying into a new ArrayList keeps the reversal from changing g.pitches itself.
                binding.pitchesView.setPitches(g.pitches);

                if (g.pitches != null) {
                    binding.rvPitches.setVisibility(View.VISIBLE);
                    List pitches = new ArrayList<>(g.pitches);
                    Collections.reverse(pitches);
                    binding.rvPitches.setAdapter(new BaseballGamePitchesAdapter(pitches));
                } else {
                    // With no pitches the adapter is cleared too, so rows from an earlier redraw
                    // don't linger behind a hidden list.
                    binding.rvPitches.setVisibility(View.GONE);
                    binding.rvPitches.setAdapter(null);
                }

                // batter/pitcher
                if (g.CurrentBatterID == null && g.CurrentPitcherID == null) {
                    // The panel is hidden only when both IDs are null; if just one is present, the
                    // other half stays visible but dimmed to 0.5 alpha with a stub image.
                    binding.layoutBatterPitcherView.setVisibility(View.GONE);
                } else {
                    binding.layoutBatterPitcherView.setVisibility(View.VISIBLE);
                    // batter
                    if (g.CurrentBatterID != null) {
                        binding.layoutBatterView.setAlpha(1.0f);
                        // The non-null ID is unboxed to int for buildImageUrl.
                        SportsUIUtils.displayImage(binding.ivBatterImage, buildImageUrl(game.CurrentBatterID), R.drawable.img_player_stub);
                        binding.tvBatterName.setText(g.CurrentBatterName);
                        if (g.currentBatterHand != null) {
                            // A hand of "R" gives "(batting R)" and shows the right bat icon, "L"
                            // shows the left one, and any other value shows the text with neither
                            // icon.
                            binding.tvBatterHand.setText(String.format(Locale.getDefault(), "(batting %s)", g.currentBatterHand));

                            // show bat
                            if (g.currentBatterHand.equals("R")) {
                                binding.ivRightBat.setVisibility(View.VISIBLE);
                            } else if (g.currentBatterHand.equals("L")) {
                                binding.ivLeftBat.setVisibility(View.VISIBLE);
                            }
                        }
                        // With 2 hits in 3 at-bats this reads "2 for 3"; zero at-bats clears the
                        // line.
                        if (g.CurrentBatterAtBats > 0) {
                            binding.tvBatterStat.setText(String.format(Locale.getDefault(), "%d for %d", g.CurrentBatterHits, g.CurrentBatterAtBats));
                        } else {
                            binding.tvBatterStat.setText("");
                        }
                    } else {
                        binding.layoutBatterView.setAlpha(0.5f);
                        binding.ivBatterImage.setImageResource(R.drawable.img_player_stub);
                        binding.tvBatterName.setText("N/A");
                        binding.tvBatterStat.setText("");
                    }

                    // pitcher
                    if (g.CurrentPitcherID != null) {
                        layoutPitcherView.setAlpha(1.0f);
                        SportsUIUtils.displayImage(ivPitcherImage, buildImageUrl(game.CurrentPitcherID), R.drawable.img_player_stub);
                        tvPitcherName.setText(g.CurrentPitcherName);
                        // The pitch count is shown only when above zero; otherwise the stat line
                        // is cleared.
                        if (g.CurrentPitcherPitchCount > 0) {
                            tvPitcherStat.setText(String.format(Locale.getDefault(), "pitch count: %d", g.CurrentPitcherPitchCount));
                        } else {
                            tvPitcherStat.setText("");
                        }
                    } else {
                        layoutPitcherView.setAlpha(0.5f);
                        ivPitcherImage.setImageResource(R.drawable.img_player_stub);
                        tvPitcherName.setText(R.string.abbr_not_available);
                        tvPitcherStat.setText("");
                    }

                    // next batter 1
                    if (g.NextBatter1ID != null) {
                        tvNextBatter1Name.setText(g.NextBatter1Name);
                        // Shown as hits then at-bats, so 1 hit in 3 at-bats reads "(1-3)"; a null
                        // at-bats count clears the stat.
                        if (g.NextBatter1AtBats != null) {
                            tvNextBatter1Stat.setText(String.format(Locale.getDefault(), "(%d-%d)", g.NextBatter1Hits, g.NextBatter1AtBats));
                        } else {
                            tvNextBatter1Stat.setText("");
                        }
                    } else {
                        tvNextBatter1Name.setText(R.string.abbr_not_available);
                        tvNextBatter1Stat.setText("");
                    }

                    // next batter 2
                    if (g.NextBatter2ID != null) {
                        tvNextBatter2Name.setText(g.NextBatter2Name);
                        if (g.NextBatter2AtBats != null) {
                            tvNextBatter2Stat.setText(String.format(Locale.getDefault(), "(%d-%d)", g.NextBatter2Hits, g.NextBatter2AtBats));
                        } else {
                            tvNextBatter2Stat.setText("");
                        }
                    } else {
                        tvNextBatter2Name.setText(R.string.abbr_not_available);
                        tvNextBatter2Stat.setText(null);
                    }

                }

                // last play
                if (g.LastPlay != null) {
                    // The last-play row is shown here when text exists; hiding it is done only by
                    // the status-3 branch.
                    layoutLastPlay.setVisibility(View.VISIBLE);
                    tvLastPlay.setText(g.LastPlay);
                }

                // Videos are hidden during live statuses; the status-3 branch loads them through
                // getVideoItems.
                videosLayout.setVisibility(View.GONE);
                break;
            case 3:
                // Hides every live-only panel so a game that just turned final doesn't keep
                // showing its count, runners or last play.
                binding.bsoRunnersLayout.setVisibility(View.GONE);
                layoutLastPlay.setVisibility(View.GONE);
                binding.layoutBatterPitcherView.setVisibility(View.GONE);
                layoutPitchersContainer.setVisibility(View.VISIBLE);

                // winning pitcher
                if (g.WinningPitcherID != null) {
                    layoutWinningPitcher.setAlpha(1.0f);
                    SportsUIUtils.displayImage(ivWinningPitcherImage, buildImageUrl(g.WinningPitcherID), R.drawable.img_player_stub);
                    // The record is appended only when wins or losses are above zero: 12 wins and
                    // 5 losses give "Name (12-5)", while 0-0 shows the name alone.
                    if (g.WinningPitcherWins > 0 || g.WinningPitcherLosses > 0) {
                        tvWinningPitcher.setText(String.format(Locale.getDefault(), "%s (%d-%d)", g.WinningPitcherName, g.WinningPitcherWins, g.WinningPitcherLosses));
                    } else {
                        tvWinningPitcher.setText(g.WinningPitcherName);
                    }
                } else {
                    // A missing winning pitcher keeps the row visible but dimmed with a stub
                    // image, unlike the save row, which is hidden entirely.
                    layoutWinningPitcher.setAlpha(0.5f);
                    ivWinningPitcherImage.setImageResource(R.drawable.img_player_stub);
                    tvWinningPitcher.setText("");
                }

                // losing pitcher
                if (g.LosingPitcherID != null) {
                    layoutLosingPitcher.setAlpha(1.0f);
                    SportsUIUtils.displayImage(ivLosingPitcherImage, buildImageUrl(g.LosingPitcherID), R.drawable.img_player_stub);
                    if (g.LosingPitcherWins > 0 || g.LosingPitcherLosses > 0) {
                        tvLosingPitcher.setText(String.format(Locale.getDefault(), "%s (%d-%d)", g.LosingPitcherName, g.LosingPitcherWins, g.LosingPitcherLosses));
                    } else {
                        tvLosingPitcher.setText(g.LosingPitcherName);
                    }
                } else {
                    layoutLosingPitcher.setAlpha(0.5f);
                    ivLosingPitcherImage.setImageResource(R.drawable.img_player_stub);
                    tvLosingPitcher.setText("");
                }

                // save pitcher
                if (g.SavePitcherID != null) {
                    layoutSavePitcher.setVisibility(View.VISIBLE);
                    SportsUIUtils.displayImage(ivSavePitcherImage, buildImageUrl(g.SavePitcherID), R.drawable.img_player_stub);
                    // Saves are appended only when above zero, for example "Name (30)".
                    if (g.SavePitcherSaves > 0) {
                        tvSavePitcher.setText(String.format(Locale.getDefault(), "%s (%d)", g.SavePitcherName, g.SavePitcherSaves));
                    } else {
                        tvSavePitcher.setText(g.SavePitcherName);
                    }
                } else {
                    layoutSavePitcher.setVisibility(View.GONE);
                }

                getVideoItems();
                break;
            default:
                break;
        }

        setupVenueTVLayout(game);

        // Only status 2 counts as playable, even though statuses 4 and 7 also show the live panel.
        boolean isPlayable = (game.Status == 2);
        setupPlaceBetButton(isPlayable);
    }

    // ---------------------------
    // Other
    // ---------------------------

    private String buildImageUrl(int playerId) {
        // Needs the fragment to be attached, since requireContext throws IllegalStateException
        // otherwise.
        return Functions.getPlayerURL(requireContext(), playerId, false);
    }

    @Override
    protected void showLineHistory(int mktID) {
        // Forwards to the overload that also takes the game, supplying the one this fragment
        // currently shows.
        showLineHistory(game, mktID);
    }

    /**
     * Shows the runner overlay with a fade-in, fills it with the runner's photo, full name and
     * steal stats (for example "SB: 3    CS: 1"), then moves baseRunnerDetailsView beside the
     * tapped runner view; tapping the overlay hides it again.
     */
    private void showBaseRunnerDetails(View v, BaseballBattingStats player) {
        // show runner details view
        binding.layoutBaseRunnerDetailsView.setVisibility(View.VISIBLE);
        // Each call installs a fresh listener, replacing the previous one on the same view.
        binding.layoutBaseRunnerDetailsView.setOnClickListener(v1 -> {
            binding.layoutBaseRunnerDetailsView.setVisibility(View.GONE);
        });
        // Alpha is reset to 0 before animating so every tap fades in from transparent, even if the
        // overlay was still showing.
        binding.layoutBaseRunnerDetailsView.setAlpha(0);
        binding.layoutBaseRunnerDetailsView.animate().alpha(1);

        UIUtils.displayImage(binding.ivBaseRunner, buildImageUrl(player.getPlayerId()), R.drawable.img_player_stub);
        binding.tvBaseRunnerName.setText(String.format("%s %s", player.getFirstName(), player.getLastName()));
        binding.tvBaseRunnerStat.setText(String.format(Locale.getDefault(), "SB: %d    CS: %d", player.getStolenBases(), player.getCaughtStealing()));

        // position the details view beside the selected runner
        Rect rv = new Rect();
        // getDrawingRect gives the runner's bounds in its own coordinates;
        // offsetDescendantRectToMyCoords converts them to layoutGameDetails coordinates, which
        // requires v to be a descendant of that layout or it throws IllegalArgumentException.
        v.getDrawingRect(rv);
        binding.layoutGameDetails.offsetDescendantRectToMyCoords(v, rv);

        // The cast requires baseRunnerDetailsView's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.baseRunnerDetailsView.getLayoutParams();
        // Places the pop-up 10 pixels past the runner's right edge: rv.left 200 and width 40 give
        // a left margin of 250.
        layoutParams.leftMargin = rv.left + v.getWidth() + 10;

        // Centres the pop-up vertically on the runner, which holds only when its layout params
        // carry a fixed pixel height: top 300, runner height 60 and pop-up height 100 give 300 +
        // 30 - 50 = 280.
        layoutParams.topMargin = rv.top + (v.getHeight() / 2) - (layoutParams.height / 2);

        // Setting the params again makes the view pick up the new margins on the next layout pass.
        binding.baseRunnerDetailsView.setLayoutParams(layoutParams);
    }

}
