/*
 * Turns a flat list of games into category header rows and game rows for a header/footer recycler
 * adapter, then inflates and binds the matching view for each type. Rows are built once at
 * construction, so a changed game list needs a new adapter. The click callbacks are public fields
 * the host sets after construction, and the bound listeners read them only when tapped.
 */
package dalvilin.sports.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sports.databinding.ListHeaderGamezopCategoryBinding
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

internal class ArcadeGamesAdapter(private val games: List<GamezopGame>) :
    BaseHeaderFooterAdapter() {

    var itemClickListener: BaseItemClickListener<String>? = null
    var previewClickListener: BaseItemClickListener<String>? = null

    init {
        // The inherited items list is assigned before createItemsFromGames runs, because that
        // method clears and fills it.
        this.items = ArrayList()
        createItemsFromGames()
    }

    private fun createItemsFromGames() {
        //group games by category, keeping the order in which categories first appear
        val categoryMap: MutableMap<String, ArrayList<GamezopGame>> = HashMap()
        val categories: MutableList<String> = ArrayList()
        for (game in games) {
            val category = game.category
            // Games with a null category are dropped and get no row.
            if (category != null) {
                // For games A (Puzzle), B (Action), C (Puzzle), the rows become Puzzle header, A,
                // C, Action header, B; the HashMap alone would not keep the category order.
                if (!categories.contains(category)) {
                    categories.add(category)
                    categoryMap[category] = ArrayList()
                }
                categoryMap[category]?.add(game)
            }
        }

        // view type 1 is a category header, 0 is a game row
        items.clear()
        for (category in categories) {
            items.add(Item(1, category))
            categoryMap[category]?.let { games ->
                for (game in games) {
                    items.add(Item(0, game))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 1) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_header_gamezop_category, parent, false)
            ViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_gamezop_game, parent, false)
            GamezopGameViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val binding = ListHeaderGamezopCategoryBinding.bind(holder.itemView)
            binding.textView.text = items[position].content as String
        } else {
            val game = items[position].content as GamezopGame
            // This cast holds because onCreateViewHolder creates a GamezopGameViewHolder for every
            // view type other than 1.
            val gameHolder = holder as GamezopGameViewHolder
            gameHolder.bind(game)

            // Listeners are set on every bind, so a recycled view reports the game now bound to it
            // rather than an earlier one.
            holder.itemView.setOnClickListener { itemClickListener?.onItemClicked(game.gameURL) }
            gameHolder.binding.btnShowPreview.setOnClickListener {
                previewClickListener?.onItemClicked(game.previewURL)
            }
        }
    }
}
