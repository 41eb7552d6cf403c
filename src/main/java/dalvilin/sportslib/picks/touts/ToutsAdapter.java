/*
 * Binds a list of touts to rows showing an image, a name, an active-picks button, a packages
 * button and an alert bell, and sends each tap to one ItemClickListener. updateWith replaces the
 * whole list and refreshes every row. The bell's state is read from LocalStorage each time a row
 * is bound. This lets the activity update bells by saving leagues and calling
 * notifyDataSetChanged.
 */
package dalvilin.sportslib.picks.touts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.utils.UIUtils;

public class ToutsAdapter extends RecyclerView.Adapter<ToutsAdapter.ToutViewHolder> {

    public interface ItemClickListener {
        void onReadBioClicked(Tout tout);
        void onPickHistoryBtnClicked(Tout tout);
        void onPicksBtnClicked(Tout tout);
        void onPicksPackagesBtnClicked(Tout tout);
        void onSetAlertsClicked(Tout tout);
        void onSetAlertsLongClicked(Tout tout);
    }

    /**
     * Starts empty, so the list shows no rows until the first call to updateWith.
     */
    private List<Tout> touts = new ArrayList<>();
    private ItemClickListener itemClickListener;

    @Override
    public ToutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToutViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_tout, parent, false));
    }

    @Override
    public void onBindViewHolder(ToutViewHolder holder, int position) {
        holder.bindItem(getItem(position));
        // Each handler looks up its position when clicked and ignores the tap once the row has
        // lost its position. itemClickListener is called without a null check, so it must be set
        // first.
        holder.btnPickHistory.setOnClickListener(view -> { if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) itemClickListener.onPickHistoryBtnClicked(getItem(holder.getAdapterPosition())); });
        holder.btnToutBio.setOnClickListener(view -> { if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) itemClickListener.onReadBioClicked(getItem(holder.getAdapterPosition())); });
        holder.btnPicks.setOnClickListener(view -> { if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) itemClickListener.onPicksBtnClicked(getItem(holder.getAdapterPosition())); });
        holder.btnPicksPackages.setOnClickListener(view -> { if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) itemClickListener.onPicksPackagesBtnClicked(getItem(holder.getAdapterPosition())); });
        holder.btnSetAlerts.setOnClickListener(view -> { if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) itemClickListener.onSetAlertsClicked(getItem(holder.getAdapterPosition())); });

        // Returning true consumes the long press, so the short-click handler does not also run
        // after it.
        holder.btnSetAlerts.setOnLongClickListener(view -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) itemClickListener.onSetAlertsLongClicked(getItem(holder.getAdapterPosition()));
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return touts.size();
    }

    private Tout getItem(int position) {
        return touts.get(position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the list it is given rather than a copy and redraws every row.
     */
    public void updateWith(List<Tout> touts) {
        this.touts = touts;
        notifyDataSetChanged();
    }

    static class ToutViewHolder extends RecyclerView.ViewHolder {
        private TextView tvToutName;
        private ImageView ivToutImage;
        private ImageView btnToutBio;
        private TextView btnPickHistory;
        private TextView btnPicks;
        private View btnPicksPackages;
        private ImageView btnSetAlerts;

        ToutViewHolder(View itemView) {
            super(itemView);
            tvToutName = itemView.findViewById(R.id.tvToutName);
            ivToutImage = itemView.findViewById(R.id.ivToutImage);
            btnToutBio = itemView.findViewById(R.id.btnToutBio);
            btnPickHistory = itemView.findViewById(R.id.btnPickHistory);
            btnPicks = itemView.findViewById(R.id.btnPicks);
            btnPicksPackages = itemView.findViewById(R.id.btnPicksPackages);
            btnSetAlerts = itemView.findViewById(R.id.btnSetAlerts);
        }

        void bindItem(Tout tout) {
            Context context = itemView.getContext();

            // Tout ID 7 gives "<imageBaseURL>/touts/tout_7.png", and the person drawable is shown
            // until the image loads or if it fails.
            String url = String.format(Locale.US, "%s/touts/tout_%d.png", context.getString(R.string.imageBaseURL), tout.ToutID);
            UIUtils.displayImage(ivToutImage, url, R.drawable.person);

            tvToutName.setText(tout.ToutName);

            // The Picks button is enabled only when the tout has active picks. Its text colour is
            // set from the theme so the enabled and disabled states look different.
            if (tout.ActivePicksCount > 0) {
                btnPicks.setEnabled(true);
                btnPicks.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
            } else {
                btnPicks.setEnabled(false);
                btnPicks.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.disabledTextColor)));
            }
            // The label is always filled in with the count, even when it is zero and the button is
            // disabled.
            String picksText = String.format(context.getString(R.string.touts_activity_active_pick), tout.ActivePicksCount);
            btnPicks.setText(picksText);

            LocalStorage localStorage = LocalStorage.from(context);

            List<Integer> leagueIds = localStorage.getPickNotificationsForTout(tout.ToutID);
            // Any stored league shows a filled bell tinted blue for the current theme. No stored
            // leagues shows an outlined bell in the secondary text colour.
            if (leagueIds.size() > 0) {
                btnSetAlerts.setImageResource(R.drawable.baseline_notifications_black_24);
                if (UIUtils.isMaterialDarkTheme(context)) {
                    btnSetAlerts.setColorFilter(ContextCompat.getColor(context, R.color.blue_text_dark));
                } else {
                    btnSetAlerts.setColorFilter(ContextCompat.getColor(context, R.color.blue_text_light));
                }
            } else {
                btnSetAlerts.setImageResource(R.drawable.outline_notifications_black_24);
                btnSetAlerts.setColorFilter(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor)));
            }

            if (tout.PickPackageCount > 0) {
                btnPicksPackages.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the button's space, so rows with and without packages keep the
                // same layout.
                btnPicksPackages.setVisibility(View.INVISIBLE);
            }
        }
    }
}
