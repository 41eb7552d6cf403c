/*
 * Shows the alert types for one subject (a team, league, game, tennis match, custom team or tennis
 * player) and marks the ones the user already turned on, using lists kept in local storage. Bundle
 * arguments set the category and the subject ids. showData then builds the header and the list,
 * and loadUserNotifications marks which rows are on. Each switch or settings change from the
 * adapter goes through toggleNotification or updateNotification as an asynchronous push-service
 * request. Only a successful toggle changes userNotifications and writes it back through
 * saveNotifications. A failed toggle flips the row back.
 */
package dalvilin.sports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.adapter.SetLeagueAlertsAdapter;
import dalvilin.sports.modules.notifications.settings.NotificationSettingsFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.data.Notification;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the adapter's listener, so row switches and settings taps from the list come back to
 * this fragment.
 */
public class SetNotificationsFragment extends Fragment implements SetLeagueAlertsAdapter.NotificationChangedListener {
	/**
	 * Bundle key under which onActivityCreated reads the Player parcelable; the player is needed
	 * only for the player category.
	 */
	public static final String kExtraPlayer = "kExtraPlayer";

	private SetLeagueAlertsAdapter adapter;
	/**
	 * Rows for the current category and league. Their On flags are the checked states the adapter
	 * draws, and the adapter is built on this same list.
	 */
	private List<Notification> notifications;
	/**
	 * NotificationType values the user has turned on for the current subject. saveNotifications
	 * stores it under the subject's id in userNotificationsMap.
	 */
	private LinkedList<Integer> userNotifications;
	/**
	 * Map read from local storage, keyed by team, game, league, tennis match or player id
	 * depending on the category.
	 */
	private HashMap<Integer, LinkedList<Integer>> userNotificationsMap;
	private String teamLeagueTitle;
	private SportsConstants.NotificationCategory category;
	/**
	 * Stays 0 when the arguments carry no EXTRA_TEAM.
	 */
	private int teamId;
	private int gameId;
	private Player player;
	private int tennisMatchId;
	private LocalStorage localStorage;
	private League selectedLeague;

	/**
	 * Created on the first network request and reused by later toggles and updates.
	 */
	private PushNotificationsService pushNotificationsService;

	private RecyclerView recyclerView;
	private ProgressBar pbSaving;
	private TextView tvHeaderTitle;

	/**
	 * The bundle should carry the keys read in onActivityCreated; any int key left out there
	 * becomes 0.
	 */
	public static SetNotificationsFragment newInstance(Bundle args) {
		SetNotificationsFragment setNotificationsFragment = new SetNotificationsFragment();
		setNotificationsFragment.setArguments(args);
		return setNotificationsFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_set_alerts, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerView = view.findViewById(android.R.id.list);
		tvHeaderTitle = view.findViewById(R.id.tvHeaderTitle);
		pbSaving = view.findViewById(R.id.pbSaving);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		localStorage = LocalStorage.from(getContext());

		Bundle args = getArguments();
		if (args != null) {
			category = (SportsConstants.NotificationCategory) args.getSerializable("notificationCategory");
			gameId = args.getInt("gameID", 0);
			tennisMatchId = args.getInt("EXTRA_TENNIS_MATCH_ID", 0);
			int leagueID = args.getInt("leagueID", 0);
			List<League> leagues = localStorage.getLeagues();
			// The league id from the arguments is looked up in the cached league list; if no
			// league matches, selectedLeague may stay null.
			selectedLeague = SportsApplicationUtils.getLeagueById(leagues, leagueID);
			teamLeagueTitle = args.getString("title");
			// An explicit title wins; otherwise the league's DisplayName is used.
			if (teamLeagueTitle == null && selectedLeague != null) {
				teamLeagueTitle = selectedLeague.DisplayName;
			}
			Team team = args.getParcelable("EXTRA_TEAM");
			if (team != null) {
				teamId = team.TeamID;
			}
			player = args.getParcelable(kExtraPlayer);
		}

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

		showData();
	}

