/*
 * Gives typed access to the player stats schedule screen: app bar, toolbar, tabs, a header text, a
 * Compose month selector, a WebView and a progress indicator. inflate produces the
 * activity_player_stats_schedule tree and hands it to bind. bind looks up seven children by id in
 * order and returns a binding only when all exist. The first missing id is reported in a thrown
 * NullPointerException.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

/**
 * Binds the views of layout/activity_player_stats_schedule.xml by their ids.
 */
public final class ActivityPlayerStatsScheduleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvHeader;

    /**
     * A ComposeView that hosts Compose UI inside this view hierarchy; the binding only holds the
     * reference and sets no content.
     */
    @NonNull
    public final ComposeView monthSelectorView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    /**
     * Called only from bind, once every lookup has succeeded.
     */
    private ActivityPlayerStatsScheduleBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull MaterialToolbar toolbar,
            @NonNull TabLayout tabLayout,
            @NonNull TextView tvHeader,
            @NonNull ComposeView monthSelectorView,
            @NonNull WebView webView,
            @NonNull CircularProgressIndicator progressBar
    ) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.tvHeader = tvHeader;
        this.monthSelectorView = monthSelectorView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerStatsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root keeps no container layout params until the caller
        // places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerStatsScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation. The explicit
        // addView below attaches the root and needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_player_stats_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayerStatsScheduleBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this labeled block, skipping the return, with id naming the failed
        // lookup. If tvHeader were absent, appbar, toolbar and tabLayout would already be found,
        // and monthSelectorView, webView and progressBar would never be searched.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.monthSelectorView;
            ComposeView monthSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (monthSelectorView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven views are found, so a
            // different root type surfaces as ClassCastException.
            return new ActivityPlayerStatsScheduleBinding((LinearLayout) rootView, appbar, toolbar, tabLayout, tvHeader, monthSelectorView, webView, progressBar);
        }
        // Turns the failing numeric id into its resource name, such as one ending in
        // id/monthSelectorView, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
