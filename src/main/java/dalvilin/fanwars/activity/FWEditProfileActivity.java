package dalvilin.fanwars.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.databinding.ActivityFwEditProfileBinding;
import dalvilin.fanwars.fragments.FWChangePasswordFragment;
import dalvilin.fanwars.fragments.FWEditProfileFragment;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.utils.ViewInsetUtils;

/**
 * Hosts the profile page and, above it, the change-password page. Started by the dashboard with the
 * user as JSON under "EXTRA_USER" and the team under "EXTRA_TEAM"; when it finishes it returns the
 * edited user under "EXTRA_USER" with RESULT_OK, so the dashboard shows the new name and photo.
 */
public class FWEditProfileActivity extends AppCompatActivity implements FragmentProtocol {

    private ActivityFwEditProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window draws under the system bars from the first
        // frame.
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);

        binding = ActivityFwEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Under edge-to-edge the app bar would sit beneath the status bar, so it gets the status
        // bar's height as top padding.
        ViewInsetUtils.applyStatusBarTopPadding(binding.appbar);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // On a recreated activity the fragment manager restores the pages itself.
        if (savedInstanceState == null) {
            // The user comes as a JSON string and the team as a Parcelable, matching what finish()
            // sends back.
            FWUser user = JSONObjectCreator.createObject(getIntent().getStringExtra("EXTRA_USER"), FWUser.class);
            FWTeam team = getIntent().getParcelableExtra("EXTRA_TEAM");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_fragment, FWEditProfileFragment.newInstance(user, team), FWEditProfileFragment.class.getCanonicalName())
                    .commit();
        }
    }

    /**
     * Shows the change-password page over the profile page; Back returns to the profile.
     */
    public void showChangePassword() {
        // The same tag names the back stack entry, so Back or Up pops exactly this page.
        String tag = FWChangePasswordFragment.class.getCanonicalName();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container_fragment, new FWChangePasswordFragment(), tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the change-password page when it is open. Only on the profile page does Up
        // leave the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
        // True marks Up as handled, so no parent activity is started.
        return true;
    }

    @Override
    public void onFragmentStarted(String title, boolean isRootFragment) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Every way out (save, Up, Back) passes here, so the dashboard always gets the user as the
     * profile page holds it: its name once the server accepted it, its photo once uploaded.
     */
    @Override
    public void finish() {
        // findFragmentByTag also searches the back stack, so the profile page is found even while
        // the change-password page covers it.
        FWEditProfileFragment fragment = (FWEditProfileFragment) getSupportFragmentManager()
                .findFragmentByTag(FWEditProfileFragment.class.getCanonicalName());
        // Without a page or a user, no result is set and the dashboard gets RESULT_CANCELED.
        if (fragment != null && fragment.getUser() != null) {
            Intent data = new Intent();
            data.putExtra("EXTRA_USER", JSONObjectCreator.createJson(fragment.getUser()));
            setResult(Activity.RESULT_OK, data);
        }
        super.finish();
    }
}
