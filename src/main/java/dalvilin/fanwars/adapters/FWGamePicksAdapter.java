/*
 * Shows a game's list of FWGamePick rows and lets the user pick a side by tapping the away or home
 * team area. Tapping a team flips the pick's PickTeamID in place and sets HasChanged. It then
 * rebinds that single row, and the view holder paints the chosen side as selected. The adapter
 * holds the caller's list itself, not a copy, so getUpdatedPicksList returns those same edited
 * objects. Rows for games that are no longer scheduled are disabled and dimmed, so their picks can
 * no longer be toggled.
 */
package dalvilin.fanwars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.utils.UIUtils;

public class FWGamePicksAdapter extends RecyclerView.Adapter<FWGamePicksAdapter.FWGamePickViewHolder> {

    /**
     * Holds the list reference given to updateWith. It starts empty so getItemCount is 0 before
     * the first update, and a null list passed to updateWith would make size() throw.
     */
    private List<FWGamePick> picksList = new ArrayList<>();

    /**
     * Swaps in the whole data set and redraws every row. Picks edited later by taps are edits to
     * the objects in this same list.
     */
    public void updateWith(List<FWGamePick> picksList) {
        this.picksList = picksList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FWGamePickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FWGamePickViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_game_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FWGamePickViewHolder holder, int position) {
        // Listeners are attached again on every bind. They read the holder's adapter position at
        // tap time rather than capturing position, so a row that has moved since binding still
        // toggles the right pick.
        holder.bindItem(picksList.get(position));

        holder.layoutAwayTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                teamViewTapped(true, holder.getAdapterPosition());
            }
        });

        holder.layoutHomeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                teamViewTapped(false, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return picksList.size();
    }

    /**
     * index comes from getAdapterPosition, which can be NO_POSITION (-1) while the row is being
     * laid out or removed; such taps are ignored.
     */
    private void teamViewTapped(boolean isAwayTeam, int index) {
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        // Get the pick from the list and update the value
        FWGamePick pick = picksList.get(index);
        // Each side works as a toggle. With AwayTeamID 12 and HomeTeamID 30, an unset pick (0)
        // tapped on away becomes 12, and tapped on away again returns to 0. Tapped on home while
        // at 12, it switches straight to 30.
        if (isAwayTeam) {
            // If the pick is already set for the away team, then tapping it again will "unset" it for pick'em
            if (pick.PickTeamID == pick.AwayTeamID) {
                pick.PickTeamID = 0;
            } else {
                pick.PickTeamID = pick.AwayTeamID;
            }
        } else {
            // If the pick is already set for the home team, then tapping it again will "unset" it for pick'em
            if (pick.PickTeamID == pick.HomeTeamID) {
                pick.PickTeamID = 0;
            } else {
                pick.PickTeamID = pick.HomeTeamID;
            }
        }

        // Mark the pick as changed
        pick.HasChanged = true;

        // Update the pick in the list
        picksList.set(index, pick);

        // Notify the adapter that the item has changed, this will trigger the onBindViewHolder
        notifyItemChanged(index);
    }

    /**
     * Returns the live list the adapter shows, with PickTeamID and HasChanged edited in place.
     * HasChanged is set on every tap and never cleared here, so a pick toggled back to its
     * starting team still reads as changed.
     */
    public List<FWGamePick> getUpdatedPicksList() {
        return picksList;
    }

    static class FWGamePickViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutAwayTeam;
        private ImageView ivAwayTeamLogo;
        private TextView tvAwayTeamName;
        private TextView tvAwayTeamLine;
        private LinearLayout layoutHomeTeam;
        private ImageView ivHomeTeamLogo;
        private TextView tvHomeTeamName;
        private TextView tvHomeTeamLine;
        private TextView tvStatus;

        /**
         * Formats as an abbreviated weekday, then month/day without leading zeros, then 12-hour
         * time with an AM/PM marker. Names follow the device locale.
         */
        private static final String dateFormat = "EEE M/d @ h:mm a";
        private SimpleDateFormat dateFormatter;

        private FWGamePickViewHolder(View itemView) {
            super(itemView);

            layoutAwayTeam = itemView.findViewById(R.id.layoutAwayTeam);
            ivAwayTeamLogo = itemView.findViewById(R.id.ivAwayTeamLogo);
            tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
            tvAwayTeamLine = itemView.findViewById(R.id.tvAwayTeamLine);

            layoutHomeTeam = itemView.findViewById(R.id.layoutHomeTeam);
            ivHomeTeamLogo = itemView.findViewById(R.id.ivHomeTeamLogo);
            tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
            tvHomeTeamLine = itemView.findViewById(R.id.tvHomeTeamLine);

            tvStatus = itemView.findViewById(R.id.tvStatus);

            if (dateFormatter == null) {
                this.dateFormatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
            }
        }

        /**
         * Sets every view on each call because holders are recycled. A value left over from a
         * previously bound pick would otherwise appear on this row.
         */
        private void bindItem(FWGamePick pick) {
            Context context = itemView.getContext();

            // Set the image URL and display the team logos
            String awayTeamLogoUrl = Functions.getTeamDarkLogoURL(context, pick.AwayTeamID);
            UIUtils.displayImage(ivAwayTeamLogo, awayTeamLogoUrl);
            String homeTeamLogoUrl = Functions.getTeamDarkLogoURL(context, pick.HomeTeamID);
            UIUtils.displayImage(ivHomeTeamLogo, homeTeamLogoUrl);

            tvAwayTeamName.setText(pick.AwayTeamName);
            tvHomeTeamName.setText(pick.HomeTeamName);

            // A disabled layout does not fire its click listener, so once Status leaves 1 the pick
            // is frozen; the 0.4 alpha shows that visually.
            if (pick.Status == 1) { // scheduled, the game has not started, so it is still able to be selected
                layoutAwayTeam.setEnabled(true);
                layoutHomeTeam.setEnabled(true);
                layoutAwayTeam.setAlpha(1f);
                layoutHomeTeam.setAlpha(1f);

                // A scheduled game shows its start time in the status slot instead of a status
                // word.
                tvStatus.setText(dateFormatter.format(pick.getStartTime()));
            } else {  // game has started or finished, not able to be selected
                layoutAwayTeam.setEnabled(false);
                layoutHomeTeam.setEnabled(false);
                layoutAwayTeam.setAlpha(.4f);
                layoutHomeTeam.setAlpha(.4f);

                switch (pick.Status) {
                    case 2: tvStatus.setText("in progress"); break;  // in progress
                    case 3: tvStatus.setText("completed"); break;  // completed
                    case 4: tvStatus.setText("delayed"); break;  // delayed
                    case 5: tvStatus.setText("postponed"); break;  // postponed
                    case 6: tvStatus.setText("cancelled"); break;  // cancelled
                    case 7: tvStatus.setText("suspended"); break;  // suspended
                }
            }

            // A favorite of "N" is a pick'em shown as "PK" on both sides. "A" or "H" marks which
            // side the spread in Line belongs to.
            if (pick.Favorite != null) {
                if (pick.Favorite.equals("N")) {
                    tvAwayTeamLine.setText("PK");
                    tvHomeTeamLine.setText("PK");
                } else {
                    float decimalLine = pick.Line;
                    StringBuilder sb = new StringBuilder();
                    // (int) truncates toward zero, so -0.5 would print "0" and lose its sign. It
                    // is special-cased to a bare minus so the result reads "-½".
                    if (decimalLine == -0.5) {
                        sb.append("-");
                    } else {
                        sb.append((int) decimalLine);
                    }

                    //noinspection RedundantCast
                    if (Math.abs(decimalLine) - Math.abs((int)decimalLine) == 0.5) {
                        sb.append("½");
                    }

                    String lineText = sb.toString();
                    // The favorite shows the line as stored, and the other side gets it with minus
                    // turned to plus. A favorite of "A" at -3½ shows away "-3½" and home "+3½".
                    if (pick.Favorite.equals("A")) {
                        tvAwayTeamLine.setText(lineText);
                        tvHomeTeamLine.setText(lineText.replace("-", "+"));
                    } else if (pick.Favorite.equals("H")) {
                        tvAwayTeamLine.setText(lineText.replace("-", "+"));
                        tvHomeTeamLine.setText(lineText);
                    }
                }
            } else {
                // No favorite means no line. Both texts are cleared so a recycled row does not
                // keep an old spread.
                tvAwayTeamLine.setText(null);
                tvHomeTeamLine.setText(null);
            }

            displaySelectedTeam(context, pick);
        }

        /**
         * Compares PickTeamID with each team ID on its own. The matching side gets the selected
         * background and white text, and the other is reset to normal and black, so a PickTeamID
         * of 0 highlights neither side unless a team ID is 0.
         */
        private void displaySelectedTeam(Context context, FWGamePick pick) {
            int normalFontColor = ContextCompat.getColor(context, R.color.black);
            int selectedFontColor = ContextCompat.getColor(context, R.color.white);
            if (pick.AwayTeamID == pick.PickTeamID) {
                layoutAwayTeam.setBackgroundResource(R.drawable.dr_bg_team_selected);

                tvAwayTeamName.setTextColor(selectedFontColor);
                tvAwayTeamLine.setTextColor(selectedFontColor);
            } else {
                layoutAwayTeam.setBackgroundResource(R.drawable.dr_bg_team_normal);

                tvAwayTeamName.setTextColor(normalFontColor);
                tvAwayTeamLine.setTextColor(normalFontColor);
            }

            if (pick.HomeTeamID == pick.PickTeamID) {
                layoutHomeTeam.setBackgroundResource(R.drawable.dr_bg_team_selected);

                tvHomeTeamName.setTextColor(selectedFontColor);
                tvHomeTeamLine.setTextColor(selectedFontColor);
            } else {
                layoutHomeTeam.setBackgroundResource(R.drawable.dr_bg_team_normal);

                tvHomeTeamName.setTextColor(normalFontColor);
                tvHomeTeamLine.setTextColor(normalFontColor);
            }
        }
    }
}
