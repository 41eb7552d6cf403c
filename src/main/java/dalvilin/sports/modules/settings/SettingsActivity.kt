/*
 * Backs a settings screen: an activity binds stored preferences from SettingsViewModel to
 * switches, a button group and labels, and writes each change straight back to the view model.
 * onCreate inflates the layout, starts the billing view model and runs collectors that drive the
 * remove-ads button and the purchase dialogs while the screen is started. setupOptions runs on
 * every onResume, so values changed elsewhere (league editing, system notification settings, a
 * permission prompt) show up when the user returns. Alert sounds are previewed through one
 * MediaPlayer owned by the activity. A Compose dropdown applies the night mode through
 * AppCompatDelegate and then reports the chosen mode back to the activity.
 */
package dalvilin.sports.modules.settings

import android.content.pm.PackageManager
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.databinding.ActivitySettingsBinding
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.picks.BillingViewModel
import dalvilin.sportslib.utils.ApplicationUtils
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.utils.ViewInsetUtils
import java.util.Locale
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SettingsActivity : AppCompatActivity() {
    internal val viewModel: SettingsViewModel by viewModels()
    internal val billingViewModel: BillingViewModel by viewModels()
    /**
     * One player serves every preview for the activity's lifetime: the prepared listener starts
     * playback as soon as prepareAsync finishes, and the completion listener returns the player to
     * idle so the next setDataSource is legal; it is released in onDestroy.
     */
    private val mediaPlayer = MediaPlayer().apply {
        setOnPreparedListener { start() }
        setOnCompletionListener { reset() }
    }
    /**
     * Assigned in onCreate before any other use; setupOptions and the collectors all depend on it.
     */
    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, so content draws under the status bar;
        // the top padding applied after setContentView keeps the root layout below it.
        WindowCompat.enableEdgeToEdge(window)

        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewInsetUtils.applyStatusBarTopPadding(binding.rootLayout)

        // Loading the premium product is what can make premiumProduct non-null in uiState; until
        // then the remove-ads button stays disabled.
        billingViewModel.initialize(shouldLoadPremiumProduct = true)

        // theme settings composable
        val backgroundColor = UIUtils.getAttributeColor(this, R.attr.backgroundCardColor)
        // The background colour is resolved once from a theme attribute, outside the composition,
        // and passed in as a plain Int.
        binding.themeSettingsView.apply {
            // Ties the composition's disposal to the view tree's lifecycle, so it is torn down
            // together with the activity's views.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ThemeSettingsMenu(
                        color = backgroundColor,
                        onChangeTheme = { viewModel.saveActiveTheme(it) }
                    )
                }
            }
        }

        setSupportActionBar(binding.toolbar)

        // Shared across purchase emissions: Loading stores the dialog here, and Error or Success
        // dismiss it; the safe call covers a result that arrives with no Loading before it.
        var progressDialog: AlertDialog? = null
        lifecycleScope.launch {
            // Both collectors run only while the activity is at least STARTED; they are cancelled
            // on stop and launched again on the next start.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    // The button is dimmed to half alpha and disabled while no product is loaded;
                    // the click handler in setupOptions also ignores a null product.
                    billingViewModel.uiState.map { it.premiumProduct }.collect {
                        if (it != null) {
                            binding.btnRemoveAds.isEnabled = true
                            binding.btnRemoveAds.alpha = 1.0f
                        } else {
                            binding.btnRemoveAds.isEnabled = false
                            binding.btnRemoveAds.alpha = .5f
                        }
                    }
                }

                launch {
                    billingViewModel.uiState.map { it.purchaseResource }.collect {
                        when (it) {
                            is Resource.Loading ->
                                progressDialog = UIUtils.showProgressDialog(this@SettingsActivity, "activating premium ad-free...")
                            is Resource.Error -> {
                                progressDialog?.dismiss()

                                MaterialAlertDialogBuilder(this@SettingsActivity)
                                    .setTitle("Error")
                                    .setMessage("Unable to activate purchase. Please contact us if you've made a valid purchase and ads aren't disabled.")
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setPositiveButton("Contact Us") { _, _ ->
                                        // launch contact email
                                        val uri = String.format("mailto:%s?subject=%s Scores Ad-Free Error (%s)",
                                            getString(R.string.contactAddress),
                                            Functions.getMetaStringValue(this@SettingsActivity, "leagueName"), viewModel.userUID)
                                        // The mailto subject carries the league name from manifest
                                        // metadata and the user's UID, so a support email
                                        // identifies the account whose purchase failed.
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                                        startActivity(intent)
                                    }
                                    .show()
                            }
                            is Resource.Success -> {
                                progressDialog?.dismiss()
                                // Hides the button for this session only; on later resumes
                                // setupOptions decides visibility from viewModel.isPremium.
                                binding.btnRemoveAds.isVisible = false
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Up navigation simply closes this screen rather than building a parent back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Frees the player's native resources before the activity is torn down; it must not be
        // used after this call.
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Rebinding here instead of in onCreate refreshes the labels and switches after returning
        // from other screens; each call replaces the click and change listeners set by the
        // previous one.
        setupOptions()
    }

    private fun setupOptions() {
        // setup sound settings, clear the label for Oreo and up, because we open the notification settings system activity
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // soundOptions holds (value, label) pairs; a stored value with no match yields null,
            // which leaves the label empty.
            binding.tvAlertSound.text = viewModel.soundOptions.firstOrNull { it.first == viewModel.alertSound }?.second
        } else {
            binding.tvAlertSound.text = null
        }

        binding.layoutAlertSound.setOnClickListener {
            // From Oreo on, a notification's sound belongs to its channel and is set in the
            // system's app notification settings, so the in-app picker is used only on older
            // versions.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // open notification settings on Oreo or up
                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }
                startActivity(intent)
            } else {
                showAlertSoundDialog()
            }
        }

        // The checked state is set before the listener is attached, so binding the stored value
        // does not write it back.
        binding.switchVibrate.isChecked = viewModel.vibrate
        binding.switchVibrate.setOnCheckedChangeListener { _, checked -> viewModel.vibrate = checked }

        binding.btnDeleteAlerts.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.settings_activity_clear_alerts)
                .setMessage(R.string.settings_activity_clear_alerts_message)
                .setNegativeButton(R.string.no) { _, _ -> }
                .setPositiveButton(R.string.yes) { _, _ ->
                    deleteAlerts()
                }
                .show()
        }

        if (ApplicationUtils.isAllSportsApp()) {
            binding.layoutLeagueSettings.isVisible = true
            // Locale.US keeps the digits Western regardless of device locale, e.g. 5 gives "5
            // leagues selected".
            binding.tvActiveLeagues.text = String.format(Locale.US, "%d leagues selected", viewModel.activeLeagues)
            binding.layoutLeagueEdit.setOnClickListener {
                startActivity(Intent(this, LeagueEditActivity::class.java))
            }
        } else {
            binding.layoutLeagueSettings.isVisible = false
        }

        binding.switchDetailedGame.isChecked = viewModel.detailedGame
        binding.switchDetailedGame.setOnCheckedChangeListener { _, checked -> viewModel.detailedGame = checked }

        binding.switchKeepScreenOn.isChecked = viewModel.keepScreenOn
        binding.switchKeepScreenOn.setOnCheckedChangeListener { _, checked -> viewModel.keepScreenOn = checked }

        binding.btnViewOddsFormatDescription.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.settings_activity_odds_format)
                .setMessage(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        Html.fromHtml(getString(R.string.settings_activity_odds_format_description), Html.FROM_HTML_MODE_LEGACY)
                    else
                        Html.fromHtml(getString(R.string.settings_activity_odds_format_description))
                )
                .setPositiveButton("OK", { _, _ -> })
                .show()
        }
        // odds format: 1 = US, 2 = decimal
        if (viewModel.oddsFormat == 1)
            // Any stored value other than 1 is shown as decimal.
            binding.buttonGroupOddsFormat.check(R.id.btnOddsFormatUS)
        else
            binding.buttonGroupOddsFormat.check(R.id.btnOddsFormatDec)
        // Any checked id other than the US button stores 2, so only the values 1 and 2 are ever
        // written.
        binding.buttonGroupOddsFormat.setOnCheckedChangeListener { _, checkedId ->
            viewModel.oddsFormat = if (checkedId == R.id.btnOddsFormatUS)
                1
            else
                2
        }

        // The purchase button is offered only in the all-sports app and only to users who are not
        // premium.
        if (!viewModel.isPremium && ApplicationUtils.isAllSportsApp()) {
            binding.btnRemoveAds.isVisible = true
            binding.btnRemoveAds.setOnClickListener {
                // Reads the latest product at click time; if it has not loaded, the tap does
                // nothing.
                billingViewModel.uiState.value.premiumProduct?.let { product ->
                    billingViewModel.launchPurchaseFlow(this, product)
                }
            }
        } else {
            binding.btnRemoveAds.isVisible = false
        }
    }

    private fun showAlertSoundDialog() {
        // Sound values may be content URIs, so storage read permission is required before the list
        // is shown; without it the user is asked and the dialog reopens once permission is
        // granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Stays -1 until the user taps an entry, so OK without a new choice leaves the stored
            // sound unchanged.
            var selectedIndex = -1

            val soundValues = viewModel.soundOptions.map { it.first }
            val soundLabels = viewModel.soundOptions.map { it.second }

            // The initially checked item is the stored sound's index in the values list; indexOf
            // returns -1 when it is missing, which leaves nothing checked.
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.settings_activity_alert_sound)
                .setNeutralButton("Cancel") { _, _ -> }
                .setPositiveButton("OK") { _, _ ->
                    if (selectedIndex != -1) {
                        val option = viewModel.soundOptions[selectedIndex]
                        viewModel.alertSound = option.first
                        // update the text view
                        binding.tvAlertSound.text = option.second
                    }
                }
                .setSingleChoiceItems(soundLabels.toTypedArray(), soundValues.indexOf(viewModel.alertSound)) { _, which ->
                    selectedIndex = which
                    // Tapping an entry previews it: "default" plays the system default
                    // notification sound, a value containing "/" is parsed as a URI, "none" plays
                    // nothing, and anything else is treated as the name of a raw resource. Each
                    // branch resets the player first, because setDataSource needs the idle state.
                    val soundOption = viewModel.soundOptions[which].first
                    if (soundOption == "default") {
                        mediaPlayer.reset()
                        mediaPlayer.setDataSource(this, Settings.System.DEFAULT_NOTIFICATION_URI)
                        mediaPlayer.prepareAsync()
                    } else if (soundOption.contains("/")) {
                        mediaPlayer.reset()
                        mediaPlayer.setDataSource(this, Uri.parse(soundOption))
                        mediaPlayer.prepareAsync()
                    } else if (soundOption != "none") {
                        // A value such as "chime" is looked up by name in the app's raw resources.
                        val resId = resources.getIdentifier(soundOption, "raw", packageName)
                        val afd = resources.openRawResourceFd(resId)
                        if (afd != null) {
                            mediaPlayer.reset()
                            // A raw resource is a slice of the APK file, so the descriptor is read
                            // from its start offset for its declared length and not from the start
                            // of the file.
                            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
                            mediaPlayer.prepareAsync()
                        }
                    }
                }
                .show()
        } else {
            // show dialog for user approval
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), kRequestReadExternalStorage)
        }
    }

    private fun deleteAlerts() {
        // The progress dialog closes on the first result the LiveData emits; a message is shown
        // only when the delete failed.
        val progressDialog = UIUtils.showProgressDialog(this, "")
        viewModel.deleteAlerts().observe(this) { success ->
            progressDialog.dismiss()
            if (!success)
                UIUtils.showMessage(this, R.string.settings_activity_clear_alerts_fail)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == kRequestReadExternalStorage) {
            // grantResults is empty when the request is interrupted; both that and a denial leave
            // the screen as it is.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAlertSoundDialog()
            }
        } else {
            // Request codes this activity did not issue go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // region private static = final variables
    companion object {
        /**
         * The request code ties the storage permission prompt to its result callback.
         */
        private const val kRequestReadExternalStorage = 1
    }
    //endregion
}

