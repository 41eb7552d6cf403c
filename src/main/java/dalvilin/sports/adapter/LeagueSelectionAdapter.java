/*
 * Drives a RecyclerView list of the leagues the user picked, in one of three setups chosen by
 * AdapterType, optionally led by a favorite entry. The constructor fixes the row layout, whether
 * the favorite entry appears and the starting league ID. It then measures one shared label height
 * and builds the item list from the league IDs kept in LocalStorage. The highlighted row is a
 * position derived from stored favorite flags and selectedLeagueId; populateItems,
 * updateSelectedLeagueId and setSelection recompute it, and each bind tints the row matching it.
 * Taps go to the listener from setOnItemSelectionListener, which must be set before a row is
 * tapped.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class LeagueSelectionAdapter extends BaseHeaderFooterAdapter {

    /**
     * Picks the constructor's configuration: only Main shows the favorite entry and the shortened
     * labels, Notifications starts with no league highlighted, and BottomView uses its own row
     * layout.
     */
    public enum AdapterType {
        Main,
        Notifications,
        BottomView
    }

    /**
     * Holds one row's views; the same layout serves both the favorite entry and league rows.
     */
    private static class LeagueViewHolder extends ViewHolder {

        private final TextView tvLeagueName;
        private final ImageView ivLeagueLogo;
        private final ImageView ivCountry;
        /**
         * Measured once by the adapter and applied as every label's fixed height, so rows line up
         * whether their text has one line or two.
         */
        private final int textHeight;

        LeagueViewHolder(View view, int textHeight) {
            super(view);
            this.textHeight = textHeight;
            tvLeagueName = (TextView) view.findViewById(R.id.tvLeagueName);
            ivLeagueLogo = (ImageView) view.findViewById(R.id.ivLeagueLogo);
            ivCountry = (ImageView) view.findViewById(R.id.ivCountry);

            tvLeagueName.setHeight(textHeight);
        }

        /**
         * Shows the favorite entry as a star sized to the label height with the text hidden, so it
         * takes the same row height as league rows. It is tinted as selected when its adapter
         * position equals the selection index passed in.
         */
        void bindHeader(int selectionPosition) {
            tvLeagueName.setVisibility(View.INVISIBLE);
            ivLeagueLogo.setImageResource(R.drawable.ic_star_border_white_36dp);
            // The cast requires the logo's parent in the row layout to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivLeagueLogo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = textHeight;
            layoutParams.leftMargin = 0;
            ivLeagueLogo.setLayoutParams(layoutParams);

            if (getAdapterPosition() == selectionPosition) {
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.primary));
            } else{
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.lightGray));
            }
        }

        /**
         * Highlights the row when its adapter position equals selectionPosition, by activating the
         * label and tinting the logo. It then sets the label text, its size in the main adapter,
         * and the icon chosen from the sport ID.
         */
        void bindItem(League league, int selectionPosition, boolean isMainAdapter) {
            if (getAdapterPosition() == selectionPosition){
                tvLeagueName.setActivated(true);
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.primary));
            } else {
                tvLeagueName.setActivated(false);
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.lightGray));
            }

            tvLeagueName.setText(league.Name);
            // The flag is hidden on every bind and shown again only in the branch below with a
            // positive country ID, so a recycled row never keeps a previous league's flag.
            ivCountry.setVisibility(View.GONE);

            if (isMainAdapter) {
                // Full names use 19sp; the two-line labels below drop to 15sp, the size the
                // constructor measured textHeight for. IDs without a case, and 12, 14 and 16, keep
                // the league's own name.
                tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);

                // Shorter, two-line labels for leagues with long names
                switch (league.LeagueID) {
                    case 3:
                        tvLeagueName.setText("NCAA");
                        break;
                    case 5:
                        tvLeagueName.setText("NCAA\nmen");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 10:
                        tvLeagueName.setText("NCAA\nwomen");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 8:
                        tvLeagueName.setText("Premier\nLeague");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 13:
                        tvLeagueName.setText("Primera\nDivisión");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 12:
                        break;
                    case 14:
                        break;
                    case 15:
                        tvLeagueName.setText("Bundes-\nliga");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 16:
                        break;
                    case 17:
                        tvLeagueName.setText("UEFA\nChampions");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 11:
                        tvLeagueName.setText("World\nCup");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 18:
                        tvLeagueName.setText("Euro\n2016");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 62:
                        tvLeagueName.setText("F1");
                        break;
                    case 76:
                        tvLeagueName.setText("Women's\nWorld Cup");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 80:
                        tvLeagueName.setText("NHL\nvirtual");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 77:
                        tvLeagueName.setText("NCAA\nbaseball");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 97:
                        tvLeagueName.setText("NCAA\nhockey");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 79:
                        tvLeagueName.setText("NBA\nvirtual");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                }
            }

            switch (league.SportID) {
                case 1:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_baseball);
                    break;
                case 2:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_football);
                    break;
                case 3:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_basketball);
                    break;
                case 4:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_hockey);
                    break;
                case 5:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_soccer);
                    if (league.CountryID > 0) {
                        // Builds the drawable name from the country ID with Locale.US so the
                        // digits stay ASCII; getIdentifier returns 0 when no drawable has that
                        // name.
                        ivCountry.setImageResource(itemView.getContext().getResources().getIdentifier(String.format(Locale.US, "ic_flag_small_%d", league.CountryID), "drawable", itemView.getContext().getPackageName()));
                        ivCountry.setVisibility(View.VISIBLE);
                    } else {
                        ivCountry.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_tennis);
                    break;
                case 7:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_golf);
                    break;
                case 8:
                    // Within this sport the icon depends on the league ID, and only the two IDs
                    // below set one.
                    switch (league.LeagueID) {
                        case 59:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_mma);
                            break;
                        case 60:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_boxing);
                            break;
                    }
                    break;
                case 9:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_auto_racing);
                    break;
            }
        }
    }

    /**
     * Used to read LocalStorage and the window manager.
     */
    private final Context context;
    private BaseItemClickListener<League> itemSelectionListener;
    /**
     * League ID whose row is highlighted; -1 for Notifications, so no row matches unless a league
     * has that ID.
     */
    private int selectedLeagueId;
    /**
     * Navigation item index set by updateAvailableLeagues; getSelection checks only the values 0
     * and 1 for favorites.
     */
    private int navItemSelected;
    private final AdapterType adapterType;
    /**
     * Position of the highlighted row, or RecyclerView.NO_POSITION (-1); cached so binds need not
     * read storage.
     */
    private int selection = -1;
    private boolean showFavorite = false;
    private int itemResId;
    /**
     * Keeps its default of 0 when no WindowManager is available.
     */
    private int textHeight;

    /**
     * Main and BottomView start from the league SportsApplication reports as current,
     * Notifications from -1.
     */
    public LeagueSelectionAdapter(Context context, List<League> availableLeagues, AdapterType adapterType) {
        switch (adapterType) {
            case Main:
                showFavorite = true;
                itemResId = R.layout.list_item_league_selector;
                selectedLeagueId = SportsApplication.getLeague().LeagueID;
                break;
            case Notifications:
                showFavorite = false;
                itemResId = R.layout.list_item_league_selector;
                selectedLeagueId = -1;
                break;
            case BottomView:
                showFavorite = false;
                itemResId = R.layout.list_item_league_selector_bottom;
                selectedLeagueId = SportsApplication.getLeague().LeagueID;
                break;
        }

        this.context = context;
        this.adapterType = adapterType;
        this.navItemSelected = 0;

        // Height needed for a two-line league label at the screen width
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Measures the two-line sample at 15sp against the full screen width; every holder
            // gets this height so one-line and two-line labels give rows of equal height.
            textHeight = SportsUIUtils.getHeight(context, "NCAA\nmen", 15, size.x, Typeface.DEFAULT, 4);
        }

        items = new ArrayList<>();
        // items must exist before populateItems, which clears and refills it.
        populateItems(availableLeagues);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemResId, parent, false);
        LeagueViewHolder leagueViewHolder = new LeagueViewHolder(view, textHeight);
        return leagueViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Binds the favorite entry or a league row using the cached selection, then attaches a
        // fresh click listener that reads the holder's current position when tapped.
        if (isHeader(position)) {
            ((LeagueViewHolder) holder).bindHeader(selection);
        } else {
            League league = (League)getItem(position).getContent();
            ((LeagueViewHolder) holder).bindItem(league, selection, adapterType == AdapterType.Main);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = holder.getAdapterPosition();
                // Ignores a tap on the row already highlighted by the stored state, which is
                // recomputed here rather than read from selection. A league row reports its League
                // and any other row reports null; the adapter's own selection is not changed here.
                if (itemPosition != RecyclerView.NO_POSITION && itemPosition != getSelection()) {
                    if (isContent(itemPosition)) {
                        League league = (League) getItem(itemPosition).getContent();
                        itemSelectionListener.onItemClicked(league);
                    } else {
                        itemSelectionListener.onItemClicked(null);
                    }
                }
            }
        });
    }

    /**
     * Rows follow the order of the league IDs stored in LocalStorage, not of availableLeagues.
     * Stored IDs with no matching league are skipped, so an empty stored list leaves at most the
     * favorite entry.
     */
    private void populateItems(List<League> availableLeagues){
        LocalStorage sharedPreferences = LocalStorage.from(context);
        List<Integer> selectedLeagues = sharedPreferences.getSelectedLeagues();

        items.clear();

        if (showFavorite && Functions.isFavoriteValidInNavItem(navItemSelected)) {
            items.add(new Item(1, "Favorite"));
        }

        for (Integer leagueId : selectedLeagues) {
            League league = SportsApplicationUtils.getLeagueById(availableLeagues, leagueId);
            if (league != null) {
                items.add(new Item(0, league));
            }
        }

        // Recomputed because rebuilding can shift positions, for example when the favorite entry
        // is added or dropped.
        selection = getSelection();
    }

    public void setOnItemSelectionListener(BaseItemClickListener<League> itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
    }

    /**
     * The nav index is stored first because populateItems and getSelection read it.
     */
    public void updateAvailableLeagues(int nav_item_selected, List<League> leagues) {
        navItemSelected = nav_item_selected;
        populateItems(leagues);
        notifyDataSetChanged();
    }

    /**
     * The favorite entry wins for nav items 0 and 1 when the matching favorites flag is stored;
     * otherwise this returns the first league row whose ID equals selectedLeagueId. Example: items
     * [Favorite, league 8, league 15] with selectedLeagueId 15 and no flag stored gives 2.
     */
    private int getSelection() {
        LocalStorage sharedPreferences = LocalStorage.from(context);

        if (showFavorite) {
            if (navItemSelected == 0 && sharedPreferences.isFavoriteGamesSelected())
                return 0;
            if (navItemSelected == 1 && sharedPreferences.isFavoriteTeamsSelected())
                return 0;
        }

        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.getType() == 0 && ((League)item.getContent()).LeagueID == selectedLeagueId) {
                return i;
            }
        }

        return RecyclerView.NO_POSITION;
    }

    private void setSelection(int position) {
        // Out-of-range positions are ignored, keeping the current selection.
        if (position < 0 || position >= getItemCount())
            return;

        selection = position;

        // Only league rows update selectedLeagueId; selecting the favorite entry keeps the
        // previous ID.
        if (isContent(selection)) {
            selectedLeagueId = ((League)items.get(selection).getContent()).LeagueID;
        }

        notifyDataSetChanged();
    }

    /**
     * A non-null ID highlights that league's row, or none if it is absent. Null falls back to
     * position 0: the favorite entry when present, otherwise the first league, whose ID then
     * replaces the 0 set here.
     */
    public void updateSelectedLeagueId(Integer selectedLeagueId) {
        if (selectedLeagueId != null) {
            this.selectedLeagueId = selectedLeagueId;
            selection = getSelection();
            notifyDataSetChanged();
        } else {
            this.selectedLeagueId = 0;
            setSelection(0);
        }
    }
}
