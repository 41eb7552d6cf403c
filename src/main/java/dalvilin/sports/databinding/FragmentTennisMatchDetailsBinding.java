/*
 * Gives typed access to every view of the tennis match details layout: a header, two player
 * panels, a match status, a five-set score grid, an odds panel, a win percentage and a button. The
 * root is a SwipeRefreshLayout, returned by getRoot and also held as swipeLayout. inflate inflates
 * the layout and passes its root to bind. bind resolves the 41 child views by id in a fixed order
 * and throws on the first one that is absent, so a built binding never holds a null view.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the views of layout/fragment_tennis_match_details.xml by their ids.
 */
public final class FragmentTennisMatchDetailsBinding implements ViewBinding {

    /**
     * Same object as swipeLayout; getRoot returns it typed as SwipeRefreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Not looked up by id: bind casts the root into this field, so anything set on it, such as a
     * refresh listener, is set on rootView too.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * First id that bind checks; a layout without it fails before any other view is looked up.
     */
    @NonNull
    public final TextView tvHeader;

    /**
     * Found by id anywhere below the root, like every view here, so the binding records nothing
     * about which views sit inside this layout.
     */
    @NonNull
    public final LinearLayout layoutPlayer1;

    /**
     * Player 1's ImageView; the binding only requires a view of that type with this id and never
     * sets an image itself.
     */
    @NonNull
    public final ImageView ivPlayer1Flag;

    @NonNull
    public final TextView tvPlayer1Name;

    @NonNull
    public final TextView tvPlayer1Country;

    /**
     * tvPlayer1RankCaption and tvPlayer1Rank are separate views with separate ids; both are
     * required, and each is set independently.
     */
    @NonNull
    public final TextView tvPlayer1RankCaption;

    @NonNull
    public final TextView tvPlayer1Rank;

    /**
     * Looked up between the two player panels, so when it is missing, none of the player-2 views
     * are checked.
     */
    @NonNull
    public final TextView tvMatchStatus;

    /**
     * Mirrors the player-1 panel view for view, with the same types and the same lookup order.
     */
    @NonNull
    public final LinearLayout layoutPlayer2;

    @NonNull
    public final ImageView ivPlayer2Flag;

    @NonNull
    public final TextView tvPlayer2Name;

    @NonNull
    public final TextView tvPlayer2Country;

    @NonNull
    public final TextView tvPlayer2RankCaption;

    @NonNull
    public final TextView tvPlayer2Rank;

    /**
     * Opens the score grid, whose views are checked in row order: the headers, then player 1's
     * row, then player 2's.
     */
    @NonNull
    public final LinearLayout layoutMatchScore;

    /**
     * bind requires all five set headers whatever the match; the binding never hides or changes
     * any of them.
     */
    @NonNull
    public final TextView tvSet1Header;

    @NonNull
    public final TextView tvSet2Header;

    @NonNull
    public final TextView tvSet3Header;

    @NonNull
    public final TextView tvSet4Header;

    @NonNull
    public final TextView tvSet5Header;

    /**
     * A third player-1 name view besides tvPlayer1Name and tvOddsPlayer1Name. Each has its own id,
     * so text set on one does not reach the others.
     */
    @NonNull
    public final TextView tvScorePlayer1Name;

    /**
     * Set score n lines up with tvSetnHeader by name only. The binding keeps no index, so code
     * that fills in scores must pick the right field for each set itself.
     */
    @NonNull
    public final TextView tvPlayer1Set1Score;

    @NonNull
    public final TextView tvPlayer1Set2Score;

    @NonNull
    public final TextView tvPlayer1Set3Score;

    @NonNull
    public final TextView tvPlayer1Set4Score;

    @NonNull
    public final TextView tvPlayer1Set5Score;

    /**
     * Follows the five set scores in player 1's row and is required like them.
     */
    @NonNull
    public final TextView tvPlayer1GameScore;

    /**
     * Player 2's row repeats player 1's: a name, five set scores and a game score.
     */
    @NonNull
    public final TextView tvScorePlayer2Name;

    @NonNull
    public final TextView tvPlayer2Set1Score;

    @NonNull
    public final TextView tvPlayer2Set2Score;

    @NonNull
    public final TextView tvPlayer2Set3Score;

    @NonNull
    public final TextView tvPlayer2Set4Score;

    @NonNull
    public final TextView tvPlayer2Set5Score;

