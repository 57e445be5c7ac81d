/*
 * Wraps one media3 player in a player view, plays a single URL at a time and recovers from
 * playback errors in steps. The steps are a reload as HLS, then one .m3u8/.ts extension swap, then
 * a bounded number of delayed retries for "multi-" stream types. The constructor builds the view,
 * a resolution badge, an HTTP data source stack and the player, and registers this object as the
 * player's listener, so error, state and size callbacks arrive here. loadStream records hlsForced,
 * urlSwapDisabled and currentUrl, and onPlayerError reads them to choose its next step. Both
 * handlers post to the main looper, and release cancels their pending tasks before tearing down
 * the view and the player.
 */
package app.player;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaItemClippingConfigurationBuilder;
import androidx.media3.common.MediaItemClippingProperties;
import androidx.media3.common.MediaItemDrmConfigurationBuilder;
import androidx.media3.common.MediaItemLiveConfiguration;
import androidx.media3.common.MediaItemLiveConfigurationBuilder;
import androidx.media3.common.MediaItemLocalConfiguration;
import androidx.media3.common.MediaItemRequestMetadata;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlayerListener;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSourceFactory;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerBuilder;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.DelegateFactoryLoader;
import androidx.media3.ui.PlayerView;

import app.embedded.EmbeddedTvPlayerManager;

import com.daltaren.bum_player.MainActivity;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import m0.m_2;

public final class StreamPlayer implements PlayerListener {
    /**
     * Delay before each delayed retry of a "multi-" player.
     */
    private static final long RETRY_DELAY_MS = 1_200L;
    /**
     * With a cap of 2, the third failure in a row gives up, because retryCount is only reset when
     * playback reaches the ready state.
     */
    private static final int MAX_RETRIES = 2;
    /**
     * How long the resolution badge stays up before overlayHideTask is run.
     */
    private static final long OVERLAY_HIDE_MS = 3_500L;

    public final PlayerView playerView;
    public final ExoPlayer player;
    public final TextView resolutionLabel;
    /**
     * Separate handlers carry retryTask and overlayHideTask, so either kind of task can be
     * cancelled without touching the other.
     */
    public final Handler retryHandler;
    public final Handler overlayHandler;

    /**
     * Exactly "live" turns on the resolution badge. A "multi-" prefix turns on delayed retries and
     * turns off audio focus handling.
     */
    public final String streamType;
    public String title;
    /**
     * URL of the last loadStream call; onPlayerError derives its HLS check and its extension swap
     * from it.
     */
    public String currentUrl;
    public String requestedUrl = "";
    /**
     * Set on each load. When true, loadStream uses the HLS MIME type whatever the extension, and
     * onPlayerError skips the reload-as-HLS step.
     */
    public boolean hlsForced;
    // When set, a failed load is not retried with the .m3u8/.ts counterpart URL.
    public boolean urlSwapDisabled;
    /**
     * Delayed retries since the last ready state; it is reset in onPlaybackStateChanged.
     */
    public int retryCount;
    public StreamPlayerDelayedTask retryTask;
    public StreamPlayerDelayedTask overlayHideTask;