/**
 * Draws a clickable row with the current theme name that opens a three-option menu. The current
 * mode is read from AppCompatDelegate on each composition instead of being held in Compose state;
 * only whether the menu is open is remembered.
 */
@Composable
fun ThemeSettingsMenu(color: Int, onChangeTheme: (Int) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    // Any mode other than YES or NO, such as follow-system, is shown as "Default" and checks the
    // system-default item.
    val currentTheme = AppCompatDelegate.getDefaultNightMode()

    // The 8 dp padding before clickable lies outside the touch area, and the 4 dp after it lies
    // inside.
    Row(
        modifier = Modifier
            .background(Color(color))
            .padding(vertical = 8.dp)
            .clickable { expanded.value = true }
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Text(
            text = when (currentTheme) {
                AppCompatDelegate.MODE_NIGHT_YES -> "Dark"
                AppCompatDelegate.MODE_NIGHT_NO -> "Light"
                else -> "Default"
            },
            modifier = Modifier
                .padding(end = 6.dp)
                .width(64.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Icon(painterResource(id = R.drawable.baseline_unfold_more_24), contentDescription = null)

        // The menu is composed only while expanded, so it is always passed true; dismissing it
        // flips the state and removes it.
        if (expanded.value) {
            DropdownMenu(
                expanded = true,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .width(200.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer)
            ) {
                DropdownMenuItem(
                    text = {
                        ThemeMenuItem(
                            "System default",
                            null,
                            currentTheme != AppCompatDelegate.MODE_NIGHT_YES && currentTheme != AppCompatDelegate.MODE_NIGHT_NO
                        )
                    }, onClick = { onSelectTheme(onChangeTheme, expanded, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) })

                HorizontalDivider()

                DropdownMenuItem(
                    text = { ThemeMenuItem("Light", R.drawable.phone_light, currentTheme == AppCompatDelegate.MODE_NIGHT_NO) },
                    onClick = { onSelectTheme(onChangeTheme, expanded, AppCompatDelegate.MODE_NIGHT_NO) })

                HorizontalDivider()

                DropdownMenuItem(
                    text = { ThemeMenuItem("Dark", R.drawable.phone_dark, currentTheme == AppCompatDelegate.MODE_NIGHT_YES) },
                    onClick = { onSelectTheme(onChangeTheme, expanded, AppCompatDelegate.MODE_NIGHT_YES) })
            }
        }
    }
}

/**
 * Applies the mode process-wide first; AppCompat recreates started activities when the effective
 * mode changes. It then closes the menu and hands the mode to the caller's callback, which here
 * persists it.
 */
private fun onSelectTheme(
    onChangeTheme: (Int) -> Unit,
    expanded: MutableState<Boolean>,
    theme: Int
) {
    AppCompatDelegate.setDefaultNightMode(theme)
    expanded.value = false
    onChangeTheme(theme)
}

/**
 * One menu row: a fixed 16 dp box keeps room for the checkmark, so titles line up whether or not
 * the row is selected, and the weighted title pushes the optional image to the end.
 */
@Composable
fun ThemeMenuItem(
    title: String,
    icon: Int?,
    selected: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .padding(end = 4.dp)
                .size(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (selected) Icon(
                painterResource(R.drawable.baseline_check_black_24),
                null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp
        )
        // The system-default row passes null, so it shows no phone image.
        if (icon != null) Image(
            painterResource(id = icon),
            null,
            modifier = Modifier.width(24.dp)
        )
    }
}
