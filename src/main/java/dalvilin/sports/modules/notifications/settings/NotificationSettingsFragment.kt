/*
 * Shows a bottom sheet of notification settings and reports the user's choices to a callback when
 * the sheet closes. show builds the fragment, puts the notification (as JSON) and the league, game
 * and team ids into its arguments, and attaches the callback. Once the view exists, taps in the
 * adapter add or remove ids in the view model's lists. Meanwhile a lifecycle-bound coroutine hands
 * the adapter to the view model. On dismiss, the notification's type picks which of those lists
 * goes back to the callback.
 */
package dalvilin.sports.modules.notifications.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import dalvilin.sports.databinding.FragmentNotificationSettingsBinding
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.data.Notification
import dalvilin.sportsdata.utilities.JSONObjectCreator

class NotificationSettingsFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentNotificationSettingsBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onCreateView has set it.
     */
    private val binding get() = _binding!!
    /**
     * Obtained with viewModels(), so it is scoped to this fragment and its selection lists persist
     * across configuration changes.
     */
    private val viewModel: ViewModel by viewModels()

    /**
     * Receives the final selection when the sheet is dismissed. At most one method is called per
     * dismissal, chosen by notification type.
     */
    interface NotificationSettingsCompleted {
        fun onSaveLineTypes(
            notification: Notification,
            lineTypes: List<Int>,
            lineSubTypes: List<Int>
        )
        fun onSaveNewsSources(notification: Notification, newsSources: List<Int>)
        fun onSaveReminderTimes(notification: Notification, reminderTimes: List<Int>)
    }

    /**
     * When this is null, onDismiss reports nothing.
     */
    var notificationSettingsCompleted: NotificationSettingsCompleted? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SettingsAdapter()
        binding.recyclerView.adapter = adapter
        // Draws a divider between each pair of rows.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))

        // Each handler mirrors one toggle into a view model list. Selecting adds the id only if it
        // is absent, so these handlers never add a repeat, and one remove is enough to clear it on
        // unselect.
        adapter.actionListener = object : NotificationSettingsListener {
            override fun onNewsSourceSelected(source: NewsSource) {
                // The new state is read from source.isSelected, which must already reflect the tap
                // when this is called.
                if (source.isSelected)
                {
                    //Make sure not already selected
                    if (!viewModel.selectedNewsSources.contains(source.NewsSourceID))
                    {
                        viewModel.selectedNewsSources.add(source.NewsSourceID)
                    }
                }
                else
                {
                    viewModel.selectedNewsSources.remove(source.NewsSourceID)
                }
            }

            override fun onSelectLineType(line: Int, selected: Boolean) {
                if (selected)
                {
                    //Make sure not already selected
                    if (!viewModel.lineTypes.contains(line))
                    {
                        viewModel.lineTypes.add(line)
                    }
                }
                else
                {
                    viewModel.lineTypes.remove(line)
                }
            }

            // Sub types are kept in their own list and are reported together with lineTypes for
            // the same notification type.
            override fun onSelectLineSubType(line: Int, selected: Boolean) {
                if (selected)
                {
                    //Make sure not already selected
                    if (!viewModel.lineSubTypes.contains(line))
                    {
                        viewModel.lineSubTypes.add(line)
                    }
                }
                else
                {
                    viewModel.lineSubTypes.remove(line)
                }
            }

            // For example, switching a time of 15 on adds 15 once, and switching it off removes
            // it, leaving the list as it was.
            override fun onSelectRemindTime(time: Int, selected: Boolean) {
                if (selected)
                {
                    //Make sure not already selected
                    if (!viewModel.reminderTimes.contains(time))
                    {
                        viewModel.reminderTimes.add(time)
                    }
                }
                else
                {
                    viewModel.reminderTimes.remove(time)
                }
            }

        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view stops and relaunched when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The view model drives the adapter's contents from here; the fragment is
                    // passed along with it.
                    viewModel.collectNotificationSettings(this@NotificationSettingsFragment, adapter)
                }
            }
        }
    }

    /**
     * Reporting happens here, so the current selection is delivered however the sheet is closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For example, a notification of type 76 sends both line lists, while a type not matched
        // below sends nothing.
        when (viewModel.notification.NotificationType) {
            56 -> {
                notificationSettingsCompleted?.onSaveNewsSources(
                    viewModel.notification,
                    viewModel.selectedNewsSources
                )
            }

            76 -> {
                notificationSettingsCompleted?.onSaveLineTypes(
                    viewModel.notification,
                    viewModel.lineTypes,
                    viewModel.lineSubTypes
                )
            }

            82 -> {
                notificationSettingsCompleted?.onSaveReminderTimes(
                    viewModel.notification,
                    viewModel.reminderTimes
                )
            }
        }
    }

    companion object {
        /**
         * Keys under which show stores its arguments in the fragment's Bundle.
         */
        const val kExtraNotification = "kExtraNotification"
        const val kExtraLeagueId = "kExtraLeagueId"
        const val kExtraGameId = "kExtraGameId"
        const val kExtraTeamId = "kExtraTeamId"
        fun show(fragmentManager: FragmentManager, notification: Notification,
                 leagueId: Int, gameId: Int, teamId: Int,
                 notificationSettingsCompleted: NotificationSettingsCompleted) {
            val fragment = NotificationSettingsFragment()
            fragment.notificationSettingsCompleted = notificationSettingsCompleted
            val bundle = Bundle()
            // The notification is stored as a JSON string produced by JSONObjectCreator.
            bundle.putString(kExtraNotification, JSONObjectCreator.createJson(notification))
            bundle.putInt(kExtraLeagueId, leagueId)
            bundle.putInt(kExtraGameId, gameId)
            bundle.putInt(kExtraTeamId, teamId)
            fragment.arguments = bundle
            // The fragment is tagged with the class's canonical name, so the fragment manager can
            // find it by that tag.
            fragment.show(fragmentManager, NotificationSettingsFragment::class.java.canonicalName)
        }
    }
}