    public StreamPlayer(EmbeddedTvPlayerManager host, String streamType) {
        this.streamType = streamType;

        playerView = new PlayerView((MainActivity) host.activity);

        title = "";
        currentUrl = "";
        retryHandler = new Handler(Looper.getMainLooper());
        overlayHandler = new Handler(Looper.getMainLooper());

        MainActivity activity = (MainActivity) host.activity;
        resolutionLabel = new TextView(activity);

        playerView.setUseController(false);
        playerView.setShowBuffering(2);
        playerView.setKeepContentOnPlayerReset(true);
        playerView.setKeepScreenOn(true);
        playerView.setFocusable(false);
        playerView.setFocusableInTouchMode(false);
        playerView.setBackgroundColor(Color.BLACK);

        // Sizes below are dp multiplied by density; at density 2 the padding is 20 by 12 px and
        // the corner radius is 18 px.
        float density = activity.getResources().getDisplayMetrics().density;
        resolutionLabel.setTextColor(Color.WHITE);
        resolutionLabel.setTextSize(12F);
        resolutionLabel.setTypeface(Typeface.DEFAULT_BOLD);
        resolutionLabel.setGravity(Gravity.CENTER);
        int horizontal = (int) (10 * density);
        int vertical = (int) (6 * density);
        resolutionLabel.setPadding(horizontal, vertical, horizontal, vertical);

        GradientDrawable pill = new GradientDrawable();
        pill.setColor(Color.argb(205, 5, 15, 28));
        // The stroke is at least 1 px: at density 0.75 the cast gives 0, which Math.max lifts to
        // 1.
        pill.setStroke(Math.max(1, (int) (1 * density)), Color.argb(180, 80, 190, 255));
        pill.setCornerRadius(9 * density);
        resolutionLabel.setBackground(pill);
        // The badge stays hidden until showResolution makes it visible.
        resolutionLabel.setVisibility(View.GONE);
        resolutionLabel.setElevation(8 * density);

        // Resolution label sits in the bottom end corner of the player view.
        FrameLayout.LayoutParams labelLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        labelLayout.bottomMargin = (int) (16 * density);
        // The end margin reuses the bottom margin, so both edges sit 16 dp from the corner.
        labelLayout.setMarginEnd(labelLayout.bottomMargin);
        playerView.addView(resolutionLabel, labelLayout);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity);
        // Decoder fallback lets a renderer try another decoder when the first one fails to
        // initialize.
        renderersFactory.enableDecoderFallback = true;
        renderersFactory.extensionRendererMode = 2;