	/**
	 * Sets the header text and the notifications adapter with the checked state
	 */
	private void showData() {
		// Stays null when no branch sets it, for example a league outside sports 1 to 6 or a
		// player outside tennis, and setText(null) then shows empty text.
		String header = null;
		if (category != null) {
			switch (category) {
				case NOTIFICATION_CATEGORY_TEAM:
					// The format gets the team or league title plus a plural word: the matches
					// substring for soccer or tennis, the games substring otherwise.
					header = String.format(getString(R.string.set_notifications_fragment_checked_alerts_all), teamLeagueTitle,
							getString(selectedLeague.isSoccerOrTennis() ? R.string.matches_substring : R.string.games_substring));
					break;
				case NOTIFICATION_CATEGORY_GAME:
					header = String.format(Locale.getDefault(), getString(R.string.set_notifications_fragment_checked_alerts),
							getString(selectedLeague.isSoccerOrTennis() ? R.string.match_substring
									: R.string.game_substring));
					break;
				case NOTIFICATION_CATEGORY_LEAGUE:
					// Sports 1 to 6 share one header; any other SportID leaves the header null.
					switch (selectedLeague.SportID) {
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
							header = String.format(getString(R.string.set_notifications_fragment_checked_alerts_all), teamLeagueTitle,
									getString(selectedLeague.isSoccerOrTennis() ? R.string.matches_substring : R.string.games_substring));
							break;
					}
					break;
				case NOTIFICATION_CATEGORY_CUSTOM:
					header = getString(R.string.set_notifications_custom_description);
					break;
				case NOTIFICATION_CATEGORY_PLAYER:
					// sport 6 is tennis
					if (selectedLeague.SportID == 6) {
						header = String.format("selected alerts will be sent for all %s matches", player.getPlayerName());
					}
					break;
			}
		}
		tvHeaderTitle.setText(header);

		int leagueID = selectedLeague.LeagueID;
		// The rows are rebuilt from the category and league on each call, which lets
		// onSelectedLeague refresh the list.
		notifications = Notification.notificationsByCategory(category, leagueID);

		// Must run before the adapter is created, so the On flags are already set when the rows
		// first bind.
		loadUserNotifications();

		adapter = new SetLeagueAlertsAdapter(notifications);
		recyclerView.setAdapter(adapter);
		adapter.setNotificationChangedListener(this);
	}

	/**
	 * Picks the stored map for the category and reads the entry for the subject. For example, the
	 * game category in a tennis league uses tennisMatchId in the tennis match map, and any other
	 * league uses gameId in the games map.
	 */
	private void loadUserNotifications() {
		// fetch/create user's notifications
		switch (category) {
			case NOTIFICATION_CATEGORY_CUSTOM:
				userNotificationsMap = localStorage.getCustomTeamNotifications();
				userNotifications = userNotificationsMap.get(teamId);
				break;
			case NOTIFICATION_CATEGORY_PLAYER:
				userNotificationsMap = localStorage.getTennisPlayerNotifications();
				userNotifications = userNotificationsMap.get(player.getPlayerId());
				break;
			case NOTIFICATION_CATEGORY_GAME:
				if (selectedLeague.isTennis()) {
					userNotificationsMap = localStorage.getTennisMatchNotifications();
					userNotifications = userNotificationsMap.get(tennisMatchId);
				} else {
					userNotificationsMap = localStorage.getNotificationsGames();
					userNotifications = userNotificationsMap.get(gameId);
				}
				break;
			case NOTIFICATION_CATEGORY_LEAGUE:
				userNotificationsMap = localStorage.getNotificationsLeagues();
				int leagueID = selectedLeague.LeagueID;
				userNotifications = userNotificationsMap.get(leagueID);
				break;
			case NOTIFICATION_CATEGORY_TEAM:
				userNotificationsMap = localStorage.getNotificationsTeams();
				userNotifications = userNotificationsMap.get(teamId);
				break;
			default:
				break;
		}

		// A missing entry becomes an empty list, so later add and remove calls always have a list.
		// A stored entry only sets flags to true; rows whose type is absent keep the On value they
		// came with.
		if (userNotifications == null) {
			userNotifications = new LinkedList<>();
		} else {
			// set checked values
			for (Notification notification : notifications) {
				if (userNotifications.contains(notification.NotificationType)) {
					notification.On = true;
				}
			}
		}
	}

