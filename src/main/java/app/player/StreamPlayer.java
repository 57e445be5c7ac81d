package app.player;

import a4.f0_2;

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

import app.embedded.EmbeddedTvPlayerManager;

import com.daltaren.bum_player.MainActivity;

import e0.b0_2;
import e0.e1_2;
import e0.g1_2;
import e0.k0_2;
import e0.p0_2;
import e0.t_2;
import e0.v_2;
import e0.w_2;
import e0.x_2;
import e0.y_2;
import e0.z_2;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import m0.e0_2;
import m0.i_2;
import m0.m_2;

import p2.g0_2;

import w0.o;
import w0.p_2;

public final class StreamPlayer implements p0_2 {
    /**
     * Delay before each automatic reload of a failed multi- player.
     */
    private static final long RETRY_DELAY_MS = 1_200L;
    /**
     * Automatic reloads allowed before playback next becomes ready. retryCount is reset only in
     * the ready state.
     */
    private static final int MAX_RETRIES = 2;
    /**
     * The resolution label stays visible this long after its latest update.
     */
    private static final long OVERLAY_HIDE_MS = 3_500L;

    public final g0_2 playerView;
    public final e0_2 player;
    public final TextView resolutionLabel;
    public final Handler retryHandler;
    public final Handler overlayHandler;

    public final String streamType;
    public String title;
    public String currentUrl;
    public String requestedUrl = "";
    public boolean hlsForced;
    // When set, a failed load is not retried with the .m3u8/.ts counterpart URL.
    public boolean urlSwapDisabled;
    public int retryCount;
    public d_2 retryTask;
    public d_2 overlayHideTask;

    public StreamPlayer(EmbeddedTvPlayerManager host, String streamType) {
        this.streamType = streamType;

        playerView = new g0_2((MainActivity) host.activity);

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

        float density = activity.getResources().getDisplayMetrics().density;
        resolutionLabel.setTextColor(Color.WHITE);
        resolutionLabel.setTextSize(12F);
        resolutionLabel.setTypeface(Typeface.DEFAULT_BOLD);
        resolutionLabel.setGravity(Gravity.CENTER);
        // Padding is given in dp and truncated to pixels: at density 2 this is 20 px by 12 px.
        int horizontal = (int) (10 * density);
        int vertical = (int) (6 * density);
        resolutionLabel.setPadding(horizontal, vertical, horizontal, vertical);

        GradientDrawable pill = new GradientDrawable();
        pill.setColor(Color.argb(205, 5, 15, 28));
        // The stroke is at least 1 px, because truncation gives 0 when density is below 1.
        pill.setStroke(Math.max(1, (int) (1 * density)), Color.argb(180, 80, 190, 255));
        pill.setCornerRadius(9 * density);
        resolutionLabel.setBackground(pill);
        resolutionLabel.setVisibility(View.GONE);
        resolutionLabel.setElevation(8 * density);

        // Resolution label sits in the bottom end corner of the player view.
        FrameLayout.LayoutParams labelLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        labelLayout.bottomMargin = (int) (16 * density);
        // The end margin reuses the bottom margin, so both are 16 dp.
        labelLayout.setMarginEnd(labelLayout.bottomMargin);
        playerView.addView(resolutionLabel, labelLayout);

        i_2 renderersFactory = new i_2(activity);
        renderersFactory.b = true;
        renderersFactory.a = 2;

        // HTTP source with a fixed user agent and extra request headers.
        a2.f_2 httpFactory = new a2.f_2(1);
        httpFactory.n = "DaltaRen/1.0";
        httpFactory.l = true;
        httpFactory.c(MapsKt.mapOf(new Pair("Accept", "*/*"), new Pair("Connection", "close")));
        f0_2 dataSourceFactory = new f0_2(activity, httpFactory);

        p_2 sourceFactory = new p_2(activity);
        sourceFactory.b = dataSourceFactory;
        // A changed data source factory invalidates the loader's cached entries.
        o loader = sourceFactory.a;
        // The caches are cleared only when the factory actually changes.
        if (dataSourceFactory != loader.d) {
            loader.d = dataSourceFactory;
            loader.b.clear();
            loader.c.clear();
        }

        m0.n_2 builder = new m0.n_2(activity, renderersFactory);
        f0.i_2.u(!builder.y);
        builder.d = new m_2(0, sourceFactory);
        f0.i_2.u(!builder.y);
        // builder.y is set only after the source factory is assigned. The checks above run while
        // it is still false.
        builder.y = true;

        player = new e0_2(builder);
        // The boolean argument is false only for multi- players.
        player.M(new e0.d_2(3), !streamType.startsWith("multi-"));
        player.m.a(this);

        playerView.setPlayer(player);
        // The player view is attached to the activity content as a 1x1 view.
        FrameLayout contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView.addView(playerView, new FrameLayout.LayoutParams(1, 1));
    }

    // Shows the new video size for live streams while playback is ready.
    @Override
    public final void a(g1_2 videoSize) {
        if (streamType.equals("live") && player.r() == 3) {
            showResolution(videoSize.a, videoSize.b);
        }
    }

