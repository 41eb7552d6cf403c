/*
 * Binds the rankings fragment layout to nine children under a FrameLayout root: a button, a
 * content LinearLayout, a search input, three header LinearLayouts named for combat, golf and
 * tennis, a progress indicator, a RecyclerView and a TextView. inflate builds
 * R.layout.fragment_rankings and passes its root to bind, which finds the children in field order.
 * All three header layouts are required, so the layout must contain each of them. Any missing
 * child stops binding with a NullPointerException naming the first absent ID.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import dalvilin.sports.R;

public final class FragmentRankingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRankingType;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * bind requires a TextInputEditText under inputSearch; a plain EditText there makes the
   * assignment throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText inputSearch;

  /**
   * layoutCombatHeader, layoutGolfHeader and layoutTennisHeader are separate required fields, so a
   * layout lacking any one of them cannot be bound even when the other two are present.
   */
  @NonNull
  public final LinearLayout layoutCombatHeader;

  @NonNull
  public final LinearLayout layoutGolfHeader;

  @NonNull
  public final LinearLayout layoutTennisHeader;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * All nine public view fields are non-null in a built instance, because the constructor is
   * reached only after every lookup in bind succeeds.
   */
  @NonNull
  public final TextView tvNoRankings;

  private FragmentRankingsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnRankingType, @NonNull LinearLayout contentLayout,
      @NonNull TextInputEditText inputSearch, @NonNull LinearLayout layoutCombatHeader,
      @NonNull LinearLayout layoutGolfHeader, @NonNull LinearLayout layoutTennisHeader,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoRankings) {
    this.rootView = rootView;
    this.btnRankingType = btnRankingType;
    this.contentLayout = contentLayout;
    this.inputSearch = inputSearch;
    this.layoutCombatHeader = layoutCombatHeader;
    this.layoutGolfHeader = layoutGolfHeader;
    this.layoutTennisHeader = layoutTennisHeader;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoRankings = tvNoRankings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView; with a
   * non-null parent, the view is added first and bound second, so a failed bind leaves it
   * attached.
   */
  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // Lookups follow field order, so when contentLayout and tvNoRankings are both missing, the
    // error names contentLayout, the earlier of the two.
    missingId: {
      id = R.id.btnRankingType;
      MaterialButton btnRankingType = ViewBindings.findChildViewById(rootView, id);
      if (btnRankingType == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      TextInputEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutCombatHeader;
      LinearLayout layoutCombatHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombatHeader == null) {
        break missingId;
      }

      id = R.id.layoutGolfHeader;
      LinearLayout layoutGolfHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutGolfHeader == null) {
        break missingId;
      }

      id = R.id.layoutTennisHeader;
      LinearLayout layoutTennisHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTennisHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoRankings;
      TextView tvNoRankings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRankings == null) {
        break missingId;
      }

      // Constructed only after all nine lookups succeed; casting rootView to FrameLayout is the
      // final check and throws ClassCastException for any other root.
      return new FragmentRankingsBinding((FrameLayout) rootView, btnRankingType, contentLayout,
          inputSearch, layoutCombatHeader, layoutGolfHeader, layoutTennisHeader, progressBar,
          recyclerView, tvNoRankings);
    }
    // getResourceName gives the ID's full package:type/entry name for the message; the String
    // local shares its name with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
