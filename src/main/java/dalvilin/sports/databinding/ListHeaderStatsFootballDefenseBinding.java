/*
 * Wraps the LinearLayout root of the list_header_stats_football_defense layout. It exposes no
 * child views, so the binding holds only that root. Both inflate overloads end in bind, which
 * null-checks and casts the root.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListHeaderStatsFootballDefenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListHeaderStatsFootballDefenseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsFootballDefenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsFootballDefenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach false keeps the return value as the new root.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_header_stats_football_defense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsFootballDefenseBinding bind(@NonNull View rootView) {
    // A cast of null would pass, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root element is not a LinearLayout.
    return new ListHeaderStatsFootballDefenseBinding((LinearLayout) rootView);
  }
}