    // Loads the URL as a single media item and starts playback; HLS is used when forced or for .m3u8 URLs.
    public final void loadStream(String url, boolean hlsForced, boolean urlSwapDisabled) {
        this.hlsForced = hlsForced;
        this.urlSwapDisabled = urlSwapDisabled;
        currentUrl = url;

        t_2 clipping = new t_2();
        new e1_2();
        List list = Collections.EMPTY_LIST;
        ImmutableList emptyList = ImmutableList.of();
        w_2 liveConfig = new w_2();
        z_2 requestMetadata = z_2.a;
        String mimeType = null;
        Uri uri;
        // A null URL gives no local configuration for the media item.
        if (url == null) {
            uri = null;
        } else {
            uri = Uri.parse(url);
        }
        if (!hlsForced) {
            // Lowercasing with the root locale matches .m3u8 in any letter case, under any device
            // locale.
            String path = StringsKt.substringBefore(url, '?', url).toLowerCase(Locale.ROOT);
            if (path.endsWith(".m3u8")) {
                mimeType = "application/x-mpegURL";
            }
        } else {
            mimeType = "application/x-mpegURL";
        }
        y_2 localConfig = uri != null ? new y_2(uri, mimeType, null, list, emptyList, -9223372036854775807L) : null;
        b0_2 mediaSource = new b0_2("", new v_2(clipping), localConfig, new x_2(liveConfig), e0.e0_2.C, requestMetadata);

        player.T();
        player.b();
        player.N(mediaSource);
        player.D();
        player.P(true);
    }


    // On error: retry as HLS, then with the .m3u8/.ts counterpart URL, then schedule a delayed retry for multi- players.
    @Override
    public final void h(k0_2 error) {
        boolean urlEndsWithM3u8 = StringsKt.substringBefore(currentUrl, '?', currentUrl).toLowerCase(Locale.ROOT).endsWith(".m3u8");
        boolean parseError = error.a().startsWith("ERROR_CODE_PARSING_");

        // A parse failure on a non-.m3u8 URL is retried once as HLS. hlsForced is then true, so
        // this branch cannot repeat for that load.
        if (!hlsForced && parseError && !urlEndsWithM3u8) {
            loadStream(currentUrl, true, urlSwapDisabled);
            return;
        }

        // Swap the .m3u8/.ts extension once, keeping the query string.
        if (!urlSwapDisabled) {
            // Without a '?', the whole URL is the body and the query is empty. For "a.m3u8?x=1",
            // body "a.m3u8" and query "?x=1" give "a.ts?x=1".
            int separator = StringsKt.indexOf(currentUrl, '?', 0, false);
            String body = separator >= 0 ? currentUrl.substring(0, separator) : currentUrl;
            String query = separator >= 0 ? currentUrl.substring(separator) : "";
            String swapped = null;
            if (body.toLowerCase(Locale.ROOT).endsWith(".m3u8")) {
                // 5 and 3 are the lengths of ".m3u8" and ".ts".
                swapped = StringsKt.dropLast(body, 5) + ".ts" + query;
            } else if (body.toLowerCase(Locale.ROOT).endsWith(".ts")) {
                swapped = StringsKt.dropLast(body, 3) + ".m3u8" + query;
            }
            if (swapped != null) {
                // Passing true blocks a second swap, so the URL never flips back and forth.
                // hlsForced also resets to false.
                loadStream(swapped, false, true);
                return;
            }
        }

        if (streamType.startsWith("multi-")) {
            // An empty URL or a spent retry budget ends retrying. Other stream types are never
            // retried here.
            if (retryCount >= MAX_RETRIES || currentUrl.length() <= 0) {
                return;
            }

            retryCount++;
            if (retryTask != null) {
                // Only one retry is pending at a time.
                retryHandler.removeCallbacks(retryTask);
            }
            retryTask = new d_2(this, 1);
            retryHandler.postDelayed(retryTask, RETRY_DELAY_MS);
        }
    }

    public final void release() {
        // Pending tasks are removed before the view and player are detached, so neither runs after
        // release.
        if (retryTask != null) {
            retryHandler.removeCallbacks(retryTask);
        }
        retryTask = null;
        if (overlayHideTask != null) {
            overlayHandler.removeCallbacks(overlayHideTask);
        }
        overlayHideTask = null;

        ViewParent parent = playerView.getParent();
        // The view is detached only from a FrameLayout parent.
        ViewGroup parentGroup = parent instanceof FrameLayout ? (FrameLayout) parent : null;
        if (parentGroup != null) {
            parentGroup.removeView(playerView);
        }
        playerView.setPlayer(null);
        player.F(this);
        player.E();
    }

    // For live streams, shows the resolution label for a few seconds.
    public final void showResolution(int width, int height) {
        // Sizes with a zero or negative dimension are ignored.
        if (!streamType.equals("live") || width <= 0 || height <= 0) {
            return;
        }

        String label;
        // 4K needs both dimensions, so 2880×2160 is labelled only "2160p".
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
            // Heights are bucketed down, so 1000 gives "720p". Below 480 the height itself is
            // used, such as "360p".
            label = height + "p";
        }

        resolutionLabel.setText(label + " · " + width + "×" + height);
        resolutionLabel.setVisibility(View.VISIBLE);
        resolutionLabel.bringToFront();

        // Replacing the pending hide keeps the label up a full OVERLAY_HIDE_MS after the newest
        // size.
        if (overlayHideTask != null) {
            overlayHandler.removeCallbacks(overlayHideTask);
        }
        overlayHideTask = new d_2(this, 0);
        overlayHandler.postDelayed(overlayHideTask, OVERLAY_HIDE_MS);
    }

    @Override
    // On ready: clear pending retries of multi- players and show the current size of live streams.
    public final void x(int state) {
        if (state == 3) {
            if (streamType.startsWith("multi-")) {
                // Reaching ready restores the full retry budget.
                retryCount = 0;
                if (retryTask != null) {
                    retryHandler.removeCallbacks(retryTask);
                }
                retryTask = null;
            }

            if (streamType.equals("live")) {
                player.Z();
                g1_2 size = player.i0;
                showResolution(size.a, size.b);
            }
        }
    }
}
