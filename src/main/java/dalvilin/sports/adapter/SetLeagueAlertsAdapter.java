/*
 * Lists the alert options for a league as rows with a title, an optional description, a checkbox
 * and an optional settings button. The constructor wraps each Notification in a base-class Item of
 * view type 0, and only type 0 rows are bound. A row click flips the option's On flag in place and
 * reports it. The exception is an option that has settings and is off: clicking it opens its
 * settings instead. The settings button opens settings. setEnabled(false) makes both click
 * handlers ignore taps. Both handlers call the NotificationChangedListener, which must be set
 * before any click.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.Notification;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class SetLeagueAlertsAdapter extends BaseHeaderFooterAdapter {

    private NotificationChangedListener notificationChangedListener;
    /**
     * Checked at click time rather than at bind time, so setEnabled takes effect on existing rows
     * without rebinding them.
     */
    private boolean isEnabled = true;

    public SetLeagueAlertsAdapter(List<Notification> notifications) {
        this.items = new ArrayList<>();
        // A null list leaves the adapter empty.
        if (notifications != null) {
            for (Notification notification : notifications) {
                items.add(new Item(0, notification));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_set_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows of any other view type get no binding and no click handlers.
        if (getItemViewType(position) == 0) {
            NotificationViewHolder itemHolder = (NotificationViewHolder) holder;
            itemHolder.bindItem(getItem(position));
            itemHolder.itemView.setOnClickListener(v -> {
                if (isEnabled) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        NotificationViewHolder nHolder = (NotificationViewHolder) holder;
                        Notification notification = (Notification) getItem(pos).getContent();
                        // Example: an option without settings toggles both ways. An option with
                        // settings toggles only from On true to false. Turning it on goes through
                        // onNotificationSettings, and On stays false.
                        if (!notification.hasSettings || notification.On) {
                            notification.On = !notification.On;
                            // The checkbox is set directly so the change shows at once. The
                            // listener receives the changed Notification and its current position.
                            nHolder.cbSelected.setChecked(notification.On);
                            notificationChangedListener.notificationChanged(notification, pos);
                        } else {
                            notificationChangedListener.onNotificationSettings(notification);
                        }
                    }
                }
            });
            // Taps arrive only while the button is enabled, and bindItem enables it only for
            // options that are on.
            itemHolder.btnSettings.setOnClickListener(v -> {
                if (isEnabled) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        Notification notification = (Notification) getItem(pos).getContent();
                        notificationChangedListener.onNotificationSettings(notification);
                    }
                }
            });
        }
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setNotificationChangedListener(NotificationChangedListener notificationChangedListener) {
        this.notificationChangedListener = notificationChangedListener;
    }

    public interface NotificationChangedListener {
        void notificationChanged(Notification notification, int position);
        void onNotificationSettings(Notification notification);
    }

    private static class NotificationViewHolder extends ViewHolder {
        private final TextView tvTitle;
        private final TextView tvDescription;
        private final CheckBox cbSelected;
        private final ImageView btnSettings;

        NotificationViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            cbSelected = itemView.findViewById(R.id.cbSelected);
            btnSettings = itemView.findViewById(R.id.btnSettings);
        }

        void bindItem(Item item) {
            Notification notification = (Notification) item.getContent();

            tvTitle.setText(notification.title);
            // -1 marks "no description". Any other value is passed to setText as a string resource
            // ID.
            if (notification.description != -1) {
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(notification.description);
            } else {
                tvDescription.setVisibility(View.GONE);
                // The text is cleared as well as hidden, so a reused row does not keep the
                // previous description.
                tvDescription.setText(null);
            }

            cbSelected.setChecked(notification.On);

            if (notification.hasSettings) {
                btnSettings.setVisibility(View.VISIBLE);
                // An option that is on gets an enabled, fully opaque button. An option that is off
                // gets a disabled button faded to 0.2 alpha.
                if (notification.On) {
                    btnSettings.setEnabled(true);
                    btnSettings.setAlpha(1.0f);
                } else {
                    btnSettings.setEnabled(false);
                    btnSettings.setAlpha(0.2f);
                }
            } else {
                // Options without settings remove the button from the layout entirely.
                btnSettings.setVisibility(View.GONE);
            }
        }
    }
}