	/**
	 * Rereads the map from storage before each write, so the put starts from what is stored now
	 * rather than the copy loaded earlier. The subject's whole list replaces its old entry, and
	 * the map is written back.
	 */
	private void saveNotifications() {
		switch (category) {
			case NOTIFICATION_CATEGORY_CUSTOM:
				userNotificationsMap = localStorage.getCustomTeamNotifications();
				userNotificationsMap.put(teamId, userNotifications);
				localStorage.setCustomTeamNotifications(userNotificationsMap);
				break;
			case NOTIFICATION_CATEGORY_PLAYER:
				userNotificationsMap = localStorage.getTennisPlayerNotifications();
				userNotificationsMap.put(player.getPlayerId(), userNotifications);
				localStorage.setTennisPlayerNotifications(userNotificationsMap);
				break;
			case NOTIFICATION_CATEGORY_GAME:
				if (selectedLeague.isTennis()) {
					userNotificationsMap = localStorage.getTennisMatchNotifications();
					userNotificationsMap.put(tennisMatchId, userNotifications);
					localStorage.setTennisMatchNotifications(userNotificationsMap);
				} else {
					userNotificationsMap = localStorage.getNotificationsGames();
					userNotificationsMap.put(gameId, userNotifications);
					localStorage.setNotificationsGames(userNotificationsMap);
				}
				break;
			case NOTIFICATION_CATEGORY_LEAGUE:
				userNotificationsMap = localStorage.getNotificationsLeagues();
				int leagueID = selectedLeague.LeagueID;
				userNotificationsMap.put(leagueID, userNotifications);
				localStorage.setNotificationsLeagues(userNotificationsMap);
				break;
			case NOTIFICATION_CATEGORY_TEAM:
				userNotificationsMap = localStorage.getNotificationsTeams();
				userNotificationsMap.put(teamId, userNotifications);
				localStorage.setNotificationsTeams(userNotificationsMap);
				break;
			default:
				break;
		}
	}

	@Override
	public void notificationChanged(Notification notification, int position) {
		toggleNotification(notification, notification.On, null, null, null, null);
	}

	@Override
	public void onNotificationSettings(Notification notification) {
		displayNotificationSettings(notification);
	}

	/**
	 * Chooses an add or delete endpoint from the category and the new state. List arguments are
	 * joined into comma strings. Only the team add and the non-tennis game add pass these lists
	 * on; the other endpoints ignore them.
	 */
	private void toggleNotification(final Notification notification, boolean toggleStatus, List<Integer> newsSources,
									List<Integer> lineTypes, List<Integer> lineSubtypes, List<Integer> reminderTimes) {
		Context context = getContext();

		String userUID = localStorage.getUserUID();
		String appId = Functions.getMetaStringValue(context, "appID");

		// Set before the switch because each branch reads notification.On. The row shows the new
		// state while the request runs, and handleErrorResponse reverts it on failure.
		notification.On = toggleStatus;

		if (pushNotificationsService == null) {
			Retrofit retrofit = RestClient.getRetrofit(context);
			pushNotificationsService = retrofit.create(PushNotificationsService.class);
		}

		Call<Void> notificationServiceCall = null;
		switch (category) {
			case NOTIFICATION_CATEGORY_TEAM:
				if (notification.On) {
					notificationServiceCall = pushNotificationsService.addTeamNotification(appId, userUID, teamId,
							notification.NotificationType, joinComponents(newsSources), joinComponents(lineSubtypes),
							joinComponents(lineTypes), joinComponents(reminderTimes));
				} else {
					notificationServiceCall = pushNotificationsService.deleteTeamNotification(appId, userUID, teamId,
							notification.NotificationType, null);
				}
				break;
			case NOTIFICATION_CATEGORY_LEAGUE:
				if (notification.On) {
					notificationServiceCall = pushNotificationsService.addLeagueNotification(appId, userUID, selectedLeague.LeagueID,
							notification.NotificationType);
				} else {
					notificationServiceCall = pushNotificationsService.deleteLeagueNotification(appId, userUID, selectedLeague.LeagueID,
							notification.NotificationType);
				}
				break;
			case NOTIFICATION_CATEGORY_GAME:
				if (notification.On) {
					if (selectedLeague.isTennis()) {
						notificationServiceCall = pushNotificationsService.addTennisMatchNotification(userUID, tennisMatchId,
								notification.NotificationType, localStorage.getOddsFormat());
					} else {
						notificationServiceCall = pushNotificationsService.addGameNotification(appId, userUID, gameId,
								notification.NotificationType, joinComponents(lineSubtypes), joinComponents(lineTypes),
								joinComponents(reminderTimes), null, localStorage.getOddsFormat());
					}
				} else {
					if (selectedLeague.isTennis()) {
						notificationServiceCall = pushNotificationsService.deleteTennisMatchNotification(userUID, tennisMatchId,
								notification.NotificationType);
					} else {
						notificationServiceCall = pushNotificationsService.deleteGameNotification(appId, userUID, gameId,
								notification.NotificationType);
					}
				}
				break;
			case NOTIFICATION_CATEGORY_CUSTOM:
				if (notification.On) {
					notificationServiceCall = pushNotificationsService.addCustomTeamNotification(userUID, teamId, notification.NotificationType);
				} else {
					notificationServiceCall = pushNotificationsService.deleteCustomTeamNotification(userUID, teamId, notification.NotificationType);
				}
				break;
			case NOTIFICATION_CATEGORY_PLAYER:
				// Only type 76 sends a purchase value: odds format 2 gives 2 and any other format
				// gives 1. Every other type sends null.
				Integer purchase = null;
				if (notification.NotificationType == 76) {
					purchase = localStorage.getOddsFormat() == 2 ? 2 : 1;
				}
				// only tennis (sport 6) supports player notifications
				if (selectedLeague.SportID == 6) {
					if (notification.On) {
						notificationServiceCall = pushNotificationsService.addTennisPlayerNotification(
								userUID, player.getPlayerId(), notification.NotificationType, purchase);
					} else {
						notificationServiceCall = pushNotificationsService.deleteTennisPlayerNotification(
								userUID, player.getPlayerId(), notification.NotificationType, purchase);
					}
				}
				break;
			default:
				break;
		}

		// The default category leaves the call null. The progress bar and the disabled adapter
		// block further toggles until a response or failure, and both callbacks re-enable the
		// adapter before handling the result.
		if (notificationServiceCall != null) {
			pbSaving.setVisibility(View.VISIBLE);
			adapter.setEnabled(false);
			notificationServiceCall.enqueue(new Callback<Void>() {
				@Override
				public void onResponse(Call<Void> call, Response<Void> response) {
					pbSaving.setVisibility(View.INVISIBLE);
					adapter.setEnabled(true);

					// A non-2xx response is handled the same way as a network failure.
					if (response.isSuccessful()) {
						handleSuccessResponse(notification);
					} else {
						handleErrorResponse(notification);
					}
				}

				@Override
				public void onFailure(Call<Void> call, Throwable t) {
					pbSaving.setVisibility(View.INVISIBLE);
					adapter.setEnabled(true);
					handleErrorResponse(notification);
				}
			});
		}
	}

