/*
 * Holds typed references to the line history screen's views: the app bar with toolbar and tabs,
 * four header texts, a WebView and a circular progress indicator. inflate builds the
 * activity_line_history tree and passes it to bind. bind resolves the nine children by id in
 * declaration order and stops at the first missing one. Every field is final and set once in the
 * private constructor, so a binding stays tied to the view tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

/**
 * Binds the views of layout/activity_line_history.xml by their ids.
 */
public final class ActivityLineHistoryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvLineTypeHeader;

    @NonNull
    public final TextView tvTeam1Header;

    @NonNull
    public final TextView tvDrawHeader;

    @NonNull
    public final TextView tvTeam2Header;

    @NonNull
    public final WebView webView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    /**
     * Only reached from bind, after all nine lookups have returned non-null views.
     */
    private ActivityLineHistoryBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull MaterialToolbar toolbar,
            @NonNull TabLayout tabLayout,
            @NonNull TextView tvLineTypeHeader,
            @NonNull TextView tvTeam1Header,
            @NonNull TextView tvDrawHeader,
            @NonNull TextView tvTeam2Header,
            @NonNull WebView webView,
            @NonNull CircularProgressIndicator progressBar
    ) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.tvLineTypeHeader = tvLineTypeHeader;
        this.tvTeam1Header = tvTeam1Header;
        this.tvDrawHeader = tvDrawHeader;
        this.tvTeam2Header = tvTeam2Header;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLineHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLineHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created against parent but not attached, so its layout params fit the
        // parent. When attachToParent is true it is added just below, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_line_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLineHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so at a break id names the view just missed. If
        // appbar and webView were both absent, only appbar would be reported, because the search
        // ends there.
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

            id = R.id.tvLineTypeHeader;
            TextView tvLineTypeHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvLineTypeHeader == null) {
                break missingId;
            }

            id = R.id.tvTeam1Header;
            TextView tvTeam1Header = ViewBindings.findChildViewById(rootView, id);
            if (tvTeam1Header == null) {
                break missingId;
            }

            id = R.id.tvDrawHeader;
            TextView tvDrawHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvDrawHeader == null) {
                break missingId;
            }

            id = R.id.tvTeam2Header;
            TextView tvTeam2Header = ViewBindings.findChildViewById(rootView, id);
            if (tvTeam2Header == null) {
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

            // The cast runs only once all lookups succeed. A root that is not a LinearLayout fails
            // here with ClassCastException rather than with the missing-view message.
            return new ActivityLineHistoryBinding((LinearLayout) rootView, appbar, toolbar, tabLayout, tvLineTypeHeader, tvTeam1Header, tvDrawHeader, tvTeam2Header, webView, progressBar);
        }
        // Reached only by a break; the resource name of id forms the message of the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
