/*
 * Lets the user set a new password. The submit button reads both fields and checks that they are
 * non-empty and equal. It then sends the new password with the stored user id and auth token
 * through a Retrofit call while a progress dialog is shown. Success leaves the page through the
 * activity's back action; a server error or network failure shows an alert. The pending call is
 * kept in a field so a repeated submit or onStop can cancel it, and cancelled calls never raise an
 * error alert.
 */
package dalvilin.fanwars.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>Fragment for changing the password.</p>
 *
 * @see androidx.fragment.app.Fragment
 */
public class FWChangePasswordFragment extends Fragment {

    private    EditText etNewPassword;

    private    EditText etConfirmPassword;

    /**
     * Host activity, set only when it implements FragmentProtocol; it stays null otherwise, so
     * every use is null-checked.
     */
    private    FragmentProtocol fragmentProtocol;

    /**
     * Holds the dialog from the latest showProgress; dismissProgress closes whichever dialog this
     * field holds at that moment.
     */
    private    AlertDialog progressDialog;

    /**
     * The request in flight, or the last one sent; kept so that a resubmit and onStop can cancel
     * it.
     */
    private    Call <Void> requestUpdate;

    private    FanWarsService fanWarsService;

    public FWChangePasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach (Context context) {
        super.onAttach (context);
        if (context instanceof FragmentProtocol) {
            fragmentProtocol = (FragmentProtocol) context;
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_change_password, container, false);
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);
        etNewPassword = view.findViewById(R.id.etNewPassword);
        etConfirmPassword = view.findViewById(R.id.etConfirmPassword);

        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                updatePassword();
            }
        });
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated (savedInstanceState);
    }

    @Override
    public void onStart () {
        super.onStart ();
        if (fragmentProtocol != null) {
            // Reports the page title to the host, with false as the second argument.
            fragmentProtocol.onFragmentStarted (getString(R.string.change_password_page_title), false);
        }
    }

    @Override
    public void onStop () {
        super.onStop ();
        // A cancelled call reaches onFailure with isCanceled true and skips dismissing, so the
        // dialog has to be closed here or it would stay on screen.
        if (requestUpdate != null) {
            requestUpdate.cancel();
            dismissProgress();
        }
    }

    private void showProgress () {
        if (getActivity() != null) {
            // Overwrites the field, so only the newest dialog can be dismissed later.
            progressDialog = UIUtils.showProgressDialog (getActivity(), R.string.saving);
            UIUtils.hideKeyboard (getActivity());
        }
    }

    private void dismissProgress () {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void updatePassword () {
        String newPassword = etNewPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        // The fields are not trimmed, so a password made only of spaces passes this check.
        if (newPassword.length() == 0 || confirmPassword.length() == 0) {
            UIUtils.showSimpleAlert (getActivity(), null, getString (R.string.change_password_page_empty_passwords));
            return;
        }

        if (!newPassword.equals(confirmPassword)) {
            UIUtils.showSimpleAlert (getActivity(), null, getString (R.string.change_password_page_passwords_must_match));
            return;
        }

        // The first submit creates the service; later submits instead cancel any earlier request,
        // so two updates never run at once.
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit (getActivity()).create (FanWarsService.class);
        } else if (requestUpdate != null) {
            requestUpdate.cancel();
        }

        showProgress();

        LocalStorage localStorage = LocalStorage.from (getActivity());
        requestUpdate = fanWarsService.updateAuthUserPassword (
                    localStorage.getAuthUserId(),
                    localStorage.getAuthToken(),
                    newPassword
                );
        requestUpdate.enqueue (new Callback <Void> () {
            @Override
            public void onResponse (Call <Void> call, Response <Void> response) {
                dismissProgress();
                // Any 2xx status counts as success; the body is Void and is not read.
                if (response.isSuccessful()) {
                    if (getActivity() != null) {
                        // getActivity can be null if the fragment was detached while the request
                        // ran.
                        getActivity().onBackPressed();
                    }
                } else {
                    UIUtils.showSimpleAlert (getActivity(), R.string.error, R.string.change_password_page_error_update);
                }
            }
            @Override
            public void onFailure (Call <Void> call, Throwable t) {
                // Calls cancelled by a resubmit or by onStop also end here; skipping them keeps a
                // stale failure from dismissing the newer dialog or showing an error.
                if (!call.isCanceled()) {
                    dismissProgress();
                    UIUtils.showSimpleAlert (getActivity(), R.string.error, R.string.change_password_page_error_update);
                }
            }
        });
    }
}
