/*
 * Binds one tout pick row from views looked up once at construction. bind shows either a tout
 * header or a matchup header, builds a star and line-type summary, and shows either the purchased
 * pick or a purchase button. The button's state depends on whether the pick is a store product
 * with loaded ProductDetails.
 */
package dalvilin.sportslib.picks.picks

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.android.billingclient.api.ProductDetails
import com.google.android.material.button.MaterialButton

import java.util.Locale

import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportslib.R
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.utils.UIUtils

class ToutPickViewHolder(itemView: View) : BaseSectionAdapter.ViewHolder(itemView) {

    val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    /**
     * Nullable because findViewById returns null when the inflated layout lacks these ids, so
     * every use below goes through a safe call.
     */
    val ivToutImage: ImageView? = itemView.findViewById(R.id.ivToutImage)
    val tvToutName: TextView = itemView.findViewById(R.id.tvToutName)
    val tvStars: TextView = itemView.findViewById(R.id.tvStars)
    val tvToutBio: TextView? = itemView.findViewById(R.id.tvToutBio)
    val tvPick: TextView = itemView.findViewById(R.id.tvPick)
    val btnPickDetail: TextView = itemView.findViewById(R.id.btnPickDetail)
    val btnPurchase: MaterialButton = itemView.findViewById(R.id.btnPurchase)

    fun bind(toutPick: ToutPick, product: ProductDetails?, displayGame: Boolean) {
        if(toutPick.Title != null) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = toutPick.Title
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so rows with and without a title
            // lay out alike.
            tvTitle.visibility = View.INVISIBLE
            tvTitle.text = null
        }

        if(displayGame) {
            // With ToutID 42 this gives the base URL followed by /touts/tout_42.png, and Locale.US
            // keeps the number in ASCII digits.
            val imageUrl = String.format(Locale.US, "%s/touts/tout_%d.png", itemView.resources.getString(R.string.imageBaseURL), toutPick.ToutID)
            // Setting the person drawable first stops a recycled row from keeping the previous
            // tout's picture before displayImage runs.
            ivToutImage?.setImageResource(R.drawable.person)
            UIUtils.displayImage(ivToutImage, imageUrl)
            tvToutName.text = toutPick.ToutName
            tvToutBio?.run {
                val bioFormat =
                    itemView.context.getString(R.string.picks_activity_about_bio)
                val bioText = String.format(bioFormat, toutPick.ToutShortName)
                text = bioText
            }
        } else {
            // Without the tout header, the name view shows the matchup, so away team A and home
            // team B give "A @ B".
            val name = String.format("%s @ %s", toutPick.AwayTeamName, toutPick.HomeTeamName)
            tvToutName.text = name
        }

        val starText = StringBuilder()
        starText.append(String.format(Locale.getDefault(), "%d-star pick on ", toutPick.StarValue))
        // LineSubType 1 reads as run line only for league 1 and as point spread otherwise, and any
        // value outside 1 to 3 leaves the text ending in "on ". StarValue 3 with subtype 2 gives
        // "3-star pick on money line".
        when (toutPick.LineSubType) {
            1 -> if (toutPick.LeagueID == 1) {
                starText.append("run line")
            } else {
                starText.append("point spread")
            }
            2 -> starText.append("money line")
            3 -> starText.append("over/under")
        }
        tvStars.text = starText.toString()

        if (toutPick.IsPurchased) {
            btnPurchase.visibility = View.GONE
            tvPick.visibility = View.VISIBLE
            tvPick.text = toutPick.PickText
            btnPickDetail.visibility = View.VISIBLE
        } else {
            btnPurchase.visibility = View.VISIBLE
            tvPick.visibility = View.GONE
            btnPickDetail.visibility = View.GONE

            if(toutPick.PlatformProduct) {
                // A store product stays disabled with no text until its ProductDetails arrives.
                // With details, the text is the one-time offer's formatted price, or null when
                // there is no one-time offer.
                if(product != null) {
                    btnPurchase.isEnabled = true
                    btnPurchase.text = product.oneTimePurchaseOfferDetails?.formattedPrice
                } else {
                    btnPurchase.isEnabled = false
                    btnPurchase.text = null
                }
            } else {
                btnPurchase.isEnabled = true
                btnPurchase.setText(R.string.picks_activity_free)
            }
        }
    }
}
