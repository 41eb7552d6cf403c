package dalvilin.fanwars.activity.base;

/**
 * Implemented by the activities that host the Fan Wars fragments: a fragment tells its host, when it
 * starts, the title to show (null for the host's logo) and whether it is the root page.
 */
public interface FragmentProtocol {

    /**
     * Called as each page starts, so the host's title follows the visible page.
     */
    void onFragmentStarted(String title, boolean isRootFragment);
}
