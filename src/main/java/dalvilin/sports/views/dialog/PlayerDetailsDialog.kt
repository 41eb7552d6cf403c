/*
 * A full-screen dialog that shows one player's details for a given league. show() puts the player
 * and league ids into the fragment arguments, and onActivityCreated copies them into the view
 * model before anything reads them. The web views and player image load once from those ids, and
 * then LiveData observers fill the fields and redraw the favorite star. The binding only exists
 * between onCreateView and onDestroyView, so every view access must happen inside that window.
 */
package dalvilin.sports.views.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dalvilin.sports.R
import dalvilin.sports.modules.player.stats.PlayerStatsScheduleActivity
import dalvilin.sports.databinding.DialogPlayerDetailsBinding
import dalvilin.sports.viewmodels.PlayerDetailsViewModel
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils
import org.joda.time.Period
import java.util.Date
import java.util.Locale

class PlayerDetailsDialog : DialogFragment() {

    companion object {

        /**
         * Argument keys written by show() and read back in onActivityCreated; both sides must use
         * the same constant.
         */
        private const val kExtraPlayerID = "kExtraPlayerID"
        private const val kExtraLeagueID = "kExtraLeagueID"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, playerId: Int, leagueId: Int) {
            val dialog = PlayerDetailsDialog()
            val args = Bundle()
            args.putInt(kExtraPlayerID, playerId)
            args.putInt(kExtraLeagueID, leagueId)
            dialog.arguments = args
            dialog.show(fragmentManager, dialog.javaClass.canonicalName)
        }
    }

    private var _binding: DialogPlayerDetailsBinding? = null
    private val binding get() = _binding!! // This property is only valid between onCreateView and onDestroyView

    /**
     * The view model is scoped to this fragment, so it keeps playerId and leagueId across
     * configuration changes.
     */
    private val viewModel: PlayerDetailsViewModel by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        _binding = DialogPlayerDetailsBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The feature must be requested before the dialog's content is set, which is why it
        // happens right after the dialog is created here.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the arguments are missing, both ids fall back to 0. These assignments must run before
        // setupWebViewsAndPlayerImage, which builds its URLs from the ids.
        viewModel.playerId = arguments?.getInt(kExtraPlayerID) ?: 0
        viewModel.leagueId = arguments?.getInt(kExtraLeagueID) ?: 0

        setupWebViewsAndPlayerImage()

        // A null player is ignored, so the views keep their inflated defaults until real data
        // arrives.
        viewModel.playerDetails.observe(viewLifecycleOwner, { player ->
            if (player != null) {
                // display the player details
                displayPlayerDetails(player)
            }
        })

        // Each emission redraws the star, which includes the changes that toggleFavorite makes
        // later.
        viewModel.isFavorite().observe(viewLifecycleOwner,{  isFavorite ->
            updateFavoriteButton(isFavorite)
        })
    }

    override fun onStart() {
        super.onStart()

        // make the dialog full screen
        val window = dialog?.window
        if (window != null) {
            // MATCH_PARENT on the window is what makes the dialog full screen, and clearing the
            // background drops the window's own drawable behind the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; any later access through binding
        // throws.
        _binding = null
    }

    private fun setupWebViewsAndPlayerImage() {
        // setup the player stats web view
        binding.webViewStats.getSettings().setJavaScriptEnabled(true)
        binding.webViewStats.setBackgroundColor(UIUtils.getAttributeColor(requireActivity(), R.attr.backgroundCardColor))
        // The stats page URL changes with the dark theme flag so the page matches the app theme.
        binding.webViewStats.loadUrl(viewModel.getPlayerStatsUrl(UIUtils.isMaterialDarkTheme(activity)))

        val leagueId = viewModel.leagueId
        // Only leagues 1, 2, 4 and 6 get a news page and a remote player image. League 9 gets a
        // local placeholder, and every other league keeps whatever the layout defines.
        when(leagueId) {
            1, 2, 4, 6 -> {
                // setup the player news webview
                binding.webViewNews.getSettings().setJavaScriptEnabled(true)
                binding.webViewNews.setBackgroundColor(UIUtils.getAttributeColor(requireActivity(), R.attr.backgroundCardColor))
                binding.webViewNews.loadUrl(viewModel.getPlayerNewsUrl(UIUtils.isMaterialDarkTheme(activity)))
                UIUtils.displayImage(binding.ivPlayerImage, Functions.getPlayerURL(requireActivity(), viewModel.playerId, false), R.drawable.img_player_stub)
            }
            9 -> binding.ivPlayerImage.setImageResource(R.drawable.ic_empty_player_female)
            else -> {}
        }
    }

    private fun displayPlayerDetails(player: Player) {
        // display the team name
        binding.tvTeamName.setText(player.team.TeamName)

        // display the player name
        val sportId = League.sportIDFromID(viewModel.leagueId)
        // Sport 5 uses the player's own getPlayerName(); all other sports build the name from the
        // first and last name fields.
        if (sportId == 5) {
            binding.tvPlayerName.setText(player.getPlayerName())
        }
        else {
            // show the first name when there is one
            if (player.firstName != null) {
                binding.tvPlayerName.setText(String.format("%s %s", player.firstName, player.lastName))
            }
            else {
                binding.tvPlayerName.setText(player.lastName)
            }
        }

        // For example, jersey number 23 becomes "# 23".
        binding.tvJerseyNumber.setText(String.format(Locale.getDefault(),"# %d", player.jerseyNumber))
        binding.tvPlayerPosition.setText(player.position)

        // display the player height and weight
        val sb = StringBuilder()
        // The line is only written when Height exists, so a weight without a height shows nothing.
        // For example, Height "6-2" with Weight 215.7 gives "6-2   215 lbs", because toInt
        // truncates the weight.
        if (player.Height != null) {
            sb.append(player.Height)
            if (player.Weight != null) {
                sb.append("   ").append(player.Weight.toInt()).append(" lbs")
            }
            binding.tvHeightWeight.setText(sb.toString())
        }

        if (viewModel.leagueId == 1) {
            binding.layoutBaseballInfo.setVisibility(View.VISIBLE)

            // display the bats / hand throwing info
            if (player.BatsHand != null) {
                binding.tvPlayerBats.setText(player.BatsHand)
            } else {
                binding.tvPlayerBats.setText("-")
            }
            if (player.ThrowsHand != null) {
                binding.tvPlayerThrows.setText(player.ThrowsHand)
            } else {
                binding.tvPlayerThrows.setText("-")
            }
        }
        else {
            // INVISIBLE hides the baseball layout but keeps its space in the layout, unlike GONE.
            binding.layoutBaseballInfo.setVisibility(View.INVISIBLE)
        }

        when (viewModel.leagueId) {
            2, 4 -> {
                binding.layoutBio.setVisibility(View.VISIBLE)

                // display the birth date and place
                val birthDate = player.birthDate
                if (birthDate != null) {
                    // The age is the number of whole years between the birth date and now. For
                    // example, someone born Mar 5, 1990 is 29 on Mar 4, 2020.
                    var birth = DateFormat.format("MMM d, yyyy", birthDate).toString() + " (age " + Period(birthDate.time, Date().time).years + ")"
                    if (player.birthLocation != null) {
                        birth += " in " + player.birthLocation
                    }
                    binding.tvBirthDatePlace.setText(birth)
                } else {
                    binding.tvBirthDatePlace.setText("-")
                }


                // display the college
                if (player.college != null) {
                    binding.tvCollege.setText(player.college)
                } else {
                    binding.tvCollege.setText("-")
                }

                // display the years experience
                if (player.yearsOfExperience != null) {
                    // A value of 0 reads "rookie", and 3 reads "3 yrs".
                    if (player.yearsOfExperience != 0) {
                        binding.tvExperience.setText(player.yearsOfExperience.toString() + " yrs")
                    } else {
                        binding.tvExperience.setText("rookie")
                    }
                } else {
                    binding.tvExperience.setText("-")
                }
            }
            else -> {
                binding.layoutBio.setVisibility(View.GONE)
            }
        }

        // The bar is only ever made visible here; for position group 7 or soccer leagues it keeps
        // its layout visibility. The click passes the Player object itself under the "playerID"
        // key.
        if (player.PositionGroup != 7 && !League.isSoccerLeague(viewModel.leagueId)) {
            binding.layoutBottomBar.setVisibility(View.VISIBLE)

            binding.btnGameStats.setOnClickListener {
                val intent = Intent(requireActivity(), PlayerStatsScheduleActivity::class.java)
                intent.putExtra("playerID", player)
                intent.putExtra("leagueID", viewModel.leagueId)
                startActivity(intent)
            }
        }

        // display the favorite button when the league supports player tracking
        if (League.supportsPlayerTracking(viewModel.leagueId)) {

            // see if the user has a favorite team
            val favTeam = viewModel.favoriteTeam
            // When a favorite team with a nonzero id exists, the button only appears once the
            // observed value is true, and nothing here hides it again. With no favorite team, the
            // button is shown and the star is reset to the unselected state.
            if (favTeam != null && favTeam.TeamID != 0) {
                // only show the button if this player is part of the user's favorite team
                viewModel.getFavoriteTeamPlayers(viewModel.favoriteTeam!!.TeamID).observe(viewLifecycleOwner, { isFavoriteTeamPlayer ->
                    if (isFavoriteTeamPlayer == true) {
                        binding.btnFavorite.setVisibility(View.VISIBLE)
                    }
                })
            }
            else {
                binding.btnFavorite.setVisibility(View.VISIBLE)
                updateFavoriteButton(false)
            }

            // favorite button
            binding.btnFavorite.setOnClickListener {
                // The star is not changed here; it updates through the isFavorite() observer
                // registered in onActivityCreated.
                viewModel.toggleFavorite()
            }
        }
        else {
            binding.btnFavorite.setVisibility(View.GONE)
        }
    }

    /**
     * A selected player gets a filled star tinted gold, and an unselected one gets an outline star
     * with its tint cleared.
     */
    private fun updateFavoriteButton(isSelected: Boolean) {
        if (isSelected) {
            binding.btnFavorite.setImageResource(R.drawable.ic_star_white_36dp)
            binding.btnFavorite.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.gold_star))
        } else {
            binding.btnFavorite.setImageResource(R.drawable.ic_star_border_white_36dp)
            binding.btnFavorite.clearColorFilter()
        }
    }
}
