/*
 * Shows the entry screen of the sign-in flow and routes each button tap. Closing ends the host
 * activity. Sign-up and sign-in record in the shared view model whether the user is new, then
 * navigate. Two further buttons open the rules page or an info dialog. The binding exists only
 * between view creation and destruction.
 */
package dalvilin.fanwars.modules.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.FragmentAuthIntroBinding
import dalvilin.sportslib.utils.ApplicationUtils
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.utils.ViewInsetUtils

class IntroFragment: Fragment() {
    /**
     * Scoped to the activity, so the new-user flag set here outlives this fragment and is shared
     * with other fragments of the same activity.
     */
    private val viewModel: ViewModel by activityViewModels()

    private var _binding: FragmentAuthIntroBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply top padding for status bar to header layout
        ViewInsetUtils.applyStatusBarTopPadding(binding.headerLayout)

        binding.btnClose.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnSignUp.setOnClickListener {
            // The flag is set before navigating, so it is already in the view model when the
            // destination opens.
            viewModel.setNewUser(true)
            findNavController().navigate(R.id.showSelectTeamPage)
        }

        binding.btnSignIn.setOnClickListener {
            viewModel.setNewUser(false)
            findNavController().navigate(R.id.introToLogin)
        }

        binding.btnViewRules.setOnClickListener {
            UIUtils.sendLinkToCustomTabs(requireActivity(), "https://www.appmaker.example/sportsdata/FanWarsRules.htm")
        }

        binding.btnAppInfo.setOnClickListener {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.info_dialog_title)
                .setMessage(getString(R.string.info_dialog_message, ApplicationUtils.getAppVersion(requireActivity())))
                .setPositiveButton(R.string.intro_fragment_contact_us) { _, _ ->
                    val link = String.format(getString(R.string.intro_fragment_send_email), getString(R.string.contact_email), getString(R.string.contact_subject))
                    // The contact address and subject fill the placeholders of the format string,
                    // and the result is parsed as a URI and opened with ACTION_VIEW.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    startActivity(intent)
                }
                .setNegativeButton(R.string.intro_fragment_send_email_close, null)
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, since the fragment instance can outlive its
        // view.
        _binding = null
    }
}
