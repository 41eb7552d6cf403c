package dalvilin.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Runs the main looper until [done] holds or [timeoutMs] has passed: the app's network answers
 * arrive from OkHttp's threads and are handed to the main thread.
 */
fun waitFor(timeoutMs: Long = 8000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(10)
    }
    ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
    return done()
}

/**
 * Frames are drawn only as [waitFor] moves the clock on, one frame at a time, so that a screen with
 * an endless animation (a Compose progress indicator) lets the main looper go idle. Called before
 * such a screen starts; View screens lay out without it.
 */
fun pauseFrames() {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME_MS))
    // The main thread's Choreographer (which Compose keeps) outlives a test with the last frame
    // time and pending frame of the test before, while the clock starts again: its frames would
    // count as going backwards, or wait for a frame that is gone, and Compose would not redraw.
    val choreographer = Choreographer.getInstance()
    Choreographer::class.java.getDeclaredField("mLastFrameTimeNanos").apply { isAccessible = true }.setLong(choreographer, 0)
    Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(choreographer, false)
    choreographer.postFrameCallback { }
    restartComposeDispatchers()
}

/**
 * Compose's UI dispatchers outlive a test too, some with a dispatch or frame they think pending
 * though the looper was cleared; they would never run again. Each is scheduled afresh.
 */
private fun restartComposeDispatchers() {
    val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
    fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
    val main = field("Main\$delegate").get(null) as Lazy<*>
    val contexts = listOfNotNull(if (main.isInitialized()) main.value else null, (field("currentThread").get(null) as ThreadLocal<*>).get())
    for (context in contexts) {
        val dispatcher = (context as CoroutineContext)[ContinuationInterceptor] ?: continue
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, true)
        field("scheduledFrameDispatch").setBoolean(dispatcher, true)
        val callback = field("dispatchCallback").get(dispatcher)
        (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
        (field("choreographer").get(dispatcher) as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
    }
}

private const val FRAME_MS = 16L

/**
 * Draws [view]'s container as the screen does (a view that skips onDraw then draws nothing of its
 * own) and returns the record of what was drawn, the container's other views included.
 */
fun drawnInContainer(view: View): ShadowCanvas {
    val container = view.parent as View
    val canvas = Canvas(Bitmap.createBitmap(container.width.coerceAtLeast(1), container.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
    container.draw(canvas)
    return shadowOf(canvas)
}

/** The texts an activity shows: those of its shown text views and of its Compose content. */
fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

fun shownTexts(root: View): List<String> {
    val texts = mutableListOf<String>()
    fun visit(v: View) {
        if (!v.isShown) return
        if (v is ViewRootForTest) {
            composeNodes(v).forEach { n -> nodeText(n)?.let { texts += it } }
        }
        if (v is TextView && !v.text.isNullOrBlank()) texts += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
    }
    visit(root)
    return texts
}

/** Clicks the first shown Compose node or view whose text is [text]. */
fun clickText(activity: Activity, text: String): Boolean {
    fun visit(v: View): Boolean {
        if (!v.isShown) return false
        if (v is ViewRootForTest) {
            val node = composeNodes(v).firstOrNull { nodeText(it) == text && clickable(it) != null }
                ?: composeNodes(v).firstOrNull { nodeText(it) == text }?.let { clickableAncestor(it) }
            if (node != null) {
                clickable(node)!!.invoke()
                return true
            }
        }
        if (v is TextView && v.text.toString() == text) {
            var target: View? = v
            while (target != null && !target.isClickable) target = target.parent as? View
            (target ?: v).performClick()
            return true
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) if (visit(v.getChildAt(i))) return true
        return false
    }
    val clicked = visit(activity.window.decorView)
    ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
    return clicked
}

internal fun composeNodes(root: ViewRootForTest): List<SemanticsNode> {
    root.measureAndLayoutForTest()
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach { walk(it) }
    }
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
    return nodes
}

private fun nodeText(node: SemanticsNode): String? =
    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotBlank() }
        ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() }

private fun clickable(node: SemanticsNode): (() -> Unit)? =
    node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { action -> { action() } }

private fun clickableAncestor(node: SemanticsNode): SemanticsNode? {
    var n: SemanticsNode? = node
    while (n != null && clickable(n) == null) n = n.parent
    return n
}
