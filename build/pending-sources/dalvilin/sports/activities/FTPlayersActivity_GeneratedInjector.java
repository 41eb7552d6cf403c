package dalvilin.sports.activities;

/**
 * Members are injected into the activity through this method, which the component that owns the
 * activity's graph implements.
 */
public interface FTPlayersActivity_GeneratedInjector {
  void injectFTPlayersActivity(FTPlayersActivity fTPlayersActivity);
}
