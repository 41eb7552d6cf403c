/*
 * Shows one auto racing event as a list: the event's details in row 0, then a players section
 * header when the event Status is 2, 3, 4 or 7, then one row per player. The constructor and each
 * player update rebuild the leading rows through populateHeader, so the details row stays at index
 * 0 and the header, if present, at index 1. Updating the event alone redraws only the first row,
 * while updating the players rebuilds and redraws the whole list. Two view holders fill the
 * details and player rows; the header row is only inflated and never bound.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.AutoRacingEventPlayer;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class AutoRacingEventDetailsAdapter extends BaseHeaderFooterAdapter {
    /**
     * View type codes stored on each Item; onCreateViewHolder treats any code other than 1 or 2 as
     * a player row.
     */
    private static final int VIEW_TYPE_EVENT_DETAILS = 1;
    private static final int VIEW_TYPE_PLAYERS_HEADER = 2;
    private static final int VIEW_TYPE_EVENT_PLAYER = 3;

    /**
     * Event shown in row 0; it is replaced by updateWith(AutoRacingEvent), and its Status decides
     * whether populateHeader adds the players header.
     */
    private AutoRacingEvent event;

    public AutoRacingEventDetailsAdapter(AutoRacingEvent event) {
        this.event = event;
        // The list must exist before populateHeader runs, because that method clears it and
        // appends to it.
        this.items = new ArrayList<>();
        populateHeader();
    }

    @Override
    public BaseHeaderFooterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EVENT_DETAILS) {
            return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_auto_racing_event_details, parent, false));

        } else if (viewType == VIEW_TYPE_PLAYERS_HEADER) {
            return new BaseHeaderFooterAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_auto_racing_event_players, parent, false));

        } else {   // VIEW_TYPE_EVENT_PLAYER
            return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_auto_racing_event_player, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseHeaderFooterAdapter.ViewHolder holder, int position) {
        // Header rows are skipped here because their layout has no data to fill.
        if (getItemViewType(position) == VIEW_TYPE_EVENT_DETAILS) {
            EventViewHolder eventHolder = (EventViewHolder)holder;
            // Binds from the field rather than from the Item content, so
            // updateWith(AutoRacingEvent) takes effect without replacing the Item at index 0.
            eventHolder.bindEvent(event);

        } else if (getItemViewType(position) == VIEW_TYPE_EVENT_PLAYER) {
            PlayerViewHolder playerHolder = (PlayerViewHolder)holder;
            playerHolder.bindPlayer((AutoRacingEventPlayer) getItem(position).getContent());
        }
    }

    /**
     * Resets items to just the leading rows, and callers append players afterwards. The header
     * depends on event.Status at the time of the call, so a status change made through
     * updateWith(AutoRacingEvent) adds or removes the header only on the next player update.
     */
    private void populateHeader() {
        items.clear();

        // add the event as the item at position 0
        items.add(new Item(VIEW_TYPE_EVENT_DETAILS, event));

        // and a section header for the players list if applicable
        if (event.Status == 2
            || event.Status == 3
            || event.Status == 4
            || event.Status == 7) {
            items.add(new Item(VIEW_TYPE_PLAYERS_HEADER, null));
        }
    }

    /**
     * updates the event details shown and leaves any currently displayed players alone
     *
     * @param event the event whose details should be shown
     */
    public void updateWith(AutoRacingEvent event) {
        // Only row 0 is refreshed; the Item at index 0 still holds the previous event object,
        // which binding does not read.
        this.event = event;
        notifyItemChanged(0);
    }

    /**
     * replaces any existing players with the new list
     *
     * @param players the players to show
     */
    public void updateWith(List<AutoRacingEventPlayer> players) {
        populateHeader();   // clear and re-add the event details and, if applicable, the players header
        // With an empty list only the details row and the optional header remain.
        for (AutoRacingEventPlayer player : players) {
            items.add(new Item(VIEW_TYPE_EVENT_PLAYER, player));
        }
        // Whole-list refresh, because the row count can grow or shrink.
        notifyDataSetChanged();
    }

    private static class EventViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        private final TextView tvEventName;
        private final TextView tvEventLocation;
        private final TextView tvTrackName;
        private final TextView tvLaps;
        private final TextView tvMiles;
        private final TextView tvTVStations;
        private final LinearLayout layoutLapsCompleted;
        private final TextView tvLapsCompleted;

        EventViewHolder(View itemView) {
            super(itemView);
            tvEventName = itemView.findViewById(R.id.tvEventName);
            tvEventLocation = itemView.findViewById(R.id.tvEventLocation);
            tvTrackName = itemView.findViewById(R.id.tvTrackName);
            tvLaps = itemView.findViewById(R.id.tvLaps);
            tvMiles = itemView.findViewById(R.id.tvMiles);
            tvTVStations = itemView.findViewById(R.id.tvTVStations);
            layoutLapsCompleted = itemView.findViewById(R.id.layoutLapsCompleted);
            tvLapsCompleted = itemView.findViewById(R.id.tvLapsCompleted);
        }

        /**
         * Laps and Miles of zero or below show the not-available abbreviation, and a null
         * TVStations shows a dash.
         */
        void bindEvent(AutoRacingEvent event) {
            tvEventName.setText(event.Name);
            tvEventLocation.setText(event.Location);
            tvTrackName.setText(event.TrackName);
            if (event.Laps > 0) {
                tvLaps.setText(String.valueOf(event.Laps));
            } else {
                tvLaps.setText(R.string.abbr_not_available);
            }

            if (event.Miles > 0) {
                tvMiles.setText(String.valueOf(event.Miles));
            } else {
                tvMiles.setText(R.string.abbr_not_available);
            }

            if (event.TVStations != null) {
                tvTVStations.setText(event.TVStations);
            } else {
                tvTVStations.setText("-");
            }

            // set/hide the "laps completed" view
            if (event.Status == 1) {
                // Status 1 hides the laps row but keeps its space, as statuses 5 and 6 do below.
                layoutLapsCompleted.setVisibility(View.INVISIBLE);

            } else if (event.Status == 3) {
                layoutLapsCompleted.setVisibility(View.VISIBLE);
                tvLapsCompleted.setText(R.string.str_final);

            } else if (event.Status == 5
                || event.Status == 6) {
                layoutLapsCompleted.setVisibility(View.INVISIBLE); // invisible rather than gone to preserve layout positioning

            } else {
                layoutLapsCompleted.setVisibility(View.VISIBLE);

                // For example, LapsCompleted 120 and Laps 200 give "120 of 200"; Laps is printed
                // as is here, unlike the not-available handling above.
                String lapsCompletedStr = String.format(Locale.getDefault(), "%d of %d", event.LapsCompleted, event.Laps);
                tvLapsCompleted.setText(lapsCompletedStr);
            }

            // set the "laps completed" text color
            Context context = itemView.getContext();
            boolean isDarkTheme = SportsUIUtils.isMaterialDarkTheme(context);

            // Status 3 gets blue, statuses 2, 4 and 7 get green, and any other status gets the
            // color resolved from the theme's primaryTextColor attribute. The dark or light
            // variant follows isDarkTheme. A color is set in every branch, even when the row is
            // invisible, so a recycled holder does not keep an earlier color.
            if (event.Status == 3) {
                if (isDarkTheme) {
                    tvLapsCompleted.setTextColor(ContextCompat.getColor(context, R.color.blue_text_dark));
                } else {
                    tvLapsCompleted.setTextColor(ContextCompat.getColor(context, R.color.blue_text_light));
                }

            } else if (event.Status == 2 || event.Status == 4 || event.Status == 7) {
                if (isDarkTheme) {
                    tvLapsCompleted.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                } else {
                    tvLapsCompleted.setTextColor(ContextCompat.getColor(context, R.color.green_light));
                }

            } else {
                tvLapsCompleted.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
            }
        }
    }

    private static class PlayerViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        private final TextView tvCurrentPosition;
        private final TextView tvPlayerName;
        private final TextView tvCar;
        private final TextView tvStartingPosition;
        private final TextView tvPoints;

        PlayerViewHolder(View itemView) {
            super(itemView);
            tvCurrentPosition = itemView.findViewById(R.id.tvCurrentPosition);
            tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
            tvCar = itemView.findViewById(R.id.tvCar);
            tvStartingPosition = itemView.findViewById(R.id.tvStartingPosition);
            tvPoints = itemView.findViewById(R.id.tvPoints);
        }

        /**
         * Current position and points are printed as given; CarNumber and StartingPosition may be
         * null, and then each shows a dash.
         */
        void bindPlayer(AutoRacingEventPlayer player) {
            tvCurrentPosition.setText(String.valueOf(player.CurrentPosition));

            // name
            String playerNameStr = String.format("%s %s", player.getFirstName(), player.getLastName());
            tvPlayerName.setText(playerNameStr);

            // car
            if (player.CarNumber != null) {
                tvCar.setText(String.valueOf(player.CarNumber));
            } else {
                tvCar.setText("-");
            }

            // starting position
            if (player.StartingPosition != null) {
                tvStartingPosition.setText(String.valueOf(player.StartingPosition));
            } else {
                tvStartingPosition.setText("-");
            }

            // points
            tvPoints.setText(String.valueOf(player.Points));
        }
    }
}
