/*
 * Holds the views of the tennis match screen under a LinearLayout root: toolbar, title text, tab
 * strip, pager and a circular progress indicator. inflate creates the tree from
 * R.layout.activity_tennis_match and hands the root to bind. bind looks up each view by id in a
 * fixed order and builds the instance only when all of them are found. The fields are final and
 * set once, so a binding always reflects the tree it was made from, and a new tree needs a new
 * binding.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

/**
 * Binds the views of layout/activity_tennis_match.xml by their ids.
 */
public final class ActivityTennisMatchBinding implements ViewBinding {

    /**
     * The view passed to bind, after its cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CircularProgressIndicator progressBar;

    /**
     * Reached only from bind, which passes views it has already checked are non-null.
     */
    private ActivityTennisMatchBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvTitle,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull CircularProgressIndicator progressBar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTennisMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone root that has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTennisMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the tree; addView below does, and a true attachToParent
        // with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_tennis_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTennisMatchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run toolbar, tvTitle, tabLayout, viewPager, progressBar; a break leaves id on
        // the first one missing, so the views after it are not searched.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById is generic, so this assignment casts its result; a view with this
            // id but of another type throws ClassCastException instead of the missing-view error.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Throws ClassCastException if bind was given a root that is not a LinearLayout.
            return new ActivityTennisMatchBinding((LinearLayout) rootView, toolbar, tvTitle, tabLayout, viewPager, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if every view but the progress indicator is found, the message ends in
        // "id/progressBar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
