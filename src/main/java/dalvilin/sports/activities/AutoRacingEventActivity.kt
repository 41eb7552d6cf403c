/*
 * The event decoded from the extra builds the adapter once, so the screen fills without a network
 * call. A pull to refresh then fetches the same event by its EventID through GamesService and
 * hands the new copy to the adapter. requestEvent holds the fetch in flight, so a new pull or
 * onStop cancels the old one first.
 */
package dalvilin.sports.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dalvilin.sports.adapter.AutoRacingEventDetailsAdapter
import dalvilin.sports.databinding.ActivityAutoRacingEventBinding
import dalvilin.sportsdata.model.AutoRacingEvent
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.common.ui.views.DividerItemDecoration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One auto race: the event given as JSON in EXTRA_EVENT, shown by AutoRacingEventDetailsAdapter;
 * pulling down loads the event again.
 */
class AutoRacingEventActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAutoRacingEventBinding
    private lateinit var adapter: AutoRacingEventDetailsAdapter
    /**
     * The running fetch; null until the first pull.
     */
    private var requestEvent: Call<AutoRacingEvent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoRacingEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val event = JSONObjectCreator.createObject(intent.getStringExtra("EXTRA_EVENT"), AutoRacingEvent::class.java)
        // A missing or unreadable extra ends the screen before any view is bound to the event.
        if (event == null) {
            finish()
            return
        }

        binding.toolbar.title = event.Name
        binding.toolbar.setNavigationOnClickListener { finish() }

        adapter = AutoRacingEventDetailsAdapter(event)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.adapter = adapter

        binding.swipeLayout.setOnRefreshListener { loadEvent(event.EventID) }
    }

    override fun onStop() {
        super.onStop()
        // Stops a late answer from reaching a hidden screen; Retrofit reports the cancel through
        // onFailure, which only stops the spinner.
        requestEvent?.cancel()
    }

    private fun loadEvent(eventId: Int) {
        // A second pull during a fetch drops the first, so an older answer cannot land after a
        // newer one.
        requestEvent?.cancel()
        requestEvent = RestClient.getRetrofit(this).create(GamesService::class.java).getAutoRacingEvent(eventId)
        requestEvent?.enqueue(object : Callback<AutoRacingEvent> {
            override fun onResponse(call: Call<AutoRacingEvent>, response: Response<AutoRacingEvent>) {
                // The spinner stops on any answer, HTTP errors included; only a non-null body
                // replaces what the adapter shows.
                binding.swipeLayout.isRefreshing = false
                response.body()?.let { adapter.updateWith(it) }
            }

            override fun onFailure(call: Call<AutoRacingEvent>, t: Throwable) {
                binding.swipeLayout.isRefreshing = false
            }
        })
    }
}
