/*
 * Binds the tennis player screen: an app bar holding a toolbar, a tab strip and a pager, all under
 * a LinearLayout root. inflate builds the tree from R.layout.activity_tennis_player and passes its
 * root to bind. bind finds the views by id one at a time and constructs the binding once all of
 * them are present. If any view is absent, bind stops at that view and throws a
 * NullPointerException carrying its resource name.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

/**
 * Binds the views of layout/activity_tennis_player.xml by their ids.
 */
public final class ActivityTennisPlayerBinding implements ViewBinding {

    /**
     * Returned by getRoot; it comes from bind's argument, not from a lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up separately from toolbar, so each needs its own id in the tree.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; bind is the only caller, and it passes only non-null views.
     */
    private ActivityTennisPlayerBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull MaterialToolbar toolbar,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTennisPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTennisPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the optional addView below does the attaching; parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tennis_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTennisPlayerBinding bind(@NonNull View rootView) {
        int id;
        // The order is appbar, toolbar, tabLayout, viewPager; id always holds the id being
        // searched, so a break reports the right one.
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

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind receives a view that is not a
            // LinearLayout.
            return new ActivityTennisPlayerBinding((LinearLayout) rootView, appbar, toolbar, tabLayout, viewPager);
        }
        // For example, a tree without the pager gives a message ending in "id/viewPager", because
        // appbar, toolbar and tabLayout were found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