        // HTTP source with a fixed user agent and extra request headers.
        DefaultHttpDataSourceFactory httpFactory = new DefaultHttpDataSourceFactory(1);
        httpFactory.userAgent = "DaltaRen/1.0";
        // This allows redirects between http and https, which are otherwise refused.
        httpFactory.allowCrossProtocolRedirects = true;
        // Every request sends these headers; "Connection: close" asks the server not to keep the
        // connection open.
        httpFactory.setDefaultRequestProperties(MapsKt.mapOf(new Pair("Accept", "*/*"), new Pair("Connection", "close")));
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, httpFactory);

        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(activity);
        sourceFactory.dataSourceFactory = dataSourceFactory;
        // A changed data source factory invalidates the loader's cached entries.
        DelegateFactoryLoader loader = sourceFactory.delegateFactoryLoader;
        if (dataSourceFactory != loader.dataSourceFactory) {
            loader.dataSourceFactory = dataSourceFactory;
            loader.mediaSourceFactorySuppliers.clear();
            loader.mediaSourceFactories.clear();
        }

        ExoPlayerBuilder builder = new ExoPlayerBuilder(activity, renderersFactory);
        Assertions.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = new m_2(0, sourceFactory);
        Assertions.checkState(!builder.buildCalled);
        // builder.buildCalled is set only after the source factory is assigned. The checks above run while
        // it is still false.
        builder.buildCalled = true;

        player = new ExoPlayer(builder);
        // The boolean is the handleAudioFocus flag, so only players whose type lacks the "multi-"
        // prefix take part in audio focus.
        player.setAudioAttributes(new AudioAttributes(3), !streamType.startsWith("multi-"));
        // Registering here routes the overridden callbacks below to this object; release removes
        // the registration again.
        player.listeners.add(this);

        playerView.setPlayer(player);
        // The player view is attached to the activity content as a 1x1 view.
        FrameLayout contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView.addView(playerView, new FrameLayout.LayoutParams(1, 1));
    }

    // Shows the new video size for live streams while playback is ready.
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // A size change that arrives before the ready state is skipped here;
        // onPlaybackStateChanged shows the current size once state 3 is reached.
        if (streamType.equals("live") && player.getPlaybackState() == 3) {
            showResolution(videoSize.width, videoSize.height);
        }
    }

    // Loads the URL as a single media item and starts playback; HLS is used when forced or for .m3u8 URLs.
    public final void loadStream(String url, boolean hlsForced, boolean urlSwapDisabled) {
        // The flags are stored before loading, so the next onPlayerError sees the settings this
        // load used.
        this.hlsForced = hlsForced;
        this.urlSwapDisabled = urlSwapDisabled;
        currentUrl = url;

        MediaItemClippingConfigurationBuilder clipping = new MediaItemClippingConfigurationBuilder();
        new MediaItemDrmConfigurationBuilder();
        // Empty stream keys, subtitles, live defaults and request metadata mean the item carries
        // only the URI and an optional MIME type.
        List streamKeys = Collections.EMPTY_LIST;
        ImmutableList subtitleConfigurations = ImmutableList.of();
        MediaItemLiveConfigurationBuilder liveConfig = new MediaItemLiveConfigurationBuilder();
        MediaItemRequestMetadata requestMetadata = MediaItemRequestMetadata.EMPTY;
        String mimeType = null;
        Uri uri;
        if (url == null) {
            uri = null;
        } else {
            uri = Uri.parse(url);
        }
        if (!hlsForced) {
            String path = StringsKt.substringBefore(url, '?', url).toLowerCase(Locale.ROOT);
            if (path.endsWith(".m3u8")) {
                mimeType = "application/x-mpegURL";
            }
        } else {
            mimeType = "application/x-mpegURL";
        }
        // The last argument is Long.MIN_VALUE + 1, media3's unset-time value.
        MediaItemLocalConfiguration localConfig = uri != null ? new MediaItemLocalConfiguration(uri, mimeType, null, streamKeys, subtitleConfigurations, -9223372036854775807L) : null;
        MediaItem mediaItem = new MediaItem("", new MediaItemClippingProperties(clipping), localConfig, new MediaItemLiveConfiguration(liveConfig), MediaMetadata.EMPTY, requestMetadata);

        // Stopping and clearing first makes this load replace whatever was playing, including a
        // failed item, instead of queueing behind it.
        player.stop();
        player.clearMediaItems();
        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
    }


    // On error: retry as HLS, then with the .m3u8/.ts counterpart URL, then schedule a delayed retry for multi- players.
    @Override
    public final void onPlayerError(PlaybackException error) {
        // This check uses the URL that just failed, ignoring its query string and case.
        boolean urlEndsWithM3u8 = StringsKt.substringBefore(currentUrl, '?', currentUrl).toLowerCase(Locale.ROOT).endsWith(".m3u8");
        // Any error code whose name is in the media3 parsing family counts, such as a malformed
        // container or manifest.
        boolean parseError = error.getErrorCodeName().startsWith("ERROR_CODE_PARSING_");

        // First step: a parse failure on a URL that is neither forced to HLS nor ends in .m3u8
        // reloads the same URL as HLS and keeps urlSwapDisabled. For example, "…/1.ts?k=a" failing
        // to parse is reloaded with hlsForced true.
        if (!hlsForced && parseError && !urlEndsWithM3u8) {
            loadStream(currentUrl, true, urlSwapDisabled);
            return;
        }

        // Swap the .m3u8/.ts extension once, keeping the query string.
        if (!urlSwapDisabled) {
            // Trace: "…/1.ts?k=a" splits into body "…/1.ts" and query "?k=a" and becomes
            // "…/1.m3u8?k=a". dropLast removes exactly the 3 or 5 extension characters.
            int separator = StringsKt.indexOf(currentUrl, '?', 0, false);
            String body = separator >= 0 ? currentUrl.substring(0, separator) : currentUrl;
            String query = separator >= 0 ? currentUrl.substring(separator) : "";
            String swapped = null;
            if (body.toLowerCase(Locale.ROOT).endsWith(".m3u8")) {
                swapped = StringsKt.dropLast(body, 5) + ".ts" + query;
            } else if (body.toLowerCase(Locale.ROOT).endsWith(".ts")) {
                swapped = StringsKt.dropLast(body, 3) + ".m3u8" + query;
            }
            if (swapped != null) {
                // The swapped load clears hlsForced and sets urlSwapDisabled, so it is never
                // swapped back. A parse failure on a swapped .ts URL can still trigger the HLS
                // reload first.
                loadStream(swapped, false, true);
                return;
            }
        }

        // Other stream types get no further recovery after the two steps above.
        if (streamType.startsWith("multi-")) {
            // An empty URL is never retried.
            if (retryCount >= MAX_RETRIES || currentUrl.length() <= 0) {
                return;
            }

            retryCount++;
            // Any earlier pending retry is cancelled, so at most one is queued at a time.
            if (retryTask != null) {
                retryHandler.removeCallbacks(retryTask);
            }
            // Kind 1 is the task posted for retries, while kind 0 is the one posted for hiding the
            // badge.
            retryTask = new StreamPlayerDelayedTask(this, 1);
            retryHandler.postDelayed(retryTask, RETRY_DELAY_MS);
        }
    }

    /**
     * Tears down in order: pending tasks first so neither handler runs one after release, then the
     * view from its parent, then the player link, the listener and the player itself.
     */
    public final void release() {
        if (retryTask != null) {
            retryHandler.removeCallbacks(retryTask);
        }
        retryTask = null;
        if (overlayHideTask != null) {
            overlayHandler.removeCallbacks(overlayHideTask);
        }
        overlayHideTask = null;

        ViewParent parent = playerView.getParent();
        // The view is detached only from a FrameLayout parent, which is how the constructor
        // attaches it.
        ViewGroup parentGroup = parent instanceof FrameLayout ? (FrameLayout) parent : null;
        if (parentGroup != null) {
            parentGroup.removeView(playerView);
        }
        playerView.setPlayer(null);
        player.removeListener(this);
        player.release();
    }

    // For live streams, shows the resolution label for a few seconds.
    public final void showResolution(int width, int height) {
        // Non-live types and sizes that are not positive show nothing and leave any pending hide
        // task in place.
        if (!streamType.equals("live") || width <= 0 || height <= 0) {
            return;
        }

        String label;
        // 4K needs both a width of 3840 and a height of 2160, so a 3200×2160 frame falls to plain
        // "2160p". Heights under 480 print as they are, so 360 gives "360p".
        if (width >= 3_840 && height >= 2_160) {
            label = "2160p / 4K";
        } else if (height >= 2_160) {
            label = "2160p";
        } else if (height >= 1_440) {
            label = "1440p";
        } else if (height >= 1_080) {
            label = "1080p";
        } else if (height >= 720) {
            label = "720p";
        } else if (height >= 576) {
            label = "576p";
        } else if (height >= 480) {
            label = "480p";
        } else {
            label = height + "p";
        }

        // Example: 1920×1080 gives "1080p · 1920×1080".
        resolutionLabel.setText(label + " · " + width + "×" + height);
        resolutionLabel.setVisibility(View.VISIBLE);
        // This keeps the badge above the player view's other children.
        resolutionLabel.bringToFront();

        // Re-posting restarts the 3.5 s timer, so size changes in quick succession keep the badge
        // up.
        if (overlayHideTask != null) {
            overlayHandler.removeCallbacks(overlayHideTask);
        }
        overlayHideTask = new StreamPlayerDelayedTask(this, 0);
        overlayHandler.postDelayed(overlayHideTask, OVERLAY_HIDE_MS);
    }

    @Override
    // On ready: clear pending retries of multi- players and show the current size of live streams.
    public final void onPlaybackStateChanged(int state) {
        // Reaching state 3 counts as success, so the retry budget refills for the next failure.
        if (state == 3) {
            if (streamType.startsWith("multi-")) {
                retryCount = 0;
                if (retryTask != null) {
                    retryHandler.removeCallbacks(retryTask);
                }
                retryTask = null;
            }

            if (streamType.equals("live")) {
                // videoSize is read as a field rather than through a getter, so the thread check
                // is done here first.
                player.verifyApplicationThread();
                VideoSize size = player.videoSize;
                showResolution(size.width, size.height);
            }
        }
    }
}
