/*
 * A suspend effect that ignores its scope and calls onLoadMore on each invocation.
 */
package dalvilin.sports.modules.news

import kotlinx.coroutines.CoroutineScope

internal class LoadMoreEffect(private val onLoadMore: () -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onLoadMore()
    }
}
