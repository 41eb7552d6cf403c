/*
 * Shows one random trivia question at a time. Each request clears the screen, shows a progress bar
 * and observes a fresh LiveData from the ViewModel, then either fills in the question or offers a
 * reload in a snackbar. The answer stays hidden until Show Answer is tapped, which swaps that
 * button for Next Question. Skip and Next Question both start a new request. Every question that
 * loads raises the ViewModel's counter, and the ViewModel decides from that count when its
 * preloaded interstitial ad is shown.
 */
package dalvilin.sports.modules.trivia

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.snackbar.Snackbar
import dalvilin.sports.databinding.ActivityTriviaBinding
import dalvilin.sportsdata.model.TriviaQuestion
import dalvilin.sportslib.extensions.capitalize
import dalvilin.sportslib.utils.ViewInsetUtils

class TriviaActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTriviaBinding
    /**
     * Scoped to the activity by viewModels(), so the question count and the loaded ad survive a
     * configuration change.
     */
    private val viewModel: ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.enableEdgeToEdge(window)

        super.onCreate(savedInstanceState)

        binding = ActivityTriviaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Content is drawn edge to edge, so the app bar needs status bar padding to keep the
        // toolbar out from under the status bar.
        ViewInsetUtils.applyStatusBarTopPadding(binding.appbar)

        setSupportActionBar(binding.toolbar)
        // The toolbar shows neither an up arrow nor a title.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setTitle(null)

        binding.btnDone.setOnClickListener {
            finish()
        }

        binding.btnSkip.setOnClickListener {
            getTriviaQuestion()
        }

        binding.btnNextQuestion.setOnClickListener {
            getTriviaQuestion()
        }

        // Loads the first question right away; later loads come only from Skip, Next Question or
        // the snackbar's Reload.
        getTriviaQuestion()
    }

    /**
     * Hides the panel and both answer buttons and clears the texts, so stale content never shows
     * while the next request is running. The year is not cleared here because
     * displayTriviaQuestion always overwrites it.
     */
    private fun resetFields() {
        binding.questionAnswerView.visibility = View.GONE
        binding.tvCategory.text = null
        binding.tvQuestion.text = null
        binding.tvAnswer.text = null
        binding.btnShowAnswer.visibility = View.GONE
        binding.btnNextQuestion.visibility = View.GONE
    }

    private fun getTriviaQuestion() {
        resetFields()

        binding.progressBar.show()

        // Each call observes a new LiveData that receives one value when the IO request ends; null
        // means the request threw.
        viewModel.getTriviaQuestion().observe(this) {
            binding.progressBar.hide()

            if (it != null) {
                // Counted before the ad check, so the fifth loaded question is the one that
                // triggers the first ad.
                viewModel.questionsCount++

                if (viewModel.shouldShowAd) {
                    displayInterstitialAd()
                }

                displayTriviaQuestion(it)
            }
            else {
                // Indefinite, so the error stays until Reload is tapped, which reruns the whole
                // request.
                Snackbar.make(
                    binding.questionAnswerView,
                    "error loading",
                    Snackbar.LENGTH_INDEFINITE
                ).apply {
                    setAction("Reload") {
                        getTriviaQuestion()
                    }
                }.show()
            }
        }
    }

    private fun displayTriviaQuestion(question: TriviaQuestion) {
        binding.questionAnswerView.visibility = View.VISIBLE
        binding.btnShowAnswer.visibility = View.VISIBLE
        // Each space-separated word is lowercased and then passed through capitalize; a null
        // category leaves the text null.
        binding.tvCategory.text = question.category?.split(" ")
            ?.joinToString(separator = " ") {
                it.lowercase().capitalize()
            }

        val showDate = question.getShowDate()
        if (showDate != null) {
            binding.tvYear.text = showDate.year.toString()
        } else {
            binding.tvYear.text = null
        }

        binding.tvQuestion.text = question.questionText

        // Set again for every question, so the click reveals the answer of the question currently
        // shown.
        binding.btnShowAnswer.setOnClickListener {
            binding.tvAnswer.text = question.answerText
            binding.btnShowAnswer.visibility = View.GONE
            binding.btnNextQuestion.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when no ad is loaded. After a dismissal the used ad is dropped and a new one is
     * requested, so one can be ready for the next interval.
     */
    private fun displayInterstitialAd() {
        viewModel.interstitialAd?.show(this)
        viewModel.interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                viewModel.interstitialAd = null
                viewModel.requestInterstitialAd()
            }
        }
    }
}
