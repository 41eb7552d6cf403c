/*
 * Binds the trivia screen: an app bar with a toolbar, then a question block with category, year,
 * question and answer texts, four buttons and a progress indicator, all under a LinearLayout root.
 * inflate builds the tree from R.layout.activity_trivia and passes its root to bind. bind checks
 * each id in turn and constructs the binding only once all of them have resolved. The result gives
 * callers final, non-null references to every view, so code using it needs no lookups or null
 * checks of its own. A missing view surfaces right away as a NullPointerException naming its id,
 * rather than later when the view is first used.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * Binds the views of layout/activity_trivia.xml by their ids.
 */
public final class ActivityTriviaBinding implements ViewBinding {

    /**
     * The LinearLayout given to bind; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * A LinearLayout found by id in its own right; the text views are searched for from the root,
     * not from this block.
     */
    @NonNull
    public final LinearLayout questionAnswerView;

    /**
     * The four text views are separate fields, each with its own lookup, so every one of them
     * needs its own id in the tree.
     */
    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvAnswer;

    /**
     * btnShowAnswer and btnNextQuestion are typed as Button, so views with those ids must be
     * Buttons or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button btnShowAnswer;

    @NonNull
    public final Button btnNextQuestion;

    @NonNull
    public final CircularProgressIndicator progressBar;

    /**
     * btnSkip and btnDone are searched for last, so they are reported missing only when every
     * earlier view was found.
     */
    @NonNull
    public final Button btnSkip;

    @NonNull
    public final Button btnDone;

    /**
     * Private, so instances come only from bind, which passes views already checked as non-null
     * and in the same order as the fields.
     */
    private ActivityTriviaBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull MaterialToolbar toolbar,
            @NonNull LinearLayout questionAnswerView,
            @NonNull TextView tvCategory,
            @NonNull TextView tvYear,
            @NonNull TextView tvQuestion,
            @NonNull TextView tvAnswer,
            @NonNull Button btnShowAnswer,
            @NonNull Button btnNextQuestion,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull Button btnSkip,
            @NonNull Button btnDone
    ) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.questionAnswerView = questionAnswerView;
        this.tvCategory = tvCategory;
        this.tvYear = tvYear;
        this.tvQuestion = tvQuestion;
        this.tvAnswer = tvAnswer;
        this.btnShowAnswer = btnShowAnswer;
        this.btnNextQuestion = btnNextQuestion;
        this.progressBar = progressBar;
        this.btnSkip = btnSkip;
        this.btnDone = btnDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTriviaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTriviaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that parent only lends layout params; the addView
        // below attaches the tree, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_trivia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTriviaBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup; a break carries it out of the block, so the code after the
        // block knows which view was missing.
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

            id = R.id.questionAnswerView;
            // Lookups search the whole tree below the root, so views nested inside
            // questionAnswerView are still found from rootView.
            LinearLayout questionAnswerView = ViewBindings.findChildViewById(rootView, id);
            if (questionAnswerView == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            // A view with this id that is not a TextView makes the generic result's cast fail with
            // ClassCastException, not the missing-view error.
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvYear;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.tvQuestion;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tvAnswer;
            TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.btnShowAnswer;
            // Buttons are checked in the order btnShowAnswer, btnNextQuestion, then, after
            // progressBar, btnSkip and btnDone.
            Button btnShowAnswer = ViewBindings.findChildViewById(rootView, id);
            if (btnShowAnswer == null) {
                break missingId;
            }

            id = R.id.btnNextQuestion;
            Button btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
            if (btnNextQuestion == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view given to bind is not a
            // LinearLayout.
            return new ActivityTriviaBinding((LinearLayout) rootView, appbar, toolbar, questionAnswerView, tvCategory, tvYear, tvQuestion, tvAnswer, btnShowAnswer, btnNextQuestion, progressBar, btnSkip, btnDone);
        }
        // For example, if tvYear is absent, appbar through tvCategory resolve, the break happens
        // with id set to the tvYear id, the message ends in "id/tvYear", and the views from
        // tvQuestion onward are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
