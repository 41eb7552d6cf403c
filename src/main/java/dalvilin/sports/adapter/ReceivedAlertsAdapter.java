/*
 * Shows received alerts, one row per SentNotification, with the date and time, the alert text, a
 * new-alert marker and a sport icon. updateWith wraps each alert in a base-class Item of view type
 * 0 and refreshes the list. A row click hands the alert at the row's current position to the item
 * click listener. An alert on the same calendar day as the holder's creation time shows a
 * localized "today" label instead of a short date. The sport icon is chosen from the sport ID that
 * League.sportIDFromID returns for the alert's league, and the combat-sport case is split further
 * by league.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.SentNotification;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class ReceivedAlertsAdapter extends BaseHeaderFooterAdapter {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;
    private BaseItemClickListener<SentNotification> itemClickListener;

    public ReceivedAlertsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // items is a field of BaseHeaderFooterAdapter. It is set here so that updateWith can clear
        // and refill it.
        this.items = new ArrayList<>();
    }

    @Override
    public BaseHeaderFooterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_received_alert, parent, false);
        return new AlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHeaderFooterAdapter.ViewHolder holder, int position) {
        // onCreateViewHolder always builds an AlertViewHolder, whatever the view type, so this
        // cast holds for every row.
        AlertViewHolder itemHolder = (AlertViewHolder) holder;
        Item item = getItem(position);
        itemHolder.bindItem(item);
        holder.itemView.setOnClickListener(v -> {
            // getBindingAdapterPosition is read at click time and gives the position relative to
            // this adapter. NO_POSITION skips clicks on rows that are being removed. The listener
            // must be set before any click, because it is called without a null check.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClicked((SentNotification) getItem(adapterPosition).getContent());
            }
        });
    }

    public void updateWith(List<SentNotification> alerts) {
        // Refills the existing list rather than replacing it, so the base class keeps the same
        // list instance.
        items.clear();

        // A null list clears the rows and shows nothing instead of failing.
        if (alerts != null) {
            for (SentNotification alert : alerts) {
                // Every alert gets view type 0.
                items.add(new Item(0, alert));
            }
        }

        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<SentNotification> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private static class AlertViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        private final TextView tvAlertDate;
        private final TextView tvAlertContent;
        private final ImageView ivNewAlert;
        private final ImageView ivSportIcon;
        /**
         * Captures the current time when the holder is created and is not reset in bindItem, so
         * "today" means the day the holder was built.
         */
        private final GregorianCalendar todayCalendar = new GregorianCalendar();
        /**
         * Reused on each bind instead of creating a calendar per row; setTime replaces its time
         * completely.
         */
        private final GregorianCalendar alertCalendar = new GregorianCalendar();

        AlertViewHolder(View itemView) {
            super(itemView);
            tvAlertDate = itemView.findViewById(R.id.tvAlertDate);
            tvAlertContent = itemView.findViewById(R.id.tvAlertContent);
            ivNewAlert = itemView.findViewById(R.id.ivNewAlert);
            ivSportIcon = itemView.findViewById(R.id.ivSportIcon);
        }

        void bindItem(Item item) {
            SentNotification sentNotification = (SentNotification) item.getContent();

            // Populate tvAlertDate
            alertCalendar.setTime(sentNotification.getAlertDate());
            // Example: an alert from today shows the "today" string, then " @ ", then the time. An
            // older alert shows an abbreviated month and day without the year, then " @ ", then
            // the time.
            StringBuilder dateStringBuilder = new StringBuilder();
            if (datesEqual(todayCalendar, alertCalendar)) {
                dateStringBuilder.append(itemView.getResources().getString(R.string.alerts_fragment_today));
            } else {
                dateStringBuilder.append(DateUtils.formatDateTime(itemView.getContext(),
                        sentNotification.getAlertDate().getTime(), DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
            }
            dateStringBuilder.append(" @ ").append(DateUtils.formatDateTime(itemView.getContext(),
                    sentNotification.getAlertDate().getTime(), DateUtils.FORMAT_SHOW_TIME));
            tvAlertDate.setText(dateStringBuilder.toString());
            // Turns each literal backslash-n pair in the stored text into a real line break.
            tvAlertContent.setText(sentNotification.AlertText.replace("\\n", "\n"));

            // INVISIBLE keeps the marker's space in the layout for alerts that are not new.
            ivNewAlert.setVisibility(sentNotification.NewAlert ? View.VISIBLE : View.INVISIBLE);

            // Sport IDs as returned by League.sportIDFromID
            switch (League.sportIDFromID(sentNotification.LeagueID)) {
                case 1:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_baseball);
                    break;
                case 2:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_football);
                    break;
                case 3:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_basketball);
                    break;
                case 4:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_hockey);
                    break;
                case 5:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_soccer);
                    break;
                case 6:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_tennis);
                    break;
                case 7:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_golf);
                    break;
                // A switch matches cases by value, so listing 9 before 8 changes nothing.
                case 9:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_auto_racing);
                    break;
                case 8:
                    // Combat sports: pick the icon by league
                    switch (sentNotification.LeagueID) {
                        case 59:
                            ivSportIcon.setImageResource(R.drawable.ic_sport_mma);
                            break;
                        case 60:
                            ivSportIcon.setImageResource(R.drawable.ic_sport_boxing);
                            break;
                    }
                    break;
            }
        }

        /**
         * Compares year, month and day in each calendar's own time zone, so two times on the same
         * local day match whatever the hour. For example, 00:10 and 23:50 on one date are equal.
         */
        private Boolean datesEqual(GregorianCalendar cal1, GregorianCalendar cal2) {
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                    cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        }
    }
}
