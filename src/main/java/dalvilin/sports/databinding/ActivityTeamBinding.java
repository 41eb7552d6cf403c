/*
 * Wraps one inflated team screen. inflate builds the view tree from R.layout.activity_team and
 * passes its root to bind, which looks up the toolbar, tab strip and pager by id and stores them,
 * with the root, in final public fields. The root must be a CoordinatorLayout, and it also fills
 * coordinator, so both fields hold the same object. Callers use inflate for a fresh tree or bind
 * for a tree already inflated; either way, a missing id ends in a NullPointerException that names
 * it.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

/**
 * Binds the views of layout/activity_team.xml by their ids.
 */
public final class ActivityTeamBinding implements ViewBinding {

    /**
     * The same object as coordinator, returned by getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only way to build an instance, and it does so only after every
     * lookup has succeeded.
     */
    private ActivityTeamBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinator,
            @NonNull MaterialToolbar toolbar,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params and the add, if wanted,
        // happens below; when attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so after a break id names the first view not found,
        // and later views are never searched.
        missingId: {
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

            // rootView is cast twice, once as the root and once as coordinator, with no lookup for
            // the latter; a root that is not a CoordinatorLayout throws ClassCastException here.
            return new ActivityTeamBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, toolbar, tabLayout, viewPager);
        }
        // getResourceName returns the package:type/entry form, so a missing tab strip gives a
        // message ending in "id/tabLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
