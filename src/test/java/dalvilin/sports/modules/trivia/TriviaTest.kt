/*
 * Opens the trivia screen from the dashboard's More tab and PLAY NOW button, the way a user gets
 * there. It checks that one of the test data's questions shows without its answer until Show
 * Answer is tapped. answers serves twice: its keys spot which question is shown, and its values
 * show that no answer is visible before the tap.
 */
package dalvilin.sports.modules.trivia

import dalvilin.sports.modules.root.RootActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // room for every tab of the dashboard
class TriviaTest {
    @get:Rule
    val api = ApiServerRule()

    /** The test data's questions and their answers. */
    private val answers = mapOf(
        "How many players of each team are on the court at once?" to "Five",
        "How many points is a shot from beyond the arc worth?" to "Three",
    )

    @Test
    fun randomQuestionIsShownAndItsAnswerRevealed() {
        startApp()
        pauseFrames()
        val dashboard = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // Each click sits inside waitFor because clickText returns whether it clicked, so the wait
        // holds until the text is there to click.
        assertTrue(waitFor { clickText(dashboard, "More") })
        assertTrue(waitFor { clickText(dashboard, "PLAY NOW") })
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(TriviaActivity::class.java.name, next.component!!.className)
        val trivia = Robolectric.buildActivity(TriviaActivity::class.java, next).setup().get()

        var question: String? = null
        // The question is found by matching texts against the map's keys and kept in question,
        // since either one may be shown.
        assertTrue(waitFor { shownTexts(trivia).firstOrNull { it in answers }?.also { question = it } != null })
        assertTrue("Rules" in shownTexts(trivia))
        assertFalse(answers.values.any { it in shownTexts(trivia) })

        assertTrue(clickText(trivia, "Show Answer"))
        assertTrue(answers.getValue(question!!) in shownTexts(trivia))
        assertFalse("Show Answer" in shownTexts(trivia))
    }
}
