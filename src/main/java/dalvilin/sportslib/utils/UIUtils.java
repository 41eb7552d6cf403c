/*
 * Static helpers for screens: cache freshness checks, text height measuring, image loading through
 * Universal Image Loader, dialogs and toasts, keyboard hiding, theme attribute and color lookups,
 * unit conversion, an expand animation, and opening links and videos outside the app. The methods
 * keep no state of their own. Unit conversions read display metrics from the application-wide
 * context, while most other helpers take the caller's context or view. The dark-mode check is
 * shared by the custom tab launcher and the theme query builder.
 */
package dalvilin.sportslib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Date;

import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;

public class UIUtils {
    
    /**
     * False when there is no timestamp. Multiplying by 1000L makes the math long, so large second
     * counts do not overflow int. With 60 seconds and an update 30 s ago, 30000 < 60000 gives
     * true; a timestamp in the future yields a negative gap and also counts as valid.
     */
    public static boolean IsCacheValid(Date lastUpdated, int secondsCacheValid) {
        if (lastUpdated == null) {
            return false;
        }

        long msDiff = System.currentTimeMillis() - lastUpdated.getTime();
        return msDiff < secondsCacheValid * 1000L;
    }

    /**
     * Lays out a throwaway TextView off screen to predict the pixel height the text would take.
     * Padding goes on left, right and bottom but not top, and textSize is read as sp.
     */
    public static int getHeight(Context context, CharSequence data, int textSize, int deviceWidth, Typeface typeface, int padding ) {

        TextView textView = new TextView(context);
        textView.setPadding(padding, 0, padding, padding);
        textView.setTypeface(typeface);
        textView.setText(data, TextView.BufferType.SPANNABLE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // AT_MOST lets the text wrap at deviceWidth, while UNSPECIFIED height lets it grow to fit
        // every line.
        int widthMeasure = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasure, heightMeasure);
        int height = textView.getMeasuredHeight();

        return height;
    }

