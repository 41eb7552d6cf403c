/*
 * Lists videos for a game or a team and, for users who are not premium, may show an interstitial
 * ad before a tapped video plays. The fragment is its own Retrofit callback, swipe listener and
 * item click listener, so loads from onViewCreated, onStart and swipes all end in onResponse or
 * onFailure, which fill the one adapter and toggle the empty-state text. onCreate restores the
 * video type and decides whether to load an ad, using the last show time kept in LocalStorage.
 * onItemClicked shows a loaded ad once and plays the video after the ad closes or fails. onStop
 * cancels the pending request, and onStart retries it if a load indicator was still showing.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.VideosAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.VideosService;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for Videos list.
 */
public class VideoListFragment extends Fragment implements Callback<List<VideoItem>>, BaseItemClickListener<VideoItem>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Selects the service endpoint in getVideoItems; any value other than GameVideo, null
     * included, takes the team endpoint.
     */
    public enum VideoType {GameVideo, TeamVideo}

    /**
     * Passed to SportsUIUtils.IsCacheValid together with the last ad time; while that check still
     * reports valid, no new interstitial is loaded.
     */
    private static final int INTERSTITIAL_INTERVAL = 3600 * 4;

    private SwipeRefreshLayout swipeLayout;
    private TextView tvNoVideos;

    private ProgressBar progressBar;
    private VideosAdapter adapter;

    private VideosService videosService;
    /**
     * Cancelled by a new load and in onStop; onStart checks its cancelled state to decide whether
     * to reload.
     */
    private Call<List<VideoItem>> videosRequest;

    private VideoType videoType;

    /**
     * Set only by a successful load and cleared once the ad is shown or fails to show, so each
     * loaded ad is used at most once.
     */
    private InterstitialAd interstitialAd;

    public VideoListFragment() {
    }

    public static VideoListFragment newInstance(int gameID, VideoType videoType) {
        VideoListFragment videoListFragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("gameID", gameID);
        args.putSerializable("videoType", videoType);
        videoListFragment.setArguments(args);
        // videoType is set on the instance and also kept in the arguments Bundle.
        videoListFragment.videoType = videoType;
        return videoListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (videoType == null && getArguments() != null) {
            videoType = (VideoType) getArguments().getSerializable("videoType");
        }

        // Premium users never load an ad, so interstitialAd stays null and taps play the video
        // directly.
        if (!LocalStorage.from(requireActivity()).isPremium()) {
            String videoPageInterstitialAdId = getString(R.string.videos_page_google_interstitial_ad_id);

            long lastInterstitialShownMSec = LocalStorage.from(getContext()).getLastInterstitialTime();
            Date lastInterstitialShownDate = new Date(lastInterstitialShownMSec);

            // An ad is requested only when an ad unit id is configured and the last shown time is
            // no longer within the interval.
            if (! videoPageInterstitialAdId.isEmpty() && ! SportsUIUtils.IsCacheValid(lastInterstitialShownDate, INTERSTITIAL_INTERVAL)) {
                AdRequest adRequest = new AdRequest.Builder().build();

                // Loading is asynchronous; a tap before onAdLoaded plays the video without an ad.
                InterstitialAd.load(requireActivity(), videoPageInterstitialAdId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videos, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(android.R.id.list);
        progressBar = view.findViewById(R.id.progress_circular);
        tvNoVideos = view.findViewById(R.id.tvNoVideos);
        swipeLayout = view.findViewById(R.id.swipe_container);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        // The adapter starts empty and is reused, and responses refill it through updateWith.
        recyclerView.setAdapter(adapter = new VideosAdapter(getContext(), new ArrayList<>()));
        adapter.setOnItemClickListener(this);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // A visible centre bar marks a load in progress, which onStart uses as the signal to retry
        // a cancelled request.
        progressBar.setVisibility(View.VISIBLE);
        getVideoItems();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The retry covers a load that onStop cancelled before it finished, since one of the
        // indicators is still visible. A finished load has hidden both and is not repeated. On
        // first start the request is not cancelled, so there is no double load.
        if (videosRequest != null && videosRequest.isCanceled()
                && (progressBar.getVisibility() == View.VISIBLE || swipeLayout.isRefreshing())) {
            getVideoItems();
        }
    }

    @Override
    public void onStop() {
        if (videosRequest != null) videosRequest.cancel();
        super.onStop();
    }

    private void getVideoItems() {
        // The empty-state text is hidden while loading and set again only by a successful
        // response.
        tvNoVideos.setVisibility(View.GONE);

        if (videosService == null) {
            videosService = RestClient.getRetrofit(getContext()).create(VideosService.class);
        } else if (videosRequest != null) {
            videosRequest.cancel();
        }

        // The same "gameID" argument is sent as the team id when the type is TeamVideo.
        int gameID = 0;
        if (getArguments() != null) {
            gameID = getArguments().getInt("gameID");
        }

        if (videoType == VideoType.GameVideo) {
            videosRequest = videosService.getVideosForGame(gameID);
        } else {
            videosRequest = videosService.getVideosForTeam(gameID);
        }
        videosRequest.enqueue(this);
    }

    @Override
    public void onResponse(Call<List<VideoItem>> call, Response<List<VideoItem>> response) {
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        // An unsuccessful HTTP status only clears the indicators; the old list stays and the empty
        // text stays hidden.
        if (response.isSuccessful()) {
            List<VideoItem> gameVideos = response.body();
            adapter.updateWith(gameVideos);
            // A null body and an empty list both show the no-videos text.
            if (gameVideos == null || gameVideos.isEmpty()) {
                tvNoVideos.setVisibility(View.VISIBLE);
            } else {
                tvNoVideos.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<List<VideoItem>> call, Throwable t) {
        // A cancelled request leaves the indicators visible so that onStart can detect the
        // interrupted load and retry it. A real failure clears them and shows no error message.
        if (!call.isCanceled()) {
            progressBar.setVisibility(View.GONE);
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClicked(VideoItem item) {
        if (interstitialAd != null) {
            // Playback moves into the ad callbacks, so the video starts once the ad is dismissed
            // or fails to show, not while it is on screen.
            interstitialAd.show(requireActivity());
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Clearing on show keeps it to one ad per load, and the stored time makes
                    // later instances skip loading in onCreate until the interval has passed.
                    interstitialAd = null;
                    LocalStorage.from(requireActivity()).setLastInterstitialTime(new Date().getTime());
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (item != null) {
                        UIUtils.playVideoItem(requireActivity(), item);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd = null;
                    if (item != null) {
                        UIUtils.playVideoItem(requireActivity(), item);
                    }
                }
            });
        } else {
            // With no ad loaded the video plays at once.
            UIUtils.playVideoItem(requireActivity(), item);
        }
    }

    @Override
    public void onRefresh() {
        // For a swipe the swipe spinner already shows progress, so the centre bar is not made
        // visible here.
        getVideoItems();
    }
}