	private void handleSuccessResponse(Notification changed) {
		// Boxed on purpose: remove(Integer) removes the value, while remove(int) would remove by
		// index. Removing type 5 must drop the value 5, not the sixth entry.
		Integer notificationType = changed.NotificationType;
		if (changed.On) {
			userNotifications.add(notificationType);
		} else {
			userNotifications.remove(notificationType);
		}
		// The list is saved only after the server accepted the change, so local storage follows
		// the server's state.
		saveNotifications();

		// Copies the new state onto the first row of the same type in the current list, which may
		// differ from the passed object after a league change rebuilt the rows.
		for (Notification notification : notifications) {
			if (notification.NotificationType == changed.NotificationType) {
				notification.On = changed.On;
				break;
			}
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * The message is built while On still holds the attempted state: true gives the add wording,
	 * false the remove wording. Only then is the flag flipped back. If the activity is gone or
	 * finishing, no toast is shown and the flag is not reverted.
	 */
	private void handleErrorResponse(Notification notification) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			Toast.makeText(getContext(), String.format(getString(R.string.set_notifications_fragment_network_error),
					((notification.On) ? getString(R.string.set_notifications_fragment_network_error_add) : getString(R.string.set_notifications_fragment_network_error_remove))), Toast.LENGTH_SHORT).show();
			notification.On = !notification.On;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Called when a new league is selected
	 */
	public void onSelectedLeague(League league) {
		selectedLeague = league;
		teamLeagueTitle = selectedLeague.DisplayName;
		showData();
	}

	/**
	 * Opens the settings sheet as a child fragment. Each of its three callbacks stores the chosen
	 * values locally, then updates an alert that is on, turns an off alert on with those values,
	 * or turns it off when the list is empty.
	 */
	private void displayNotificationSettings(@NonNull Notification notification) {
		NotificationSettingsFragment.Companion.show(getChildFragmentManager(), notification, selectedLeague.LeagueID, gameId, teamId, new NotificationSettingsFragment.NotificationSettingsCompleted() {
			@Override
			public void onSaveNewsSources(Notification notification, List<Integer> newsSources) {
				// News sources are always stored under teamId, whatever the category.
				localStorage.setTeamNewsSources(newsSources, teamId);

				// An empty list turns the alert off only if it is currently on.
				if (newsSources.size() > 0) {
					if (notification.On) {
						updateNotification(notification, newsSources, null, null, null);
					} else {
						toggleNotification(notification, true, newsSources, null, null, null);
					}
				} else {
					if (notification.On) {
						toggleNotification(notification, false, null, null, null, null);
					}
				}
			}

			@Override
			public void onSaveReminderTimes(Notification notification, List<Integer> reminderTimes) {
				// Reminder times are kept per team or per game, and game times also become the
				// default. Other categories store nothing locally.
				if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
					localStorage.setTeamNotificationReminderTimes(teamId, reminderTimes);
				} else if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME) {
					localStorage.setGameNotificationReminderTimes(gameId, reminderTimes);
					localStorage.setDefaultReminderTimes(reminderTimes);
				}
				if (reminderTimes.size() > 0) {
					if (notification.On) {
						updateNotification(notification, null, null, null, reminderTimes);
					} else {
						toggleNotification(notification, true, null, null, null, reminderTimes);
					}
				} else {
					// An empty list sends a turn-off request whether or not the alert is on.
					toggleNotification(notification, false, null, null, null, null);
				}
			}

			@Override
			public void onSaveLineTypes(Notification notification, List<Integer> lineTypes, List<Integer> lineSubTypes) {
				if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
					localStorage.setTeamNotificationLineSubTypes(teamId, lineSubTypes);
					localStorage.setTeamNotificationLineTypes(teamId, lineTypes);
				} else if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME) {
					localStorage.setGameNotificationLineSubTypes(gameId, lineSubTypes);
					localStorage.setGameNotificationLineTypes(gameId, lineTypes);
				}
				// The choice rests only on the size of lineSubTypes; lineTypes may be empty here.
				if (lineSubTypes.size() > 0) {
					if (notification.On) {
						updateNotification(notification, null, lineTypes, lineSubTypes, null);
					} else {
						toggleNotification(notification, true, null, lineTypes, lineSubTypes, null);
					}
				} else {
					toggleNotification(notification, false, null, null, null, null);
				}
			}
		});
	}

	/**
	 * Sends changed settings for an alert that is already on, for team and game categories only.
	 * A failed update shows a message, but the local state is not touched, so it leaves no trace
	 * in the list.
	 */
	private void updateNotification(Notification notification, List<Integer> newsSources, List<Integer> lineTypes,
									List<Integer> lineSubtypes, List<Integer> reminderTimes) {
		Context context = getContext();
		String appId = Functions.getMetaStringValue(context, "appID");
		String userUID = localStorage.getUserUID();

		if (pushNotificationsService == null) {
			Retrofit retrofit = RestClient.getRetrofit(context);
			pushNotificationsService = retrofit.create(PushNotificationsService.class);
		}

		Call<Void> notificationServiceCall = null;
		if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
			notificationServiceCall = pushNotificationsService.updateTeamNotificationSettings(appId, userUID,
					notification.NotificationType, teamId, joinComponents(newsSources), joinComponents(lineTypes),
					joinComponents(lineSubtypes), joinComponents(reminderTimes));
		} else if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME) {
			notificationServiceCall = pushNotificationsService.updateGameNotificationSettings(appId, userUID,
					notification.NotificationType, gameId, joinComponents(lineTypes), joinComponents(lineSubtypes),
					joinComponents(reminderTimes));
		}
		if (notificationServiceCall != null) {
			// Unlike toggleNotification, no progress bar is shown, the adapter stays enabled and
			// the flags are not changed on failure.
			notificationServiceCall.enqueue(new Callback<Void>() {
				@Override
				public void onResponse(Call<Void> call, Response<Void> response) {
					if (!response.isSuccessful()) {
						showUpdateError();
					}
				}

				@Override
				public void onFailure(Call<Void> call, Throwable t) {
					showUpdateError();
				}
			});
		}
	}

	/**
	 * Always uses the add wording, since an update only concerns alerts that are on.
	 */
	private void showUpdateError() {
		if (getActivity() != null && !getActivity().isFinishing()) {
			Toast.makeText(getContext(), String.format(getString(R.string.set_notifications_fragment_network_error),
					getString(R.string.set_notifications_fragment_network_error_add)), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Turns [15, 30, 60] into "15,30,60". A null or empty list gives null, so that argument is
	 * sent as null rather than as an empty string.
	 */
	private String joinComponents(List<Integer> array) {
		if (array == null || array.size() == 0) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		// Each element is unboxed, so the list must hold no null entries.
		for (int value : array) {
			if (builder.length() > 0) {
				builder.append(",");
			}
			builder.append(value);
		}
		return builder.toString();
	}
}
