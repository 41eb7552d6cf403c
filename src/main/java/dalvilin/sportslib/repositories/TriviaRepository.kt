package dalvilin.sportslib.repositories

import dalvilin.sportsdata.model.TriviaQuestion
import dalvilin.sportsdata.network.WebService

/**
 * Failures from the web service propagate to the caller.
 */
class TriviaRepository(private val webService: WebService) {

    /**
     * Null when the server has no question.
     */
    suspend fun getRandomJeopardyTriviaQuestion(): TriviaQuestion? = webService.getRandomJeopardyTriviaQuestion()
}
