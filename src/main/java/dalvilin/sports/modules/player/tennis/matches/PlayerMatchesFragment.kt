/*
 * Shows a tennis player's matches grouped by tournament, loads them through the ViewModel, and
 * opens a match screen when a row is tapped. newInstance packs the match and player IDs into the
 * arguments. onViewCreated copies them into the ViewModel, then observes its matches and asks for
 * the first load; pull-to-refresh asks again with true. Each successful result replaces the list's
 * adapter with a new MatchesAdapter.
 */
package dalvilin.sports.modules.player.tennis.matches

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import dalvilin.sports.databinding.FragmentTennisPlayerMatchesBinding
import dalvilin.sports.modules.event.tennis.TennisMatchActivity
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class PlayerMatchesFragment : Fragment() {

    private val viewModel by viewModels<ViewModel>()

    private var _binding: FragmentTennisPlayerMatchesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTennisPlayerMatchesBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 for a missing key, so an absent match ID or player 1 ID becomes 0.
        viewModel.matchId = arguments?.getInt(kExtraMatchId) ?: 0
        viewModel.player1Id = arguments?.getInt(kExtraPlayer1Id) ?: 0
        // containsKey is checked because getInt would turn a missing player 2 into 0; this way a
        // missing player 2 stays null.
        viewModel.player2Id = if (arguments?.containsKey(kExtraPlayer2Id) == true) {
            requireArguments().getInt(kExtraPlayer2Id)
        } else null

        viewModel.matches.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    binding.progressBar.show()
                }
                is Resource.Success -> {
                    binding.progressBar.hide()
                    binding.swipeLayout.isRefreshing = false
                    // The listener is set before the adapter is attached, because MatchesAdapter
                    // passes it to the nested lists only as rows are bound.
                    MatchesAdapter(resource.data!!).let { adapter ->
                        adapter.itemClickListener = BaseItemClickListener { match ->
                            onMatchSelected(match)
                        }
                        binding.recyclerView.adapter = adapter
                    }
                }
                is Resource.Error -> {
                    binding.swipeLayout.isRefreshing = false
                    binding.progressBar.hide()
                }
            }
        }
        viewModel.loadPlayerMatches(false)
        binding.swipeLayout.setOnRefreshListener {
            viewModel.loadPlayerMatches(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and must not be read
        // again until the next onCreateView.
        _binding = null
    }

    private fun onMatchSelected(match: TennisMatch) {
        // A tap on the match this screen was opened for does nothing. For example, with matchId 42
        // a tap on match 42 is ignored, while a tap on match 43 opens TennisMatchActivity.
        if (viewModel.matchId != match.MatchID) {
            val intent = Intent(requireActivity(), TennisMatchActivity::class.java)
            intent.putExtra("EXTRA_TENNIS_MATCH_ID", match.MatchID)
            intent.putExtra("EXTRA_EVENT", match.toJson())
            intent.putExtra("kExtraDisplaysHeadToHeadTab", false)
            startActivity(intent)

        }
    }

    companion object {
        private const val kExtraMatchId = "kExtraMatchID"
        private const val kExtraPlayer1Id = "kExtraPlayer1ID"
        private const val kExtraPlayer2Id = "kExtraPlayer2ID"

        fun newInstance(matchId: Int?, player1Id: Int, player2Id: Int?) : PlayerMatchesFragment {
            return PlayerMatchesFragment().apply {
                arguments = Bundle().apply {
                    putInt(kExtraMatchId, matchId ?: 0)
                    putInt(kExtraPlayer1Id, player1Id)

                    // Player 2 is written only when given, which the containsKey check in
                    // onViewCreated depends on.
                    player2Id?.let { id -> putInt(kExtraPlayer2Id, id) }
                }
            }
        }
    }
}