    @NonNull
    public final TextView tvPlayer2GameScore;

    /**
     * Opens the odds panel; its four text views are checked as name then odds for player 1, then
     * the same for player 2.
     */
    @NonNull
    public final LinearLayout layoutMatchOdds;

    @NonNull
    public final TextView tvOddsPlayer1Name;

    @NonNull
    public final TextView tvPlayer1Odds;

    @NonNull
    public final TextView tvOddsPlayer2Name;

    @NonNull
    public final TextView tvPlayer2Odds;

    /**
     * Checked after both odds rows, so its absence is reported only once every odds view exists.
     */
    @NonNull
    public final TextView tvWinPct;

    /**
     * The only Button, and the last id bind checks; a layout missing it fails only after all 40
     * earlier lookups have succeeded.
     */
    @NonNull
    public final Button btnLineHistory;

    /**
     * Private, so bind is the only way in. Most parameters are TextView, so two swapped arguments
     * in the call from bind would still compile and silently bind views to the wrong fields. The
     * parameter order must match that call.
     */
    private FragmentTennisMatchDetailsBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView tvHeader,
            @NonNull LinearLayout layoutPlayer1,
            @NonNull ImageView ivPlayer1Flag,
            @NonNull TextView tvPlayer1Name,
            @NonNull TextView tvPlayer1Country,
            @NonNull TextView tvPlayer1RankCaption,
            @NonNull TextView tvPlayer1Rank,
            @NonNull TextView tvMatchStatus,
            @NonNull LinearLayout layoutPlayer2,
            @NonNull ImageView ivPlayer2Flag,
            @NonNull TextView tvPlayer2Name,
            @NonNull TextView tvPlayer2Country,
            @NonNull TextView tvPlayer2RankCaption,
            @NonNull TextView tvPlayer2Rank,
            @NonNull LinearLayout layoutMatchScore,
            @NonNull TextView tvSet1Header,
            @NonNull TextView tvSet2Header,
            @NonNull TextView tvSet3Header,
            @NonNull TextView tvSet4Header,
            @NonNull TextView tvSet5Header,
            @NonNull TextView tvScorePlayer1Name,
            @NonNull TextView tvPlayer1Set1Score,
            @NonNull TextView tvPlayer1Set2Score,
            @NonNull TextView tvPlayer1Set3Score,
            @NonNull TextView tvPlayer1Set4Score,
            @NonNull TextView tvPlayer1Set5Score,
            @NonNull TextView tvPlayer1GameScore,
            @NonNull TextView tvScorePlayer2Name,
            @NonNull TextView tvPlayer2Set1Score,
            @NonNull TextView tvPlayer2Set2Score,
            @NonNull TextView tvPlayer2Set3Score,
            @NonNull TextView tvPlayer2Set4Score,
            @NonNull TextView tvPlayer2Set5Score,
            @NonNull TextView tvPlayer2GameScore,
            @NonNull LinearLayout layoutMatchOdds,
            @NonNull TextView tvOddsPlayer1Name,
            @NonNull TextView tvPlayer1Odds,
            @NonNull TextView tvOddsPlayer2Name,
            @NonNull TextView tvPlayer2Odds,
            @NonNull TextView tvWinPct,
            @NonNull Button btnLineHistory
    ) {
        // Plain assignments in parameter order; no view is checked or changed here.
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.tvHeader = tvHeader;
        this.layoutPlayer1 = layoutPlayer1;
        this.ivPlayer1Flag = ivPlayer1Flag;
        this.tvPlayer1Name = tvPlayer1Name;
        this.tvPlayer1Country = tvPlayer1Country;
        this.tvPlayer1RankCaption = tvPlayer1RankCaption;
        this.tvPlayer1Rank = tvPlayer1Rank;
        this.tvMatchStatus = tvMatchStatus;
        this.layoutPlayer2 = layoutPlayer2;
        this.ivPlayer2Flag = ivPlayer2Flag;
        this.tvPlayer2Name = tvPlayer2Name;
        this.tvPlayer2Country = tvPlayer2Country;
        this.tvPlayer2RankCaption = tvPlayer2RankCaption;
        this.tvPlayer2Rank = tvPlayer2Rank;
        this.layoutMatchScore = layoutMatchScore;
        this.tvSet1Header = tvSet1Header;
        this.tvSet2Header = tvSet2Header;
        this.tvSet3Header = tvSet3Header;
        this.tvSet4Header = tvSet4Header;
        this.tvSet5Header = tvSet5Header;
        this.tvScorePlayer1Name = tvScorePlayer1Name;
        this.tvPlayer1Set1Score = tvPlayer1Set1Score;
        this.tvPlayer1Set2Score = tvPlayer1Set2Score;
        this.tvPlayer1Set3Score = tvPlayer1Set3Score;
        this.tvPlayer1Set4Score = tvPlayer1Set4Score;
        this.tvPlayer1Set5Score = tvPlayer1Set5Score;
        this.tvPlayer1GameScore = tvPlayer1GameScore;
        this.tvScorePlayer2Name = tvScorePlayer2Name;
        this.tvPlayer2Set1Score = tvPlayer2Set1Score;
        this.tvPlayer2Set2Score = tvPlayer2Set2Score;
        this.tvPlayer2Set3Score = tvPlayer2Set3Score;
        this.tvPlayer2Set4Score = tvPlayer2Set4Score;
        this.tvPlayer2Set5Score = tvPlayer2Set5Score;
        this.tvPlayer2GameScore = tvPlayer2GameScore;
        this.layoutMatchOdds = layoutMatchOdds;
        this.tvOddsPlayer1Name = tvOddsPlayer1Name;
        this.tvPlayer1Odds = tvPlayer1Odds;
        this.tvOddsPlayer2Name = tvOddsPlayer2Name;
        this.tvPlayer2Odds = tvPlayer2Odds;
        this.tvWinPct = tvWinPct;
        this.btnLineHistory = btnLineHistory;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the inflater has no ViewGroup to build the root's layout params from, and
     * nothing is attached.
     */
    @NonNull
    public static FragmentTennisMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTennisMatchDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, inflate returns the parent instead of the
        // new root, and bind would then search the parent's children.
        View root = inflater.inflate(R.layout.fragment_tennis_match_details, parent, false);
        // A true attachToParent requires a non-null parent; the view is added after inflation is
        // complete, and bind runs after that.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the 41 child ids in field order: header, player 1, status, player 2, score grid,
     * odds, win percentage, then button. Only when every lookup returns a view is the binding
     * built.
     */
    @NonNull
    public static FragmentTennisMatchDetailsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the error below.
        missingId: {
            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.layoutPlayer1;
            LinearLayout layoutPlayer1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer1 == null) {
                break missingId;
            }

            id = R.id.ivPlayer1Flag;
            ImageView ivPlayer1Flag = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer1Flag == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Name;
            TextView tvPlayer1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Name == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Country;
            TextView tvPlayer1Country = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Country == null) {
                break missingId;
            }

            id = R.id.tvPlayer1RankCaption;
            TextView tvPlayer1RankCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1RankCaption == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Rank;
            TextView tvPlayer1Rank = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Rank == null) {
                break missingId;
            }

            id = R.id.tvMatchStatus;
            TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchStatus == null) {
                break missingId;
            }

            id = R.id.layoutPlayer2;
            LinearLayout layoutPlayer2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer2 == null) {
                break missingId;
            }

            id = R.id.ivPlayer2Flag;
            ImageView ivPlayer2Flag = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer2Flag == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Name;
            TextView tvPlayer2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Name == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Country;
            TextView tvPlayer2Country = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Country == null) {
                break missingId;
            }

            id = R.id.tvPlayer2RankCaption;
            TextView tvPlayer2RankCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2RankCaption == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Rank;
            TextView tvPlayer2Rank = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Rank == null) {
                break missingId;
            }

            id = R.id.layoutMatchScore;
            LinearLayout layoutMatchScore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMatchScore == null) {
                break missingId;
            }

            // The five headers are checked in set order, 1 to 5.
            id = R.id.tvSet1Header;
            TextView tvSet1Header = ViewBindings.findChildViewById(rootView, id);
            if (tvSet1Header == null) {
                break missingId;
            }

            id = R.id.tvSet2Header;
            TextView tvSet2Header = ViewBindings.findChildViewById(rootView, id);
            if (tvSet2Header == null) {
                break missingId;
            }

            id = R.id.tvSet3Header;
            TextView tvSet3Header = ViewBindings.findChildViewById(rootView, id);
            if (tvSet3Header == null) {
                break missingId;
            }

            id = R.id.tvSet4Header;
            TextView tvSet4Header = ViewBindings.findChildViewById(rootView, id);
            if (tvSet4Header == null) {
                break missingId;
            }

            id = R.id.tvSet5Header;
            TextView tvSet5Header = ViewBindings.findChildViewById(rootView, id);
            if (tvSet5Header == null) {
                break missingId;
            }

            // Player 1's score row starts here, after all five headers have been found.
            id = R.id.tvScorePlayer1Name;
            TextView tvScorePlayer1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvScorePlayer1Name == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Set1Score;
            TextView tvPlayer1Set1Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Set1Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Set2Score;
            TextView tvPlayer1Set2Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Set2Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Set3Score;
            TextView tvPlayer1Set3Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Set3Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Set4Score;
            TextView tvPlayer1Set4Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Set4Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Set5Score;
            TextView tvPlayer1Set5Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Set5Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer1GameScore;
            TextView tvPlayer1GameScore = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1GameScore == null) {
                break missingId;
            }

            // Player 2's score row starts here; it is reached only once player 1's whole row has
            // been found.
            id = R.id.tvScorePlayer2Name;
            TextView tvScorePlayer2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvScorePlayer2Name == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Set1Score;
            TextView tvPlayer2Set1Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Set1Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Set2Score;
            TextView tvPlayer2Set2Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Set2Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Set3Score;
            TextView tvPlayer2Set3Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Set3Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Set4Score;
            TextView tvPlayer2Set4Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Set4Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Set5Score;
            TextView tvPlayer2Set5Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Set5Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer2GameScore;
            TextView tvPlayer2GameScore = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2GameScore == null) {
                break missingId;
            }

            id = R.id.layoutMatchOdds;
            LinearLayout layoutMatchOdds = ViewBindings.findChildViewById(rootView, id);
            if (layoutMatchOdds == null) {
                break missingId;
            }

            // Looked up after layoutMatchOdds, so the odds rows are checked only once their panel
            // has been found.
            id = R.id.tvOddsPlayer1Name;
            TextView tvOddsPlayer1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvOddsPlayer1Name == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Odds;
            TextView tvPlayer1Odds = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Odds == null) {
                break missingId;
            }

            id = R.id.tvOddsPlayer2Name;
            TextView tvOddsPlayer2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvOddsPlayer2Name == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Odds;
            TextView tvPlayer2Odds = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Odds == null) {
                break missingId;
            }

            id = R.id.tvWinPct;
            TextView tvWinPct = ViewBindings.findChildViewById(rootView, id);
            if (tvWinPct == null) {
                break missingId;
            }

            id = R.id.btnLineHistory;
            Button btnLineHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnLineHistory == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as swipeLayout. Each cast throws
            // ClassCastException if the layout root is not a SwipeRefreshLayout, and that check
            // runs only after every lookup has succeeded.
            return new FragmentTennisMatchDetailsBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, tvHeader, layoutPlayer1, ivPlayer1Flag, tvPlayer1Name, tvPlayer1Country, tvPlayer1RankCaption, tvPlayer1Rank, tvMatchStatus, layoutPlayer2, ivPlayer2Flag, tvPlayer2Name, tvPlayer2Country, tvPlayer2RankCaption, tvPlayer2Rank, layoutMatchScore, tvSet1Header, tvSet2Header, tvSet3Header, tvSet4Header, tvSet5Header, tvScorePlayer1Name, tvPlayer1Set1Score, tvPlayer1Set2Score, tvPlayer1Set3Score, tvPlayer1Set4Score, tvPlayer1Set5Score, tvPlayer1GameScore, tvScorePlayer2Name, tvPlayer2Set1Score, tvPlayer2Set2Score, tvPlayer2Set3Score, tvPlayer2Set4Score, tvPlayer2Set5Score, tvPlayer2GameScore, layoutMatchOdds, tvOddsPlayer1Name, tvPlayer1Odds, tvOddsPlayer2Name, tvPlayer2Odds, tvWinPct, btnLineHistory);
        }
        // Worked case: a layout with every view except tvPlayer2Set4Score passes the first 31
        // lookups and breaks at the 32nd, with id set to R.id.tvPlayer2Set4Score, so the message
        // ends in id/tvPlayer2Set4Score. The remaining lookups never run, so a second missing view
        // shows up only after this one is added.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so a caller catching errors from bind or inflate
        // must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
