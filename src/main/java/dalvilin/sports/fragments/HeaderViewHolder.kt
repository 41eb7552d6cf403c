/*
 * Header row holder for a header/footer adapter, binding its view to the team-injuries header
 * layout.
 */
package dalvilin.sports.fragments

import android.view.View
import dalvilin.sports.databinding.ListHeaderTeamInjuriesBinding
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

internal class HeaderViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
  val binding = ListHeaderTeamInjuriesBinding.bind(itemView)
}
