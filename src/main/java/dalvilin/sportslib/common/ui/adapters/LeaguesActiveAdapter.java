/*
 * Shows the user's selected leagues as a reorderable list and writes every change back to
 * LocalStorage. The constructor and refreshData rebuild the rows from the stored selected-league
 * IDs, looking each one up in the stored league list. onBindViewHolder wires each row's drag
 * handle to the OnStartDragListener and its remove button to onItemDismiss. onItemMove and
 * onItemDismiss, the ListItemTouchHelper callbacks, change the rows and the stored ID list
 * together. Both listeners are called without null checks, so their setters must run before the
 * user can touch a handle or remove a row.
 */
package dalvilin.sportslib.common.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.interfaces.ListItemEditListener;
import dalvilin.sportslib.common.interfaces.ListItemTouchHelper;
import dalvilin.sportslib.common.interfaces.OnStartDragListener;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

public class LeaguesActiveAdapter extends RecyclerView.Adapter<LeaguesActiveAdapter.LeagueViewHolder> implements ListItemTouchHelper {

    /**
     * Rows in display order. buildItems replaces this with a new list, so a reference held from
     * before refreshData no longer reflects the adapter.
     */
    private List<League> items;
    /**
     * Supplies both the full league list and the ordered list of selected IDs, which this adapter
     * reads and writes back.
     */
    private LocalStorage localStorage;
    /**
     * After construction, this is used only to show the warning toast when a removal would leave
     * no active league.
     */
    private Context context;
    /**
     * Called after each successful removal; moves do not call it.
     */
    private ListItemEditListener itemEditListener;
    /**
     * Receives the holder whose drag handle was pressed, so the owner can start dragging that row.
     */
    private OnStartDragListener startDragListener;

    /**
     * Rows are loaded here, so the adapter already has data when it is attached.
     */
    public LeaguesActiveAdapter(Context context) {
        this.context = context;
        localStorage = LocalStorage.from(context);
        buildItems();
    }

