package dalvilin.sports.activities;

/**
 * Members are injected into the activity through this method, which the component that owns the
 * activity's graph implements.
 */
public interface LeaderboardActivity_GeneratedInjector {
  void injectLeaderboardActivity(LeaderboardActivity leaderboardActivity);
}
