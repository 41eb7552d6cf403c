/*
 * Runs the login and sign-up screen, where the shared view model's isNewUser flag decides both the
 * button labels and whether a provider result creates an account or logs into an existing one.
 * Google results come back through an activity-result launcher and Apple results through the
 * Firebase provider flow, and both end in createAuthUser or validateUser. A successful sign-up
 * continues into setUserTeam, while a successful login or team save opens the dashboard and
 * finishes the host activity. The email path navigates to another screen and reports back through
 * the kExtraShouldSaveTeam saved-state key, which also triggers setUserTeam.
 */
package dalvilin.fanwars.modules.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.OAuthProvider
import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.FragmentAuthLoginBinding
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.utils.UIUtils
import retrofit2.Response

class LoginFragment: Fragment() {

    companion object {
        /**
         * Argument key for the team id read by setUserTeam; if it is absent, 0 is sent.
         */
        const val kExtraTeamId = "kExtraTeamId"
        /**
         * Saved-state key on this back stack entry; a true value posted under it starts
         * setUserTeam.
         */
        const val kExtraShouldSaveTeam = "kExtraShouldSaveTeam"
    }

    /**
     * Scoped to the host activity, so isNewUser and the login and signup calls are shared with
     * other fragments of that activity.
     */
    private val viewModel: ViewModel by activityViewModels()
    private var _binding: FragmentAuthLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment keeps no reference to a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .build()
        val googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSignInOptions)
        // Any result other than RESULT_OK, such as the user backing out of the account picker,
        // returns without an alert.
        val googleSignInLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }

            val signInTask = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // getResult rethrows a failed sign-in as ApiException, which the catch below turns
                // into a generic alert.
                val account = signInTask.getResult(ApiException::class.java)
                if (viewModel.isNewUser) {
                    // The Google account id becomes googleId, and the name is built as given name,
                    // a space, then family name.
                    createAuthUser(account.id, null, account.email, "${account.givenName} ${account.familyName}", account.photoUrl?.toString())
                } else {
                    validateUser(account.id, null)
                }
            } catch (e: ApiException) {
                UIUtils.showSimpleAlert(
                    requireActivity(),
                    "Error",
                    "Error attempting to login using Google. Please contact us if the problem persists"
                )
            }
        }

        // The same three buttons serve both flows, and only their labels change with isNewUser.
        if (viewModel.isNewUser) {
            binding.btnLoginWithGoogle.setText(R.string.sign_up_with_google)
            binding.btnLoginWithApple.setText(R.string.sign_up_with_apple)
            binding.btnLoginWithEmail.setText(R.string.sign_up_with_email)
        } else {
            binding.btnLoginWithGoogle.setText(R.string.sign_in_with_google)
            binding.btnLoginWithApple.setText(R.string.sign_in_with_apple)
            binding.btnLoginWithEmail.setText(R.string.sign_in_with_email)
        }

        binding.btnLoginWithGoogle.setOnClickListener {
            googleSignInLauncher.launch(googleSignInClient.signInIntent)
        }
        binding.btnLoginWithApple.setOnClickListener {
            startAppleSignIn()
        }
        binding.btnLoginWithEmail.setOnClickListener {
            findNavController().navigate(R.id.showEmailFragment)
        }

        // Observing with viewLifecycleOwner ties this to the current view, so a value set while
        // the email screen is on top is delivered once this view is active again.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(kExtraShouldSaveTeam)?.observe(viewLifecycleOwner) {
            if (it) {
                setUserTeam()
            }
        }
    }

    /**
     * Only one of googleId or appleId is passed, and email and password are null. An error whose
     * payload is a Response with code 204 means no account exists, and every other error shows the
     * generic alert.
     */
    private fun validateUser(googleId: String?, appleId: String?) {
        val progressDialog = UIUtils.showProgressDialog(requireActivity(), "")
        viewModel.login(null, null, googleId, appleId).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error<*> -> {
                    progressDialog.dismiss()
                    // If the error carries no Response, the safe cast yields null, the 204 check
                    // fails, and the generic alert is shown.
                    val response = it.data as? Response<*>
                    if (response?.code() == 204) {
                        UIUtils.showSimpleAlert(
                            requireActivity(),
                            "No Account",
                            "No Fan Wars login was found. Please go back and then select Sign Up to create one."
                        )
                    } else {
                        UIUtils.showSimpleAlert(
                            requireActivity(),
                            "Error",
                            "An error occurred attempting to login. Please contact us if the problem persists"
                        )
                    }
                }
                is Resource.Success -> {
                    progressDialog.dismiss()
                    launchDashboard()
                }
                else -> {}
            }
        }
    }

    private fun createAuthUser(googleId: String?, appleId: String?, emailAddress: String?, userName: String?, imageURL: String?) {
        val progressDialog = UIUtils.showProgressDialog(requireActivity(), "")
        // The email is attached only to the provider whose id is present. For example, a Google
        // call with googleId set and appleId null sends googleEmail = email and appleEmail = null.
        val googleEmailAddress = if (googleId != null) emailAddress else null
        val appleEmailAddress = if (appleId != null) emailAddress else null
        viewModel.signup(
            userName = userName,
            displayName = null,
            fwUsername = null,
            imageURL = imageURL,
            googleId = googleId,
            googleEmail = googleEmailAddress,
            appleId = appleId,
            appleEmail = appleEmailAddress
        ).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error<*> -> {
                    progressDialog.dismiss()
                    val response = it.data as? Response<*>
                    if (response?.code() == 204) {
                        // toBoolean is true only for the text "true" in any letter case, so a
                        // missing or different header counts as inactive and leads to the
                        // deleted-account message.
                        val isActive = response.headers().get("User-Active")?.toBoolean() ?: false
                        if (isActive) {
                            // For an active existing account, choosing Yes retries as a login with
                            // the same provider id.
                            MaterialAlertDialogBuilder(requireActivity())
                                .setTitle(R.string.auth_page_user_exists)
                                .setMessage("A user with this account already exists. Would you like to login as this user?")
                                .setNegativeButton("No", null)
                                .setPositiveButton("Yes") { _, _ -> validateUser(googleId, appleId) }
                                .show()
                        } else {
                            UIUtils.showSimpleAlert(
                                requireActivity(),
                                "Sign-up Error",
                                "An account with this ID has been deleted. Contact us if you are interested in creating a new account with this ID."
                            )
                        }
                    } else {
                        UIUtils.showSimpleAlert(
                            requireActivity(),
                            "Error",
                            "An error occurred attempting to create an account. Please contact us if the problem persists"
                        )
                    }
                }
                is Resource.Success -> {
                    progressDialog.dismiss()
                    // New accounts save their team before the dashboard opens, and setUserTeam
                    // launches the dashboard once that succeeds.
                    setUserTeam()
                }
                else -> {}
            }
        }
    }

    private fun startAppleSignIn() {
        val providerBuilder = OAuthProvider.newBuilder("apple.com").apply {
            scopes = listOf("email", "name")
        }

        val progressDialog = UIUtils.showProgressDialog(requireActivity(), "")
        // The cast requires the host to be FWIntroActivity, and any other host throws
        // ClassCastException here.
        val activity = requireActivity() as FWIntroActivity
        val authInstance = activity.firebaseAuth
        // Resume a sign-in flow that is already in progress instead of starting a new one
        val pending = authInstance.pendingAuthResult
        if (pending != null) {
            pending.addOnSuccessListener { authResult ->
                progressDialog.dismiss()
                handleAppleAuthResult(authResult)
            }.addOnFailureListener {
                progressDialog.dismiss()
                showAppleAuthError()
            }
            // Returning here keeps a second provider flow from starting while the pending one is
            // handled by the same success and failure paths.
            return
        }

        // Both listeners dismiss the progress dialog before acting, so a failure never leaves it
        // on screen.
        authInstance.startActivityForSignInWithProvider(requireActivity(), providerBuilder.build())
            .addOnSuccessListener { authResult ->
                progressDialog.dismiss()
                handleAppleAuthResult(authResult)
            }
            .addOnFailureListener {
                progressDialog.dismiss()
                showAppleAuthError()
            }
    }

    private fun handleAppleAuthResult(authResult: AuthResult) {
        val firebaseUser = authResult.user
        val additionalInfo = authResult.additionalUserInfo
        val profile = additionalInfo?.profile
        // The Apple "sub" profile claim is used as the Apple id. It is null if the profile is
        // missing or the value is not a String, and that null is passed on unchanged.
        val appleSub = profile?.get("sub") as? String

        val email = firebaseUser?.email
        // A missing Firebase display name falls back to "Apple User" for the new account's name.
        val displayName = firebaseUser?.displayName ?: "Apple User"

        if (viewModel.isNewUser) {
            createAuthUser(null, appleSub, email, displayName, null)
        } else {
            validateUser(null, appleSub)
        }
    }

    private fun showAppleAuthError() {
        UIUtils.showSimpleAlert(
            requireActivity(),
            "Error",
            "Error attempting to login using Apple ID. Please contact us if the problem persists"
        )
    }

    private fun setUserTeam() {
        val progressDialog = UIUtils.showProgressDialog(requireActivity(), "")
        // A missing argument and missing arguments both give 0, for example a login reached
        // without a team choice.
        val savedTeamId = arguments?.getInt(kExtraTeamId, 0) ?: 0
        viewModel.setUserTeam(savedTeamId).observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                progressDialog.dismiss()
                launchDashboard()
            } else if (it is Resource.Error) {
                progressDialog.dismiss()
                // The indefinite snackbar stays until the user acts. Its retry calls setUserTeam
                // again, which opens a new progress dialog and a new observation.
                Snackbar.make(binding.root, "Failed to set user team", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Try again", {
                        setUserTeam()
                    }).show()
            }
        }
    }

    private fun launchDashboard() {
        // Finishing the host activity after starting the dashboard means Back does not return to
        // the auth screens.
        startActivity(Intent(requireActivity(), FWDashboardActivity::class.java))
        requireActivity().finish()
    }
}
