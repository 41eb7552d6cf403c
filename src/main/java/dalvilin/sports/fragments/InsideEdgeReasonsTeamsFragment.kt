/*
 * Lists teams with their counts of reasons to win, using an InsideEdgeReasonsViewModel scoped to
 * the host activity. onActivityCreated sets the page title, connects the RecyclerView to the
 * private adapter, starts loadReasonsCounts and then observes reasonsCounts. A null result shows a
 * loading error, an empty list shows a not-available message, and any other list fills the
 * adapter. Both dialogs finish the host activity when OK is pressed. Tapping a team stores it as
 * selectedTeam, navigates, and logs an analytics event. Each row draws a bar sized by its share of
 * the largest count.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flurry.android.FlurryAgent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentInsideEdgeReasonsTeamsBinding
import dalvilin.sports.databinding.ListItemInsideEdgeReasonsTeamBinding
import dalvilin.sports.extensions.isToday
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.InsideEdgeReasonsViewModel
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class InsideEdgeReasonsTeamsFragment : Fragment() {

    /**
     * Created once per fragment instance, so the adapter and its data outlive view recreation.
     */
    private val adapter = ReasonsTeamsAdapter()
    private lateinit var viewModel: InsideEdgeReasonsViewModel
    private var _binding: FragmentInsideEdgeReasonsTeamsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInsideEdgeReasonsTeamsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireActivity()
        // Activity scope means league, week, date and selectedTeam are shared with any fragment in
        // this activity that asks for the same view model.
        viewModel = ViewModelProvider(context).get(InsideEdgeReasonsViewModel::class.java)
        // With a null league the prefix is empty and the title is " Reasons to Win", with a
        // leading space.
        viewModel.pageTitle.setValue("${viewModel.league?.weekHeaderText(viewModel.week) ?: ""} Reasons to Win")

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        adapter.itemClickListener = object: BaseItemClickListener<TeamReasonsCounts> {
            override fun onItemClicked(item: TeamReasonsCounts) {
                // This is set before navigate so that a destination using the same activity-scoped
                // view model can read the chosen team.
                viewModel.selectedTeam = item
                findNavController().navigate(R.id.actionTeamClick)

                val flurryParams: MutableMap<String, String> = HashMap()
                // A null league or LeagueID is logged as the text "null", since toString on a null
                // value gives that string.
                flurryParams["leagueID"] = viewModel.league?.LeagueID.toString()
                flurryParams["gameID"] = item.ReasonsGameID.toString()
                FlurryAgent.logEvent("Reasons_Game_Selected", flurryParams)
            }
        }

        // Initiate data loading
        binding.progressLayout.visibility = View.VISIBLE
        // Loading starts before the observer is attached, but LiveData hands its latest value to
        // an observer when it becomes active, so a result that arrives early is still delivered.
        viewModel.loadReasonsCounts()

        val reasonsCounts = viewModel.reasonsCounts
        // Tying the observer to viewLifecycleOwner stops callbacks after onDestroyView, when
        // binding would throw.
        reasonsCounts.observe(viewLifecycleOwner, Observer {
            binding.progressLayout.visibility = View.GONE
            // Null means loading failed, while an empty list means no reasons exist yet, and each
            // case gets its own dialog.
            if (it == null) {
                showLoadingError()
            } else if(it.isEmpty()) {
                showNotAvailableError()
            } else {
                adapter.updateWith(it)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showNotAvailableError() {
       activity?.let { context ->
           val league = viewModel.league
           // Sport 2 always gets the weekly-schedule message, whatever the date, while other
           // sports decide by the view model's date.
           val message = if (league?.SportID == 2) {
               "Reasons for winning are usually added on Wednesday morning. Please check back then."
           } else {
               val date = viewModel.date
               // A null date falls through to the "not available on this date" message.
               if (date != null && date.isToday()) {
                   "Reasons are not yet available today. Please check back soon."
               } else {
                   "Reasons are not available on this date."
               }
           }
           // Pressing OK finishes the activity, so the user leaves the screen instead of seeing an
           // empty list.
           MaterialAlertDialogBuilder(context)
                   .setTitle("Reasons not yet available")
                   .setMessage(message)
                   .setPositiveButton("OK") { _, _ ->
                       context.finish()
                   }
                   .show()
       }
    }

    private fun showLoadingError() {
        activity?.let {
            MaterialAlertDialogBuilder(it)
                    .setTitle(R.string.error)
                    .setMessage("Error loading Reasons")
                    .setPositiveButton("OK") { _, _ ->
                        it.finish()
                    }
                    .show()
        }
    }

    private class ReasonsTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds to a view that the adapter has already inflated, so it does not inflate again.
         */
        private val binding = ListItemInsideEdgeReasonsTeamBinding.bind(itemView)

        fun bind(teamReasonsCount: TeamReasonsCounts, maxReasons: Int) {
            // Populate the data into the template view using the data object
            binding.tvTeamName.text = teamReasonsCount.Nickname

            binding.tvReasonsCount.text = teamReasonsCount.TotalReasons.toString()

            val iconUrl = Functions.getTeamLogoFullUrl(itemView.context, teamReasonsCount.TeamID)
            SportsUIUtils.displayImage(binding.ivTeamLogo, iconUrl)

            // The safe cast returns null if the bar's parent params are not LinearLayout params,
            // and then no weight is set.
            var barParam = binding.reasonsBarView.layoutParams as? LinearLayout.LayoutParams
            // Weight is the team's share of the largest count, scaled to 100. For example, 6
            // reasons with a maximum of 8 give 6/8 × 100 = 75, and the top team gets 100.
            barParam?.weight = teamReasonsCount.TotalReasons.toFloat() / maxReasons.toFloat() * 100f
            binding.reasonsBarView.setLayoutParams(barParam)
        }
    }

    private class ReasonsTeamsAdapter : RecyclerView.Adapter<ReasonsTeamViewHolder>()  {
        private val reasonsCounts = ArrayList<TeamReasonsCounts>()
        /**
         * Holds the largest TotalReasons that updateWith has seen, and every row's bar is scaled
         * against it.
         */
        private var maxReasons: Int = 0

        var itemClickListener: BaseItemClickListener<TeamReasonsCounts>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonsTeamViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)

            // Inflate the custom layout
            val itemView = inflater.inflate(R.layout.list_item_inside_edge_reasons_team, parent, false)

            // Return a new holder instance
            return ReasonsTeamViewHolder(itemView)
        }

        override fun getItemCount() = reasonsCounts.size

        override fun onBindViewHolder(holder: ReasonsTeamViewHolder, position: Int) {
            // Every row gets the same maximum, so the bars can be compared with each other.
            holder.bind(reasonsCounts[position], maxReasons)
            // The listener is set again on each bind, so a recycled view reports the item it is
            // showing now.
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClicked(reasonsCounts[position])
            }
        }

        fun updateWith(data: List<TeamReasonsCounts>) {
            reasonsCounts.clear()
            reasonsCounts.addAll(data)
            // A linear scan that raises maxReasons to the highest TotalReasons in the new list.
            for (teamRc in reasonsCounts) {
                if (teamRc.TotalReasons > maxReasons) {
                    maxReasons = teamRc.TotalReasons
                }
            }
            // The whole list is replaced, so a full refresh is used instead of item-level change
            // notifications.
            notifyDataSetChanged()
        }
    }
}
