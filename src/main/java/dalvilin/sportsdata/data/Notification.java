/*
 * Builds the rows of alert options offered for a notification category and a league. Each row
 * holds a type number, Android string resource IDs for its title and description, and whether it
 * has a further settings screen. notificationsByCategory and soccerNotificationsByCategory choose
 * which type numbers apply and add one Notification per type, so the add order is the list order.
 * The constructor resolves the texts from the type, the league ID and the sport ID that
 * League.sportIDFromID derives from that league. A row can be written to JSON with Gson and read
 * back.
 */
package dalvilin.sportsdata.data;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sportsdata.R;
import dalvilin.sportsdata.model.League;

/**
 * One toggleable option. title and description are string resource IDs, and -1 means the type has
 * no such text for that league and category.
 */
public class Notification
{
	/**
	 * The constructor never assigns this field, so a new row starts false. It only changes if it
	 * is assigned afterwards or restored through fromJson.
	 */
	public boolean On;
	/**
	 * Set only by the constructor's switch on the type. It is not stored per league.
	 */
	public boolean hasSettings;
	/**
	 * The numeric alert type. getTitle and getDescription read this field, not a parameter.
	 */
	public int NotificationType;
	public int title;
	public int description;
	
	/**
	 * The category and the league change both the texts and hasSettings. The same type number can
	 * therefore yield different rows in different lists.
	 */
	public Notification(final int notificationType, final SportsConstants.NotificationCategory notificationCategory, final int leagueID)
	{
		// This assignment must come before the two lookups, because they switch on the field. If
		// it were moved below them, both would see 0, fall through every case and return -1.
		this.NotificationType = notificationType;
		this.title = getTitle(leagueID, notificationCategory);
		this.description = getDescription(leagueID, notificationCategory);
		
		// The sport ID is derived again here, since getTitle and getDescription each compute their
		// own copy.
		int sportID = League.sportIDFromID(leagueID);
		switch(notificationType)
		{
			// Type 76 has settings for every sport except sport ID 6. A type-76 row built for a
			// sport-6 league therefore shows no settings.
			case 76:
				this.hasSettings = (sportID!=6);
				break;
			// Type 82 has settings whatever the league or category.
			case 82:
				this.hasSettings = true;
				break;
			// Type 56 has settings only in the team category. The league, game and custom lists
			// get it without settings.
			case 56:
				this.hasSettings = (notificationCategory== SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM);
				break;
			// All other types, including the per-player stat types, have no settings.
			default:
				this.hasSettings = false;
				break;
		}
	}
	
