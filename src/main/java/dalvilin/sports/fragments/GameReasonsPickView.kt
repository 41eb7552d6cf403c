/*
 * Shows a bottom sheet for one tout pick and passes its game on to the picks screen. newInstance
 * stores both as JSON strings in the arguments, and onViewCreated reads the pick back to fill the
 * title, tout name, stars and pick text. The game is never parsed here: its JSON string goes
 * unchanged into the intent as EXTRA_EVENT, along with the pick's ID.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentGameReasonsPickBinding
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.picks.picks.PicksActivity

/**
 * The sheet shown from a game's Inside Edge button: the featured tout pick of that game. The pick
 * itself shows only once bought; the button opens the game's picks with this one featured.
 */
class GameReasonsPickView : BottomSheetDialogFragment() {

    companion object {
        private const val kExtraToutPick = "kExtraToutPick"
        private const val kExtraGame = "kExtraGame"

        /**
         * Both objects are turned into strings, so the bundle carries only plain values that
         * survive recreation.
         */
        fun newInstance(toutPick: ToutPick, game: Game): GameReasonsPickView {
            val fragment = GameReasonsPickView()
            val bundle = Bundle()
            bundle.putString(kExtraToutPick, JSONObjectCreator.createJson(toutPick))
            bundle.putString(kExtraGame, game.toJson())
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentGameReasonsPickBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGameReasonsPickBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toutPick = JSONObjectCreator.createObject(arguments?.getString(kExtraToutPick), ToutPick::class.java)
        val gameJson = arguments?.getString(kExtraGame)
        // A pick that can't be read back closes the sheet before any view is filled.
        if (toutPick == null) {
            dismiss()
            return
        }

        binding.tvTitle.text = String.format("%s @ %s", toutPick.AwayTeamName, toutPick.HomeTeamName)
        binding.tvToutName.text = toutPick.ToutName
        // StarValue is formatted into the game_reasons_pick_stars string with the default locale.
        binding.tvStars.text = String.format(Locale.getDefault(), getString(R.string.game_reasons_pick_stars), toutPick.StarValue)
        // Only this branch shows and fills tvPick; otherwise it stays as the layout inflated it.
        if (toutPick.IsPurchased) {
            binding.tvPick.visibility = View.VISIBLE
            binding.tvPick.text = toutPick.PickText
        }

        binding.btnShowPick.setOnClickListener {
            val intent = Intent(requireActivity(), PicksActivity::class.java)
            intent.putExtra("EXTRA_EVENT", gameJson)
            intent.putExtra(PicksActivity.kFeaturedPickID, toutPick.ToutPickID)
            startActivity(intent)
            // The sheet closes once the picks screen is started.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
