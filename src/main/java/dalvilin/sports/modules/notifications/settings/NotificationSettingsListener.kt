package dalvilin.sports.modules.notifications.settings

import dalvilin.sportsdata.data.NewsSource

/**
 * Told each time a row of the settings list is checked or unchecked.
 */
interface NotificationSettingsListener {
    /**
     * Unlike the other calls, a news source carries no selected flag. Only its choice is reported.
     */
    fun onNewsSourceSelected(source: NewsSource)
    fun onSelectLineType(line: Int, selected: Boolean)
    fun onSelectLineSubType(line: Int, selected: Boolean)
    fun onSelectRemindTime(time: Int, selected: Boolean)
}