	/**
	 * Maps the type to a title resource, refining it by sport ID or league ID where one type is
	 * worded differently per sport. The sport test comes first wherever both apply. Any type
	 * without a case returns -1, for example 80, 81 or anything above 82.
	 */
	private int getTitle(int leagueID, final SportsConstants.NotificationCategory notificationCategory)
	{
		int sportID = League.sportIDFromID(leagueID);
		switch(NotificationType)
		{
			// Sport IDs 5 and 6 get the match wording and every other sport gets the game wording.
			// The same split is used for type 2.
			case 1:
				if(sportID==5||sportID==6)
				{
					return R.string.notification_match_started;
				}
						
				return R.string.notification_game_started;
			case 2:
				if(sportID==5||sportID==6)
				{
					return R.string.notification_match_completed;
				}
				
				return R.string.notification_game_completed;
			// The sport ID is checked before the league ID. A league whose sport ID is 5 gets
			// half-time even if its league ID is also 1 or 5. League IDs 1 and 77 pick inning, 5
			// and 6 pick period, and all others fall to end of quarter.
			case 3:
				{
					if(sportID==5)
					{
						return R.string.notification_match_half_time;
					}
					else if(sportID==6)
					{
						return R.string.notification_match_end_of_set;
					}
					
					if(leagueID==1||leagueID==77)
					{
						return R.string.notification_inning_ended;
					}
					else if(leagueID==5||leagueID==6)
					{
						return R.string.notification_end_of_period;
					}
					else
					{
						return R.string.notification_end_of_quarter;
					}
				}
			// Only sport ID 5 uses the goal wording, and every other sport shares the
			// score-changed text.
			case 4:
				if(sportID == 5)
				{
					return R.string.notification_goal_scored;
				}
				return R.string.notification_score_changed;
			case 5:
				return R.string.notification_lead_changed;
			// Sport ID 1 gets the extra-inning title, and every other sport, including 5 and 6,
			// gets overtime.
			case 6:
				if(sportID==1)
				{
					return R.string.notification_extra_inning_game;
				}
				else
				{
					return R.string.notification_overtime_game;
				}
			case 7:
				return R.string.notification_no_hitter_through_7;
			case 8:
				return R.string.notification_no_hitter;
			case 9:
				return R.string.notification_1_hit_from_cycle;
			case 10:
				return R.string.notification_hit_for_cycle;
			case 11:
				return R.string.notification_3_homeruns;
			case 12:
				return R.string.notification_4_rbi;
			case 13:
				return R.string.notification_12_strikeouts;
			case 14:
				return R.string.notification_300_yards_passing;
			case 15:
				return R.string.notification_100_yards_rushing;
			case 16:
				return R.string.notification_100_yards_receiving;
			case 17:
				return R.string.notification_30_points;
			case 18:
				return R.string.notification_40_points;
			case 19:
				return R.string.notification_triple_double;
			case 20:
				return R.string.notification_hat_trick;
			case 21:
				return R.string.notification_3_assists;
			case 22:
				return R.string.notification_3_points;
			case 23:
				return R.string.notification_4_hits;
			case 24:
				return R.string.notification_5_rbis;
			case 25:
				return R.string.notification_3_stolen_bases;
			case 26:
				return R.string.notification_400_yards_passing;
			case 27:
				return R.string.notification_4_TD_passes;
			case 28:
				return R.string.notification_3_interceptions;
			case 29:
				return R.string.notification_3_rushing_tds;
			case 30:
				return R.string.notification_3_receiving_tds;
			case 31:
				return R.string.notification_20_20_game;
			case 32:
				return R.string.notification_20_rebounds;
			case 33:
				return R.string.notification_20_assists;
			case 34:
				return R.string.notification_scores_updates_every;
			case 35:
				return R.string.notification_starting_lineups_posted;
			// Sport IDs 5 and 6 share the match wording, as in types 1 and 2.
			case 36:
				{
					if(sportID == 5||sportID==6)
					{
						return R.string.notification_close_match;
					}
					
					return R.string.notification_close_game;
				}
			case 37:
				return R.string.notification_red_zone;
			case 38:
				return R.string.notification_power_play;
			// Three outcomes: sport ID 4, sport ID 5, and a shared default for every other sport.
			case 39:
				if(sportID == 4)
				{
					return R.string.notification_penalty_hockey;
				}
				else if(sportID == 5)
				{
					return R.string.notification_penalty_soccer;
				}
				else
				{
					return R.string.notification_penalty_default;
				}
			case 40:
				return R.string.notification_enteredgame;
			case 41:
				return R.string.notification_exitedgame;
			case 42:
				return R.string.notification_cametobat;
			case 43:
				return R.string.notification_hit;
			case 44:
				return R.string.notification_run;
			case 45:
				return R.string.notification_rbi;
			case 46:
				return R.string.notification_homerun;
			case 47:
				return R.string.notification_winlosssave;
			case 48:
				return R.string.notification_10strikeouts;
			case 49:
				return R.string.notification_touchdown;
			case 50:
				return R.string.notification_interceptionthrown;
			case 51:
				return R.string.notification_fieldgoal;
			case 52:
				return R.string.notification_stolenbase;
			case 53:
				return R.string.notification_200yardspassing;
			case 54:
				return R.string.notification_50yardsrushing;
			case 55:
				return R.string.notification_50yardsreceiving;
			// Chosen by category, not by league. Team gives team news, custom gives player news,
			// and league or game gives breaking news. This mirrors how hasSettings treats type 56.
			case 56:
				if(notificationCategory == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM)
				{
					return R.string.notification_team_news;
				}
				else if(notificationCategory == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM)
				{
					return R.string.notification_player_news;
				}
				return R.string.notification_breaking_news;
			case 57:
				return R.string.notification_enteredorexitedgame;
			case 58:
				return R.string.notification_fouledout;
			case 59:
				return R.string.notification_every10points;
			case 60:
				return R.string.notification_every5rebounds;
			case 61:
				return R.string.notification_every5assists;
			case 62:
				return R.string.notification_double_double;
			case 63:
				return R.string.notification_20points;
			case 64:
				return R.string.notification_10rebounds;
			case 65:
				return R.string.notification_10assists;
			case 66:
				return R.string.notification_goal;
			case 67:
				return R.string.notification_assist;
			case 68:
				return R.string.notification_goalallowed;
			case 69:
				return R.string.notification_every10saves;
			case 70:
				return R.string.notification_shutout;
			case 71:
				return R.string.notification_5_TD_passes;
			case 72:
				return R.string.notification_150_yards_rushing;
			case 73:
				return R.string.notification_150_yards_receiving;
			case 74:
				return R.string.notification_200_yards_rushing;
			case 75:
				return R.string.notification_200_yards_receiving;
			case 76:
				return R.string.notification_betting_line_move;
			case 77:
				return R.string.notification_50_points;
			case 78:
				return R.string.notification_basesloaded;
			// Sport ID 5 is tested before the league IDs. League IDs 5 and 6 get period and all
			// others get quarter.
			case 79:
				{
					if(sportID==5)
					{
						return R.string.notification_start_of_2nd_half;
					}
					else if(leagueID==5||leagueID==6)
					{
						return R.string.notification_start_of_period;
					}
					else
					{
						return R.string.notification_start_of_quarter;
					}
				}
			// Same match-or-game split as types 1 and 2.
			case 82:
				{
					if(sportID == 5||sportID==6)
					{
						return R.string.notification_pre_match_reminder;
					}
					
					return R.string.notification_pre_game_reminder;
				}
		}
		// Reached for any type that has no case above, so the caller receives -1 rather than a
		// resource ID.
		return -1;
	}
	
