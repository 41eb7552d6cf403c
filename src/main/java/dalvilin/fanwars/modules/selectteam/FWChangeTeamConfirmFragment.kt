/*
 * Shows the user's current team beside the newly selected team and, when confirmed, submits the
 * change through the view model shared with the host activity. Both teams are read from that view
 * model, which FWSelectTeamActivity fills first, so this fragment only gets its data inside that
 * activity. No closes the activity without setting a result. Yes shows a progress dialog and
 * observes the LiveData returned by the update call. On success the returned team goes into the
 * result intent and the activity finishes with RESULT_OK; on error it shows an alert or a retry
 * snackbar.
 */
package dalvilin.fanwars.modules.selectteam

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import dalvilin.fanwars.databinding.FragmentFwChangeTeamConfirmBinding
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils
import retrofit2.Response

class FWChangeTeamConfirmFragment : Fragment() {

    private var _binding: FragmentFwChangeTeamConfirmBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView assigns it.
     */
    private val binding get() = _binding!!
    /**
     * activityViewModels returns the same instance the host activity creates with viewModels, so
     * userTeam set from the launching intent is visible here.
     */
    private val viewModel by activityViewModels<ViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFwChangeTeamConfirmBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userTeam = viewModel.userTeam
        // Each side is filled only when its team is present; otherwise the layout's defaults stay.
        if (userTeam != null) {
            UIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamDarkLogoURL(context, userTeam.teamId))
            binding.tvTeam1Name.text = userTeam.teamName
        }
        val selectedTeam = viewModel.selectedTeam
        if (selectedTeam != null) {
            UIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamDarkLogoURL(context, selectedTeam.TeamID))
            binding.tvTeam2Name.text = selectedTeam.TeamName
        }
        binding.btnNo.setOnClickListener { requireActivity().finish() }
        binding.btnYes.setOnClickListener { updateTeam() }
    }

    private fun updateTeam() {
        val dialog = UIUtils.showProgressDialog(requireActivity(), "")
        val data: LiveData<Resource<Response<FWTeam?>?>> = viewModel.updateTeam()
        // Tied to the view lifecycle, so updates stop once the view is destroyed; the dialog is
        // dismissed only on Error or Success, so other resource states leave it showing.
        data.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Error) {
                dialog.dismiss()
                val response = resource.data
                // An error that carries a 204 response is handled as a team already changed, not
                // as a failed save.
                if (response != null && response.code() == 204) {
                    //already changed team
                    UIUtils.showSimpleAlert(requireActivity(), "", "Looks like you've already changed your favorite team. Please contact us if you feel this is a mistake.")
                } else {
                    // Try again calls updateTeam afresh, which opens a new dialog and starts a new
                    // request.
                    Snackbar.make(binding.btnYes, "error saving team", Snackbar.LENGTH_LONG).setAction("Try again") { updateTeam() }.show()
                }
            } else if (resource is Resource.Success) {
                dialog.dismiss()
                val intent = Intent()
                intent.putExtra(FWSelectTeamActivity.kExtraUserTeam, resource.data?.body()!!)
                requireActivity().setResult(AppCompatActivity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
    }
}
