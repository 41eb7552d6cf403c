/*
 * Turns a sport-specific day or week stat leader payload into titled groups of ranked rows and
 * shows them as a horizontal strip of cards. DayWeekLeadersView switches on the Resource state.
 * Only on success does it pass the payload to createDayWeekLeadersGroups, which picks the category
 * list by the payload's runtime type, formats each player's name and stat line, keeps the first
 * kMaxLeaders per category, then numbers them. The cards only read the three strings of each
 * DayWeekLeaderItem, so all formatting happens before composition.
 */
package dalvilin.sports.modules.dashboard.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sportsdata.model.BaseballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.network.Resource

/**
 * rank is null when an item is built and is set to its 1-based position by the last step of
 * createDayWeekLeadersGroups. stats is an already formatted line such as "12 pts".
 */
private data class DayWeekLeaderItem(val rank: String? = null, val name:String, val stats:String)

/**
 * header is the bold title of a card, and leaders holds at most kMaxLeaders rows once add has
 * trimmed it.
 */
private data class DayWeekLeadersGroup(val header: String, val player1: Int? = null, val player2: Int? = null, val leaders:List<DayWeekLeaderItem>)

/**
 * Builds the groups of the day (baseball, basketball) or week (football) stat leaders, with at
 * most kMaxLeaders players each; empty categories are left out.
 */
private fun createDayWeekLeadersGroups(statLeaders: Any): List<DayWeekLeadersGroup> {
    /**
     * Groups are collected in the order the add calls run, so the order of the cards is fixed per
     * sport and does not depend on the data.
     */
    val groups = mutableListOf<DayWeekLeadersGroup>()
    /**
     * Leaves out a category with no entries and trims the rest, so 7 home run entries keep only
     * the first 5.
     */
    fun add(header: String, leaders: List<DayWeekLeaderItem>) {
        if (leaders.isNotEmpty()) groups.add(DayWeekLeadersGroup(header, leaders = leaders.take(kMaxLeaders)))
    }
    /**
     * Shortens the first name to its initial: ("Mike", "Trout") gives "M. Trout", (null, "Trout")
     * gives "Trout", and two nulls give an empty string.
     */
    fun name(firstName: String?, lastName: String?): String =
        if (!firstName.isNullOrEmpty()) "${firstName[0]}. ${lastName ?: ""}" else lastName ?: ""

    /**
     * The match is on the runtime type and has no else branch, so any other payload yields no
     * groups and the view shows only the empty background strip.
     */
    when (statLeaders) {
        is BaseballDailyStatLeaders -> {
            add("Home Runs", statLeaders.Homeruns.orEmpty().map { DayWeekLeaderItem(name = name(it.FirstName, it.LastName), stats = "${it.Homeruns} HR") })
            // Hits are shown against at-bats, so 2 hits in 4 at-bats reads "2-4".
            add("Hits", statLeaders.Hits.orEmpty().map { DayWeekLeaderItem(name = name(it.FirstName, it.LastName), stats = "${it.Hits}-${it.AtBats}") })
            add("RBI", statLeaders.RBI.orEmpty().map { DayWeekLeaderItem(name = name(it.FirstName, it.LastName), stats = "${it.RBIs} RBI") })
            add("Total Bases", statLeaders.TotalBases.orEmpty().map { DayWeekLeaderItem(name = name(it.FirstName, it.LastName), stats = "${it.TotalBases} TB") })
            add("Strikeouts", statLeaders.Strikeouts.orEmpty().map { DayWeekLeaderItem(name = name(it.FirstName, it.LastName), stats = "${it.Strikeouts} K") })
        }
        is BasketballDailyStatLeaders -> {
            // Basketball rows take the model's shortName instead of the initial-plus-last-name
            // helper, and fall back to an empty string.
            add("Points", statLeaders.Points.orEmpty().map { DayWeekLeaderItem(name = it.shortName ?: "", stats = "${it.Points} pts") })
            add("Rebounds", statLeaders.Rebounds.orEmpty().map { DayWeekLeaderItem(name = it.shortName ?: "", stats = "${it.Rebounds} reb") })
            add("Assists", statLeaders.Assists.orEmpty().map { DayWeekLeaderItem(name = it.shortName ?: "", stats = "${it.Assists} ast") })
        }
        is FootballWeeklyStatLeaders -> {
            // Passing packs completions, attempts, yards and touchdowns into one line, so 22 of 31
            // for 280 yards and 2 touchdowns gives "22/31, 280 yds, 2 TD".
            add("Passing", statLeaders.Passing.orEmpty().map { DayWeekLeaderItem(name = name(it.FirstName, it.LastName), stats = "${it.Completions}/${it.Attempts}, ${it.Yards} yds, ${it.Touchdowns} TD") })
            add("Rushing", statLeaders.Rushing.orEmpty().map { DayWeekLeaderItem(name = name(it.FirstName, it.LastName), stats = "${it.Yards} yds, ${it.Touchdowns} TD") })
            add("Receiving", statLeaders.Receiving.orEmpty().map { DayWeekLeaderItem(name = name(it.FirstName, it.LastName), stats = "${it.Receptions} rec, ${it.Yards} yds") })
        }
    }
    // Ranks follow the order the server sends
    return groups.map { group ->
        group.copy(leaders = group.leaders.mapIndexed { i, item -> item.copy(rank = "${i + 1}") })
    }
}

/**
 * This is the cap per category. As a top-level const it is visible in createDayWeekLeadersGroups
 * even though it is declared after it.
 */
private const val kMaxLeaders = 5

/**
 * The day or week leaders panel above the games: a spinner while loading, the message of an
 * error (e.g. leaders not available yet), or one card per stat category.
 */
@Composable
fun DayWeekLeadersView(statLeaders: Resource<Any>) {
    // The 60dp minimum height keeps the strip from collapsing around the small spinner, a short
    // message or an empty row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp)
            .background(MaterialTheme.colorScheme.secondaryContainer),
        contentAlignment = Alignment.Center
    ) {
        // The error text falls back to an empty string when the message is null, which leaves only
        // the background.
        when (statLeaders) {
            is Resource.Loading -> CircularProgressIndicator(modifier = Modifier.size(24.dp))
            is Resource.Error -> Text(
                text = statLeaders.message ?: "",
                modifier = Modifier.padding(10.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            is Resource.Success -> {
                // A success with null data is treated like an empty payload and produces no cards.
                val groups = statLeaders.data?.let { createDayWeekLeadersGroups(it) } ?: listOf()
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    items(groups) { group ->
                        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
                            // The fixed 200dp width gives every card the same size, whatever its
                            // longest name or stat line.
                            Column(modifier = Modifier
                                .width(200.dp)
                                .padding(8.dp)) {
                                Text(
                                    text = group.header,
                                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                group.leaders.forEach { leader ->
                                    Row(modifier = Modifier.padding(top = 2.dp)) {
                                        // The rank column is 18dp wide so that the names line up
                                        // from row to row.
                                        Text(
                                            text = leader.rank ?: "",
                                            modifier = Modifier.width(18.dp),
                                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                                            fontSize = 12.sp
                                        )
                                        // weight(1f) gives the name all the space left after the
                                        // rank and stats texts. maxLines = 1 keeps a long name
                                        // from wrapping the row.
                                        Text(
                                            text = leader.name,
                                            modifier = Modifier.weight(1f),
                                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                                            fontSize = 12.sp,
                                            maxLines = 1
                                        )
                                        // The stats text takes its natural width, so a long line
                                        // such as passing narrows the name first.
                                        Text(
                                            text = leader.stats,
                                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
