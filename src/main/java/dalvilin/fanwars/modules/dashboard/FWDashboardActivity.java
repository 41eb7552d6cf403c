/*
 * Hosts the dashboard pages in a single container under a toolbar and a side drawer. `onCreate`
 * sets up the window, toolbar and drawer menu actions, then, on first creation only, either logs
 * out when no auth user ID is stored or shows the root dashboard. Fragments call the public
 * `show...` methods, which reuse a fragment found by its class-name tag or build a new one, then
 * replace the container. Every page except the root is pushed on the back stack. Fragments report
 * back through `onFragmentStarted`, which sets the title, the up icon, the logo and the Done
 * button.
 */
package dalvilin.fanwars.modules.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.fragments.FWLeaderboardFragment;
import dalvilin.fanwars.fragments.FWPicksListFragment;
import dalvilin.fanwars.fragments.FWTeamDetailsFragment;
import dalvilin.fanwars.fragments.FWTeamFansFragment;
import dalvilin.fanwars.fragments.FWUserInfoFragment;
import dalvilin.fanwars.modules.auth.FWIntroActivity;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;
import dalvilin.sportslib.utils.ViewInsetUtils;

public class FWDashboardActivity extends AppCompatActivity implements FragmentProtocol {

    private LocalStorage localStorage;
    private DrawerLayout drawerLayout;
    private TextView tvTitle;
    private TextView btnDone;
    private ImageView ivFanWarsLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is turned on before `super.onCreate`. The status-bar padding is then
        // applied to the coordinator once the content view exists.
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fw_main);
        ViewInsetUtils.applyStatusBarTopPadding(findViewById(dalvilin.fanwars.R.id.coordinator));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar title is cleared because the visible title is `tvTitle`, set in
            // `onFragmentStarted`.
            getSupportActionBar().setTitle(null);
        }

        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.tvTitle = (TextView) findViewById(R.id.tvTitle);
        this.ivFanWarsLogo = (ImageView) findViewById(R.id.iv_fan_logo);
        this.btnDone = (TextView) findViewById(R.id.tv_done);
        // Done finishes the activity. It is visible only while a root fragment is showing.
        findViewById(R.id.tv_done).setOnClickListener(view -> finish());

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            // The drawer closes for every selection, before the action runs.
            this.drawerLayout.closeDrawer(Gravity.START);

            int id = menuItem.getItemId();

            if (id == R.id.action_edit_profile) {
                // Edit profile is forwarded to the dashboard fragment found by its tag. When that
                // fragment is missing or not added, nothing happens.
                String tag = FWDashboardFragment.class.getCanonicalName();
                FWDashboardFragment fragment = (FWDashboardFragment) getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null && fragment.isAdded()) {
                    fragment.launchEditProfile();
                }
            }
            else if (id == R.id.action_contact_us) {
                // A format string from resources is filled with the contact address and subject,
                // then opened as a URI with `ACTION_VIEW`.
                String email = String.format(getString(R.string.fw_main_activity_send_email), getString(R.string.contact_email),
                        getString(R.string.contact_subject));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(email));
                startActivity(intent);
            }
            else if (id == R.id.action_view_rules) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.rules-host.example/sportsdata/FanWarsRules.htm"));
                startActivity(intent);
            }
            else if (id == R.id.action_sign_out) {
                this.performLogout();
            }

            // Returning false keeps the tapped item from being shown as selected in the drawer.
            return false;
        });

        this.localStorage = LocalStorage.from(this);

        // On recreation the fragment manager restores the existing fragments, so the login check
        // and the first transaction run only on a fresh start.
        if (savedInstanceState == null) {
            if (TextUtils.isEmpty(this.localStorage.getAuthUserId())) {
                performLogout();
            } else {
                showDashboard();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // With entries on the back stack, up acts like back: it closes an open drawer or pops a
        // page. At the root it opens the drawer instead, matching the menu icon.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            onBackPressed();
        } else {
            this.drawerLayout.openDrawer(Gravity.START);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Animations apply only to pushed pages: the first pair is for going forward, the second pair
     * for popping. The root replace is not on the back stack, so back from the root leaves the
     * activity. The tag doubles as the back-stack entry name.
     */
    private void doFragmentTransaction(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.setCustomAnimations(R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right);
        }
        transaction.replace(R.id.container_fragment, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    private void showDashboard() {
        String tag = FWDashboardFragment.class.getCanonicalName();
        FWDashboardFragment fragment = (FWDashboardFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new FWDashboardFragment();
        }
        this.doFragmentTransaction(fragment, tag, false);
    }

    public void showTeamFans(FWTeam team, FWUser user) {
        String tag = FWTeamFansFragment.class.getCanonicalName();
        // When a fragment with this tag already exists, it is reused with its original arguments,
        // and the new team and user are used only when one is built.
        FWTeamFansFragment fragment = (FWTeamFansFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FWTeamFansFragment.newInstance(team, user);
        }
        this.doFragmentTransaction(fragment, tag, true);
    }

    public void showTeamRankings() {
        String tag = FWLeaderboardFragment.class.getCanonicalName();
        FWLeaderboardFragment fragment = (FWLeaderboardFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new FWLeaderboardFragment();
        }
        this.doFragmentTransaction(fragment, tag, true);
    }

    public void showTeamDetails(FWTeam team) {
        String tag = FWTeamDetailsFragment.class.getCanonicalName();
        FWTeamDetailsFragment fragment = (FWTeamDetailsFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FWTeamDetailsFragment.newInstance(team);
        }
        this.doFragmentTransaction(fragment, tag, true);
    }

    public void showUserInfoPage(FWUser currentUser) {
        String tag = FWUserInfoFragment.class.getCanonicalName();
        FWUserInfoFragment fragment = (FWUserInfoFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FWUserInfoFragment.newInstance(currentUser);
        }
        this.doFragmentTransaction(fragment, tag, true);
    }

    public void showUserPicksListPage(FWUser user, FWWeeklyTotals weeklyTotals) {
        String tag = FWPicksListFragment.class.getCanonicalName();
        FWPicksListFragment fragment = (FWPicksListFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FWPicksListFragment.newInstance(user, weeklyTotals);
        }
        this.doFragmentTransaction(fragment, tag, true);
    }

    @Override
    public void onFragmentStarted(String title, boolean isRootFragment) {
        if (getSupportActionBar() != null) {
            if (isRootFragment) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
            } else {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
            }
        }
        this.tvTitle.setText(title);
        if (title != null) {
            this.ivFanWarsLogo.setVisibility(View.GONE);
        } else {
            this.ivFanWarsLogo.setVisibility(View.VISIBLE);
        }
        if (isRootFragment) {
            this.btnDone.setVisibility(View.VISIBLE);
        } else {
            this.btnDone.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the stored user ID and token is what makes the next fresh start of this activity
     * log out again. `finish` keeps back from returning here from the intro screen.
     */
    private void performLogout() {
        this.localStorage.setAuthUserId(null);
        this.localStorage.setAuthToken(null);
        startActivity(new Intent(this, FWIntroActivity.class));
        this.finish();
    }
}
