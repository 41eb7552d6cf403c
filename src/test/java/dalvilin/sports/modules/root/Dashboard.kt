package dalvilin.sports.modules.root

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import dalvilin.sports.modules.startup.StartupActivity
import dalvilin.testing.leagueRepository
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import dalvilin.testing.windowNodes
import dalvilin.testing.windowRoots
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/**
 * Starts the program as Android does (the launcher, then the dashboard it opens) and returns the
 * dashboard on its first tab, Games.
 */
fun openDashboard(): RootActivity {
    pauseFrames()
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("dalvilin.nbascores", StartupActivity::class.java.name)
    val startup = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
    var next: Intent? = null
    // The startup only hands over once its loading is done, hence the 15 s wait. If it never does,
    // the message lists what the launcher showed.
    check(waitFor(15000) { shadowOf(startup).nextStartedActivity?.also { next = it } != null }) { "the launcher shows " + shownTexts(startup) }
    return Robolectric.buildActivity(RootActivity::class.java, next).setup().get()
}

/**
 * The dashboard after the user picks the league [leagueId] (as the API gives it) in the league
 * picker, which hands it to [RootViewModel.updateActiveLeague]; the bar then offers that league's tabs.
 */
fun openDashboardWith(leagueId: Int): RootActivity {
    val dashboard = openDashboard()
    val league = runBlocking { leagueRepository().getLeague(leagueId) }
    // ViewModelProvider on the activity gives the activity's own RootViewModel, so the bar reacts
    // to this change.
    ViewModelProvider(dashboard)[RootViewModel::class.java].updateActiveLeague(league)
    // Runs the main looper 16 ms ahead so the bar recomposes with the new league's tabs.
    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    return dashboard
}

/** The app's windows, the latest (a dialog or a sheet over the activity) first. */
private fun windows(): List<View> = windowRoots().reversed()

/** The texts that every window shows, dialogs and sheets included. */
fun windowTexts(): List<String> = windows().flatMap { shownTexts(it) }

/** Clicks, or long-presses, the first shown Compose node whose text is [text], in the topmost window that has one. */
fun press(text: String, long: Boolean = false): Boolean {
    val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
    // The text often sits on a child of the clickable node, so the search climbs to the nearest
    // ancestor with the action. It returns false when the text isn't shown or nothing above it
    // takes the action.
    val node = labelled(text)?.let { withAction(it, action) } ?: return false
    node.config[action].action!!.invoke()
    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    return true
}

/**
 * Chooses the tab [title] of the dashboard's bar. The tab becomes the start destination of the
 * dashboard's navigation too, so its page is composed a second time while the first one fades out
 * (in 700 ms): this waits until only the second one is left.
 */
fun pressTab(title: String): Boolean {
    if (!press(title)) return false
    // A condition that is never true makes waitFor run the clock for the whole second, longer than
    // the 700 ms fade. Its false result is ignored.
    waitFor(1000) { false }
    return true
}

/** Clicks the icon at the start of the clickable row that holds [text] (a star or a pencil before a name). */
fun pressIconBefore(text: String): Boolean {
    val row = labelled(text)?.let { withAction(it, SemanticsActions.OnClick) } ?: return false
    // Depth-first, each node before its descendants, so firstOrNull picks the first clickable
    // inside the row. The row itself is never among them.
    fun clickables(n: SemanticsNode): List<SemanticsNode> =
        n.children.flatMap { c -> (if (c.config.getOrNull(SemanticsActions.OnClick) != null) listOf(c) else listOf()) + clickables(c) }
    val icon = clickables(row).firstOrNull() ?: return false
    icon.config[SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    return true
}

/** Types [value] into the text field of the topmost window that has one (or the field that shows [hint]). */
fun type(value: String, hint: String? = null): Boolean {
    // When a hint is given, the field showing it is taken. If no field has it, the first text
    // field of the topmost window is used.
    val field = (if (hint != null) labelled(hint) else null)?.let { withAction(it, SemanticsActions.SetText) }
        ?: windows().firstNotNullOfOrNull { w -> windowNodes(w).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        ?: return false
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    return true
}

/**
 * A text split into parts matches when the parts, joined with spaces, equal [text]. The first
 * match in the topmost window wins.
 */
private fun labelled(text: String): SemanticsNode? = windows().firstNotNullOfOrNull { w ->
    windowNodes(w).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } == text }
}

/**
 * Walks from [node] up through its parents. Returns null when neither it nor any ancestor has
 * [action].
 */
private fun <T : Function<Boolean>> withAction(node: SemanticsNode, action: SemanticsPropertyKey<AccessibilityAction<T>>): SemanticsNode? {
    var n: SemanticsNode? = node
    while (n != null && n.config.getOrNull(action) == null) n = n.parent
    return n
}
