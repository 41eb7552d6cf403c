/*
 * Shows a match's plays and substitutions as one timeline list, newest first, each event drawn on
 * the home or the away side of its row. The constructor wraps every play and substitution in an
 * ItemWithPlayTime that copies its play and extra time, sorts the combined list, and stores each
 * wrapper as a type-0 item. ViewHolder.bindItem later reads the wrapper at the bound position and
 * fills either the home or the away half of the row, plus the minute label.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.MatchEvents;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class MatchEventsAdapter extends BaseHeaderFooterAdapter{
    /**
     * Merged, sorted wrappers built by the constructor; items holds the same wrappers in the same
     * order.
     */
    private ArrayList<ItemWithPlayTime> mItemsWithPlayTime;
    private MatchEvents mMatchEvents;
    private Context mContext;

    /**
     * Kinds of ItemWithPlayTime, separate from the item type 0 under which every wrapper is stored
     * in items.
     */
    private static final int PLAY_TYPE = 1;
    private static final int SUB_TYPE = 2;

    /**
     * Wraps either a play or a substitution, as type says; the other reference stays null. Copying
     * both times here lets the sort compare the two kinds the same way.
     */
    private static class ItemWithPlayTime {
        private int type;

        private MatchEvents.Play play;
        private MatchEvents.Substitution substitution;

        private int playTime;
        private int extraTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public MatchEvents.Play getPlay() {
            return play;
        }

        public void setPlay(MatchEvents.Play play) {
            this.play = play;
        }

        public MatchEvents.Substitution getSubstitution() {
            return substitution;
        }

        public void setSubstitution(MatchEvents.Substitution substitution) {
            this.substitution = substitution;
        }

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public int getExtraTime() {
            return extraTime;
        }

        public void setExtraTime(int extraTime) {
            this.extraTime = extraTime;
        }
    }

    /**
     * Shows one event on one side; the other side's text and icon are made invisible rather than
     * gone, so the layout keeps the space of both halves.
     */
    public class ViewHolder extends BaseHeaderFooterAdapter.ViewHolder {

        private TextView homeEventDesc;
        private ImageView homeEventIcon;

        private TextView awayEventDesc;
        private ImageView awayEventIcon;

        private TextView eventPlayTime;

        public ViewHolder(View itemView) {
            super(itemView);

            homeEventDesc = (TextView) itemView.findViewById(R.id.home_event_desc);
            homeEventIcon = (ImageView) itemView.findViewById(R.id.home_event_icon);

            awayEventDesc = (TextView) itemView.findViewById(R.id.away_event_desc);
            eventPlayTime = (TextView) itemView.findViewById(R.id.event_play_time);
            awayEventIcon = (ImageView) itemView.findViewById(R.id.away_event_icon);
        }

        /**
         * Reads items directly at the adapter position, so no header rows may come before the
         * events.
         */
        public void bindItem(int itemPosition) {
            ItemWithPlayTime itemWithPlayTime = (ItemWithPlayTime) items.get(itemPosition).getContent();
            if (itemWithPlayTime.getType() == PLAY_TYPE) {
                // Any value other than "H" is drawn on the away side.
                if (itemWithPlayTime.getPlay().getAwayHome().equals("H")) {
                    homeEventDesc.setVisibility(View.VISIBLE);
                    awayEventDesc.setVisibility(View.INVISIBLE);

                    awayEventIcon.setVisibility(View.INVISIBLE);
                    homeEventIcon.setVisibility(View.VISIBLE);

                    homeEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

                    // Play types 1, 2 and 3 each pick their own icon.
                    if (itemWithPlayTime.getPlay().getPlayType() == 1) {
                        homeEventIcon.setImageResource(R.drawable.ic_match_ev_ball);
                    } else if (itemWithPlayTime.getPlay().getPlayType() == 2) {
                        homeEventIcon.setImageResource(R.drawable.ic_match_ev_yellow_card);
                    } else if (itemWithPlayTime.getPlay().getPlayType() == 3) {
                        homeEventIcon.setImageResource(R.drawable.ic_match_ev_red_card);
                    }

                    String homeDesc = itemWithPlayTime.getPlay().getPlayerName();
                    // Own goal is checked first, so a play flagged as both gets only the own-goal
                    // tag.
                    if (itemWithPlayTime.getPlay().isOwnGoal()) {
                        homeDesc += " (" + mContext.getResources().getString(R.string.abbrev_own_goal) + ")";
                    } else if (itemWithPlayTime.getPlay().isPenaltyKick()) {
                        homeDesc += " (" + mContext.getResources().getString(R.string.abbrev_penalty_kick) + ")";
                    }

                    homeEventDesc.setText(homeDesc);
                } else {
                    homeEventDesc.setVisibility(View.INVISIBLE);
                    awayEventDesc.setVisibility(View.VISIBLE);

                    homeEventIcon.setVisibility(View.INVISIBLE);
                    awayEventIcon.setVisibility(View.VISIBLE);

                    awayEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

                    if (itemWithPlayTime.getPlay().getPlayType() == 1) {
                        awayEventIcon.setImageResource(R.drawable.ic_match_ev_ball);
                    } else if (itemWithPlayTime.getPlay().getPlayType() == 2) {
                        awayEventIcon.setImageResource(R.drawable.ic_match_ev_yellow_card);
                    } else if (itemWithPlayTime.getPlay().getPlayType() == 3) {
                        awayEventIcon.setImageResource(R.drawable.ic_match_ev_red_card);
                    }

                    String awayDesc = itemWithPlayTime.getPlay().getPlayerName();
                    if (itemWithPlayTime.getPlay().isOwnGoal()) {
                        awayDesc += " (" + mContext.getResources().getString(R.string.abbrev_own_goal) + ")";
                    } else if (itemWithPlayTime.getPlay().isPenaltyKick()) {
                        awayDesc += " (" + mContext.getResources().getString(R.string.abbrev_penalty_kick) + ")";
                    }

                    awayEventDesc.setText(awayDesc);
                }
            } else if (itemWithPlayTime.getType() == SUB_TYPE){
                if (itemWithPlayTime.getSubstitution().getAwayHome().equals("H")) {
                    homeEventDesc.setVisibility(View.VISIBLE);
                    awayEventDesc.setVisibility(View.INVISIBLE);

                    awayEventIcon.setVisibility(View.INVISIBLE);
                    homeEventIcon.setVisibility(View.VISIBLE);

                    // Smaller than the 17sp used for plays because a substitution takes two lines:
                    // incoming player, then outgoing.
                    homeEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    homeEventIcon.setImageResource(R.drawable.ic_match_ev_sub_left);

                    String homeDescSub = itemWithPlayTime.getSubstitution().getInPlayerName() + " \n"
                         + itemWithPlayTime.getSubstitution().getOutPlayerName();

                    homeEventDesc.setText(homeDescSub);
                } else {
                    homeEventDesc.setVisibility(View.INVISIBLE);
                    awayEventDesc.setVisibility(View.VISIBLE);

                    homeEventIcon.setVisibility(View.INVISIBLE);
                    awayEventIcon.setVisibility(View.VISIBLE);

                    awayEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    awayEventIcon.setImageResource(R.drawable.ic_match_ev_sub_right);

                    String awayDescSub = itemWithPlayTime.getSubstitution().getInPlayerName() + " \n"
                        + itemWithPlayTime.getSubstitution().getOutPlayerName();

                    awayEventDesc.setText(awayDescSub);
                }
            }

            // Times are in seconds, shown as rounded-up minutes
            StringBuilder eventPlayTimeText = new StringBuilder();
            // Example: 2710 seconds is 45.17 minutes, shown as 46'; an extra time of 95 seconds
            // adds a second line, +2'. Zero extra time adds nothing.
            eventPlayTimeText.append(String.format("%d'", (int)Math.ceil(itemWithPlayTime.getPlayTime() / 60.0)));
            if (itemWithPlayTime.getExtraTime() > 0) {
                eventPlayTimeText.append("\n+" + String.format("%d'", (int)Math.ceil(itemWithPlayTime.getExtraTime() / 60.0)));
            }
            eventPlayTime.setText(eventPlayTimeText);
        }
    }

    /**
     * A null MatchEvents, or a null list of plays or of substitutions, just contributes no rows.
     */
    public MatchEventsAdapter(Context context, MatchEvents matchEvents) {
        mContext = context;
        mMatchEvents = matchEvents;

        items = new ArrayList<>();

        mItemsWithPlayTime = new ArrayList<>();

        if (mMatchEvents != null) {
            if (mMatchEvents.getPlays() != null) {
                for (MatchEvents.Play play : mMatchEvents.getPlays()) {
                    ItemWithPlayTime itemWithPlayTime = new ItemWithPlayTime();
                    itemWithPlayTime.setType(PLAY_TYPE);
                    itemWithPlayTime.setPlay(play);
                    itemWithPlayTime.setPlayTime(play.getPlayTime());
                    itemWithPlayTime.setExtraTime(play.getExtraTime());
                    mItemsWithPlayTime.add(itemWithPlayTime);
                }
            }

            if (mMatchEvents.getSubstitutions() != null) {
                for (MatchEvents.Substitution sub : mMatchEvents.getSubstitutions()) {
                    ItemWithPlayTime itemWithPlayTime = new ItemWithPlayTime();
                    itemWithPlayTime.setType(SUB_TYPE);
                    itemWithPlayTime.setSubstitution(sub);
                    itemWithPlayTime.setPlayTime(sub.getPlayTime());
                    itemWithPlayTime.setExtraTime(sub.getExtraTime());
                    mItemsWithPlayTime.add(itemWithPlayTime);
                }
            }

            // Latest events first
            if (mItemsWithPlayTime != null) {
                // Sorts descending by play time, then by extra time. Subtraction is fine for
                // match-length values in seconds. Collections.sort is stable, so equal times keep
                // plays ahead of substitutions.
                Collections.sort(mItemsWithPlayTime, new Comparator<ItemWithPlayTime>() {
                    public int compare(ItemWithPlayTime left, ItemWithPlayTime right) {
                        // Example: (2700, 120) comes before (2700, 60), and both come before
                        // (2400, 0).
                        if (right.getPlayTime() != left.getPlayTime()) {
                            return right.getPlayTime() - left.getPlayTime();
                        }
                        return right.getExtraTime() - left.getExtraTime();
                    }
                });
            }

            for (ItemWithPlayTime itemWithPlayTime : mItemsWithPlayTime) {
                items.add(new Item(0, itemWithPlayTime));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Only view type 0 gets the match events row layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_match_events, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHeaderFooterAdapter.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindItem(position);
    }

    @Override
    public int getItemCount() {
        // Counts only the entries in items.
        return items.size();
    }
}
