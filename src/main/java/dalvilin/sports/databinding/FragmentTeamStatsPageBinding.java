/*
 * Holds typed references to the tab strip and the ViewPager2 of the team stats page layout.
 * inflate inflates the layout, optionally adds it to a parent, and hands the root to bind; bind
 * can also be called on a view inflated elsewhere. Each required id is looked up below the root in
 * a fixed order, and the binding is built only once all of them are found.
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

import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

/**
 * Binds the views of layout/fragment_team_stats_page.xml by their ids.
 */
public final class FragmentTeamStatsPageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentTeamStatsPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeamStatsPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater has no ViewGroup to build the root's layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamStatsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_team_stats_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamStatsPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tabLayout is checked before viewPager, so when both are absent the exception names
            // only tabLayout.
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

            return new FragmentTeamStatsPageBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:id/name form of the missing id. The error is a
        // NullPointerException, so callers that catch failures from bind must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
