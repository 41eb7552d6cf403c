package dalvilin.testing

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper

/**
 * The root views of every shown window, newest last: the activity's, then its dialogs' and
 * popups' (a Compose dialog or a Material alert dialog is a window of its own).
 */
fun windowRoots(): List<View> {
    // WindowManagerGlobal is reached by reflection; its mViews list holds each window's root view,
    // in the order the windows were added.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
    // Windows that are not shown are dropped, so a closed dialog is never the last.
    @Suppress("UNCHECKED_CAST")
    return (views as List<View>).filter { it.isShown }
}

/**
 * Disposes the Compose content of every window, as closing its screen would, so that none of it
 * outlives the test and recomposes (closing its dialogs and popups) in a later one.
 */
fun disposeCompositions() {
    fun visit(v: View) {
        // A Compose view is disposed and not searched further; any other group is searched for
        // one.
        if (v is androidx.compose.ui.platform.AbstractComposeView) v.disposeComposition()
        else if (v is android.view.ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
    }
    windowRoots().forEach(::visit)
}

/** The texts shown in the newest window (a dialog while one is open). */
fun topWindowTexts(): List<String> = shownTexts(windowRoots().last())

/** Clicks the view or Compose node with [text] in the newest window that shows it. */
fun clickInWindows(text: String): Boolean {
    // Newest first, so a dialog wins over the activity beneath it.
    for (root in windowRoots().reversed()) {
        // A window that does not show the text is skipped, and the search moves on to the window
        // below.
        if (text in shownTexts(root) && clickTextIn(root, text)) return true
    }
    return false
}

/**
 * Clicks the clickable Compose node that has no text of its own (an icon button) and sits in the
 * same row as the node showing [text].
 */
fun clickIconBeside(root: View, text: String): Boolean {
    val node = windowNodes(root)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } == text }
        ?: return false
    // The icon is a sibling of the text node under the same parent: the first one with OnClick and
    // no text.
    val icon = node.parent?.children?.firstOrNull {
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null
    } ?: return false
    icon.config[SemanticsActions.OnClick].action?.invoke()
    // Runs the main looper so that the click's effects apply before the caller checks them.
    ShadowLooper.idleMainLooper()
    return true
}

private fun clickTextIn(root: View, text: String): Boolean {
    // Compose nodes are tried before text views.
    val node = windowNodes(root).firstOrNull {
        it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } == text
    }
    var n: SemanticsNode? = node
    // Climbs to the nearest ancestor with OnClick; null if none has one.
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    if (n != null) {
        n.config[SemanticsActions.OnClick].action?.invoke()
        ShadowLooper.idleMainLooper()
        return true
    }
    // Falls back to View content when no Compose node matched or none could be clicked.
    val view = textViews(root).firstOrNull { it.text.toString() == text } ?: return false
    var target: View? = view
    while (target != null && !target.isClickable) target = target.parent as? View
    (target ?: view).performClick()
    ShadowLooper.idleMainLooper()
    return true
}

private fun textViews(v: View): List<android.widget.TextView> {
    if (!v.isShown) return emptyList()
    if (v is android.widget.TextView) return listOf(v)
    return if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) } else emptyList()
}

private fun composeRoots(v: View): List<ViewRootForTest> {
    if (!v.isShown) return emptyList()
    val found = mutableListOf<ViewRootForTest>()
    // A Compose root can hold further Compose views, so its children are searched too.
    if (v is ViewRootForTest) found += v
    if (v is android.view.ViewGroup) for (i in 0 until v.childCount) found += composeRoots(v.getChildAt(i))
    return found
}

/** The Compose nodes of the shown Compose content under [root]. */
fun windowNodes(root: View): List<SemanticsNode> = composeRoots(root).flatMap { composeNodes(it) }

/** Whether the checkbox in the same row as the Compose node showing [text] is checked. */
fun isCheckedBeside(root: View, text: String): Boolean? {
    val node = windowNodes(root)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } == text }
    // Climbs from the text's parent, and the nearest ancestor holding a toggleable child answers.
    // Off and Indeterminate both count as unchecked. Null when no node shows the text or no toggle
    // is found.
    var row = node?.parent
    while (row != null) {
        row.children.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
            ?.let { return it == androidx.compose.ui.state.ToggleableState.On }
        row = row.parent
    }
    return null
}
