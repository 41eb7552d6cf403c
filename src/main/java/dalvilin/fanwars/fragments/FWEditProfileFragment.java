/*
 * Edits the signed-in user's name, photo and supporting team. newInstance packs the user as JSON
 * and the team as a Parcelable into the arguments, and onCreate unpacks them. onActivityCreated
 * then fills the views, so both must be present before the view is shown. Picking an image scales
 * it, uploads it as PNG bytes and shows the URL the server returns. Choosing a team goes through a
 * confirmation dialog and the team-selection activity, and its result only changes local state.
 * The Save menu item validates the name and sends it with the stored id and token, finishing the
 * activity on success.
 */
package dalvilin.fanwars.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWEditProfileActivity;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.modules.selectteam.FWSelectTeamActivity;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.utils.UIUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class FWEditProfileFragment extends Fragment {

    /**
     * Request codes that tell the two results handled in onActivityResult apart.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_CHANGE_TEAM = 2;
    /**
     * Bounding box in pixels for the uploaded photo; updateUserPhoto fits the image inside it.
     */
    private static final float IMAGE_WIDTH = 200f;
    private static final float IMAGE_HEIGHT = 200f;

    /**
     * Restored from the arguments in onCreate and changed in place by the photo upload, the team
     * change and the name update; getUser returns this same instance.
     */
    private     FWUser user;

    /**
     * Team shown on the page; replaced by the result of the team-selection activity.
     */
    private     FWTeam team;

    /**
     * Shared by the photo and profile requests and created by whichever of them runs first.
     */
    private     FanWarsService fanWarsService;

    /**
     * Assigned in onActivityCreated; it supplies the auth user id to both requests and the token
     * to the profile update.
     */
    private     LocalStorage localStorage;

    private     ImageView ivTeamLogo;

    private     TextView tvTeamName;

    private     ImageView btnEditTeam;

    private     ImageView ivUserImage;

    private     EditText etUserName;

    private     Button btnChangePassword;

    private     FragmentProtocol fragmentProtocol;

    private     AlertDialog progressDialog;

    /**
     * Each call field is kept so that repeating the same action cancels its earlier request.
     */
    private     Call <Void> requestUpdateProfile;

    private     Call <String> requestUpdatePhoto;

    public FWEditProfileFragment () {
        // Required empty public constructor
    }

    /**
     * Stores the user as a JSON string and the team as a Parcelable under the keys that onCreate
     * reads back; renaming a key means changing both places.
     */
    public static FWEditProfileFragment newInstance (FWUser user, FWTeam team) {
        FWEditProfileFragment fragment = new FWEditProfileFragment();
        Bundle args = new Bundle();
        args.putString ("EXTRA_USER", JSONObjectCreator.createJson (user));
        args.putParcelable ("EXTRA_TEAM", team);
        fragment.setArguments (args);
        return fragment;
    }

    @Override
    public void onAttach (Context context) {
        super.onAttach (context);
        if (context instanceof FragmentProtocol) {
            fragmentProtocol = (FragmentProtocol) context;
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        if (getArguments() != null) {
            user = JSONObjectCreator.createObject (getArguments().getString ("EXTRA_USER"), FWUser.class);
            team = getArguments().getParcelable ("EXTRA_TEAM");
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called, and the Save
        // action would never appear.
        setHasOptionsMenu (true);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_edit_profile, container, false);
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);

        ivUserImage = view.findViewById (R.id.ivUserImage);
        etUserName = view.findViewById (R.id.etUserName);
        btnChangePassword = view.findViewById (R.id.btnChangePassword);
        ivTeamLogo = view.findViewById (R.id.ivTeamLogo);
        tvTeamName = view.findViewById (R.id.tvTeamName);
        btnEditTeam = view.findViewById (R.id.btnEditTeam);

        // Opens a chooser for any image type; its result comes back under REQUEST_PICK_IMAGE.
        ivUserImage.setOnClickListener ((v) -> {
            Intent intent = new Intent (Intent.ACTION_GET_CONTENT);
            intent.setType ("image/*");
            startActivityForResult (Intent.createChooser (intent, getString (R.string.fw_main_activity_select_picture)), REQUEST_PICK_IMAGE);
        });

        btnChangePassword.setOnClickListener ((v) -> {
            // Only FWEditProfileActivity can open the change-password page; in any other host the
            // tap does nothing.
            if (getActivity() instanceof FWEditProfileActivity) {
                ((FWEditProfileActivity) getActivity()).showChangePassword();
            }
        });

        btnEditTeam.setOnClickListener ((v) -> {
            showChangeTeamConfirm();
        });
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated (savedInstanceState);
        // Runs after onViewCreated has found the views, so displayUserInfo can fill them; it also
        // needs user and team from the arguments.
        localStorage = LocalStorage.from (getActivity());
        displayUserInfo();
    }

    @Override
    public void onStart () {
        super.onStart ();
        if (fragmentProtocol != null) {
            // Reports the page title to the host, with true as the second argument.
            fragmentProtocol.onFragmentStarted (getString(R.string.navigation_menu_edit_profile), true);
        }
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        inflater.inflate (R.menu.menu_edit, menu);
        super.onCreateOptionsMenu (menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu (Menu menu) {
        // menu_edit holds both Save and Next, and this page shows only Save; both items must
        // exist, since findItem returns null for a missing id.
        MenuItem save = menu.findItem (R.id.action_save);
        save.setVisible (true);
        MenuItem next = menu.findItem (R.id.action_next);
        next.setVisible (false);
        super.onPrepareOptionsMenu (menu);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            updateProfile();
            return true;
        }
        return super.onOptionsItemSelected (item);
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                // If the pick was cancelled, returned no data or the fragment is detached, the
                // photo stays as it was.
                if (resultCode == Activity.RESULT_OK && data != null && getActivity() != null) {
                    try {
                        // Decodes the full-size image from the returned URI; an IOException while
                        // reading shows a message instead of uploading.
                        updateUserPhoto (MediaStore.Images.Media.getBitmap (getActivity().getContentResolver(), data.getData()));
                    } catch (IOException ex) {
                        UIUtils.showMessage (getActivity(), R.string.fw_main_activity_error_saving_image);
                    }
                }
                break;
            case REQUEST_CHANGE_TEAM:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    team = data.getParcelableExtra (FWSelectTeamActivity.kExtraUserTeam);
                    // The count is raised only locally, which makes displayUserInfo hide the
                    // edit-team button, so the team can be changed once from this page.
                    user.teamUpdateCount += 1;
                    displayUserInfo();
                }
                break;
            default:
                super.onActivityResult (requestCode, resultCode, data);
        }
    }

    /**
     * Needs non-null user and team; it is called at start and again after a team change.
     */
    private void displayUserInfo () {
        UIUtils.displayImage (ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);

        etUserName.setText (user.getUserName());

        // Change password is offered only to users with an email address; INVISIBLE keeps its
        // space in the layout, unlike GONE below.
        if (user.emailAddress != null) {
            btnChangePassword.setVisibility (View.VISIBLE);
        } else {
            btnChangePassword.setVisibility (View.INVISIBLE);
        }

        String teamLogoUrl = Functions.getTeamDarkLogoURL (requireActivity(), team.getTeamId());
        UIUtils.displayImage (ivTeamLogo, teamLogoUrl);
        tvTeamName.setText (team.getTeamName());

        // Once the team has been changed, the edit button is removed, and nothing here makes it
        // visible again.
        if (user.getTeamUpdateCount() > 0) {
            btnEditTeam.setVisibility (View.GONE);
        }
    }

    private void updateUserPhoto (Bitmap fullSized) {
        // Fits the image in the 200x200 box and keeps its aspect ratio. A 400x300 bitmap gives a
        // width ratio of 1.33, capped to 1, so 200, and a height ratio of 0.75, so 150: 200x150. A
        // 300x600 bitmap gives 100x200.
        int scaledWidth = (int) (Math.min ((float) fullSized.getWidth() / (float) fullSized.getHeight(), 1f) * IMAGE_WIDTH);
        int scaledHeight = (int) (Math.min ((float) fullSized.getHeight() / (float) fullSized.getWidth(), 1f) * IMAGE_HEIGHT);
        fullSized = Bitmap.createScaledBitmap (fullSized, scaledWidth, scaledHeight, false);

        byte[] binaryData = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        fullSized.compress (Bitmap.CompressFormat.PNG, 100, bos);
        binaryData = bos.toByteArray();
        try { bos.close(); } catch (IOException ex) { ex.printStackTrace(); }

        // Same create-or-cancel step as updateProfile: a new photo cancels an upload that is still
        // in flight.
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit (getActivity()).create (FanWarsService.class);
        } else if (requestUpdatePhoto != null) {
            requestUpdatePhoto.cancel();
        }

        // The raw PNG bytes go as an octet-stream body, with only the user id beside them.
        RequestBody requestBody = RequestBody.create (MediaType.parse ("application/octet-stream"), binaryData);
        requestUpdatePhoto = fanWarsService.updateUserPhoto (localStorage.getAuthUserId(), requestBody);
        requestUpdatePhoto.enqueue (new Callback <String> () {
            @Override
            public void onResponse (Call <String> call, Response <String> response) {
                // The body is the new image URL, stored on user so getUser reflects it; on failure
                // or an empty body the picture shown stays as it was.
                if (response.isSuccessful() && response.body() != null) {
                    String imageUrl = response.body();
                    user.setImageUrl (imageUrl);
                    UIUtils.displayImage (ivUserImage, imageUrl);
                }
            }
            @Override
            public void onFailure (Call <String> call, Throwable t) {
            }
        });
    }

    private void showProgress () {
        if (getActivity() != null) {
            progressDialog = UIUtils.showProgressDialog (getActivity(), R.string.saving);
        }
    }

    private void dismissProgress () {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void updateProfile () {
        String userName = etUserName.getText().toString().trim();
        // The name is trimmed first: "  abc " becomes "abc" (3 characters) and is rejected, while
        // "abcd" passes.
        if (userName.length() < 4) {
            UIUtils.showSimpleAlert (getActivity(), R.string.error, R.string.edit_profile_username_too_short);
            return;
        }

        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit (getActivity()).create (FanWarsService.class);
        } else if (requestUpdateProfile != null) {
            requestUpdateProfile.cancel();
        }

        showProgress();
        // Only the name is sent; the last argument is passed as null.
        requestUpdateProfile = fanWarsService.updateAuthUser (localStorage.getAuthUserId(), localStorage.getAuthToken(), userName, null);
        requestUpdateProfile.enqueue (new Callback <Void> () {
            @Override
            public void onResponse (Call <Void> call, Response <Void> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    // The local user changes only after the server has accepted the name.
                    user.userName = userName;
                    if (getActivity() != null) {
                        // Success closes the whole activity rather than stepping back to a
                        // previous page.
                        getActivity().finish();
                    }
                } else {
                    UIUtils.showSimpleAlert (getActivity(), null, getString (R.string.edit_profile_update_profile_error));
                }
            }
            @Override
            public void onFailure (Call <Void> call, Throwable t) {
                // A call cancelled by a resubmit is skipped, because the newer request already
                // owns the progress dialog.
                if (!call.isCanceled()) {
                    dismissProgress();
                    UIUtils.showSimpleAlert (getActivity(), null, getString (R.string.edit_profile_update_profile_error));
                }
            }
        });
    }

    /**
     * Returns the instance this fragment edits, including the name, photo URL and team-update
     * count changed here.
     */
    public FWUser getUser () {
        return user;
    }

    /**
     * A team change goes through a yes/no dialog. Yes starts FWSelectTeamActivity with the current
     * team, and the result returns under REQUEST_CHANGE_TEAM.
     */
    private void showChangeTeamConfirm () {
        if (getActivity() != null) {
            new AlertDialog.Builder (getActivity())
                    .setTitle (R.string.edit_profile_page_change_team_title)
                    .setMessage (R.string.edit_profile_page_change_team_message)
                    .setPositiveButton (R.string.yes, (dialog, which) -> {
                        Intent intent = new Intent (getActivity(), FWSelectTeamActivity.class);
                        intent.putExtra (FWSelectTeamActivity.kExtraUserTeam, team);
                        startActivityForResult (intent, REQUEST_CHANGE_TEAM);
                    })
                    .setNegativeButton (R.string.no, null)
                    .show();
        }
    }
}