    /**
     * Resets the view first so a recycled ImageView does not show its old picture while loading,
     * and caches in both memory and disk.
     */
    public static void displayImage(ImageView imageView, String imageurl) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        displayImage(imageView, imageurl, options);
    }

    /**
     * Same caching, but imageResource shows while loading, for a null or empty URL, and on
     * failure.
     */
    public static void displayImage(ImageView imageView, String imageurl, int imageResource) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(imageResource)
                .showImageOnFail(imageResource)
                .showImageOnLoading(imageResource)
                .build();

        displayImage(imageView, imageurl, options);
    }

    /**
     * The overloads without a listener end here, going through the shared ImageLoader instance,
     * which has to be initialised before the first call.
     */
    public static void displayImage(ImageView ivLogo, String imageUrl, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(imageUrl, ivLogo, options);
    }

    /**
     * Same options as the plain overload, plus a listener that receives the loading callbacks.
     */
    public static void displayImage(ImageView imageView, String imageUrl, ImageLoadingListener listener) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoader.getInstance().displayImage(imageUrl, imageView, options, listener);
    }


    /**
     * True only for a non-null fragment that is both attached and visible, so callers can skip UI
     * work on a hidden or detached one.
     */
    public static boolean isFragmentValid(Fragment fragment) {
        boolean isValid = false;

        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Shows the text under the fixed title Error; the finishing check is repeated in the callee.
     */
    public static void showLunoAppsErrorDialog(AppCompatActivity activity, String error) {
        if (activity != null && !activity.isFinishing() ) {
            showLunoAppsMessageDialog(activity, error, "Error");
        }
    }

    public static void showLunoAppsMessageDialog(AppCompatActivity activity, String error, String title) {
        // Skipping a finishing activity avoids showing a dialog on a window that is going away.
        // The OK button has no listener and just dismisses.
        if (activity != null && !activity.isFinishing() ) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(title);
            dialog.setMessage(error);
            dialog.setNeutralButton("OK", null);
            dialog.show();
        }
    }

    public static void showMessage(Context context, String message) {
        // Short toast; works with any context, not only an activity.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int messageResource) {
        showMessage(context, context.getString(messageResource));
    }

    /**
     * Unlike the dialog helpers above, this does not check whether an activity context is
     * finishing.
     */
    public static void showSimpleAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showSimpleAlert(Context context, int titleResource, int messageResource) {
        showSimpleAlert(context, context.getString(titleResource), context.getString(messageResource));
    }

    /**
     * Builds a non-cancelable dialog from layout_progress_dialog, which must contain a tvMessage
     * view. Back and outside taps cannot close it, so the caller must keep the returned dialog and
     * dismiss it.
     */
    public static AlertDialog showProgressDialog(final Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.layout_progress_dialog, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        builder.setView(view);
        return builder.show();
    }

    public static AlertDialog showProgressDialog(final Context context, int resource) {
        return showProgressDialog(context, context.getString(resource));
    }

    /**
     * Does nothing for a null activity or a missing input service.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View v = activity.getCurrentFocus();
                // With nothing focused, a fresh unattached View stands in so the call still has a
                // view to ask for a token.
                if ( v == null)
                    v = new View( activity );
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    /**
     * resolveRefs true follows attribute references to the final resource. Returns resourceId,
     * which stays 0 when the attribute is missing or holds a plain value rather than a reference.
     */
    public static int getResourceByAttribute( Context context, int attribute ) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute( attribute, value, true );
        return value.resourceId;
    }

    /**
     * The attribute must point to a color resource; a 0 id from the lookup makes getColor throw.
     */
    public static int getAttributeColor( Context context, int attribute ) {
        return ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, attribute));
    }

    /**
     * Opens link in a Custom Tab with toolbar colors from primary and primary_dark and a light or
     * dark scheme that follows the night mode check.
     */
    public static void sendLinkToCustomTabs(Context context, String link) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabColorSchemeParams colorSchemeParams = new  CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.primary))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.primary_dark))
                .build();

        boolean isDarkTheme = isMaterialDarkTheme(context);
        CustomTabsIntent customTabsIntent = builder.setDefaultColorSchemeParams(colorSchemeParams)
                .setColorScheme(isDarkTheme ? CustomTabsIntent.COLOR_SCHEME_DARK : CustomTabsIntent.COLOR_SCHEME_LIGHT)
                .build();
        customTabsIntent.launchUrl(context, Uri.parse(link));
    }

    /**
     * Casting truncates: 14 sp at a scaled density of 2.625 is 36.75 px and becomes 36.
     */
    public static int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                SportsLibraryApplication.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Returns an unrounded float, leaving rounding to the caller.
     */
    public static float dpToPx(int dp){
        DisplayMetrics displayMetrics = SportsLibraryApplication.getContext().getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static void expand(final View v) {
        // Uses a default duration of 300 ms.
        expand(v, 300);
    }

    /**
     * Grows v from almost nothing to its natural height over timeDuration ms. The parent must
     * already be laid out, since its width sets the measuring width.
     */
    public static void expand(final View v, int timeDuration) {
        // Measures at the parent's exact width with unbounded height to learn the height the
        // content needs.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Starts at 1 px before becoming visible, so the view does not flash at full size on the
        // first frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame sets a fraction of the target, e.g. 0.5 of 200 gives 100 px. The last
                // frame switches to WRAP_CONTENT so later content changes still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }
        };

        a.setDuration(timeDuration);
        v.startAnimation(a);
    }

    /**
     * Returns "&theme=dark" or "&theme=light"; the leading ampersand means it is appended to a URL
     * that already has a query.
     */
    public static String buildStringForTheme(Context context) {
        String paramString = "&theme=";
        paramString += isMaterialDarkTheme(context) ? "dark" : "light";
        return paramString;
    }

    public static boolean isMaterialDarkTheme(Context context) {
        // Reads the night bits of the current configuration, so it follows the night mode setting
        // rather than the theme's own attributes.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Width in pixels of the display area the app can use, which can be less than the physical
     * screen.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Opens a YouTube video by its id. When WatchInApp is set it tries the vnd.youtube scheme
     * first, then the watch page in a browser, and shows a toast if both fail; otherwise it goes
     * straight to the browser. startActivity throws when nothing can handle an intent, which is
     * what these catches absorb.
     */
    public static void playVideoItem(Context context, VideoItem videoItem) {
        Intent intentApp = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoItem.YouTubeID));
        Intent intentBrowser = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + videoItem.YouTubeID));

        if (videoItem.WatchInApp) {
            try
            {
                context.startActivity(intentApp);
            } catch (Exception ex)
            {
                // YouTube app could not be opened, fall back to the browser
                try
                {
                    context.startActivity(intentBrowser);
                }
                catch (Exception ex2) {
                    UIUtils.showMessage(context, "Unable to play YouTube video");
                }
            }
        }
        else {
            try {
                context.startActivity(intentBrowser);
            }
            catch (Exception ex2) {
                UIUtils.showMessage(context, "Unable to play YouTube video");
            }
        }
    }
}
