/*
 * Stand-in for the app's own API server, NOT the real service: the endpoint table and the answers,
 * computed from the data folder (one JSON array per file) and the request. Paths, parameters and
 * answer shapes follow sportsdata/network/WebService.kt and network/services/*, keys the models'
 * Gson names. Dates: a row's DayOffset and Time (UTC "HH:mm") are taken relative to the server's
 * own date (UTC); StartTimeStr, DisplayDateStr, PubDateStr and AlertDateStr go out as "MM/dd/yy HH:mm" (UTC),
 * season and purchase days as "MM/dd/yyyy", and the server day of DateUtils ("M-d-yy") is the form
 * of date= parameters, game count keys and currentGameDate.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Handler;
import apiserver.ApiServer.Reply;
import apiserver.ApiServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Endpoints {
    static final DateTimeFormatter START = DateTimeFormatter.ofPattern("MM/dd/yy HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    static final DateTimeFormatter SERVER_DAY = DateTimeFormatter.ofPattern("M-d-yy");
    /** The day forms the app sends: the server day, yyyy-MM-dd (inside edge), M/d/yyyy (pick history). */
    private static final String[] DAY_FORMS = {"M-d-yy", "yyyy-M-d", "M/d/yyyy"};
    private static final int POINTS_PER_CORRECT_PICK = 10;

    private final ApiServer server;
    /** The data folder: file name (without .json) to its rows. */
    private final Map<String, List<JsonObject>> data = new HashMap<>();

    // What the app posts, kept while the server runs.
    private final Map<String, Integer> userIds = new HashMap<>();
    private final Map<String, Set<Integer>> favorites = new HashMap<>();
    private final Map<String, Set<Integer>> tracked = new HashMap<>();
    /** Alert subscriptions per user: "T101/3" (target kind, id / notification type) to the posted fields. */
    private final Map<String, Map<String, Map<String, String>>> alerts = new HashMap<>();
    private final Map<String, Set<Double>> readAlerts = new HashMap<>(), deletedAlerts = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final List<JsonObject> customTeams = new ArrayList<>();
    private final Map<String, Set<Integer>> unlockedPicks = new HashMap<>();
    private final Map<String, Integer> spentCredits = new HashMap<>();
    private final Map<String, byte[]> fwPhotos = new HashMap<>();
    private int nextCustomTeamId = 1001;

    Endpoints(ApiServer server, File dir) throws IOException {
        this.server = server;
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no data folder " + dir);
        for (File f : files) {
            try (Reader in = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) rows.add(e.getAsJsonObject());
                data.put(f.getName().replace(".json", ""), rows);
            }
        }
        data.computeIfAbsent("fwUsers", k -> new ArrayList<>());
        data.computeIfAbsent("fwPicks", k -> new ArrayList<>());
        data.computeIfAbsent("pickPackagePurchases", k -> new ArrayList<>());
        register();
    }

    // ---- the endpoint table ----

    private void register() {
        // Leagues, conferences, teams
        get("leagues", r -> out(rows("leagues"), this::league));
        get("league/{LeagueID}", r -> league(one("leagues", r)));
        get("conferences/{League}", list("conferences"));
        get("teams/{League}", r -> teams(filter("teams", r)));
        get("teams/{League}/{ConferenceID}", r -> teams(filter("teams", r)));
        get("team/{TeamID}", r -> team(one("teams", r), Integer.valueOf(1).equals(r.optInt("includeRecord"))));
        get("teamsByID/{teamIDStr}", r -> teamsById(r.ids("teamIDStr")));
        get("teamsNotPlayingOnWeek/{League}/{week}", r -> teams(filter("teams", r).stream().filter(t -> games(i(t, "League")).stream()
                .noneMatch(g -> i(g, "Week") == r.needInt("week") && playsIn(g, i(t, "TeamID")))).toList()));
        get("customTeams/{appUserUID}", this::customTeamsOf);
        get("customTeamPlayerIDList/{teamId}", r -> customTeam(r.needInt("teamId"), null).getAsJsonArray("Players"));
        get("favoriteTeams/{appUserUID}", r -> teams(set(favorites, r.need("appUserUID")).stream().map(this::teamRow).toList()));

        // Standings and leaders
        get("leagueStandings/{League}", r -> standingRows(leagueOf(r), null));
        get("leagueStandings/{League}/{ConferenceID}", r -> standingRows(leagueOf(r), r.needInt("ConferenceID")));
        get("leagueRankings/{League}", r -> rankings(leagueOf(r)));
        get("leagueConferenceStandings/{League}", r -> conferenceStandings(leagueOf(r)));
        get("leagueWildCardStandings/{League}", r -> conferenceStandings(leagueOf(r)));
        get("leagueStatLeaders/{League}/{statsSeason}/{leaderStatType}", this::playerLeaders);
        get("leagueTeamStatLeaders/{League}/{leaderStatType}", this::teamLeaders);
        get("basketballSeasonTeamStats/{teamIDStr}", r -> {
            List<JsonObject> all = teamSeasonStats(r.needInt("leagueID"));
            // In the order asked; Total-Teams: how many teams the ranks are out of.
            return Reply.of(200, r.ids("teamIDStr").stream().flatMap(id -> all.stream().filter(s -> i(s, "TeamID") == id)).toList())
                    .header("Total-Teams", String.valueOf(all.size()));
        });
        get("basketballSeasonStats/{TeamID}/{statsSeason}", r -> {
            long games = teamGameRows(i(one("teams", r), "TeamID")).stream().filter(this::isFinal).count();
            return out(filter("players", r), p -> {
                JsonObject o = player(p);
                o.addProperty("Games", games);
                return o;
            });
        });
        // The other sports' season stats: one list per stat group, the rows of the sport's own file
        // whose Group names it (this data set has none, so the lists are empty).
        Map<String, List<String>> statGroups = Map.of(
                "baseballSeasonStats", List.of("BattingStats", "PitchingStats"),
                "footballSeasonStats", List.of("PassingStats", "RushingStats", "ReceivingStats", "KickingStats", "PuntingStats", "DefensiveStats"),
                "hockeySeasonStats", List.of("PlayerStats", "GoaltenderStats"));
        statGroups.forEach((file, groups) -> get(file + "/{TeamID}/{statsSeason}", r -> {
            JsonObject o = new JsonObject();
            for (String g : groups) {
                JsonArray a = new JsonArray();
                filter(file, r).stream().filter(x -> g.equals(s(x, "Group"))).forEach(a::add);
                o.add(g, a);
            }
            return o;
        }));
        get("playoffSeries/{League}/{PlayoffSeason}", list("playoffSeries"));
        get("leaguePlayoffSettings/{League}/{PlayoffSeason}", r -> one("playoffSettings", r));
        get("playoffGames/{SeriesID}", r -> out(filter("games", r), g -> game(g, true)));

        // Games
        get("games/{League}", r -> gamesOn(r, leagueOf(r), g -> true, false));
        get("gamesDetails/{League}", r -> gamesOn(r, leagueOf(r), g -> true, true));
        get("favoriteTeamsGames/{appUserUID}", this::favoriteGames);
        get("game/{GameID}", r -> game(one("games", r), Integer.valueOf(1).equals(r.optInt("includeDetails"))));
        get("gameDetails/{League}/{GameID}", r -> game(one("games", r), true));
        get("gameCounts/{League}/{season}", r -> gameCounts(leagueOf(r)));
        get("startedUpcomingGameCountsToday/{leagueIDList}", this::startedUpcoming);
        get("teamGames/{teamId}", this::teamGames);
        get("prevNextGamesForTeam/{teamId}", this::prevNextGames);
        get("team/{teamId}/recentGames", r -> {
            List<JsonObject> done = teamGameRows(r.needInt("teamId")).stream().filter(this::isFinal).toList();
            int n = r.optInt("count") == null ? 5 : r.optInt("count");
            return out(newestFirst(done.subList(Math.max(0, done.size() - n), done.size())), g -> game(g, false));
        });
        get("gameOdds/{GameID}", r -> odds(one("games", r)));
        get("gameNews/{GameID}", r -> news(filter("news", r), r));
        get("lineupAvailable/{GameID}", r -> {
            one("games", r);
            return Reply.raw("text/plain", String.valueOf(!filter("baseballGameLineups", r).isEmpty()).getBytes());
        });
        get("basketballGameStats/{GameID}", r -> boxScore(one("games", r)));
        get("basketballPlayersInGame/{GameID}", r -> boxLines(one("games", r)));
        get("basketballGameStatLeaders/{GameID}", r -> statLeaders(boxLines(one("games", r)), 100));
        get("basketballGameTeamStats/{GameID}", r -> teamBoxScore(one("games", r)));
        get("basketballDailyLeaders/{League}", r -> statLeaders(games(leagueOf(r)).stream().filter(g -> day(g).equals(requestDay(r, "dateOffset")))
                .flatMap(g -> boxLines(g).stream()).toList(), r.optInt("count") == null ? 5 : r.optInt("count")));
        get("latestGamePlays/{GameID}", r -> newestFirst(filter("plays", r)));
        get("insideEdgeReasonsCounts/{GameID}", r -> reasonsFor(one("games", r)).stream().map(t -> param(s(t, "TeamID"), s(t, "TotalReasons"))).toList());
        get("insideEdgeReasonsCountsForGame/{GameID}", r -> reasonsFor(one("games", r)));
        get("insideEdgeReasonsCountsForDate/{League}/{defaultSeason}/{date}", r -> games(leagueOf(r)).stream()
                .filter(g -> day(g).equals(parseDay(r.need("date")))).flatMap(g -> reasonsFor(g).stream()).toList());
        get("insideEdgeReasonsCountsForWeek/{League}/{defaultSeason}/{week}", r -> games(leagueOf(r)).stream()
                .filter(g -> i(g, "Week") == r.needInt("week")).flatMap(g -> reasonsFor(g).stream()).toList());
        get("team/{TeamID}/insideEdgeNotes", this::insideEdgeNotes);
        get("gamesHeaderAd", r -> rows("headerAds").stream().filter(a -> i(a, "segmentID") == r.needInt("segmentID")).findFirst()
                .orElseThrow(() -> new ApiError(404, "no ad for segment " + r.need("segmentID"))));
        get("regionAdSegment", r -> Integer.parseInt(parameter("regionAdSegment", "0")));

        // Box scores, leaders and events of the other sports: answered from their own files, which
        // this data set (one basketball league) does not have, so lists are empty and ids unknown.
        for (String t : new String[]{"baseballGameLineups/{GameID}", "baseballGameStats/{GameID}", "footballGameStats/{GameID}",
                "footballGameStatLeaders/{GameID}", "footballGameTeamStats/{GameID}", "hockeyGameStats/{GameID}",
                "soccerGameTeamStats/{GameID}", "startingPitchers/{GameID}", "baseballDailyLeaders/{League}",
                "footballWeeklyLeaders/{League}", "defaultGolfTournament/{League}", "combatEvent/{EventID}",
                "tennisMatch/{MatchID}", "tennisMatchStats/{MatchID}", "tennisPlayer/{PlayerID}", "soccerPlayer/{PlayerID}",
                "gameWagersTotals/{League}/{DefaultSeason}", "hockeyScoringPenaltyShootoutPlays/{GameID}",
                "soccerGamePlaysSubstitutions/{GameID}", "soccerGameLineups/{GameID}"}) {
            String file = t.substring(0, t.indexOf('/'));
            get(t, r -> one(file, r));
        }
        for (String t : new String[]{"baseballSeasonTeamStats/{teamIDStr}", "footballSeasonTeamStats/{teamIDStr}",
                "hockeySeasonTeamStats/{teamIDStr}", "gameDrives/{GameID}",
                "combatEventMatches/{EventID}", "combatPlayersByRank/{League}/{RankingType}",
                "golfPlayersByRank/{League}",
                "tennisMatchCounts/{League}", "tennisMatches/{League}", "tennisMatchesForTournament/{TournamentID}",
                "tennisMatchesWithPlayers/{players}", "tennisPlayersByID/{playerIDStr}",
                "tennisPlayersByRank/{League}", "soccerLeagueStatLeaders/{League}/{leaderStatType}"}) {
            get(t, list(t.substring(0, t.indexOf('/'))));
        }
        // The schedules: upcoming (Status 1) events soonest first, or the others newest first.
        for (String t : new String[]{"autoRacingEvents/{League}", "combatEvents/{League}", "golfTournaments/{League}", "tennisTournaments/{League}"}) {
            String file = t.substring(0, t.indexOf('/'));
            get(t, r -> {
                boolean upcoming = r.needInt("isUpcoming") == 1;
                List<JsonObject> events = filter(file, r).stream().filter(e -> (i(e, "Status") == 1) == upcoming)
                        .sorted(Comparator.comparing(this::at)).map(this::dated).toList();
                return upcoming ? events : newestFirst(events);
            });
        }
        // A page of the leaderboard: count players in display order from the position minDisplayPosition.
        get("golfTournamentPlayers/{TournamentID}", r -> filter("golfTournamentPlayers", r).stream()
                .sorted(Comparator.comparingInt(p -> p.has("Place") ? i(p, "Place") : Integer.MAX_VALUE))
                .skip(Math.max(0, r.needInt("minDisplayPosition") - 1)).limit(r.needInt("count")).toList());
        get("tennisPlayersByName/{League}/{keyword}", r -> {
            String word = r.need("keyword").trim().toLowerCase();
            return filter("tennisPlayersByName", r).stream().filter(p -> (s(p, "FirstName") + " " + s(p, "LastName")).toLowerCase().contains(word)).toList();
        });
        get("autoRacingEvent/{EventID}", r -> dated(one("autoRacingEvents", r)));
        // The fights with odds, with their days.
        get("upcomingCombatMatchesOdds/{League}", r -> out(filter("upcomingCombatMatchesOdds", r), this::dated));

        // Players
        get("player/{PlayerID}", r -> player(one("players", r)));
        get("teamRoster/{leagueId}/{TeamID}", r -> out(filter("players", r), this::player));
        get("soccerTeamRoster/{leagueId}/{TeamID}", r -> out(filter("players", r), this::player));
        get("team/{TeamID}/playerInjuries", r -> out(filter("players", r).stream().filter(p -> s(p, "InjuryStatus") != null).toList(), this::player));
        get("playersByName/{League}/{lastName}", r -> out(playersOf(leagueOf(r)).stream()
                .filter(p -> s(p, "LastName").toLowerCase().startsWith(r.need("lastName").trim().toLowerCase())).toList(), this::player));

        // News and videos
        get("leagueNews/{leagueIds}", r -> news(rows("news").stream().filter(n -> r.ids("leagueIds").contains(i(n, "LeagueID"))).toList(), r));
        get("teamNews/{LeagueID}/{TeamID}", r -> news(filter("news", r), r));
        get("teamNewsSources/{League}/{TeamID}", r -> {
            int league = i(one("teams", r), "League");
            return rows("newsSources").stream().filter(n -> i(n, "League") == league).toList();
        });
        get("newsItem/{NewsItemID}", r -> {
            JsonObject n = one("news", r);
            String html = "<html><body><h2>" + s(n, "Title") + "</h2><p>" + s(n, "Summary") + "</p></body></html>";
            return Reply.raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        get("videoItemsForGame/{GameID}", list("videos"));
        get("videoItemsForTeam/{TeamID}", list("videos"));

        // Users, alerts, startup
        get("userID/{uid}", r -> {
            Integer id = userIds.get(r.need("uid"));
            if (id == null && Integer.valueOf(1).equals(r.optInt("createNew"))) userIds.put(r.need("uid"), id = userIds.size() + 1);
            if (id == null) throw new ApiError(404, "unknown user");
            return id;
        });
        post("startupValues", r -> {
            r.need("appID");
            r.need("deviceID");
            return rows("parameters");
        });
        post("updatePushRegID", r -> {
            pushTokens.put(r.need("deviceID"), r.opt("pushRegID") != null ? r.opt("pushRegID") : r.need("amazonRegID"));
            return ApiServer.EMPTY;
        });
        get("currentGameDate", r -> today().format(SERVER_DAY));
        get("randomJeopardyTriviaQuestion", r -> {
            List<JsonObject> q = rows("trivia");
            if (q.isEmpty()) throw new ApiError(404, "no trivia question");
            JsonObject o = q.get(new Random().nextInt(q.size())).deepCopy();
            o.addProperty("ShowDateStr", day(o).format(DAY));
            o.remove("DayOffset");
            return o;
        });
        get("gamezopGames", list("gamezopGames"));
        get("sentNotifications/{appId}/{userId}", this::sentNotifications);
        post("setNotificationsNotNew/{appId}/{userId}", r -> {
            sentTo(r.need("userId")).forEach(n -> set(readAlerts, r.need("userId")).add(n.get("SentNotificationID").getAsDouble()));
            return ApiServer.EMPTY;
        });
        post("deleteSentNotifications/{appId}/{userId}", r -> {
            sentTo(r.need("userId")).forEach(n -> set(deletedAlerts, r.need("userId")).add(n.get("SentNotificationID").getAsDouble()));
            return ApiServer.EMPTY;
        });
        post("deleteAllNotifications", r -> {
            alerts.remove(r.need("deviceID"));
            return ApiServer.EMPTY;
        });
        // Alert subscriptions: endpoint, user field, target kind, target id field, add (or delete).
        Object[][] alertTable = {
                {"addLeagueNotification", "deviceID", "L", "leagueID", true}, {"deleteLeagueNotification", "deviceID", "L", "leagueID", false},
                {"addTeamNotification", "deviceID", "T", "teamID", true}, {"deleteTeamNotification", "deviceID", "T", "teamID", false},
                {"updateTeamNotificationSettings", "deviceID", "T", "teamID", true},
                {"addGameNotification", "deviceID", "G", "gameID", true}, {"deleteGameNotification", "deviceID", "G", "gameID", false},
                {"updateGameNotificationSettings", "deviceID", "G", "gameID", true},
                {"addCustomTeamNotification", "appUserUID", "C", "customTeamID", true},
                {"deleteCustomTeamNotification", "appUserUID", "C", "customTeamID", false},
                {"addTennisPlayerNotification", "appUserUID", "P", "playerID", true},
                {"deleteTennisPlayerNotification", "appUserUID", "P", "playerID", false},
                {"addTennisMatchNotification", "appUserUID", "M", "matchID", true},
                {"deleteTennisMatchNotification", "appUserUID", "M", "matchID", false},
                {"setCombatEventNotifications", "appUserUID", "E", "eventID", true},
                {"updateCombatEventNotificationSettings", "appUserUID", "E", "eventID", true},
                {"updateToutPickNotification", "appUserUID", "U", "toutID", true},
                {"deleteToutPickNotification", "appUserUID", "U", "toutID", false}};
        for (Object[] a : alertTable) {
            post((String) a[0], r -> {
                Map<String, Map<String, String>> mine = alerts.computeIfAbsent(r.need((String) a[1]), k -> new LinkedHashMap<>());
                String target = a[2] + String.valueOf(r.needInt((String) a[3])) + "/";
                String type = r.params.getOrDefault("notificationTypeID", "");
                if ((Boolean) a[4]) mine.put(target + type, new HashMap<>(r.params));
                else mine.keySet().removeIf(k -> k.startsWith(target) && (type.isEmpty() || k.equals(target + type)));
                return ApiServer.EMPTY;
            });
        }
        post("addFavoriteTeam", r -> {
            set(favorites, r.need("appUserUID")).add(teamRow(r.needInt("teamID")).get("TeamID").getAsInt());
            return ApiServer.EMPTY;
        });
        post("deleteFavoriteTeam", r -> {
            set(favorites, r.need("appUserUID")).remove(r.needInt("teamID"));
            return ApiServer.EMPTY;
        });
        post("addUserTrackedGame", r -> {
            set(tracked, r.need("appUserUID")).add(gameRow(r.needInt("gameID")).get("GameID").getAsInt());
            return ApiServer.EMPTY;
        });
        post("deleteUserTrackedGame", r -> {
            set(tracked, r.need("appUserUID")).remove(r.needInt("gameID"));
            return ApiServer.EMPTY;
        });

        // Custom teams
        post("addCustomTeam", r -> {
            JsonObject t = new JsonObject();
            t.addProperty("TeamID", nextCustomTeamId++);
            t.addProperty("TeamName", r.need("teamName"));
            t.addProperty("League", leagueRow(r.needInt("leagueID")).get("LeagueID").getAsInt());
            t.addProperty("DefaultTeam", "true".equals(r.opt("defaultTeam")));
            t.addProperty("Owner", r.need("appUserUID"));
            t.add("Players", new JsonArray());
            customTeams.add(t);
            return t.get("TeamID").getAsInt();
        });
        post("updateCustomTeamName", r -> {
            customTeam(r.needInt("customTeamID"), r.need("appUserUID")).addProperty("TeamName", r.need("teamName"));
            return ApiServer.EMPTY;
        });
        post("deleteCustomTeam", r -> {
            customTeams.remove(customTeam(r.needInt("customTeamID"), r.need("appUserUID")));
            return ApiServer.EMPTY;
        });
        post("addCustomTeamPlayer", r -> {
            JsonArray players = customTeam(r.needInt("customTeamID"), r.need("appUserUID")).getAsJsonArray("Players");
            int id = playerRow(r.needInt("playerID")).get("PlayerID").getAsInt();
            if (!players.contains(new com.google.gson.JsonPrimitive(id))) players.add(id);
            return ApiServer.EMPTY;
        });
        post("deleteCustomTeamPlayers", r -> {
            JsonArray players = customTeam(r.needInt("customTeamID"), r.need("appUserUID")).getAsJsonArray("Players");
            for (int id : r.ids("playerIDList")) players.remove(new com.google.gson.JsonPrimitive(id));
            return ApiServer.EMPTY;
        });

        // Touts and picks
        get("touts", r -> touts(r.optInt("leagueID")));
        get("picksForTout/{ToutID}", r -> {
            one("touts", r);
            Integer league = r.optInt("leagueId");
            return out(filter("toutPicks", r).stream().filter(p -> !isFinal(gameRow(i(p, "GameID")))
                    && (league == null || i(gameRow(i(p, "GameID")), "League") == league)).toList(), p -> pick(p, null));
        });
        get("toutPicksForGame/{GameID}", r -> {
            one("games", r);
            boolean external = !Integer.valueOf(0).equals(r.optInt("includeExternal"));
            return out(filter("toutPicks", r).stream().filter(p -> external || !b(p, "IsExternal")).toList(), p -> pick(p, null));
        });
        get("gamesToutPickCounts", r -> rows("toutPicks").stream()
                .filter(p -> !isFinal(gameRow(i(p, "GameID"))) && (r.needInt("includeExternal") == 1 || !b(p, "IsExternal")))
                .collect(Collectors.groupingBy(p -> i(p, "GameID"), LinkedHashMap::new, Collectors.counting()))
                .entrySet().stream().map(e -> param(String.valueOf(e.getKey()), String.valueOf(e.getValue()))).toList());
        get("purchasedPicks/{appId}/{userUId}", r -> out(rows("toutPicks").stream()
                .filter(p -> set(unlockedPicks, r.need("userUId")).contains(i(p, "ToutPickID"))).toList(), p -> pick(p, r.need("userUId"))));
        get("picksInActivePackages/{appId}/{userUId}", this::picksInPackages);
        get("hasActivePickPackages/{ToutID}", r -> {
            one("touts", r);
            return !filter("toutPickPackages", r).isEmpty();
        });
        get("toutPickCredits/{userUId}", r -> credits(r.need("userUId")));
        get("toutPickPackages/{ToutID}", r -> {
            one("touts", r);
            Integer league = r.optInt("leagueID");
            return filter("toutPickPackages", r).stream().filter(p -> league == null || i(p, "LeagueID") == league).toList();
        });
        get("toutPickPackagesPromoText/{ToutID}", r -> {
            one("touts", r);
            return filter("toutPackagePromos", r);
        });
        get("toutPicksHistory/{ToutID}", this::pickHistory);
        post("activateFreePick/{appId}/{userUId}/{toutID}", r -> {
            JsonObject p = pickRow(r.needInt("toutID"));
            if (b(p, "PlatformProduct")) throw new ApiError(403, "this pick is not free");
            set(unlockedPicks, r.need("userUId")).add(i(p, "ToutPickID"));
            return pick(p, r.need("userUId"));
        });
        post("purchasePickUsingCredits/{appId}/{userUId}/{toutID}", r -> {
            JsonObject p = pickRow(r.needInt("toutID"));
            String uid = r.need("userUId");
            if (!set(unlockedPicks, uid).contains(i(p, "ToutPickID"))) {
                String product = s(p, "ProductID");
                int cost = product == null || product.length() < 3 ? 0 : Integer.parseInt(product.substring(product.length() - 3));
                if (!b(p, "PlatformProduct") || cost <= 0) throw new ApiError(400, "this pick is not sold for credits");
                if (credits(uid) < cost) throw new ApiError(402, "not enough credits");
                spentCredits.merge(uid, cost, Integer::sum);
                set(unlockedPicks, uid).add(i(p, "ToutPickID"));
            }
            return pick(p, uid);
        });
        // A store purchase is proved by the store's signature, which cannot be checked here.
        for (String t : new String[]{"completeTipPurchaseAndroid/{appId}/{userUId}/{toutPickId}",
                "completeProductPurchaseAndroid/{appId}/{userUId}",
                "completePickPackagePurchaseAndroid/{appId}/{userUId}/{toutPickPackageID}"}) {
            post(t, r -> {
                r.need("purchaseData");
                r.need("signature");
                throw new ApiError(403, "the store signature cannot be verified by this stand-in");
            });
        }
        post("activatePickPackagePurchase", r -> {
            String key = r.need("userKey"), code = r.need("activationCode"), device = r.need("deviceID");
            JsonObject found = rows("pickPackagePurchases").stream().filter(p -> s(p, "UserUID").startsWith(key)
                    && code.equals(s(p, "ActivationCode"))).findFirst().orElseThrow(() -> new ApiError(404, "no purchase with this key and code"));
            JsonObject copy = found.deepCopy();
            copy.addProperty("UserUID", device);
            data.get("pickPackagePurchases").add(copy);
            return packagePurchase(copy);
        });

        // Fan game: the teams, fans, games and picks of the league asked (leagueId).
        get("fwTeamsSeasonTotals/{leagueId}", r -> {
            List<JsonObject> all = fwTeams(fwLeague(r), null);
            return r.opt("teamIDList") == null ? all : all.stream().filter(t -> r.ids("teamIDList").contains(i(t, "TeamID"))).toList();
        });
        get("fwTeamsSeasonLeaders/{leagueId}", r -> fwTeams(fwLeague(r), null));
        get("fwTeamsWeeklyLeaders/{leagueId}", r -> weekly(fwLeague(r), w -> fwTeams(fwLeague(r), w)));
        get("fwUsersSeasonLeaders/{leagueId}", r -> fwUsersRanked(fwLeague(r), null, null, 50));
        get("fwUsersWeeklyLeaders/{leagueId}", r -> weekly(fwLeague(r), w -> fwUsersRanked(fwLeague(r), null, w, 50)));
        get("fwUsersForTeam/{leagueId}/{teamId}", r -> fwUsersRanked(fwLeague(r), i(fwTeam(fwLeague(r), r.needInt("teamId"), null), "TeamID"), null,
                r.optInt("count") == null ? 50 : r.optInt("count")));
        get("fwTeamForUser/{authUserId}/{leagueId}", r -> fwTeam(fwLeague(r), i(fwUser(r.need("authUserId"), null), "TeamID"), null));
        get("fwUser/{authUserId}/{leagueId}", r -> fwUserOut(fwUser(r.need("authUserId"), null), null, fwLeague(r)));
        get("fwUserGamePickTotals/{authUserId}/{leagueId}", this::fwPickTotals);
        get("fwUserWeeklyTotals/{authUserId}/{leagueId}", this::fwWeeklyTotals);
        get("fwUserCompletedPicks/{authUserId}/{leagueId}/{weekId}", r -> {
            String uid = s(fwUser(r.need("authUserId"), null), "AuthUserUID");
            return fwPicksOf(uid).stream().map(p -> gameRow(i(p, "GameID"))).filter(g -> i(g, "League") == fwLeague(r) && isFinal(g) && weekId(day(g)) == r.needInt("weekId"))
                    .sorted(Comparator.comparing(this::at)).map(g -> fwGamePick(g, uid)).toList();
        });
        get("fwUserGamePicks/{authUserId}/{leagueId}", r -> {
            String uid = s(fwUser(r.need("authUserId"), null), "AuthUserUID");
            return weekGames(fwLeague(r), weekId(today())).stream().map(g -> fwGamePick(g, uid)).toList();
        });
        get("fwUserGamePick/{authUserId}/{gameId}", r -> fwGamePick(gameRow(r.needInt("gameId")), s(fwUser(r.need("authUserId"), null), "AuthUserUID")));
        post("fwUserGamePick/{authUserId}/{leagueId}", this::setFwPicks);
        post("createAuthUser", this::createAuthUser);
        post("validateAuthUser", this::validateAuthUser);
        post("setFWUserTeam", this::setFwTeam);
        post("updateAuthUser", r -> {
            JsonObject u = fwUser(r.need("authUserUID"), r.need("authToken"));
            if (r.opt("userName") != null) u.addProperty("UserName", r.opt("userName"));
            if (r.opt("emailAddress") != null) u.addProperty("EmailAddress", r.opt("emailAddress"));
            return ApiServer.EMPTY;
        });
        post("updateAuthUserPassword", r -> {
            fwUser(r.need("authUserUID"), r.need("authToken")).addProperty("Password", r.need("password"));
            return ApiServer.EMPTY;
        });
        post("updateAuthUserPhoto/{authUserId}", r -> {
            JsonObject u = fwUser(r.need("authUserId"), null);
            if (r.body.length == 0) throw new ApiError(400, "missing photo");
            fwPhotos.put(s(u, "AuthUserUID"), r.body);
            u.addProperty("ImageURL", server.baseUrl() + "fwUserPhoto/" + s(u, "AuthUserUID"));
            return s(u, "ImageURL");
        });
        get("fwUserPhoto/{authUserId}", r -> {
            byte[] png = fwPhotos.get(r.need("authUserId"));
            if (png == null) throw new ApiError(404, "no photo");
            return Reply.raw("image/png", png);
        });
    }

    private void get(String template, Handler h) {
        server.on("GET", template, h);
    }

    private void post(String template, Handler h) {
        server.on("POST", template, h);
    }

    // ---- generic rows: a path variable named like a field (capitalised) filters on that field ----

    List<JsonObject> rows(String file) {
        return data.getOrDefault(file, List.of());
    }

    private List<JsonObject> filter(String file, Req r) {
        return rows(file).stream().filter(row -> r.path.entrySet().stream()
                .allMatch(v -> !Character.isUpperCase(v.getKey().charAt(0)) || eq(row, v.getKey(), v.getValue()))).toList();
    }

    private JsonObject one(String file, Req r) {
        List<JsonObject> found = filter(file, r);
        if (found.isEmpty()) throw new ApiError(404, "not found: " + String.join("/", r.path.values()));
        return found.get(0);
    }

    private Handler list(String file) {
        return r -> filter(file, r);
    }

    private static <T> List<T> newestFirst(List<T> rows) {
        List<T> copy = new ArrayList<>(rows);
        java.util.Collections.reverse(copy);
        return copy;
    }

    private static List<JsonObject> out(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> f) {
        return rows.stream().map(f).toList();
    }

    private JsonObject find(String file, String field, int id, String what) {
        return rows(file).stream().filter(row -> i(row, field) == id).findFirst()
                .orElseThrow(() -> new ApiError(404, "unknown " + what + " " + id));
    }

    private JsonObject teamRow(int id) { return find("teams", "TeamID", id, "team"); }
    private JsonObject gameRow(int id) { return find("games", "GameID", id, "game"); }
    private JsonObject playerRow(int id) { return find("players", "PlayerID", id, "player"); }
    private JsonObject pickRow(int id) { return find("toutPicks", "ToutPickID", id, "pick"); }
    private JsonObject leagueRow(int id) { return find("leagues", "LeagueID", id, "league"); }

    private int leagueOf(Req r) {
        return i(leagueRow(r.needInt("League")), "LeagueID");
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static boolean eq(JsonObject o, String k, String v) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsString().equalsIgnoreCase(v);
    }

    private static <K, V> Set<V> set(Map<K, Set<V>> m, K key) {
        return m.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static JsonObject param(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("Key", key);
        o.addProperty("Value", value);
        return o;
    }

    private String parameter(String key, String fallback) {
        return rows("parameters").stream().filter(p -> key.equals(s(p, "Key"))).map(p -> s(p, "Value")).findFirst().orElse(fallback);
    }

    // ---- dates ----

    LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    LocalDate day(JsonObject row) {
        return today().plusDays(i(row, "DayOffset"));
    }

    LocalDateTime at(JsonObject row) {
        String t = s(row, "Time");
        return day(row).atTime(t == null ? LocalTime.MIDNIGHT : LocalTime.parse(t));
    }

    static LocalDate parseDay(String s) {
        for (String form : DAY_FORMS) {
            try {
                return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(form));
            } catch (Exception ignored) {
            }
        }
        throw new ApiError(400, "bad date " + s);
    }

    /** The day a games request asks for: its date (today when absent) moved by its day offset. */
    private LocalDate requestDay(Req r, String offsetName) {
        LocalDate base = r.opt("date") == null ? today() : parseDay(r.opt("date"));
        Integer offset = r.optInt(offsetName);
        return offset == null ? base : base.plusDays(offset);
    }

    private static int weekId(LocalDate d) {
        return (int) ((d.with(DayOfWeek.MONDAY).toEpochDay() - 4) / 7);
    }

    /** An event or tournament with its days (DayOffset, Time, EndDayOffset) as the dates the app reads. */
    private JsonObject dated(JsonObject e) {
        JsonObject o = e.deepCopy();
        if (e.has("DayOffset")) {
            o.addProperty("StartTimeStr", at(e).format(START));
            o.addProperty("StartDateStr", day(e).format(DAY));
        }
        if (e.has("EndDayOffset")) o.addProperty("EndDateStr", today().plusDays(i(e, "EndDayOffset")).format(DAY));
        for (String k : new String[]{"DayOffset", "Time", "EndDayOffset"}) o.remove(k);
        return o;
    }

    // ---- leagues and teams ----

    private JsonObject league(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.addProperty("StartDateStr", today().plusDays(i(l, "StartDayOffset")).format(DAY));
        o.addProperty("EndDateStr", today().plusDays(i(l, "EndDayOffset")).format(DAY));
        o.remove("StartDayOffset");
        o.remove("EndDayOffset");
        return o;
    }

    private JsonObject conference(int id) {
        return find("conferences", "ConferenceID", id, "conference");
    }

    private JsonObject team(JsonObject t, boolean withRecord) {
        JsonObject o = t.deepCopy();
        JsonObject c = conference(i(t, "ConferenceID"));
        o.addProperty("ConferenceName", s(c, "ConferenceName"));
        o.addProperty("ConferenceAbbrev", s(c, "Abbreviation"));
        o.addProperty("DivisionName", s(c, "ConferenceName"));
        if (withRecord) {
            JsonObject rec = records(i(t, "League")).get(i(t, "TeamID"));
            for (String k : new String[]{"Wins", "Losses", "Ties", "DisplayPlace"}) o.add(k, rec.get(k));
            o.addProperty("ConferencePlace", i(rec, "DisplayPlace"));
            o.addProperty("Place", s(rec, "DisplayPlace"));
        }
        return o;
    }

    private List<JsonObject> teams(List<JsonObject> rows) {
        return out(rows, t -> team(t, true));
    }

    private List<JsonObject> teamsById(List<Integer> ids) {
        return rows("teams").stream().filter(t -> ids.contains(i(t, "TeamID"))).map(t -> {
            JsonObject o = new JsonObject();
            o.addProperty("TeamID", i(t, "TeamID"));
            o.addProperty("TeamName", s(t, "TeamName") + " " + s(t, "Nickname"));
            o.addProperty("League", i(t, "League"));
            return o;
        }).toList();
    }

    private List<JsonObject> customTeamsOf(Req r) {
        List<Integer> only = r.opt("teams") == null ? null : r.ids("teams");
        return customTeams.stream().filter(t -> r.need("appUserUID").equals(s(t, "Owner"))
                && (only == null || only.contains(i(t, "TeamID")))).map(t -> {
            JsonObject o = t.deepCopy();
            o.remove("Owner");
            o.addProperty("TotalPlayers", t.getAsJsonArray("Players").size());
            return o;
        }).toList();
    }

    private JsonObject customTeam(int id, String owner) {
        return customTeams.stream().filter(t -> i(t, "TeamID") == id && (owner == null || owner.equals(s(t, "Owner"))))
                .findFirst().orElseThrow(() -> new ApiError(404, "unknown custom team " + id));
    }

    // ---- standings: the data's records before the window, plus the final games in the data ----

    private Map<Integer, JsonObject> records(int league) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject t : rows("teams")) {
            if (i(t, "League") != league) continue;
            JsonObject base = rows("standings").stream().filter(s -> i(s, "TeamID") == i(t, "TeamID")).findFirst().orElse(new JsonObject());
            JsonObject r = base.deepCopy();
            r.addProperty("TeamID", i(t, "TeamID"));
            r.addProperty("TeamName", s(t, "TeamName"));
            r.addProperty("ConferenceID", i(t, "ConferenceID"));
            r.addProperty("ConferenceName", s(conference(i(t, "ConferenceID")), "ConferenceName"));
            r.addProperty("DivisionID", i(t, "ConferenceID"));
            r.addProperty("DivisionName", s(conference(i(t, "ConferenceID")), "ConferenceName"));
            for (String k : new String[]{"Wins", "Losses", "Ties", "ConferenceWins", "ConferenceLosses", "PointsFor", "PointsAgainst"}) {
                r.addProperty(k, i(base, k));
            }
            m.put(i(t, "TeamID"), r);
        }
        games(league).stream().filter(this::isFinal).sorted(Comparator.comparing(this::at)).forEach(g -> {
            JsonObject a = m.get(i(g, "AwayTeamID")), h = m.get(i(g, "HomeTeamID"));
            if (a == null || h == null) return;
            boolean homeWon = i(g, "HomeScore") > i(g, "AwayScore");
            JsonObject w = homeWon ? h : a, l = homeWon ? a : h;
            boolean conf = i(a, "ConferenceID") == i(h, "ConferenceID");
            for (String[] k : new String[][]{{"Wins", "Losses"}, {"ConferenceWins", "ConferenceLosses"}}) {
                if (k[0].equals("ConferenceWins") && !conf) continue;
                w.addProperty(k[0], i(w, k[0]) + 1);
                l.addProperty(k[1], i(l, k[1]) + 1);
            }
            a.addProperty("PointsFor", i(a, "PointsFor") + i(g, "AwayScore"));
            a.addProperty("PointsAgainst", i(a, "PointsAgainst") + i(g, "HomeScore"));
            h.addProperty("PointsFor", i(h, "PointsFor") + i(g, "HomeScore"));
            h.addProperty("PointsAgainst", i(h, "PointsAgainst") + i(g, "AwayScore"));
            streak(w, "W");
            streak(l, "L");
        });
        for (List<JsonObject> conf : m.values().stream().collect(Collectors.groupingBy(r -> i(r, "ConferenceID"))).values()) {
            place(conf);
        }
        return m;
    }

    private static void streak(JsonObject r, String result) {
        String st = s(r, "Streak");
        int n = st != null && st.startsWith(result) ? Integer.parseInt(st.substring(1)) : 0;
        r.addProperty("Streak", result + (n + 1));
    }

    private static double pct(JsonObject r) {
        int games = i(r, "Wins") + i(r, "Losses");
        return games == 0 ? 0 : (double) i(r, "Wins") / games;
    }

    /** Sorts by winning percentage and sets DisplayPlace and GamesBack from the leader. */
    private static List<JsonObject> place(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingDouble(Endpoints::pct).reversed().thenComparing(r -> -i(r, "Wins")));
        JsonObject lead = sorted.isEmpty() ? null : sorted.get(0);
        for (int k = 0; k < sorted.size(); k++) {
            JsonObject r = sorted.get(k);
            r.addProperty("DisplayPlace", k + 1);
            r.addProperty("GamesBack", ((i(lead, "Wins") - i(r, "Wins")) + (i(r, "Losses") - i(lead, "Losses"))) / 2.0);
        }
        return sorted;
    }

    /** Rows placed within their conference, of one conference or of the whole league. */
    private List<JsonObject> standingRows(int league, Integer conferenceId) {
        if (conferenceId != null) conference(conferenceId);
        return records(league).values().stream().filter(r -> conferenceId == null || i(r, "ConferenceID") == conferenceId)
                .sorted(Comparator.comparingInt((JsonObject r) -> i(r, "ConferenceID")).thenComparingInt(r -> i(r, "DisplayPlace"))).toList();
    }

    private List<JsonObject> rankings(int league) {
        return place(records(league).values().stream().map(JsonObject::deepCopy).toList());
    }

    private List<JsonObject> conferenceStandings(int league) {
        return rows("conferences").stream().filter(c -> i(c, "League") == league).map(c -> {
            JsonObject o = new JsonObject();
            o.addProperty("ConferenceID", i(c, "ConferenceID"));
            o.addProperty("ConferenceName", s(c, "ConferenceName"));
            JsonArray teams = new JsonArray();
            standingRows(league, i(c, "ConferenceID")).forEach(teams::add);
            o.add("Teams", teams);
            return o;
        }).toList();
    }

    // ---- leaders ----

    private JsonObject statType(int league, int type) {
        int sport = i(leagueRow(league), "SportID");
        return rows("statTypes").stream().filter(t -> i(t, "Sport") == sport && i(t, "StatType") == type).findFirst()
                .orElseThrow(() -> new ApiError(404, "unknown stat type " + type));
    }

    private List<JsonObject> playersOf(int league) {
        return rows("players").stream().filter(p -> i(teamRow(i(p, "TeamID")), "League") == league).toList();
    }

    private JsonObject player(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("PlayerName", s(p, "FirstName") + " " + s(p, "LastName"));
        o.addProperty("IsInjured", s(p, "InjuryStatus") != null);
        o.add("Team", team(teamRow(i(p, "TeamID")), false));
        return o;
    }

    private List<JsonObject> playerLeaders(Req r) {
        int league = leagueOf(r);
        String field = s(statType(league, r.needInt("leaderStatType")), "Player");
        return playersOf(league).stream().filter(p -> p.has(field)).sorted(Comparator.comparingDouble((JsonObject p) -> d(p, field)).reversed())
                .map(p -> {
                    JsonObject o = player(p);
                    o.addProperty("StatValue", d(p, field));
                    return o;
                }).toList();
    }

    /** Season team stats with per-game points from the standings and the rank of each stat in the league. */
    private List<JsonObject> teamSeasonStats(int league) {
        Map<Integer, JsonObject> rec = records(league);
        List<JsonObject> stats = rows("teamStats").stream().filter(s -> rec.containsKey(i(s, "TeamID"))).map(s -> {
            JsonObject o = s.deepCopy();
            JsonObject r = rec.get(i(s, "TeamID"));
            int games = Math.max(1, i(r, "Wins") + i(r, "Losses"));
            o.addProperty("PointsPerGame", Math.round(10.0 * i(r, "PointsFor") / games) / 10.0);
            o.addProperty("PointsAllowedPerGame", Math.round(10.0 * i(r, "PointsAgainst") / games) / 10.0);
            return o;
        }).toList();
        Set<String> lowerIsBetter = Set.of("PointsAllowedPerGame", "TurnoversPerGame");
        for (String k : new HashSet<>(stats.isEmpty() ? Set.of() : stats.get(0).keySet())) {
            if (k.equals("TeamID")) continue;
            for (JsonObject o : stats) {
                long better = stats.stream().filter(x -> lowerIsBetter.contains(k) ? d(x, k) < d(o, k) : d(x, k) > d(o, k)).count();
                o.addProperty(k + "Rank", better + 1);
            }
        }
        return stats;
    }

    private List<JsonObject> teamLeaders(Req r) {
        int league = leagueOf(r);
        JsonObject type = statType(league, r.needInt("leaderStatType"));
        String field = s(type, "Team");
        Comparator<JsonObject> by = Comparator.comparingDouble(x -> d(x, field));
        List<JsonObject> stats = teamSeasonStats(league);
        boolean ascending = b(type, "Ascending");
        return stats.stream().sorted(ascending ? by : by.reversed()).map(x -> {
            JsonObject o = team(teamRow(i(x, "TeamID")), true);
            o.addProperty("StatValue", d(x, field));
            // The place shown is the rank by this stat: one more than the teams that are better.
            o.addProperty("Place", String.valueOf(1 + stats.stream().filter(y -> ascending ? d(y, field) < d(x, field) : d(y, field) > d(x, field)).count()));
            return o;
        }).toList();
    }

    // ---- games ----

    boolean isFinal(JsonObject g) {
        return i(g, "Status") == 3 || i(g, "Status") == 4;
    }

    private static boolean playsIn(JsonObject g, int team) {
        return i(g, "AwayTeamID") == team || i(g, "HomeTeamID") == team;
    }

    List<JsonObject> games(int league) {
        return rows("games").stream().filter(g -> i(g, "League") == league).sorted(Comparator.comparing(this::at)).toList();
    }

    private JsonObject game(JsonObject g, boolean details) {
        JsonObject o = g.deepCopy();
        o.addProperty("StartTimeStr", at(g).format(START));
        o.addProperty("StartTimeTBD", false);
        o.addProperty("DisplayDateStr", at(g).format(START));
        for (String k : new String[]{"DayOffset", "Time", "AwayMoneyLine", "HomeMoneyLine"}) o.remove(k);
        if (!details) o.remove("PeriodScores");
        Map<Integer, JsonObject> rec = records(i(g, "League"));
        for (String side : new String[]{"Away", "Home"}) {
            JsonObject t = teamRow(i(g, side + "TeamID"));
            o.addProperty(side + "TeamName", s(t, "Nickname"));
            o.addProperty(side + "TeamFullName", s(t, "TeamName") + " " + s(t, "Nickname"));
            o.addProperty(side + "TeamAbbrev", s(t, "TeamAbbrev"));
            o.add(side + "TeamColor", t.get("PrimaryColor"));
            JsonObject r = rec.getOrDefault(i(t, "TeamID"), new JsonObject());
            o.addProperty(side + "TeamWins", i(r, "Wins"));
            o.addProperty(side + "TeamLosses", i(r, "Losses"));
        }
        o.addProperty("ToutPicksCount", rows("toutPicks").stream().filter(p -> i(p, "GameID") == i(g, "GameID")).count());
        return o;
    }

    private List<JsonObject> gamesOn(Req r, int league, Predicate<JsonObject> which, boolean details) {
        Integer week = r.optInt("week"), conf = r.optInt("conferenceID");
        LocalDate day = requestDay(r, "dayOffset");
        boolean byWeek = week != null && r.opt("date") == null;
        return games(league).stream().filter(which)
                .filter(g -> byWeek ? i(g, "Week") == week : day(g).equals(day))
                .filter(g -> conf == null || conf <= 0 || i(teamRow(i(g, "AwayTeamID")), "ConferenceID") == conf
                        || i(teamRow(i(g, "HomeTeamID")), "ConferenceID") == conf)
                .filter(g -> !Integer.valueOf(1).equals(r.optInt("liveOnly")) || i(g, "Status") == 2)
                .map(g -> game(g, details)).toList();
    }

    /** The user's favourite teams' games and tracked games on the day asked, of every league. */
    private List<JsonObject> favoriteGames(Req r) {
        String uid = r.need("appUserUID");
        boolean details = Integer.valueOf(1).equals(r.optInt("includeDetails"));
        return rows("leagues").stream().flatMap(l -> gamesOn(r, i(l, "LeagueID"), g -> set(tracked, uid).contains(i(g, "GameID"))
                || set(favorites, uid).stream().anyMatch(t -> playsIn(g, t)), details).stream()).toList();
    }

    private List<JsonObject> gameCounts(int league) {
        return games(league).stream().collect(Collectors.groupingBy(this::day, java.util.TreeMap::new, Collectors.counting()))
                .entrySet().stream().map(e -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("Key", e.getKey().format(SERVER_DAY));
                    o.addProperty("Value", e.getValue());
                    return o;
                }).toList();
    }

    private List<JsonObject> startedUpcoming(Req r) {
        List<Integer> leagues = r.ids("leagueIDList");
        List<JsonObject> todays = rows("games").stream().filter(g -> leagues.contains(i(g, "League")) && day(g).equals(today())).toList();
        long upcoming = todays.stream().filter(g -> i(g, "Status") == 1).count();
        return List.of(param("started", String.valueOf(todays.size() - upcoming)), param("upcoming", String.valueOf(upcoming)));
    }

    private List<JsonObject> teamGameRows(int teamId) {
        int league = i(teamRow(teamId), "League");
        return games(league).stream().filter(g -> playsIn(g, teamId)).toList();
    }

    private List<JsonObject> teamGames(Req r) {
        Integer year = r.optInt("year"), month = r.optInt("month");
        return teamGameRows(r.needInt("teamId")).stream().filter(g -> (year == null || day(g).getYear() == year)
                && (month == null || day(g).getMonthValue() == month)).map(g -> game(g, false)).toList();
    }

    private List<JsonObject> prevNextGames(Req r) {
        List<JsonObject> all = teamGameRows(r.needInt("teamId"));
        List<JsonObject> result = new ArrayList<>();
        all.stream().filter(this::isFinal).reduce((a, b2) -> b2).ifPresent(result::add);
        all.stream().filter(g -> !isFinal(g)).findFirst().ifPresent(result::add);
        return out(result, g -> game(g, false));
    }

    /** The money lines of a game (LineType 1, US odds), as the data gives them. */
    private JsonObject odds(JsonObject g) {
        if (!g.has("HomeMoneyLine")) throw new ApiError(404, "no odds for game " + i(g, "GameID"));
        JsonObject o = new JsonObject();
        o.addProperty("LineType", 1);
        o.add("AwayLine", g.get("AwayMoneyLine"));
        o.add("HomeLine", g.get("HomeMoneyLine"));
        return o;
    }

    // ---- box scores (basketball): points come from the made shots ----

    private List<JsonObject> boxLines(JsonObject g) {
        return rows("boxScores").stream().filter(l -> i(l, "GameID") == i(g, "GameID")).map(l -> {
            JsonObject p = playerRow(i(l, "PlayerID"));
            JsonObject o = l.deepCopy();
            o.addProperty("TeamID", i(p, "TeamID"));
            o.addProperty("AwayHome", i(p, "TeamID") == i(g, "HomeTeamID") ? "H" : "A");
            for (String k : new String[]{"FirstName", "LastName", "JerseyNumber", "Position"}) o.add(k, p.get(k));
            o.addProperty("PlayerName", s(p, "FirstName") + " " + s(p, "LastName"));
            o.addProperty("Points", 2 * i(l, "FieldGoalsMade") + i(l, "ThreePointersMade") + i(l, "FreeThrowsMade"));
            return o;
        }).toList();
    }

    private JsonObject boxScore(JsonObject g) {
        List<JsonObject> lines = boxLines(g);
        if (lines.isEmpty()) throw new ApiError(404, "no box score for game " + i(g, "GameID"));
        JsonObject o = new JsonObject();
        for (String side : new String[]{"Away", "Home"}) {
            for (boolean starters : new boolean[]{true, false}) {
                JsonArray a = new JsonArray();
                lines.stream().filter(l -> s(l, "AwayHome").equals(side.substring(0, 1)) && b(l, "Started") == starters).forEach(a::add);
                o.add(side + (starters ? "Starters" : "Bench"), a);
            }
        }
        return o;
    }

    /** The teams' totals of a game, from its rows in gameTeamStats, as Away... and Home... fields. */
    private JsonObject teamBoxScore(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String side : new String[]{"Away", "Home"}) {
            JsonObject t = rows("gameTeamStats").stream().filter(x -> i(x, "GameID") == i(g, "GameID") && i(x, "TeamID") == i(g, side + "TeamID"))
                    .findFirst().orElseThrow(() -> new ApiError(404, "no team stats for game " + i(g, "GameID")));
            t.keySet().stream().filter(k -> !k.endsWith("ID")).forEach(k -> o.add(side + k, t.get(k)));
        }
        return o;
    }

    /** The lines with the most points, rebounds and assists, best first, at most count of each. */
    private JsonObject statLeaders(List<JsonObject> lines, int count) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"Points", "Rebounds", "Assists"}) {
            JsonArray a = new JsonArray();
            lines.stream().sorted(Comparator.comparingInt((JsonObject l) -> i(l, k)).reversed()).limit(count).forEach(a::add);
            o.add(k, a);
        }
        return o;
    }

    // ---- inside edge: reasons per team for a game ----

    private List<JsonObject> reasonsFor(JsonObject g) {
        List<JsonObject> result = new ArrayList<>();
        for (String side : new String[]{"Away", "Home"}) {
            int team = i(g, side + "TeamID");
            JsonObject o = new JsonObject();
            o.addProperty("TeamID", team);
            o.addProperty("Nickname", s(teamRow(team), "Nickname"));
            o.addProperty("ReasonsGameID", i(g, "GameID"));
            o.addProperty("TotalReasons", rows("insideEdge").stream().filter(x -> i(x, "GameID") == i(g, "GameID") && i(x, "TeamID") == team)
                    .mapToInt(x -> x.getAsJsonArray("Reasons").size()).sum());
            result.add(o);
        }
        return result;
    }

    private List<String> insideEdgeNotes(Req r) {
        int team = i(one("teams", r), "TeamID");
        return teamGameRows(team).stream().filter(g -> !isFinal(g)).findFirst()
                .map(g -> rows("insideEdge").stream().filter(x -> i(x, "GameID") == i(g, "GameID") && i(x, "TeamID") == team)
                        .flatMap(x -> x.getAsJsonArray("Reasons").asList().stream().map(JsonElement::getAsString)).toList())
                .orElse(List.of());
    }

    // ---- news ----

    private List<JsonObject> news(List<JsonObject> items, Req r) {
        Integer before = r.optInt("beforeItemID"), after = r.optInt("afterItemID"), count = r.optInt("count");
        return items.stream().sorted(Comparator.comparingInt((JsonObject n) -> i(n, "NewsItemID")).reversed())
                .filter(n -> (before == null || i(n, "NewsItemID") < before) && (after == null || i(n, "NewsItemID") > after))
                .limit(count == null ? 20 : count).map(n -> {
                    JsonObject o = n.deepCopy();
                    o.addProperty("PubDateStr", at(n).format(START));
                    o.addProperty("Link", server.baseUrl() + "newsItem/" + i(n, "NewsItemID"));
                    rows("newsSources").stream().filter(x -> i(x, "NewsSourceID") == i(n, "SourceID")).findFirst()
                            .ifPresent(x -> o.addProperty("SourceName", s(x, "Name")));
                    o.remove("DayOffset");
                    o.remove("Time");
                    return o;
                }).toList();
    }

    // ---- sent notifications: the user's own, and those of the teams, leagues and games the user follows ----

    private List<JsonObject> sentTo(String uid) {
        Set<String> follows = alerts.getOrDefault(uid, Map.of()).keySet().stream().map(k -> k.substring(0, k.indexOf('/'))).collect(Collectors.toSet());
        return rows("sentNotifications").stream().filter(n -> n.has("UserUID") ? uid.equals(s(n, "UserUID")) : follows.contains("T" + i(n, "TeamID"))
                        || follows.contains("G" + i(n, "GameID")) || (i(n, "TeamID") == 0 && follows.contains("L" + i(n, "League"))))
                .filter(n -> !set(deletedAlerts, uid).contains(n.get("SentNotificationID").getAsDouble())).toList();
    }

    private List<JsonObject> sentNotifications(Req r) {
        String uid = r.need("userId");
        boolean news = !Integer.valueOf(0).equals(r.optInt("includeNewsAlerts")), players = !Integer.valueOf(0).equals(r.optInt("includePlayerAlerts"));
        return sentTo(uid).stream().filter(n -> (news || i(n, "NewsItemID") == 0) && (players || i(n, "PlayerID") == 0))
                .sorted(Comparator.comparing(this::at).reversed()).map(n -> {
                    JsonObject o = n.deepCopy();
                    o.addProperty("AlertDateStr", at(n).format(START));
                    o.addProperty("NewAlert", !set(readAlerts, uid).contains(n.get("SentNotificationID").getAsDouble()));
                    o.remove("UserUID");
                    o.remove("DayOffset");
                    o.remove("Time");
                    return o;
                }).toList();
    }

    // ---- touts and picks: the pick's text and UID only go to users who unlocked it ----

    private List<JsonObject> touts(Integer league) {
        return rows("touts").stream().map(t -> {
            int id = i(t, "ToutID");
            JsonObject o = t.deepCopy();
            o.addProperty("ActivePicksCount", rows("toutPicks").stream().filter(p -> i(p, "ToutID") == id && i(gameRow(i(p, "GameID")), "Status") == 1
                    && (league == null || i(gameRow(i(p, "GameID")), "League") == league)).count());
            o.addProperty("PickPackageCount", rows("toutPickPackages").stream().filter(p -> i(p, "ToutID") == id
                    && (league == null || i(p, "LeagueID") == 0 || i(p, "LeagueID") == league)).count());
            return o;
        }).filter(t -> league == null || i(t, "ActivePicksCount") + i(t, "PickPackageCount") > 0).toList();
    }

    private JsonObject pick(JsonObject p, String uid) {
        JsonObject o = p.deepCopy();
        JsonObject g = gameRow(i(p, "GameID")), t = find("touts", "ToutID", i(p, "ToutID"), "tout");
        o.addProperty("ToutName", s(t, "ToutName"));
        o.addProperty("ToutShortName", s(t, "ToutShortName"));
        o.addProperty("LeagueID", i(g, "League"));
        o.addProperty("AwayTeamName", s(teamRow(i(g, "AwayTeamID")), "Nickname"));
        o.addProperty("HomeTeamName", s(teamRow(i(g, "HomeTeamID")), "Nickname"));
        o.addProperty("StartTimeStr", at(g).format(START));
        boolean unlocked = uid != null && set(unlockedPicks, uid).contains(i(p, "ToutPickID"));
        o.addProperty("IsPurchased", unlocked);
        if (!unlocked) {
            o.remove("PickText");
            o.remove("ToutPickUID");
        }
        return o;
    }

    private int credits(String uid) {
        int given = rows("credits").stream().filter(c -> uid.equals(s(c, "UserUID"))).mapToInt(c -> i(c, "Credits")).sum();
        return given - spentCredits.getOrDefault(uid, 0);
    }

    private JsonObject packagePurchase(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("StartDateStr", today().plusDays(i(p, "StartDayOffset")).format(DAY));
        o.addProperty("EndDateStr", today().plusDays(i(p, "EndDayOffset")).format(DAY));
        o.remove("UserUID");
        o.remove("StartDayOffset");
        o.remove("EndDayOffset");
        return o;
    }

    /** Picks of the touts and leagues that the user's package purchases cover on today's and later days. */
    private List<JsonObject> picksInPackages(Req r) {
        String uid = r.need("userUId");
        List<JsonObject> active = rows("pickPackagePurchases").stream().filter(p -> uid.equals(s(p, "UserUID"))
                && i(p, "EndDayOffset") >= 0).toList();
        return rows("toutPicks").stream().filter(p -> active.stream().anyMatch(a -> i(a, "ToutID") == i(p, "ToutID")
                        && (i(a, "LeagueID") == 0 || i(a, "LeagueID") == i(gameRow(i(p, "GameID")), "League"))
                        && i(gameRow(i(p, "GameID")), "DayOffset") >= i(a, "StartDayOffset")))
                .map(p -> {
                    JsonObject o = pick(p, null);
                    o.add("PickText", p.get("PickText"));
                    o.add("ToutPickUID", p.get("ToutPickUID"));
                    o.addProperty("IsPurchased", true);
                    return o;
                }).toList();
    }

    /** Picks on final games, newest first, before the day asked (M/d/yyyy) when given. */
    private List<JsonObject> pickHistory(Req r) {
        one("touts", r);
        Integer league = r.optInt("leagueID");
        LocalDate before = r.opt("beforeDate") == null ? null : parseDay(r.opt("beforeDate"));
        return filter("toutPicks", r).stream().map(p -> new Object[]{p, gameRow(i(p, "GameID"))})
                .filter(x -> isFinal((JsonObject) x[1]) && (league == null || i((JsonObject) x[1], "League") == league)
                        && (before == null || day((JsonObject) x[1]).isBefore(before)))
                .sorted(Comparator.comparing((Object[] x) -> at((JsonObject) x[1])).reversed()).map(x -> {
                    JsonObject p = (JsonObject) x[0], o = pick(p, null);
                    o.add("PickText", p.get("PickText"));
                    o.add("ToutPickUID", p.get("ToutPickUID"));
                    return o;
                }).toList();
    }

    // ---- fan game: points for picks against the spread on final games ----

    private JsonObject fwUser(String uid, String token) {
        JsonObject u = rows("fwUsers").stream().filter(x -> uid.equals(s(x, "AuthUserUID"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "unknown user " + uid));
        if (token != null && !token.equals(s(u, "AuthToken"))) throw new ApiError(401, "bad token");
        return u;
    }

    private List<JsonObject> fwPicksOf(String uid) {
        return rows("fwPicks").stream().filter(p -> uid.equals(s(p, "AuthUserUID"))).toList();
    }

    /** True when the picked team covered the spread, null while the game is not final or on a push. */
    private Boolean grade(JsonObject g, int pickTeam) {
        if (!isFinal(g)) return null;
        double margin = i(g, "HomeScore") - i(g, "AwayScore");
        margin += "H".equals(s(g, "Favorite")) ? -d(g, "Line") : "A".equals(s(g, "Favorite")) ? d(g, "Line") : 0;
        if (margin == 0) return null;
        return (pickTeam == i(g, "HomeTeamID")) == (margin > 0);
    }

    private int fwLeague(Req r) {
        return i(leagueRow(r.needInt("leagueId")), "LeagueID");
    }

    /** Correct and incorrect picks and points of these users on the league's games, in one week when given. */
    private JsonObject fwTotals(List<String> uids, Integer week, int league) {
        int correct = 0, wrong = 0;
        for (String uid : uids) {
            for (JsonObject p : fwPicksOf(uid)) {
                JsonObject g = gameRow(i(p, "GameID"));
                Boolean ok = i(g, "League") == league && (week == null || weekId(day(g)) == week) ? grade(g, i(p, "PickTeamID")) : null;
                if (ok != null) {
                    if (ok) correct++;
                    else wrong++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("CorrectGamePicks", correct);
        o.addProperty("IncorrectGamePicks", wrong);
        o.addProperty("TotalPoints", correct * POINTS_PER_CORRECT_PICK);
        if (correct + wrong > 0) o.addProperty("GamePicksPct", (double) correct / (correct + wrong));
        return o;
    }

    private List<String> fansOf(int team) {
        return rows("fwUsers").stream().filter(u -> i(u, "TeamID") == team).map(u -> s(u, "AuthUserUID")).toList();
    }

    private JsonObject fwTeam(int league, int team, Integer week) {
        return fwTeams(league, week).stream().filter(t -> i(t, "TeamID") == team).findFirst()
                .orElseThrow(() -> new ApiError(404, "no fan game team " + team));
    }

    /** The fan game's teams (the league's teams), ranked by points. */
    private List<JsonObject> fwTeams(int league, Integer week) {
        List<JsonObject> teams = rows("teams").stream().filter(t -> i(t, "League") == league).map(t -> {
            JsonObject o = fwTotals(fansOf(i(t, "TeamID")), week, league);
            for (String k : new String[]{"TeamID", "TeamName", "Nickname", "PrimaryColor"}) o.add(k, t.get(k));
            o.addProperty("TotalFans", fansOf(i(t, "TeamID")).size());
            return o;
        }).sorted(Comparator.comparingInt((JsonObject o) -> i(o, "TotalPoints")).reversed()).toList();
        for (JsonObject o : teams) {
            long ahead = teams.stream().filter(x -> i(x, "TotalPoints") > i(o, "TotalPoints")).count();
            long same = teams.stream().filter(x -> i(x, "TotalPoints") == i(o, "TotalPoints")).count();
            o.addProperty("SeasonRank", ahead + 1);
            o.addProperty("SeasonRankTied", same > 1);
        }
        return teams;
    }

    private JsonObject fwUserOut(JsonObject u, Integer week, int league) {
        String uid = s(u, "AuthUserUID");
        JsonObject o = fwTotals(List.of(uid), week, league);
        for (String k : new String[]{"AuthUserUID", "UserName", "EmailAddress", "ImageURL", "Location", "TeamUpdateCount"}) o.add(k, u.get(k));
        if (i(u, "TeamID") != 0 && i(teamRow(i(u, "TeamID")), "League") == league) {
            o.add("Team", fwTeam(league, i(u, "TeamID"), null));
            List<String> fans = fansOf(i(u, "TeamID"));
            o.addProperty("TeamRank", fans.stream().filter(f -> i(fwTotals(List.of(f), week, league), "TotalPoints") > i(o, "TotalPoints")).count() + 1);
        }
        return o;
    }

    /** The league's fans (of one team when given): those whose team or picks are in the league. */
    private List<JsonObject> fwUsersRanked(int league, Integer team, Integer week, int count) {
        return rows("fwUsers").stream().filter(u -> team == null ? (i(u, "TeamID") != 0 && i(teamRow(i(u, "TeamID")), "League") == league)
                        || fwPicksOf(s(u, "AuthUserUID")).stream().anyMatch(p -> i(gameRow(i(p, "GameID")), "League") == league)
                        : i(u, "TeamID") == team).map(u -> fwUserOut(u, week, league))
                .sorted(Comparator.comparingInt((JsonObject o) -> i(o, "TotalPoints")).reversed()).limit(count).toList();
    }

    /** This week's leaders, or last week's (header Week-Offset -1) while this week has no graded pick. */
    private Reply weekly(int league, java.util.function.Function<Integer, List<JsonObject>> leaders) {
        int week = weekId(today());
        boolean thisWeek = rows("fwPicks").stream().anyMatch(p -> {
            JsonObject g = gameRow(i(p, "GameID"));
            return i(g, "League") == league && weekId(day(g)) == week && grade(g, i(p, "PickTeamID")) != null;
        });
        return Reply.of(200, leaders.apply(thisWeek ? week : week - 1)).header("Week-Offset", thisWeek ? "0" : "-1");
    }

    private List<JsonObject> weekGames(int league, int week) {
        return games(league).stream().filter(g -> weekId(day(g)) == week).toList();
    }

    private JsonObject fwGamePick(JsonObject g, String uid) {
        JsonObject o = game(g, false);
        fwPicksOf(uid).stream().filter(p -> i(p, "GameID") == i(g, "GameID")).findFirst().ifPresent(p -> {
            o.addProperty("PickTeamID", i(p, "PickTeamID"));
            Boolean ok = grade(g, i(p, "PickTeamID"));
            if (ok != null) o.addProperty("IsCorrect", ok);
        });
        return o;
    }

    private JsonObject fwPickTotals(Req r) {
        String uid = s(fwUser(r.need("authUserId"), null), "AuthUserUID");
        List<JsonObject> games = weekGames(fwLeague(r), weekId(today()));
        JsonObject o = new JsonObject();
        o.addProperty("TotalGames", games.size());
        o.addProperty("PicksMade", games.stream().filter(g -> fwPicksOf(uid).stream().anyMatch(p -> i(p, "GameID") == i(g, "GameID"))).count());
        o.addProperty("UpcomingGames", games.stream().filter(g -> i(g, "Status") == 1).count());
        return o;
    }

    private List<JsonObject> fwWeeklyTotals(Req r) {
        String uid = s(fwUser(r.need("authUserId"), null), "AuthUserUID");
        int league = fwLeague(r), first = weekId(today().plusDays(i(leagueRow(league), "StartDayOffset")));
        return fwPicksOf(uid).stream().map(p -> gameRow(i(p, "GameID"))).filter(g -> i(g, "League") == league).map(g -> weekId(day(g)))
                .distinct().sorted(Comparator.reverseOrder()).map(w -> {
            JsonObject o = fwTotals(List.of(uid), w, league);
            o.addProperty("WeekID", w);
            o.addProperty("DisplayWeek", w - first + 1);
            return o;
        }).toList();
    }

    /** Body: {"gameId": pickedTeamId, ...}. A game that has started cannot be picked (204). */
    private Object setFwPicks(Req r) {
        JsonObject u = fwUser(r.need("authUserId"), r.need("authToken"));
        JsonObject picks;
        try {
            picks = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError(400, "the body is not a JSON object of picks");
        }
        for (Map.Entry<String, JsonElement> e : picks.entrySet()) {
            JsonObject g = gameRow(Integer.parseInt(e.getKey()));
            if (e.getValue().getAsInt() != 0 && !playsIn(g, e.getValue().getAsInt())) throw new ApiError(400, "team does not play in game " + e.getKey());
            if (i(g, "Status") != 1) return Reply.of(204, null);
        }
        for (Map.Entry<String, JsonElement> e : picks.entrySet()) {
            data.get("fwPicks").removeIf(p -> s(p, "AuthUserUID").equals(s(u, "AuthUserUID")) && i(p, "GameID") == Integer.parseInt(e.getKey()));
            if (e.getValue().getAsInt() == 0) continue; // 0 clears the pick
            JsonObject p = new JsonObject();
            p.add("AuthUserUID", u.get("AuthUserUID"));
            p.addProperty("GameID", Integer.parseInt(e.getKey()));
            p.add("PickTeamID", e.getValue());
            data.get("fwPicks").add(p);
        }
        return ApiServer.EMPTY;
    }

    private static boolean same(JsonObject u, String field, String value) {
        return value != null && !value.isEmpty() && value.equalsIgnoreCase(s(u, field));
    }

    /** Signs up a user; an e-mail, Google or Apple id already taken gives 204 with User-Active. */
    private Object createAuthUser(Req r) {
        String email = r.need("emailAddress"), google = r.opt("googleID"), apple = r.opt("appleID");
        if (email.isEmpty() && google == null && apple == null) throw new ApiError(400, "an e-mail, Google or Apple id is needed");
        if (rows("fwUsers").stream().anyMatch(u -> same(u, "EmailAddress", email) || same(u, "GoogleID", google) || same(u, "AppleID", apple))) {
            return Reply.of(204, null).header("User-Active", "true");
        }
        JsonObject u = new JsonObject();
        u.addProperty("AuthUserUID", UUID.randomUUID().toString());
        u.addProperty("AuthToken", UUID.randomUUID().toString());
        u.addProperty("UserName", r.need("userName"));
        u.addProperty("EmailAddress", email.isEmpty() ? r.opt("googleEmailAddress") != null ? r.opt("googleEmailAddress") : r.opt("appleEmailAddress") : email);
        u.addProperty("Password", r.opt("password"));
        u.addProperty("GoogleID", google);
        u.addProperty("AppleID", apple);
        u.addProperty("ImageURL", r.opt("imageURL"));
        u.addProperty("TeamID", 0);
        u.addProperty("TeamUpdateCount", 0);
        data.get("fwUsers").add(u);
        return Reply.of(200, s(u, "AuthUserUID")).header("Auth-Token", s(u, "AuthToken"));
    }

    /** Signs in by e-mail and password, or by Google or Apple id; a wrong one gives 204 with Error-Message. */
    private Object validateAuthUser(Req r) {
        String email = r.opt("emailAddress"), password = r.opt("password");
        return rows("fwUsers").stream().filter(u -> (same(u, "EmailAddress", email) && password != null && password.equals(s(u, "Password")))
                        || same(u, "GoogleID", r.opt("googleID")) || same(u, "AppleID", r.opt("appleID"))).findFirst()
                .map(u -> (Object) Reply.of(200, s(u, "AuthUserUID")).header("Auth-Token", s(u, "AuthToken")))
                .orElse(Reply.of(204, null).header("Error-Message", "Incorrect e-mail address or password"));
    }

    /** The first team is free to choose; it can be changed once more (204 after that). */
    private Object setFwTeam(Req r) {
        JsonObject u = fwUser(r.need("authUserUID"), r.need("authToken"));
        int team = i(teamRow(r.needInt("teamID")), "TeamID");
        if (i(u, "TeamID") != 0 && i(u, "TeamID") != team) {
            if (i(u, "TeamUpdateCount") >= 1) return Reply.of(204, null);
            u.addProperty("TeamUpdateCount", i(u, "TeamUpdateCount") + 1);
        }
        u.addProperty("TeamID", team);
        return fwTeam(i(teamRow(team), "League"), team, null);
    }
}
