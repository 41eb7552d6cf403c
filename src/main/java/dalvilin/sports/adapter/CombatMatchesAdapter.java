/*
 * Lists the matches of one combat event in card groups, and marks upcoming matches that have an
 * alert set. The constructor and updateAlerts read two maps from LocalStorage keyed by event id:
 * one gives the event's alert list, the other its per-match alert list. updateWith walks the
 * matches in the given order and closes a group whenever a non-null CardType differs from the
 * current one. Each group is written as a header, its matches and a blank divider. Match rows show
 * either the result or the fighters' records with alert state, plus odds taken from the first
 * entry with LineType 1.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.GameOdds;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class CombatMatchesAdapter extends BaseHeaderFooterAdapter {

    private final LocalStorage localStorage;
    /**
     * Both lists can be null when the stored map or its entry for the event is missing. bindItem
     * treats null the same as an empty list.
     */
    private List<Integer> userNotifications;
    private List<Integer> matchesNotifications;

    /**
     * Item type for the blank row that closes each card group. It must differ from 0 (matches) and
     * 1 (headers).
     */
    private static final int VIEW_TYPE_BLANK_DIVIDER = 8;

    public CombatMatchesAdapter(Context context, int combatEventId) {
        items = new ArrayList<>();
        localStorage = LocalStorage.from(context);

        loadNotifications(combatEventId);
    }

    /**
     * When a map is null, the matching field is left as it was. When the map has no entry for the
     * id, get returns null and the field becomes null.
     */
    private void loadNotifications(int combatEventId) {
        HashMap<Integer, LinkedList<Integer>> combatEventsAlerts = localStorage.getNotificationsCombatEvents();
        if (combatEventsAlerts != null) {
            userNotifications = combatEventsAlerts.get(combatEventId);
        }

        HashMap<Integer, LinkedList<Integer>> combatMatchesAlerts = localStorage.getNotificationsCombatEventsMatches();
        if (combatMatchesAlerts != null) {
            matchesNotifications = combatMatchesAlerts.get(combatEventId);
        }
    }

    /**
     * Returns a match only for a position inside the list that holds a type 0 item. Headers,
     * dividers and positions at or past the end give null.
     */
    public CombatMatch getMatchFromItemPosition(int itemPosition) {
        if (items != null && items.size() > 0 && itemPosition < items.size() && items.get(itemPosition).getType() == 0) {
            return (CombatMatch)items.get(itemPosition).getContent();
        }
        return null;
    }

    /**
     * Rereads both alert lists and rebinds every row, so alert markers reflect the current
     * storage.
     */
    public void updateAlerts(int combatEventId) {
        loadNotifications(combatEventId);
        notifyDataSetChanged();
    }

    /**
     * Example: CardTypes [1, 1, null, 2, 2] give header 1 with three matches, a divider, then
     * header 2 with two matches and a divider. A null CardType joins the current group. Matches
     * before any non-null CardType fall under card 0. A card type that reappears later starts a
     * new group, and empty input leaves no items.
     */
    public void updateWith(List<CombatMatch> matches) {
        items.clear();

        int cardType;
        List<CombatMatch> matchesGroup = new ArrayList<>();

        cardType = 0;
        for (CombatMatch match : matches) {
            if (match.CardType != null && cardType != match.CardType.intValue()) {
                if (matchesGroup.size() > 0) {
                    createGroups(cardType, matchesGroup);
                    matchesGroup.clear();
                }

                cardType = match.CardType;
            }

            matchesGroup.add(match);
        }

        // The loop only closes a group when the card type changes, so the last group is written
        // here.
        if (matchesGroup.size() > 0) {
            createGroups(cardType, matchesGroup);
            matchesGroup.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Each group adds its match count plus two items: a header holding the card type as an
     * Integer, and a trailing divider.
     */
    private void createGroups(int cardType, List<CombatMatch> matchesGroup) {
        items.add(new Item(1, cardType));
        for (CombatMatch match : matchesGroup) {
            items.add(new Item(0, match));
        }
        items.add(new Item(VIEW_TYPE_BLANK_DIVIDER, null));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Headers and dividers use plain holders. Every other type, which createGroups only sets
        // to 0, becomes a match row.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.list_header_combat_match, parent, false);
            return new ViewHolder(view);
        }
        if (viewType == VIEW_TYPE_BLANK_DIVIDER) {
            View view = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
            return new ViewHolder(view);
        }

        View view = inflater.inflate(R.layout.list_item_combat_match, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            TextView headerTextView = (TextView) holder.itemView.findViewById(R.id.headerTextView);
            Item item = getItem(position);
            // Card type 1 is titled "Main Card". Any other value, including 0 for matches with no
            // card type, is titled "Preliminary Card".
            int cardType = (Integer)item.getContent();
            if (cardType == 1) {
                headerTextView.setText("Main Card");
            } else {
                headerTextView.setText("Preliminary Card");
            }
        } else if (getItemViewType(position) == 0) { // binding for items
            MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
            matchViewHolder.bindItem(getItem(position), userNotifications, matchesNotifications);
        }
    }

    private static class MatchViewHolder extends ViewHolder {
        private final TextView tvWeightClass;
        private final TextView tvOdds;
        private ImageView ivPlayer1Win;
        private ImageView ivPlayer2Win;
        private final ImageView ivPlayer1Country;
        private final ImageView ivPlayer2Country;
        private final TextView tvPlayer1Name;
        private final TextView tvPlayer2Name;
        private final TextView tvPlayer1Record;
        private final TextView tvPlayer2Record;
        private final TextView tvVictoryDetails;
        private final LinearLayout layoutMatchOdds;

        private final View viewAlert;

        private MatchViewHolder(View view) {
            super(view);

            tvWeightClass = (TextView)view.findViewById(R.id.tvWeightClass);
            ivPlayer1Win = (ImageView)view.findViewById(R.id.ivPlayer1Win);
            ivPlayer2Win = (ImageView)view.findViewById(R.id.ivPlayer2Win);
            ivPlayer2Win = (ImageView)view.findViewById(R.id.ivPlayer2Win);
            ivPlayer1Country = (ImageView)view.findViewById(R.id.ivPlayer1Country);
            ivPlayer2Country = (ImageView)view.findViewById(R.id.ivPlayer2Country);
            tvPlayer1Name = (TextView)view.findViewById(R.id.tvPlayer1Name);
            tvPlayer2Name = (TextView)view.findViewById(R.id.tvPlayer2Name);
            tvPlayer1Record = (TextView)view.findViewById(R.id.tvPlayer1Record);
            tvPlayer2Record = (TextView)view.findViewById(R.id.tvPlayer2Record);
            tvVictoryDetails = (TextView)view.findViewById(R.id.tvVictoryDetails);
            layoutMatchOdds = (LinearLayout)view.findViewById(R.id.layoutMatchOdds);
            tvOdds = (TextView)view.findViewById(R.id.tvOdds);

            viewAlert = view.findViewById(R.id.view_alert);

            // The win icon tint depends only on the theme, so it is set once per holder rather
            // than on each bind.
            Context context = view.getContext();
            ivPlayer1Win.setColorFilter(SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor));
            ivPlayer2Win.setColorFilter(SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor));
        }

        private void bindItem(Item item, List<Integer> userNotifications, List<Integer> matchesNotifications) {
            CombatMatch match = (CombatMatch)item.getContent();

            tvWeightClass.setText(match.WeightClass);
            tvPlayer1Name.setText(String.format("%s %s", match.Player1.getFirstName(), match.Player1.getLastName()));
            tvPlayer2Name.setText(String.format("%s %s", match.Player2.getFirstName(), match.Player2.getLastName()));
            // The flag URL is the image base string resource plus the country id, e.g. id 42 gives
            // base + "/flags/flag_42.png". A null id clears the image so a recycled row does not
            // keep another fighter's flag.
            if (match.Player1.CountryID != null) {
                SportsUIUtils.displayImage(ivPlayer1Country,
                        itemView.getContext().getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", match.Player1.CountryID));
            } else {
                ivPlayer1Country.setImageDrawable(null);
            }
            if (match.Player2.CountryID != null) {
                SportsUIUtils.displayImage(ivPlayer2Country,
                        itemView.getContext().getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", match.Player2.CountryID));
            } else {
                ivPlayer2Country.setImageDrawable(null);
            }

            // Icons and typefaces are reset first because rows are recycled. Only the winning side
            // is marked again below.
            ivPlayer1Win.setVisibility(View.INVISIBLE);
            ivPlayer2Win.setVisibility(View.INVISIBLE);
            tvPlayer1Name.setTypeface(null, Typeface.NORMAL);
            tvPlayer2Name.setTypeface(null, Typeface.NORMAL);
            // With Status 3 the row shows the outcome in place of records, and the alert marker is
            // hidden.
            if (match.Status == 3) {
                tvVictoryDetails.setVisibility(View.VISIBLE);
                tvPlayer1Record.setVisibility(View.INVISIBLE);
                tvPlayer2Record.setVisibility(View.INVISIBLE);

                // WinnerCode 1 or 2 marks that side with the icon and bold name. Any other value
                // leaves both sides unmarked.
                if (match.WinnerCode == 1) {
                    ivPlayer1Win.setVisibility(View.VISIBLE);
                    tvPlayer1Name.setTypeface(null, Typeface.BOLD);
                } else if (match.WinnerCode == 2) {
                    ivPlayer2Win.setVisibility(View.VISIBLE);
                    tvPlayer2Name.setTypeface(null, Typeface.BOLD);
                }

                // A scorecard gives "VictoryType (Scorecard)". Otherwise the text is built from
                // the parts that are present, e.g. type, method and round give "VictoryType
                // (VictoryMethod) - round N". The round time is appended only when a round is set.
                if (match.Scorecard != null) {
                    tvVictoryDetails.setText(String.format("%s (%s)", match.VictoryType, match.Scorecard));
                } else {
                    StringBuilder victoryDetailsText = new StringBuilder();
                    victoryDetailsText.append(match.VictoryType);
                    if (match.VictoryMethod != null) {
                        victoryDetailsText.append(" (");
                        victoryDetailsText.append(match.VictoryMethod);
                        victoryDetailsText.append(")");
                    }
                    if (match.VictoryRound != null) {
                        victoryDetailsText.append(" - round ");
                        victoryDetailsText.append(match.VictoryRound);
                        if (match.VictoryRoundTime != null) {
                            victoryDetailsText.append(", ");
                            victoryDetailsText.append(match.getRoundTime());
                        }
                    }

                    tvVictoryDetails.setText(victoryDetailsText.toString());
                }

                viewAlert.setVisibility(View.GONE);
            } else {
                tvVictoryDetails.setVisibility(View.GONE);
                tvPlayer1Record.setVisibility(View.VISIBLE);
                tvPlayer2Record.setVisibility(View.VISIBLE);
                tvPlayer1Record.setText(match.Player1.Record);
                tvPlayer2Record.setText(match.Player2.Record);

                // The alert shows only when the event has a non-empty alert list. If the per-match
                // list is non-empty, only matches whose MatchID is in it are marked; otherwise
                // every match of the event is. Example: per-match list [101, 105] marks match 101
                // but not 102, while an empty per-match list marks both.
                boolean hasAlerts = false;
                // check for game alerts
                if (userNotifications != null && userNotifications.size() > 0) {
                    if (matchesNotifications != null && matchesNotifications.size() > 0) {
                        if (matchesNotifications.contains(match.MatchID)) {
                            hasAlerts = true;
                        }
                    } else {
                        hasAlerts = true;
                    }
                }

                if (hasAlerts) {
                    viewAlert.setVisibility(View.VISIBLE);
                } else {
                    viewAlert.setVisibility(View.GONE);
                }
            }

            // Uses the first odds entry with LineType 1. A null list, or no such entry, hides the
            // odds row.
            if (match.Odds != null) {
                GameOdds gameOdds = null;
                for (GameOdds odds : match.Odds) {
                    if (odds.LineType == 1) {
                        gameOdds = odds;
                        break;
                    }
                }

                if (gameOdds != null) {
                    layoutMatchOdds.setVisibility(View.VISIBLE);
                    String oddsPlayer1 = match.Player1.getLastName();
                    String player1OddsText = SportsApplicationUtils.formatOdds(itemView.getContext(), gameOdds.AwayLine);
                    String oddsPlayer2 = match.Player2.getLastName();
                    String player2OddsText = SportsApplicationUtils.formatOdds(itemView.getContext(), gameOdds.HomeLine);
                    // Player1 is paired with AwayLine and Player2 with HomeLine, and the two
                    // halves are separated by five spaces.
                    tvOdds.setText(String.format("%s %s%s%s %s", oddsPlayer1, player1OddsText, "     ", oddsPlayer2, player2OddsText));
                } else {
                    layoutMatchOdds.setVisibility(View.GONE);
                }
            } else {
                layoutMatchOdds.setVisibility(View.GONE);
            }
        }
    }
}