	/**
	 * Only types 31, 34, 35, 36, 37, 39, 59, 60, 61 and 69 can have a description, and several of
	 * those only for certain leagues or sports. Every other type returns -1.
	 */
	private int getDescription(int leagueID, final SportsConstants.NotificationCategory notificationCategory)
	{
		int sportID = League.sportIDFromID(leagueID);
		switch(NotificationType)
		{
			case 31:
				return R.string.notification_following;
			case 34:
				// League IDs 4 and 5 and league IDs 2, 3 and 12 get different update texts. Any
				// other league returns -1, so type 34 only has a description where
				// notificationsByCategory offers it to leagues 2 to 5; league 10 gets none.
				if(leagueID==4||leagueID==5)
				{
					return R.string.notification_includes_leading;
				}
				else if(leagueID==2||leagueID==3||leagueID==12)
				{
					return R.string.notification_intervalupdate_football;
				}
				return -1;
			case 35:
				// Only league ID 4 has a lineup description. League 1, which is the one
				// notificationsByCategory gives type 35, returns -1 here.
				if(leagueID == 4)
				{
					return R.string.notification_basketball_lineup_description;
				}
				return -1;
			// Sport ID 5 is checked first, then fixed league lists. For example, league ID 77 is
			// in no list and gets -1 even though it receives type 36 in the team list.
			case 36:
				{
					if(sportID == 5)
					{
						return R.string.notification_within_goal_85;
					}
					
					if(leagueID==9||leagueID==10||leagueID==4||leagueID==5)
					{
						return R.string.notification_4_less_remaining;
					}
					else if(leagueID==1)
					{
						return R.string.notification_within_two_runs;
					}
					else if(leagueID==6)
					{
						return R.string.notification_5_remaining_goal;
					}
					else if(leagueID==2||leagueID==3||leagueID==12||leagueID==78)
					{
						return R.string.notification_5_less_remaining;
					}
					
					return -1;
				}
			case 37:
				{	
					// The custom category gets its own red-zone text, and every other category
					// shares the default.
					if(notificationCategory == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM)
					{
						return R.string.notification_redzone_description_custom;
					}
					
					return R.string.notification_redzone_description_default;
				}
			case 39:
				// Only sport ID 5 has a penalty description. The other sports that receive type 39
				// get -1.
				if(sportID==5)
				{
					return R.string.notification_penalty_description;
				}
				return -1;
			case 59:
				return R.string.notification_every10points_description;
			case 60:
				return R.string.notification_every5rebounds_description;
			case 61:
				return R.string.notification_every5assists_description;
			case 69:
				return R.string.notification_every10saves_description;
		}
		return -1;
	}
	
