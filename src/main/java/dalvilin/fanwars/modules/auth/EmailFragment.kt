/*
 * Collects an e-mail and a password, plus first and last name when the shared ViewModel marks the
 * user as new, and then either signs the user up or logs them in. The ViewModel is scoped to the
 * activity, so the isNewUser value set before this screen opens decides both which fields show and
 * which submit path runs. Each path validates its fields, shows a progress dialog and then
 * observes the LiveData the ViewModel returns until it reports Success or Error. A successful
 * sign-up pops back with a flag for the previous screen, and a successful login opens the
 * dashboard and finishes the activity.
 */
package dalvilin.fanwars.modules.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.FragmentAuthEmailBinding
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.extensions.isEmail
import dalvilin.sportslib.utils.UIUtils

import retrofit2.Response

class EmailFragment : Fragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read before inflation.
     */
    private var _binding: FragmentAuthEmailBinding? = null

    private val binding
        get() = _binding!!

    /**
     * activityViewModels gives this fragment the same instance as the hosting activity and its
     * other fragments, which is how isNewUser reaches this screen.
     */
    private val viewModel: ViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The visibility of the fields and the button label must match the branch the click
        // listener picks below, since both read isNewUser.
        if (viewModel.isNewUser) {
            binding.etFirstName.visibility = View.VISIBLE
            binding.etLastName.visibility = View.VISIBLE
            binding.btnSubmit.setText(R.string.submit)
        }
        else {
            binding.etFirstName.visibility = View.GONE
            binding.etLastName.visibility = View.GONE
            binding.btnSubmit.setText(R.string.login)
        }

        binding.btnSubmit.setOnClickListener {
            UIUtils.hideKeyboard(requireActivity())

            if (viewModel.isNewUser) {
                createAuthUser()
            }
            else {
                validateAuthUser()
            }
        }
    }

    /**
     * Checks e-mail, first name, last name and password in that order and returns at the first
     * failure, so only one field error shows at a time. The password is not trimmed, so a password
     * made only of spaces passes.
     */
    private fun createAuthUser() {
        val email = binding.etEmail.text.toString()
        val firstName = binding.etFirstName.text.toString()
        val lastName = binding.etLastName.text.toString()
        val password = binding.etPassword.text.toString()

        if (!email.trim().isEmail()) {
            binding.etEmail.setError("A valid e-mail address is required")
            return
        }
        if (firstName.trim().isEmpty()) {
            binding.etFirstName.setError("First name is required")
            return
        }
        if (lastName.trim().isEmpty()) {
            binding.etLastName.setError("Last name is required")
            return
        }
        if (password.isEmpty()) {
            binding.etPassword.setError("A password is required")
            return
        }

        val progressDialog = UIUtils.showProgressDialog(requireActivity(), "")

        // The full name is the two fields joined by one space, for example "Ann" and "Lee" become
        // "Ann Lee".
        val resourceLiveData = viewModel.signup(firstName + " " + lastName, email, password)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. States other
        // than Error and Success take the empty branch, so the dialog stays up until one of those
        // arrives.
        resourceLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Error -> {
                    progressDialog.dismiss()
                    val retVal = resource?.data as Response<*>?

                    if (retVal != null && retVal.code() == 204) {
                        val isUserActive = retVal.headers().get("User-Active")
                        val title = if (isUserActive?.toBoolean() == true) R.string.auth_page_user_exists else R.string.auth_page_user_deleted_title
                        val message = if (isUserActive?.toBoolean() == true) R.string.auth_page_user_exists_message_for_email else R.string.auth_page_user_deleted_message

                        UIUtils.showSimpleAlert(requireActivity(), title, message)
                    }
                    else {
                        // Any other error, including one with no response attached, is reported as
                        // a network failure.
                        UIUtils.showSimpleAlert(requireActivity(), "Sign Up Error", "A network error occurred. Please contact us if the problem persists.")
                    }
                }
                is Resource.Success -> {
                    progressDialog.dismiss()

                    // Writes kExtraShouldSaveTeam to the saved state of the previous back-stack
                    // entry, so the screen returned to by popBackStack can read it.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("kExtraShouldSaveTeam", true)
                    findNavController().popBackStack()
                }
                else -> {}
            }
        }
    }

    /**
     * Follows the same steps as createAuthUser, but checks only the e-mail and the password.
     */
    private fun validateAuthUser() {
        val email = binding.etEmail.text.toString()
        val password = binding.etPassword.text.toString()

        if (!email.trim().isEmail()) {
            binding.etEmail.setError("A valid e-mail address is required")
            return
        }
        if (password.isEmpty()) {
            binding.etPassword.setError("A password is required")
            return
        }

        val progressDialog = UIUtils.showProgressDialog(requireActivity(), "")

        val resourceLiveData = viewModel.login(binding.etEmail.text.toString(), binding.etPassword.text.toString())
        resourceLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Error -> {
                    progressDialog.dismiss()
                    val retVal = resource?.data as Response<*>?

                    if (retVal != null && retVal.code() == 204) {
                        // Uses the server's Error-Message header when present and otherwise falls
                        // back to a fixed text.
                        val errorMessage = retVal?.let { it.headers().get("Error-Message") } ?: "incorrect user name or password"
                        UIUtils.showSimpleAlert(requireActivity(), "Login Error", errorMessage)
                    }
                    else {
                        UIUtils.showSimpleAlert(requireActivity(), "Login Error", "A network error occurred. Please contact us if the problem persists.")
                    }
                }
                is Resource.Success -> {
                    progressDialog.dismiss()

                    // Finishing this activity after starting the dashboard means Back does not
                    // return to the auth flow.
                    startActivity(Intent(requireActivity(), FWDashboardActivity::class.java))
                    requireActivity().finish()
                }
                else -> {}
            }
        }
    }
}
