/*
 * Collects page numbers from a flow; the view model converts each emitted page to an offset, and
 * that offset is passed back to it.
 */
package dalvilin.sports.modules.dashboard.events

import kotlinx.coroutines.flow.FlowCollector

internal class EventsPageCollector: FlowCollector<Int> {
    private val viewModel: EventsPageViewModel

    internal constructor(viewModel: EventsPageViewModel) {
        this.viewModel = viewModel
    }
    override suspend fun emit(value: Int) {
        viewModel.onChangeOffset(viewModel.getOffsetFromPage(value))
    }
}