    @NonNull
    @Override
    public LeagueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are built for it.
        View view = layoutInflater.inflate(R.layout.list_item_edit_league, parent, false);
        return new LeagueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LeagueViewHolder holder, int position) {
        holder.bindItem(items.get(position));

        // Each bind sets a new listener, replacing the one left from the holder's previous item.
        holder.ivHandler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first press starts a drag; later move and up events fall through.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    startDragListener.onStartDrag(holder);
                }
                // Returning false leaves the event unconsumed, so the handle's other touch
                // handling still receives it.
                return false;
            }
        });
        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, because moves and removals
                // shift rows after binding. A holder with no current position gives -1, which the
                // range check in onItemDismiss ignores.
                onItemDismiss(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void buildItems() {
        items = new ArrayList<>();
        List<League> allLeagues = localStorage.getLeagues();

        // get list of selected league IDs
        List<Integer> userSelectedLeagueIDs = localStorage.getSelectedLeagues();
        // Rows follow the order of the stored IDs, and an ID with no matching league is skipped.
        // For example, stored IDs [3, 99, 1] with no league 99 give two rows: league 3, then
        // league 1.
        for (Integer id:userSelectedLeagueIDs) {
            // look up the league in allLeagues by ID
            League l = ApplicationUtils.getLeagueById(allLeagues, id);
            if (l != null) {
                items.add(l);
            }
        }
    }

    /**
     * Reads storage again and redraws every row; use this after storage has been changed outside
     * this adapter.
     */
    public void refreshData() {
        buildItems();
        notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {
        // Ignores positions outside the list, including -1.
        if (position >= 0 && position < getItemCount()) {
            League removeItem = items.get(position);
            List<Integer> leagueIDs = localStorage.getSelectedLeagues();
            // Removal needs at least two rows and at least two stored IDs, so one active league
            // always remains. Otherwise the warning toast is shown and nothing changes.
            if ((items.size() > 1) && ((localStorage.getSelectedLeagues()).size() > 1)) {
                // If the league's ID is not in the stored list, nothing is removed and no toast is
                // shown.
                if (leagueIDs.contains(removeItem.LeagueID)) {
                    // The cast selects List.remove(Object), which removes the ID by value; a plain
                    // int would be treated as an index.
                    leagueIDs.remove((Integer) removeItem.LeagueID);
                    localStorage.setSelectedLeagues(leagueIDs);
                    items.remove(position);
                    // Animates only this row's removal instead of redrawing the whole list.
                    notifyItemRemoved(position);
                    itemEditListener.onItemEdited();
                }
            }
            else {
                Toast.makeText(context, R.string.settings_page_no_active_league_warning, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The stored ID list is swapped at the same indices as items. This assumes the Nth row is
        // the league of the Nth stored ID.
        List<Integer> userSelectedLeagues = localStorage.getSelectedLeagues();
        // Adjacent swaps carry the element one step at a time. Moving from 1 to 3 swaps (1,2) and
        // then (2,3): the item from 1 ends at 3, and the items from 2 and 3 move up to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
                Collections.swap(userSelectedLeagues, i, i + 1);
            }
        } else {
            // Moves toward the top work the same way in reverse: moving from 3 to 1 swaps (3,2)
            // and then (2,1).
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
                Collections.swap(userSelectedLeagues, i, i - 1);
            }
        }
        // The new order is saved on every move callback, so a drag that produces several callbacks
        // saves after each step.
        localStorage.setSelectedLeagues(userSelectedLeagues);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setItemEditListener(ListItemEditListener itemEditListener) {
        this.itemEditListener = itemEditListener;
    }

    public void setOnStartDragListener(OnStartDragListener startDragListener) {
        this.startDragListener = startDragListener;
    }

    /**
     * Holds one row's views; bindItem fills them from one League.
     */
    static class LeagueViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLeagueLogo, ivCountry;
        TextView tvLeagueName;
        ImageView ivHandler;
        ImageView btnRemove;

        LeagueViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLeagueLogo = itemView.findViewById(R.id.ivLeagueLogo);
            ivCountry = itemView.findViewById(R.id.ivCountry);
            tvLeagueName = itemView.findViewById(R.id.tvLeagueName);
            ivHandler = itemView.findViewById(R.id.ivHandler);
            btnRemove= itemView.findViewById(R.id.btnRemove);
        }

        void bindItem(League league) {
            // ivCountry starts hidden so a recycled row never keeps its previous league's flag;
            // only the soccer branch can show it again.
            ivCountry.setVisibility(View.GONE);

            // First branches on the sport ID that League.sportIDFromID derives from the league ID.
            // Sport 5 is soccer, as its case comment says; every other sport goes to the inner
            // switch on the league ID itself.
            switch (League.sportIDFromID(league.LeagueID)) {
                // soccer
                case 5:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_soccer);
                    if (league.CountryID > 0) {
                        Resources resources = itemView.getContext().getResources();
                        // Finds a flag drawable by name at run time. For example, CountryID 12
                        // looks up "ic_flag_small_12". Locale.US keeps the digits as ASCII
                        // whatever the device locale is.
                        int id = resources.getIdentifier(String.format(Locale.US, "ic_flag_small_%d", league.CountryID), "drawable", itemView.getContext().getPackageName());
                        ivCountry.setImageResource(id);
                        ivCountry.setVisibility(View.VISIBLE);
                    } else {
                        ivCountry.setVisibility(View.GONE);
                    }

                    ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.black));
                    break;

                default:
                    ivLeagueLogo.setColorFilter(null);

                    // Chooses the sport icon from the league ID itself, grouping the listed IDs by
                    // icon.
                    switch (league.LeagueID) {
                        case 4:
                        case 5:
                        case 9:
                        case 10:
                        case 79:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_basketball);
                            break;
                        case 2:
                        case 3:
                        case 12:
                        case 78:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_football);
                            break;
                        case 1:
                        case 77:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_baseball);
                            break;
                        case 6:
                        case 80:
                        case 97:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_hockey);
                            break;
                        case 55:
                        case 56:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_tennis);
                            break;
                        case 57:
                        case 58:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_golf);
                            break;
                        case 59:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_mma);
                            break;
                        case 60:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_boxing);
                            break;
                        case 61:
                        case 62:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_auto_racing);
                            break;
                    }

                    break;
            }

            // This runs after either branch, so the logo keeps this theme-based tint: white under
            // the dark Material theme, dark gray otherwise.
            ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(),
                    UIUtils.isMaterialDarkTheme(itemView.getContext()) ? R.color.white : R.color.darkGray));

            tvLeagueName.setText(league.DisplayName);
        }
    }
}