	/**
	 * Every row is built with league ID 7, so any sport-dependent title follows whatever sport ID
	 * League.sportIDFromID gives for 7. The league category yields 5 rows, game yields 6 and team
	 * yields 7. Player and custom match no case and return an empty list.
	 */
	public static List<Notification> soccerNotificationsByCategory(final SportsConstants.NotificationCategory notificationCategory)
	{
		List<Notification> notifications = new ArrayList<Notification>();
		
		switch(notificationCategory)
		{
			case NOTIFICATION_CATEGORY_LEAGUE:
				{
					notifications.add(new Notification(1,notificationCategory,7));
					notifications.add(new Notification(2,notificationCategory,7));
					notifications.add(new Notification(4,notificationCategory,7));
					notifications.add(new Notification(36,notificationCategory,7));
					notifications.add(new Notification(56,notificationCategory,7));
				}
				break;
			// Team and game share these six rows, and team appends type 56 last. That row has
			// settings because its category is team.
			case NOTIFICATION_CATEGORY_TEAM:
			case NOTIFICATION_CATEGORY_GAME:
				{	
					notifications.add(new Notification(1,notificationCategory,7));
					notifications.add(new Notification(2,notificationCategory,7));
					notifications.add(new Notification(3,notificationCategory,7));
					
					notifications.add(new Notification(4,notificationCategory,7));
					notifications.add(new Notification(39,notificationCategory,7));
					notifications.add(new Notification(36,notificationCategory,7));
					
					if(notificationCategory == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM)
					{
						notifications.add(new Notification(56,notificationCategory,7));
					}				
				}
				break;
		}
		
		return notifications;
	}
		
