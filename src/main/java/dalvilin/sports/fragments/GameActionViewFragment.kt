/*
 * A bottom sheet that shows one game's two team abbreviations and a follow or unfollow button. The
 * game travels as JSON in the fragment arguments under "EXTRA_EVENT": newInstance writes it and
 * onActivityCreated reads it back. Team order and wording depend on whether the game's sport ID is
 * 5, and the follow label and star come from the tracked games in local storage. A tap closes the
 * sheet and passes the game to a GamesPageFragment parent, and the sheet itself never writes to
 * storage.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentGameActionViewBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League

class GameActionViewFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentGameActionViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance(game: Game): GameActionViewFragment {
            var fragment = GameActionViewFragment()
            fragment.arguments = Bundle().apply {
                // The game is kept as a string in the arguments, which Android restores when it
                // recreates the fragment, so onActivityCreated must read the same key.
                putString("EXTRA_EVENT", game.toJson())
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentGameActionViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val localStorageManager = LocalStorage.from(requireActivity())
        val game = Game.fromJson(arguments?.getString("EXTRA_EVENT"))
        // One sport ID, taken from League_2, drives both the team order and all of the label
        // choices below.
        val sportID = League.sportIDFromID(game.League_2)
        // Sport 5 (soccer) lists the home team first and uses match wording
        if (sportID == 5) {
            binding.tvTeam1Abbrev.setText(game.HomeTeamAbbrev)
            binding.tvTeam2Abbrev.setText(game.AwayTeamAbbrev)
            binding.tvGamePeriod.setText(R.string.game_activity_versus)
        } else  {
            binding.tvTeam1Abbrev.setText(game.AwayTeamAbbrev)
            binding.tvTeam2Abbrev.setText(game.HomeTeamAbbrev)
            binding.tvGamePeriod.setText(R.string.versus_symbol)
        }

        // A null list is handled like a list without this game, so the sheet offers to follow it.
        val trackedGames = localStorageManager.getTeamTrackedGames()
        // For example, if the stored list holds this GameID and the sport is 5, the label is
        // un_follow_match and the filled star is shown.
        if (trackedGames != null && trackedGames.contains(game.GameID)) {
            if (sportID == 5) {
                binding.tvFollowEvent.setText(R.string.un_follow_match)
            } else {
                binding.tvFollowEvent.setText(R.string.un_follow_game)
            }
            binding.ivFollowEvent.setImageResource(R.drawable.baseline_star_24)
        } else  {
            if (sportID == 5) {
                binding.tvFollowEvent.setText(R.string.follow_match)
            } else {
                binding.tvFollowEvent.setText(R.string.follow_game)
            }
            binding.ivFollowEvent.setImageResource(R.drawable.baseline_star_outline_24)
        }

        binding.btnFollowEvent.setOnClickListener {
            // The sheet closes before the parent acts, so its label only reflects the tracking
            // state at the time it opened.
            dismiss()

            val p = parentFragment
            if (p is GamesPageFragment) {
                // With any other parent, or with no parent, the tap only closes the sheet.
                p.addRemoveTrackedGame(game)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }
}
