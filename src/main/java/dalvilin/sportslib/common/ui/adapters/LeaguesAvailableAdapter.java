/*
 * Builds the rows from the leagues in LocalStorage whose ids are not in the stored selection, and
 * shows them with the row holder of the active-league list. Tapping a row's button writes that
 * league's id into the stored selection, drops the row here and then calls the
 * ListItemEditListener, so a second list can reload. After each tap, items stays equal to the
 * stored leagues minus the stored selection; refreshData rebuilds items from storage when
 * something else changes it.
 */
package dalvilin.sportslib.common.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.interfaces.ListItemEditListener;

/**
 * Adapter for the leagues the user has not selected. Tapping a row's button appends that league
 * to the selected-league list in LocalStorage and takes it out of this list.
 */
public class LeaguesAvailableAdapter extends RecyclerView.Adapter<LeaguesActiveAdapter.LeagueViewHolder> {

    private List<League> items;
    private final LocalStorage localStorage;
    private ListItemEditListener itemEditListener;

    public LeaguesAvailableAdapter(Context context) {
        localStorage = LocalStorage.from(context);
        buildItems();
    }

    @NonNull
    @Override
    public LeaguesActiveAdapter.LeagueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_league, parent, false);
        LeaguesActiveAdapter.LeagueViewHolder holder = new LeaguesActiveAdapter.LeagueViewHolder(view);
        // The holder comes from the active-league list: here the drag handle is hidden and the
        // remove button becomes an add button by swapping its icon.
        holder.ivHandler.setVisibility(View.GONE);
        holder.btnRemove.setImageResource(R.drawable.ic_add_circle);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final LeaguesActiveAdapter.LeagueViewHolder holder, int position) {
        holder.bindItem(items.get(position));
        // The position is read when the tap happens rather than at bind time, because earlier
        // removals shift rows. addItem's range check also turns away NO_POSITION (-1).
        holder.btnRemove.setOnClickListener(v -> addItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void buildItems() {
        items = new ArrayList<>();
        List<League> allLeagues = localStorage.getLeagues();
        List<Integer> selectedLeagueIDs = localStorage.getSelectedLeagues();
        if (allLeagues != null) {
            for (League league : allLeagues) {
                // A null selection counts as nothing selected, so every stored league is listed.
                if (selectedLeagueIDs == null || !selectedLeagueIDs.contains(league.LeagueID)) {
                    items.add(league);
                }
            }
        }
    }

    public void refreshData() {
        buildItems();
        notifyDataSetChanged();
    }

    private void addItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            League league = items.get(position);
            // Copies the stored ids into a new list and appends to the copy, then writes the whole
            // list back. The new league goes last in the selection.
            List<Integer> selectedLeagueIDs = new ArrayList<>(localStorage.getSelectedLeagues());
            selectedLeagueIDs.add(league.LeagueID);
            localStorage.setSelectedLeagues(selectedLeagueIDs);
            // Storage is written before the row is removed, so the listener sees the updated
            // selection. For example, a tap on row 2 of 5 leaves 4 rows, and notifyItemRemoved(2)
            // animates only that row.
            items.remove(position);
            notifyItemRemoved(position);
            if (itemEditListener != null) {
                itemEditListener.onItemEdited();
            }
        }
    }

    public void setItemEditListener(ListItemEditListener itemEditListener) {
        this.itemEditListener = itemEditListener;
    }
}
