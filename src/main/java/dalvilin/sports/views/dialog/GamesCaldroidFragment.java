/*
 * Shows a Caldroid month calendar in a frameless dialog for picking a game date, with an optional
 * live-games button above it. initCaldroid has to run on an instance before it is shown: it builds
 * the nested GamesCaldroid and stores the flags that onViewCreated reads to set up or hide the
 * button. onActivityCreated then places that calendar into caldroid_container, and onResume sizes
 * the window to wrap its content. GamesCaldroid carries the event counts and a show-count flag in
 * Caldroid's extra data map, so each month's grid adapter can draw counts per date.
 */
package dalvilin.sports.views.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CaldroidListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.GamesCaldroidAdapter;
import dalvilin.sportsdata.db.EventCountsCollection;

import org.joda.time.DateTime;

public class GamesCaldroidFragment extends DialogFragment {
    private boolean isLiveGamesMode = false;
    private View.OnClickListener liveGamesClickListener;
    private boolean showCompleteLayout;

    private CaldroidFragment caldroidFragment;

    public void initCaldroid(@NonNull DateTime initialDateTime,
                             @NonNull CaldroidListener caldroidListener,
                             @NonNull View.OnClickListener liveGamesClickListener,
                             boolean isLiveGamesMode,
                             boolean useRollingRange,
                             boolean showCompleteLayout,
                             EventCountsCollection eventCounts) {
        // The initial date is preselected only outside live-games mode, so in that mode no day
        // appears chosen.
        caldroidFragment = GamesCaldroid.newInstance(initialDateTime, caldroidListener, !isLiveGamesMode, useRollingRange, showCompleteLayout, eventCounts);
        this.liveGamesClickListener = liveGamesClickListener;
        this.isLiveGamesMode = isLiveGamesMode;
        this.showCompleteLayout = showCompleteLayout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_games_caldroid, container, false);

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A window feature can only be requested before content is set, so this happens here
            // while the dialog is still being built.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);

        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without the complete layout, the whole live-games row is removed, leaving only the
        // calendar.
        if(showCompleteLayout){
            Button btnLiveGames = view.findViewById(R.id.btnLiveGames);
            // The label format receives a "matches" word for soccer or tennis leagues and a
            // "games" word for all others.
            btnLiveGames.setText(String.format(Locale.getDefault(), getString(R.string.games_pager_live_games),
                    SportsApplication.getLeague().isSoccerOrTennis() ? getString(R.string.matches_title_substring) : getString(R.string.games_title_substring)));
            btnLiveGames.setOnClickListener(liveGamesClickListener);

            // In live mode the button is disabled and highlighted to mark the current view;
            // otherwise it stays clickable with no background.
            if(isLiveGamesMode){
                btnLiveGames.setEnabled(false);
                btnLiveGames.setBackgroundResource(R.drawable.dr_bg_caldroid_highlight);
            } else{
                btnLiveGames.setEnabled(true);
                btnLiveGames.setBackgroundColor(Color.TRANSPARENT);
            }
        } else{
            view.findViewById(R.id.layoutLiveGames).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The child fragment manager keeps the calendar tied to this dialog's lifecycle rather
        // than the activity's.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        String caldroidTag = GamesCaldroid.class.getCanonicalName();
        // The field is null when initCaldroid was not called on this instance, for example one the
        // framework recreated, and then no calendar is inserted.
        if(caldroidFragment != null){
            transaction.replace(R.id.caldroid_container, caldroidFragment, caldroidTag);
            transaction.addToBackStack(null);

            // Allowing state loss keeps the commit from throwing if the host state has already
            // been saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Size the dialog to wrap its content in both directions
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Caldroid subclass whose only change is building its grid adapter from the extra data set in
     * newInstance.
     */
    public static class GamesCaldroid extends CaldroidFragment{
        private static final String KEY_SHOW_GAMES_COUNT = "KEY_SHOW_GAMES_COUNT";
        private static final String kExtraEventCounts = "kExtraEventCounts";

        public static CaldroidFragment newInstance(DateTime initialDate,
                                                   CaldroidListener caldroidListener,
                                                   boolean shouldSelectInitialDate,
                                                   boolean useRollingRange,
                                                   boolean showGamesCountOnDate,
                                                   EventCountsCollection eventCounts) {
            CaldroidFragment caldroidFragment = new GamesCaldroid();

            Bundle args = new Bundle();
            // Joda months run 1 to 12, so a March date stores 3.
            args.putInt(CaldroidFragment.MONTH, initialDate.monthOfYear().get());
            args.putInt(CaldroidFragment.YEAR, initialDate.year().get());
            args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.CaldroidDefaultDark);
            caldroidFragment.setArguments(args);

            caldroidFragment.setCaldroidListener(caldroidListener);

            // The rolling range spans 180 days either side of the current time, not of
            // initialDate. Otherwise, navigation is limited to the league season's start and end
            // dates.
            if(useRollingRange){
                Date minDate = DateTime.now().minusDays(180).toDate();
                Date maxDate = DateTime.now().plusDays(180).toDate();
                caldroidFragment.setMinDate(minDate);
                caldroidFragment.setMaxDate(maxDate);
            } else{
                caldroidFragment.setMinDate(SportsApplication.getLeague().getStartDate());
                caldroidFragment.setMaxDate(SportsApplication.getLeague().getEndDate());
            }

            Date initialDateFormatted = initialDate.toDate();
            if(shouldSelectInitialDate) {
                // Passing the same date as both ends selects just that single day.
                caldroidFragment.setSelectedDates(initialDateFormatted, initialDateFormatted);
            }

            final Map<String, Object> extraData = new HashMap<String, Object>();
            // Counts are shown only when requested and the season range is used; with a rolling
            // range the flag is always false.
            extraData.put(KEY_SHOW_GAMES_COUNT, showGamesCountOnDate && !useRollingRange);
            extraData.put(kExtraEventCounts, eventCounts);
            caldroidFragment.setExtraData(extraData);

            return caldroidFragment;
        }

        @Override
        public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
            // A missing or null flag falls back to false below, so the adapter always gets a plain
            // boolean.
            Boolean showGamesCount = (Boolean) extraData.get(KEY_SHOW_GAMES_COUNT);

            CaldroidGridAdapter adapter = new GamesCaldroidAdapter(getContext(),
                    month,
                    year,
                    getCaldroidData(),
                    extraData,
                    showGamesCount != null ? showGamesCount : false,
                    (EventCountsCollection) extraData.get(kExtraEventCounts));

            return adapter;
        }
    }
}