	/**
	 * Builds the option list for one category and league. A category with no case returns an empty
	 * list rather than null, and the list order is the display order. The numeric tests mix sport
	 * IDs and league IDs, so a league can pass one test and fail another.
	 */
	public static List<Notification> notificationsByCategory(final SportsConstants.NotificationCategory notificationCategory, final int leagueID)
	{
		List<Notification> notifications = new ArrayList<Notification>();
		int sportID = League.sportIDFromID(leagueID);
		
		switch(notificationCategory)
		{
			case NOTIFICATION_CATEGORY_PLAYER:
				{
					// Only sport ID 6 gets player rows. Every other sport leaves the list empty.
					// The type-76 row here never has settings, because the constructor turns it
					// off for sport 6.
					if(sportID==6)
					{
						notifications.add(new Notification(1,notificationCategory,leagueID));
			            notifications.add(new Notification(2,notificationCategory,leagueID));
			            notifications.add(new Notification(3,notificationCategory,leagueID));
			            notifications.add(new Notification(76,notificationCategory,leagueID));
					}
				}
				break;
			case NOTIFICATION_CATEGORY_CUSTOM:
				{
					// Type 56 is always first in the custom list and has no settings here. League
					// IDs 4, 6, 2 and 1 then append their own stat types in a fixed order, and any
					// other league gets only this one row.
					notifications.add(new Notification(56,notificationCategory,leagueID));
					switch(leagueID)
					{
						case 4:
							{
			                    notifications.add(new Notification(57,notificationCategory,leagueID));
			                    notifications.add(new Notification(63,notificationCategory,leagueID));
			                    notifications.add(new Notification(17,notificationCategory,leagueID));
			                    notifications.add(new Notification(64,notificationCategory,leagueID));
			                    notifications.add(new Notification(65,notificationCategory,leagueID));
			                    notifications.add(new Notification(59,notificationCategory,leagueID));
			                    notifications.add(new Notification(60,notificationCategory,leagueID));
			                    notifications.add(new Notification(61,notificationCategory,leagueID));
			                    notifications.add(new Notification(62,notificationCategory,leagueID));
			                    notifications.add(new Notification(19,notificationCategory,leagueID));
			                    notifications.add(new Notification(39,notificationCategory,leagueID));
			                    notifications.add(new Notification(58,notificationCategory,leagueID));
							}
							break;
						case 6:
							{
			                    notifications.add(new Notification(66,notificationCategory,leagueID));
			                    notifications.add(new Notification(67,notificationCategory,leagueID));
			                    notifications.add(new Notification(20,notificationCategory,leagueID));
			                    notifications.add(new Notification(21,notificationCategory,leagueID));
			                    notifications.add(new Notification(39,notificationCategory,leagueID));
			                    notifications.add(new Notification(69,notificationCategory,leagueID));
			                    notifications.add(new Notification(68,notificationCategory,leagueID));
			                    notifications.add(new Notification(70,notificationCategory,leagueID));
							}
							break;
						case 2:
							{
			                    notifications.add(new Notification(49,notificationCategory,leagueID));
			                    notifications.add(new Notification(50,notificationCategory,leagueID));
			                    notifications.add(new Notification(51,notificationCategory,leagueID));
			                    notifications.add(new Notification(53,notificationCategory,leagueID));
			                    notifications.add(new Notification(14,notificationCategory,leagueID));
			                    notifications.add(new Notification(54,notificationCategory,leagueID));
			                    notifications.add(new Notification(15,notificationCategory,leagueID));
			                    notifications.add(new Notification(55,notificationCategory,leagueID));
			                    notifications.add(new Notification(16,notificationCategory,leagueID));
							}
							break;
						case 1:
							{
								notifications.add(new Notification(40,notificationCategory,leagueID));
								notifications.add(new Notification(41,notificationCategory,leagueID));
								notifications.add(new Notification(42,notificationCategory,leagueID));
								notifications.add(new Notification(43,notificationCategory,leagueID));
								notifications.add(new Notification(44,notificationCategory,leagueID));
								notifications.add(new Notification(45,notificationCategory,leagueID));
								notifications.add(new Notification(46,notificationCategory,leagueID));
								notifications.add(new Notification(52,notificationCategory,leagueID));
								notifications.add(new Notification(47,notificationCategory,leagueID));
								notifications.add(new Notification(48,notificationCategory,leagueID));
							}
							break;
					}
				}
				break;
			case NOTIFICATION_CATEGORY_LEAGUE:
				{
					// This switch is on sport ID, not league ID. Sport IDs 5, 6 and 7 to 9 get
					// fixed short lists. Every other sport falls to the default, where league 97
					// yields an empty list.
					switch(sportID)
					{
						case 5:
							{
								notifications.add(new Notification(39,notificationCategory,leagueID));
							    notifications.add(new Notification(36,notificationCategory,leagueID));
							}
							break;
						case 6:
							{
								notifications.add(new Notification(56,notificationCategory,leagueID));
								notifications.add(new Notification(1,notificationCategory,leagueID));
							    notifications.add(new Notification(2,notificationCategory,leagueID));
							}
							break;
						case 9:
						case 8:	
						case 7:
							{
								notifications.add(new Notification(56,notificationCategory,leagueID));
							}
							break;
						default:
							{
								if(leagueID!=97)
								{
									// Type 6 leads the list for every league handled here. The
									// stat milestones follow, and the nested switch is keyed on
									// league ID.
									notifications.add(new Notification(6,notificationCategory,leagueID));										
									
									switch(leagueID)
									{
									    case 1:
									    	{
								                notifications.add(new Notification(78,notificationCategory,leagueID));
								                notifications.add(new Notification(7,notificationCategory,leagueID));
								                notifications.add(new Notification(8,notificationCategory,leagueID));
								                notifications.add(new Notification(9,notificationCategory,leagueID));
								                notifications.add(new Notification(10,notificationCategory,leagueID));
								                notifications.add(new Notification(23,notificationCategory,leagueID));
								                notifications.add(new Notification(11,notificationCategory,leagueID));
								                notifications.add(new Notification(12,notificationCategory,leagueID));
								                notifications.add(new Notification(24,notificationCategory,leagueID));
								                notifications.add(new Notification(25,notificationCategory,leagueID));
								                notifications.add(new Notification(13,notificationCategory,leagueID));
									    	}
									    	break;
									    case 2:
									    case 3:
									    	{
								                notifications.add(new Notification(14,notificationCategory,leagueID));
								                notifications.add(new Notification(26,notificationCategory,leagueID));
								                notifications.add(new Notification(27,notificationCategory,leagueID));
								                notifications.add(new Notification(71,notificationCategory,leagueID));
								                notifications.add(new Notification(28,notificationCategory,leagueID));
								                notifications.add(new Notification(15,notificationCategory,leagueID));
								                notifications.add(new Notification(72,notificationCategory,leagueID));
								                notifications.add(new Notification(74,notificationCategory,leagueID));
								                notifications.add(new Notification(29,notificationCategory,leagueID));
								                notifications.add(new Notification(16,notificationCategory,leagueID));
								                notifications.add(new Notification(73,notificationCategory,leagueID));
								                notifications.add(new Notification(75,notificationCategory,leagueID));
								                notifications.add(new Notification(30,notificationCategory,leagueID));
									    	}
									    	break;
									    // Here 9 is a league ID, matched together with league IDs
									    // 4 and 5, not the sport ID 9 handled above.
									    case 9:
									    case 4:
									    case 5:
									    	{
								                notifications.add(new Notification(17,notificationCategory,leagueID));
								                notifications.add(new Notification(18,notificationCategory,leagueID));
								                notifications.add(new Notification(77,notificationCategory,leagueID));
								                notifications.add(new Notification(32,notificationCategory,leagueID));
								                notifications.add(new Notification(33,notificationCategory,leagueID));
								                notifications.add(new Notification(62,notificationCategory,leagueID));
								                notifications.add(new Notification(19,notificationCategory,leagueID));
								                notifications.add(new Notification(31,notificationCategory,leagueID));
									    	}
									    	break;
							            case 6:
							            	{
								                notifications.add(new Notification(38,notificationCategory,leagueID));
								                notifications.add(new Notification(20,notificationCategory,leagueID));
								                notifications.add(new Notification(21,notificationCategory,leagueID));
								                notifications.add(new Notification(22,notificationCategory,leagueID));
							            	}
							            	break;
									}
							    	
							    	// Virtual leagues are left without the close-game row. League
							    	// 2 alone adds red zone, and league 78 alone adds breaking
							    	// news, so both come after the close-game row.
							    	if(!League.isVirtualLeague(leagueID))
							    	{
							            notifications.add(new Notification(36,notificationCategory,leagueID));
							    	}
							    	
				                    if(leagueID==2)
				                    {
				                        notifications.add(new Notification(37,notificationCategory,leagueID));
				                    }
				                    
						            if(leagueID == 78)
						            {
						                notifications.add(new Notification(56,notificationCategory,leagueID));
						            }
								}
							}
					}
				}				
				break;
			case NOTIFICATION_CATEGORY_TEAM:
			case NOTIFICATION_CATEGORY_GAME:
				{	
					// Breaking news comes only in the team category and only for league IDs 1, 2,
					// 4 and 6.
					if(notificationCategory == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM
							&& (leagueID==1||leagueID==2||leagueID==4||leagueID==6))
					{
						notifications.add(new Notification(56,notificationCategory,leagueID));
					}
					
					// Every sport except sport ID 6 gets the pre-game reminder, which always has
					// settings.
					if(sportID!=6)
					{			
						notifications.add(new Notification(82,notificationCategory,leagueID));
					}
					
					// League 97 is the only league with no game-started row. Game completed at 623
					// is added for every league.
					if(leagueID!=97)
					{
		                notifications.add(new Notification(1,notificationCategory,leagueID));
					}
					
					notifications.add(new Notification(2,notificationCategory,leagueID));
					
					// Start of period and the period-end row are skipped for virtual leagues and
					// league 97. Sport ID 5 is not in this list because it gets type 79 below
					// instead, so no league receives type 79 twice.
					if(!League.isVirtualLeague(leagueID)&&leagueID!=97)
					{
			            if(sportID==2||sportID==3||sportID==4)
			            {
			                notifications.add(new Notification(79,notificationCategory,leagueID));
			            }
			            
			            notifications.add(new Notification(3,notificationCategory,leagueID));
					}
		        
			        // Sport ID 5 gets these three rows even for a virtual league or league 97. For
			        // example, league 97 in the team category ends up with 82 (if its sport ID is
			        // not 6) and 2, plus 79, 4 and 39 if its sport ID is 5, and nothing else.
			        if(sportID==5)
			        {
			            notifications.add(new Notification(79,notificationCategory,leagueID));
			            notifications.add(new Notification(4,notificationCategory,leagueID)); 
			            notifications.add(new Notification(39,notificationCategory,leagueID));
			        }
			        else if(sportID!=6&&!League.isVirtualLeague(leagueID)&&leagueID!=97)
			        {
						if(leagueID==1||leagueID==2||leagueID==3||leagueID==6||leagueID==12||leagueID==77||leagueID==78)
	                	{
	                		notifications.add(new Notification(4,notificationCategory,leagueID));
	                	}
					    notifications.add(new Notification(5,notificationCategory,leagueID));
			        }
			        
			        if(leagueID==1)
			        {
				        notifications.add(new Notification(78,notificationCategory,leagueID));
			        }
			        
			        if(leagueID==6)
			        {
				        notifications.add(new Notification(38,notificationCategory,leagueID));
			        }
			        
			        if(sportID!=6&&!League.isVirtualLeague(leagueID)&&leagueID!=97)
			        {
					    notifications.add(new Notification(36,notificationCategory,leagueID));
			        }
			        
			        // Overtime is offered to every sport except 5 and 6, and never to league 97.
			        if(sportID!=5 && sportID!=6&&leagueID!=97)
			        {
			        	notifications.add(new Notification(6,notificationCategory,leagueID));
			        }

	                // League 1 gets the lineup row instead of interval updates. Leagues 2 and 3
	                // get red zone then interval updates, and leagues 4, 5 and 10 get only
	                // interval updates.
	                if(leagueID!=1)
	                {
	                	if(leagueID==2||leagueID==3)
	                	{
	                    	notifications.add(new Notification(37,notificationCategory,leagueID));
	                        notifications.add(new Notification(34,notificationCategory,leagueID));
	                	}
	                	else if(leagueID==4||leagueID==5||leagueID==10)
	                	{
	                		notifications.add(new Notification(34,notificationCategory,leagueID));
	                	}
	                }
	                else
	                {
	                	notifications.add(new Notification(35,notificationCategory,leagueID));
	                }
	                
					// Between them, the two branches give type 76 to league IDs 1 to 6, 9, 12, 55,
					// 56 and 78. Whether that row has settings still depends on its sport ID.
					if(leagueID==9 || leagueID==12 || leagueID==78||leagueID==55||leagueID==56)
					{
						notifications.add(new Notification(76,notificationCategory,leagueID));
					}
					else 
					{
						switch(leagueID)
						{
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 6:
								{
									notifications.add(new Notification(76,notificationCategory,leagueID));
								}
								break;
						}
					}	
				}
				break;
			default:
				break;
		}
		
		return notifications;
	}
	
	/**
	 * A new Gson instance is made per call. The public fields are written under their own names,
	 * with title and description as plain resource ID integers.
	 */
	public String toJson()
	{
		Gson gson = new Gson();
		return gson.toJson(this);
	}
	/**
	 * Gson fills the fields from the JSON without running the constructor above. hasSettings,
	 * title and description therefore come from the text and are not recomputed from the type.
	 */
	public static Notification fromJson(String json)
	{
		Gson gson = new Gson();
		return gson.fromJson(json, Notification.class);
	}
}
