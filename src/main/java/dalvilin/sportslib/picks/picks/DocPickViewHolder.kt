/*
 * Binds one external (doc) tout pick row: the tout image, name, optional promo text, bio link and
 * pick button, styled for the light or dark theme. Adapter creates it from the doc pick layout and
 * calls bind. It then attaches click listeners to the exposed image, bio and pick views.
 */
package dalvilin.sportslib.picks.picks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.util.Locale
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportslib.R
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.utils.UIUtils

internal class DocPickViewHolder(itemView: View): BaseSectionAdapter.ViewHolder(itemView) {
    val parentLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)
    val ivToutImage: ImageView = itemView.findViewById(R.id.ivToutImage)
    val tvToutName: TextView = itemView.findViewById(R.id.tvToutName)
    val tvPromoText: TextView = itemView.findViewById(R.id.tvPromoText)
    val tvToutBio: TextView = itemView.findViewById(R.id.tvToutBio)
    val tvPick: TextView = itemView.findViewById(R.id.tvPick)
    fun bind(toutPick: ToutPick) {
        // Locale.US keeps the digits ASCII, so ToutID 42 gives "<imageBaseURL>/touts/tout_42.png".
        val url = String.format(Locale.US, "%s/touts/tout_%d.png", itemView.resources.getString(R.string.imageBaseURL), toutPick.ToutID)
        // The person placeholder is set first, so it shows until displayImage replaces it instead
        // of an image left from an earlier bind.
        ivToutImage.setImageResource(R.drawable.person)
        UIUtils.displayImage(ivToutImage, url)
        tvToutName.text = toutPick.ToutName
        // A null ToutShortName gives "about me >".
        tvToutBio.text = String.format("about %s >", toutPick.ToutShortName ?: "me")

        if (toutPick.PromoText != null) {
            tvPromoText.visibility = View.VISIBLE
            tvPromoText.text = toutPick.PromoText
        } else {
            tvPromoText.visibility = View.GONE
        }

        // Without a custom button title, the button falls back to the free pick string.
        if (toutPick.ToutLinkButtonTitle != null) {
            tvPick.text = toutPick.ToutLinkButtonTitle
        } else {
            tvPick.text = itemView.context.getString(R.string.picks_activity_free_pick)
        }

        // Both branches set all three styles, so a reused row never keeps the other theme's
        // background or colors.
        if (UIUtils.isMaterialDarkTheme(itemView.context)) {
            parentLayout.setBackgroundResource(R.drawable.img_doc_bg_dark)
            tvToutName.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_dark))
            tvPick.setBackgroundResource(R.drawable.dr_doc_pick_button_bg_dark)
        } else {
            parentLayout.setBackgroundResource(R.drawable.img_doc_bg_light)
            tvToutName.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_light))
            tvPick.setBackgroundResource(R.drawable.dr_doc_pick_button_bg_light)
        }
    }
}
