/*
 * Shows a dialog where the user ticks the leagues whose picks from one tout should send alerts.
 * show() packs the tout as JSON into the fragment arguments, and onCreateDialog rebuilds it from
 * there. The league list comes from the fixed LEAGUE_IDS, matched against the leagues in
 * LocalStorage. The boxes start from the tout's saved leagues. Pressing OK hands the ticked league
 * ids to the hosting ToutsActivity, while Cancel changes nothing.
 */
package dalvilin.sportslib.picks.touts

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.R
import dalvilin.sportslib.utils.ApplicationUtils

/**
 * Lets the user choose the leagues whose picks of a tout send alerts (all-sports app). The choice
 * goes back to ToutsActivity, which saves it on the server; an empty choice deletes the alerts.
 */
class ToutNotificationsFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments() throws if the fragment was created without show(), because only
        // show() fills ARG_TOUT.
        val tout = JSONObjectCreator.createObject(requireArguments().getString(ARG_TOUT), Tout::class.java)
        val localStorage = LocalStorage.from(requireContext())
        // mapNotNull drops any id that LocalStorage does not know, so the dialog can list fewer
        // than seven leagues. From here on, checked indexes follow this list, not LEAGUE_IDS.
        val leagues = LEAGUE_IDS.mapNotNull { id -> ApplicationUtils.getLeagueById(localStorage.leagues, id) }

        val savedLeagues = localStorage.getPickNotificationsForTout(tout.ToutID)
        // With nothing saved, every box starts ticked. With saved ids [2, 12], only leagues 2 and
        // 12 start ticked.
        val checked = BooleanArray(leagues.size) { i ->
            savedLeagues.isEmpty() || savedLeagues.contains(leagues[i].LeagueID)
        }

        // The click listener writes into checked in place, and the OK handler reads that same
        // array. An empty selection is still sent as an empty list. If the host is not a
        // ToutsActivity, the as? cast gives null and the choice goes nowhere.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.touts_activity_alert_leagues)
            .setMultiChoiceItems(leagues.map { it.DisplayName }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val selectedLeagues = leagues.filterIndexed { i, _ -> checked[i] }.map { it.LeagueID }
                (activity as? ToutsActivity)?.updateNotifications(tout, selectedLeagues)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_TOUT = "tout"

        /** The leagues that have tout picks. */
        private val LEAGUE_IDS = listOf(1, 2, 3, 4, 5, 6, 12)

        fun show(fragmentManager: FragmentManager, tout: Tout) {
            val fragment = ToutNotificationsFragment()
            // Storing the tout as a JSON string lets it survive in the arguments bundle when the
            // fragment is recreated.
            fragment.arguments = Bundle().apply { putString(ARG_TOUT, JSONObjectCreator.createJson(tout)) }
            fragment.show(fragmentManager, "ToutNotificationsFragment")
        }
    }
}
