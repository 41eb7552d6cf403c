/*
 * Fills a settings list with one of three row sets: line subtype and line type checkboxes, news
 * source checkboxes, or reminder time checkboxes. Each update method replaces all rows with a
 * blank divider followed by that set, and marks each row as ticked when its ID appears in the list
 * that was passed in. A tap flips the row's own model object and reports the new state to
 * actionListener, so the adapter keeps no separate copy of the selection.
 */
package dalvilin.sports.modules.notifications.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemSetNotificationBinding
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter

class SettingsAdapter : BaseSectionAdapter() {

    /**
     * Optional listener that is told of every tap; while it is null, taps still flip the row but
     * are reported nowhere.
     */
    var actionListener: NotificationSettingsListener? = null


    companion object {
        private const val kItemTypeDivider = 1
        private const val kItemTypeNewsSource = 2
        private const val kItemTypeLineType = 3
        private const val kItemTypeLineSubtype = 4
        private const val kItemTypeReminderTimes = 5
    }

    /**
     * Only the divider type gets the blank layout, and every other view type shares the checkbox
     * row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == kItemTypeDivider) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_divider_blank_medium, parent, false)

            return ViewHolder(
                view
            )
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_set_notification, parent, false)

            return ViewHolder(
                view
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)

        // Divider rows fall outside this check and are left unbound.
        if (itemViewType == kItemTypeNewsSource ||
            itemViewType == kItemTypeLineType ||
            itemViewType == kItemTypeLineSubtype ||
            itemViewType == kItemTypeReminderTimes
        ) {
            val binding = ListItemSetNotificationBinding.bind(holder.itemView)

            binding.apply {
                // The description and settings button are hidden on every checkbox row, because
                // these rows only show a title and a checkbox.
                tvDescription.visibility = View.GONE
                btnSettings.visibility = View.GONE

                when (itemViewType) {
                    kItemTypeNewsSource -> {
                        // The NewsSource object is the row's own state, so flipping isSelected
                        // here changes the same object that updateWithNewsSources set.
                        val newsSource =
                            this@SettingsAdapter.items[position].content as NewsSource
                        tvTitle.text = newsSource.Name
                        cbSelected.isChecked = newsSource.isSelected

                        // The listener captures this row's model object, so a tap flips that item
                        // even after the holder has been bound again elsewhere.
                        holder.itemView.setOnClickListener {
                            newsSource.isSelected = !newsSource.isSelected
                            cbSelected.isChecked = newsSource.isSelected

                            actionListener?.onNewsSourceSelected(newsSource)
                        }
                    }

                    kItemTypeLineType, kItemTypeLineSubtype -> {
                        val lineItem =
                            this@SettingsAdapter.items[position].content as LineItem
                        tvTitle.text = lineItem.title
                        cbSelected.isChecked = lineItem.selected

                        holder.itemView.setOnClickListener {
                            lineItem.selected = !lineItem.selected
                            cbSelected.isChecked = lineItem.selected

                            // Both line kinds share LineItem, so the view type alone decides which
                            // callback receives the line ID.
                            if (itemViewType == kItemTypeLineType) {
                                actionListener?.onSelectLineType(
                                    lineItem.line,
                                    lineItem.selected
                                )
                            } else {
                                actionListener?.onSelectLineSubType(
                                    lineItem.line,
                                    lineItem.selected
                                )
                            }
                        }
                    }

                    kItemTypeReminderTimes -> {
                        val reminderItem =
                            this@SettingsAdapter.items[position].content as PreGameReminderItem
                        tvTitle.text = reminderItem.title
                        cbSelected.isChecked = reminderItem.selected

                        holder.itemView.setOnClickListener {
                            reminderItem.selected = !reminderItem.selected
                            cbSelected.isChecked = reminderItem.selected

                            // The listener receives the duration in minutes, taken from the
                            // labels, and not the row's position.
                            actionListener?.onSelectRemindTime(
                                reminderItem.duration,
                                reminderItem.selected
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Example for league 1 with lineSubTypes [2, 3]: the rows are a divider, money line ticked,
     * run line unticked and over/under ticked, and then, only when the league's sport ID is 2 or
     * 3, an "include 2nd half lines" row ticked if lineTypes contains 3.
     */
    fun updateWithLineTypes(
        lineTypes: List<Int>,
        lineSubTypes: List<Int>,
        leagueId: Int
    ) {
        this.items.clear()
        this.items.add(Item(kItemTypeDivider))

        // This is the same league-to-label table as
        // NotificationSettingsViewModel.getLineSubTypeItems, so the two should be changed
        // together.
        val lineTypeItems: ArrayList<Pair<Int, String>> = when (leagueId) {
            1 -> {
                arrayListOf(
                    2 to "money line",
                    1 to "run line"
                )
            }

            6 -> {
                arrayListOf(
                    2 to "money line",
                    1 to "puck line"
                )
            }

            else -> {
                arrayListOf(
                    1 to "point spread",
                    2 to "money line",
                )
            }
        }

        lineTypeItems.add(3 to "over/under")

        // Add line subtype items
        for (item in lineTypeItems) {
            this.items.add(
                Item(
                    kItemTypeLineSubtype, LineItem(
                        line = item.first,
                        title = item.second,
                        selected = lineSubTypes.contains(item.first)
                    )
                )
            )
        }

        // The ID 3 is matched against lineTypes here but against lineSubTypes for over/under, so
        // the two rows share a number yet keep separate selections.
        when (League.sportIDFromID(leagueId)) {
            2, 3 -> {
                this.items.add(
                    Item(
                        kItemTypeLineType, LineItem(
                            line = 3,
                            title = "include 2nd half lines",
                            selected = lineTypes.contains(3)
                        )
                    )
                )
            }
        }

        // The row count can differ from the list before, so the whole list is reloaded.
        notifyDataSetChanged()
    }

    /**
     * Any earlier taps on these objects are overwritten, because each isSelected is recomputed
     * from selectedNewsSources.
     */
    fun updateWithNewsSources(
        newsSources: List<NewsSource>,
        selectedNewsSources: List<Int>
    ) {
        this.items.clear()
        this.items.add(Item(kItemTypeDivider))

        // Add news source items
        for (newsSource in newsSources) {
            // The NewsSource objects passed in are changed in place, so the caller's list shows
            // the same ticks as the rows.
            newsSource.isSelected = selectedNewsSources.contains(newsSource.NewsSourceID)
            this.items.add(
                Item(
                    kItemTypeNewsSource, newsSource
                )
            )
        }

        notifyDataSetChanged()
    }

    fun updateWithReminderTimes(
        reminderTimes: List<Int>
    ) {
        this.items.clear()
        this.items.add(Item(kItemTypeDivider))

        // These six durations are the only reminder rows shown, so a stored time outside the list,
        // such as 10, appears on no row.
        val solo = listOf(
            (5 to "5 minutes"),
            (15 to "15 minutes"),
            (30 to "30 minutes"),
            (60 to "1 hour"),
            (120 to "2 hours"),
            (240 to "4 hours")
        )

        // For reminderTimes [15, 60], the "15 minutes" and "1 hour" rows are ticked and the other
        // four are not.
        for ((time, desc) in solo) {
            val reminderItem =
                PreGameReminderItem(title = desc, duration = time, selected = reminderTimes.contains(time))
            this.items.add(Item(kItemTypeReminderTimes, reminderItem))
        }

        notifyDataSetChanged()
    }
}
