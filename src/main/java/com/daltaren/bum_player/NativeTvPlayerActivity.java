/*
 * Plays a list of stream URLs full screen on a TV-style remote, in either live-channel mode or
 * on-demand (VOD) mode, and reports the outcome back to the caller through an activity result.
 * onCreate reads the lists and flags from the launching intent, builds the whole view tree in
 * code, creates the ExoPlayer, then calls startPlayback and showControls. Those two throw on unset
 * view or player fields, so they must run after setup. D-pad keys drive a row of text buttons that
 * is rebuilt from state on every change; focus is tracked by an index, not by Android view focus,
 * and a main-thread Handler schedules the hide and progress tasks. Player errors first try a
 * forced HLS type or a swapped .m3u8/.ts extension, then either show an error panel or finish with
 * a diagnostic.
 */
package com.daltaren.bum_player;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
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
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.TrackSelectionParametersBuilder;
import androidx.media3.common.Tracks;
import androidx.media3.common.TracksGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSourceFactory;
import androidx.media3.datasource.InvalidResponseCodeException;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerBuilder;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListenerEventTime;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.DelegateFactoryLoader;
import androidx.media3.ui.PlayerView;

import tasks.HideControlsTask;
import tasks.ProgressTask;

import app.player.TvTrackOption;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import m0.m_2;

import com.google.common.collect.ImmutableList;

public final class NativeTvPlayerActivity extends Activity implements PlayerListener, AnalyticsListener {

    public static final int STABLE = 0;

    /**
     * Parallel lists read by channelIndex. urls is read with get, so channelIndex must be a valid
     * index into it, while titles and ids are read with getOrNull and may be shorter.
     */
    public ArrayList urls;
    public ArrayList titles;
    public ArrayList ids;
    /**
     * Chooses between the live-channel control set and the VOD control set, and turns off seeking,
     * start positions and the seek bar when true.
     */
    public boolean isLive;
    /**
     * Set by each startPlayback call. While true, the MIME type is forced to HLS and onPlayerError
     * skips the forced-HLS retry, so that retry happens at most once per load.
     */
    public boolean forceHls;
    /**
     * True after the live .m3u8/.ts swap has been tried, so a failing alternative URL is not
     * swapped back again in a loop.
     */
    public boolean isRetry;
    /**
     * When true, which only happens for VOD, an error ends the activity with a diagnostic instead
     * of showing the in-player error panel.
     */
    public boolean vodFallbackOnError;
    /**
     * Non-null means the current session failed. The OK and play/pause keys then restart playback
     * instead of acting normally. startPlayback clears it.
     */
    public String errorCodeName;
    public String errorCauseName;
    public String errorDiagnostic;
    public boolean ended;
    /**
     * Index into urls. It is kept within 0..urls.size()-1 by the clamp in onCreate and the
     * wrap-around in switchChannel.
     */
    public int channelIndex;
    public long startPositionMs;
    public boolean controlsVisible;
    /**
     * Index into controlViews and into the item list built by rebuildControls. onKeyDown maps it
     * to actions 0 to 4, so the list order and the switch cases must stay in step.
     */
    public int focusedControlIndex;
    /**
     * VOD only. UP sets it and DOWN clears it; while it is set, LEFT and RIGHT seek instead of
     * moving between buttons.
     */
    public boolean seekFocused;
    public String currentUrl;
    /**
     * Normally one of "contain", "cover" or "stretch". onCreate may store any trimmed intent
     * string, and an unknown value gets resize mode 0, the "Fit" label, and becomes "contain" on
     * the next cycle.
     */
    public String aspectMode;

    public LinearLayout controlsOverlay;
    public LinearLayout controlsRow;
    public TextView timeView;
    public SeekBar seekBar;
    public ExoPlayer player;
    public PlayerView playerView;
    public TextView titleView;
    public TextView errorView;
    public ProgressBar progressBar;

    /**
     * Holds the TextViews created by rebuildControls, in the same order as its item list, so
     * focusedControlIndex addresses both.
     */
    public final ArrayList controlViews;
    /**
     * Bound to the main looper, so the posted hide and progress tasks run on the UI thread
     * alongside the key handlers that post and cancel them.
     */
    public final Handler handler;
    public final HideControlsTask hideControlsTask;
    public final ProgressTask progressUpdateTask;

    /**
     * currentUrl starts as "" rather than null, so onPlayerError's isBlank test can fall back to
     * the urls entry before any load.
     */
    public NativeTvPlayerActivity() {
        this.urls = new ArrayList();
        this.titles = new ArrayList();
        this.ids = new ArrayList();
        this.controlsVisible = true;
        this.controlViews = new ArrayList();
        this.handler = new Handler(Looper.getMainLooper());
        this.hideControlsTask = new HideControlsTask(this);
        this.progressUpdateTask = new ProgressTask(this);
        this.aspectMode = "contain";
        this.currentUrl = "";
    }

    /**
     * Negative times are shown as zero. An hours field appears only when needed: 3725000 ms
     * becomes 3725 s, which is 1 h, 2 min and 5 s, giving "1:02:05", while 65000 ms gives "01:05".
     */
    public static String formatTime(long timeMs) {
        long totalSeconds = (timeMs < 0 ? 0L : timeMs) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return hours > 0L
                ? String.format("%d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Wraps around the channel list in both directions. With 3 URLs, index 0 plus -1 becomes 2,
     * and index 2 plus +1 becomes 0. It does nothing for VOD or with fewer than two URLs. The new
     * channel restarts from 0 with no override URL and with the HLS and retry flags cleared.
     */
    public final void switchChannel(int delta) {
        if (!isLive || urls.size() < 2) return;
        int next = channelIndex + delta;
        if (next < 0) next = urls.size() - 1;
        if (next > urls.size() - 1) next = 0;
        channelIndex = next;
        startPlayback(0L, false, null, false);
        showControls(false);
    }

    /**
     * Cycles contain → cover → stretch → contain, applies the matching resize mode to the
     * PlayerView, then rebuilds the controls so the aspect button label follows.
     */
    public final void cycleAspectMode() {
        if (Intrinsics.areEqual(aspectMode, "contain")) {
            aspectMode = "cover";
        } else if (Intrinsics.areEqual(aspectMode, "cover")) {
            aspectMode = "stretch";
        } else {
            aspectMode = "contain";
        }
        if (playerView == null) { Intrinsics.throwUninitializedPropertyAccessException("playerView"); throw null; }
        playerView.setResizeMode(
                Intrinsics.areEqual(aspectMode, "cover") ? 4 :
                Intrinsics.areEqual(aspectMode, "stretch") ? 3 : 0
        );
        rebuildControls();
    }

    /**
     * The result is truncated toward zero. For example, 14 dp at density 2.625 gives 36.75, which
     * becomes 36 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Returns selectedId, positionMs, durationMs, ended, errorCodeName and action with result code
     * RESULT_OK. Negative position or duration values are sent as 0. errorDiagnostic is added only in VOD
     * fallback mode.
     */
    public final void finishWithResult(String action) {
        // Cancels the pending hide task so it cannot run against views of an activity that is
        // finishing.
        handler.removeCallbacks(hideControlsTask);
        Intent intent = new Intent();
        // An ids list shorter than urls yields a null selectedId instead of an exception.
        intent.putExtra("selectedId", (String) CollectionsKt.getOrNull(ids, channelIndex));
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        long posVal = player.getCurrentPosition();
        intent.putExtra("positionMs", posVal >= 0 ? posVal : 0L);
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        long durVal = player.getDuration();
        intent.putExtra("durationMs", durVal >= 0 ? durVal : 0L);
        intent.putExtra("ended", ended);
        intent.putExtra("errorCodeName", errorCodeName);
        if (vodFallbackOnError) {
            intent.putExtra("errorDiagnostic", errorDiagnostic);
        }
        intent.putExtra("action", action);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Clamps instead of wrapping: with 5 buttons, moving +1 from index 4 stays at 4. Reposting the
     * hide task restarts a 2-second timer, so the controls stay up while the user navigates.
     */
    public final void moveFocus(int delta) {
        if (controlViews.isEmpty()) return;
        int next = focusedControlIndex + delta;
        focusedControlIndex = RangesKt.coerceIn(next, 0, controlViews.size() - 1);
        updateFocusHighlight();
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, 2000L);
    }

    /**
     * Loads currentUrl, which is overrideUrl when given or otherwise the entry at channelIndex. It
     * resets the ended and error state, hides the error panel and shows the spinner. The MIME type
     * is HLS when forceHlsMode is set or when the part before '?' ends in ".m3u8" ignoring case;
     * for example "/live/Chan.M3U8?t=1" is tested as "/live/chan.m3u8". Otherwise the type is
     * null.
     */
    public final void startPlayback(long startAt, boolean forceHlsMode, String overrideUrl, boolean isRetryAttempt) {
        ended = false;
        forceHls = forceHlsMode;
        isRetry = isRetryAttempt;
        currentUrl = overrideUrl != null ? overrideUrl : (String) urls.get(channelIndex);
        errorCodeName = null;
        errorCauseName = null;
        errorDiagnostic = null;
        if (errorView == null) { Intrinsics.throwUninitializedPropertyAccessException("errorView"); throw null; }
        errorView.setVisibility(View.GONE);
        if (progressBar == null) { Intrinsics.throwUninitializedPropertyAccessException("progress"); throw null; }
        progressBar.setVisibility(View.VISIBLE);
        if (titleView == null) { Intrinsics.throwUninitializedPropertyAccessException("titleView"); throw null; }
        titleView.setText(currentTitle());

        new MediaItemDrmConfigurationBuilder();
        MediaItemLocalConfiguration mediaItem = currentUrl != null
                ? new MediaItemLocalConfiguration(
                        Uri.parse(currentUrl),
                        forceHlsMode ? "application/x-mpegURL"
                                : StringsKt.substringBefore(currentUrl, '?', currentUrl).toLowerCase(Locale.ROOT).endsWith(".m3u8")
                                        ? "application/x-mpegURL" : null,
                        null,
                        Collections.EMPTY_LIST,
                        ImmutableList.of(),
                        -9223372036854775807L)
                : null;

        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        // Stopping and clearing first drops the previous session, so the new item starts from a
        // fresh prepare instead of joining the old playlist.
        player.stop();
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        player.clearMediaItems();
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        player.setMediaItem(new MediaItem(
                "",
                new MediaItemClippingProperties(new MediaItemClippingConfigurationBuilder()),
                mediaItem,
                new MediaItemLiveConfiguration(new MediaItemLiveConfigurationBuilder()),
                MediaMetadata.EMPTY,
                MediaItemRequestMetadata.EMPTY
        ));
        // Only VOD honours a start position, and only if it is positive; live streams start at the
        // player's default position.
        if (!isLive && startAt > 0) {
            if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            player.seekTo(startAt);
        }
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        player.prepare();
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        player.setPlayWhenReady(true);
        updateNowPlaying();
    }

    /**
     * Returns early until onCreate has built controlsRow. State listeners can call it before that,
     * and so can onCreate itself, which calls it before the player exists. It rebuilds every
     * button from the current state instead of updating labels in place.
     */
    public final void rebuildControls() {
        if (controlsRow == null) return;
        controlsRow.removeAllViews();
        controlViews.clear();

        List items;
        if (!isLive) {
            // Checks for null because the first call from onCreate happens before the player is
            // created.
            String playLabel = player != null && player.isPlaying()
                    ? "❚❚ Pause"
                    : "▶ Play";

            // The audio label shows the first selected audio track. With no selected track it
            // shows the first track's label, and with no audio tracks at all it shows "Audio".
            List audioTracks = getAudioTracks();
            Iterator it = audioTracks.iterator();
            TvTrackOption selectedAudio = null;
            while (it.hasNext()) {
                TvTrackOption opt = (TvTrackOption) it.next();
                if (opt.group.trackSelected[opt.trackIndex]) {
                    selectedAudio = opt;
                    break;
                }
            }
            String audioLbl;
            if (selectedAudio != null) {
                audioLbl = selectedAudio.label;
            } else if (audioTracks.isEmpty()) {
                audioLbl = "Audio";
            } else {
                if (audioTracks.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                audioLbl = ((TvTrackOption) audioTracks.get(0)).label;
            }
            String audioLabel = "♫ " + audioLbl;

            String aspectLabel = Intrinsics.areEqual(aspectMode, "cover") ? "Fill"
                    : Intrinsics.areEqual(aspectMode, "stretch") ? "Stretch"
                    : "Fit";

            // VOD order: 0 back 10 s, 1 play/pause, 2 audio track, 3 aspect, 4 forward 10 s. This
            // must match the VOD switch in onKeyDown.
            items = CollectionsKt.listOf("↶ 10s", playLabel, audioLabel, "▣ " + aspectLabel, "10s ↷");
        } else {
            String aspectLabel = Intrinsics.areEqual(aspectMode, "cover") ? "Fill"
                    : Intrinsics.areEqual(aspectMode, "stretch") ? "Stretch"
                    : "Fit";
            // Live order: 0 previous channel, 1 channels list, 2 aspect, 3 multi-screen, 4 next
            // channel. This must match the live switch in onKeyDown.
            items = CollectionsKt.listOf("◀ Previous Channel", "▤ Channels List", "▣ Aspect " + aspectLabel, "▦ Multi-Screen", "Next Channel ▶");
        }

        // Both lists have five entries, so focus ends up within 0..4 even if a stale index came
        // from elsewhere.
        focusedControlIndex = RangesKt.coerceIn(focusedControlIndex, 0, items.size() - 1);
        for (Object text : items) {
            TextView tv = new TextView(this);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(15f);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dpToPx(14), dpToPx(10), dpToPx(14), dpToPx(10));
            tv.setText((String) text);
            tv.setMaxLines(1);
            // The buttons never take Android focus, so D-pad events reach onKeyDown. Focus is
            // shown only through updateFocusHighlight.
            tv.setFocusable(false);
            tv.setFocusableInTouchMode(false);
            controlViews.add(tv);
            if (controlsRow == null) { Intrinsics.throwUninitializedPropertyAccessException("controlsRow"); throw null; }
            // Width 0 with weight 1 splits the row evenly among the buttons.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            lp.setMarginStart(dpToPx(4));
            lp.setMarginEnd(dpToPx(4));
            controlsRow.addView(tv, lp);
        }
        updateFocusHighlight();
        updateNowPlaying();
    }

    /**
     * Gives each button a new rounded background. The button at focusedControlIndex gets black
     * text and its own fill with no stroke; the others get white text, a different fill and a 1 dp
     * outline.
     */
    public final void updateFocusHighlight() {
        int idx = 0;
        for (Object control : controlViews) {
            int curIdx = idx++;
            TextView tv = (TextView) control;
            boolean focused = curIdx == focusedControlIndex;
            tv.setTextColor(focused ? Color.BLACK : Color.WHITE);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dpToPx(14));
            bg.setColor(focused ? -13252363 : -871294943);
            if (!focused) {
                bg.setStroke(dpToPx(1), 1149216450);
            }
            tv.setBackground(bg);
        }
    }

    /**
     * Moves the position by deltaMs and clamps at 0. The upper clamp at the duration applies only
     * when the duration is positive. For example, 5000 - 10000 gives 0, and 95000 + 10000 with a
     * 100000 duration gives 100000.
     */
    public final void seekBy(long deltaMs) {
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        long dur = player.getDuration();
        Long durLong = dur <= 0 ? null : dur;
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        long pos = player.getCurrentPosition() + deltaMs;
        if (pos < 0) pos = 0L;
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        long target = durLong != null && pos > durLong ? durLong : pos;
        player.seekTo(target);
        updateNowPlaying();
        updateSeekBar();
    }

    /**
     * resetFocus puts focus back on index 1, which is play/pause or the channels list, and leaves
     * the seek row. Both tasks are removed before reposting so repeated calls never stack
     * duplicates. The progress task runs only for VOD, and the controls hide after 3 seconds
     * unless they are shown again.
     */
    public final void showControls(boolean resetFocus) {
        if (resetFocus) {
            focusedControlIndex = 1;
            seekFocused = false;
        }
        controlsVisible = true;
        if (controlsOverlay == null) { Intrinsics.throwUninitializedPropertyAccessException("controlsOverlay"); throw null; }
        controlsOverlay.setVisibility(View.VISIBLE);
        rebuildControls();
        handler.removeCallbacks(hideControlsTask);
        handler.removeCallbacks(progressUpdateTask);
        if (!isLive) {
            updateSeekBar();
            handler.post(progressUpdateTask);
        }
        handler.postDelayed(hideControlsTask, 3000L);
    }

    /**
     * Falls back to "DaltaRen" when titles has no entry at channelIndex or the entry fails the isBlank
     * check.
     */
    public final String currentTitle() {
        String title = (String) CollectionsKt.getOrNull(titles, channelIndex);
        if (title != null && !StringsKt.isBlank(title)) return title;
        return "DaltaRen";
    }

    /**
     * Sets play-when-ready to the opposite of the current isPlaying value, then rebuilds the
     * controls so the play/pause label is read again.
     */
    public final void togglePlayPause() {
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        boolean isPlaying = player.isPlaying();
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        player.setPlayWhenReady(!isPlaying);
        rebuildControls();
    }

    /**
     * Lists every audio track, by sampleMimeType prefix "audio/", across all current track groups,
     * as group/index pairs that rebuildControls and the audio button use. Returns an empty list
     * while the player is unset, which is the case during onCreate's first rebuildControls.
     */
    public final List getAudioTracks() {
        if (player == null) return CollectionsKt.emptyList();
        ArrayList list = new ArrayList();
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        Iterator it = player.getCurrentTracks().groups.iterator();
        while (it.hasNext()) {
            TracksGroup group = (TracksGroup) it.next();
            int trackCount = group.length;
            for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                Format fmt = group.mediaTrackGroup.formats[trackIndex];
                String mime = fmt.sampleMimeType != null ? fmt.sampleMimeType : "";
                if (mime.startsWith("audio/")) {
                    String fmtLabel = fmt.label != null
                            ? StringsKt.trim(fmt.label).toString()
                            : null;
                    // The label comes from fmt.label, then fmt.language. An unnamed track gets a 1-based
                    // number by its position among audio tracks, e.g. "Audio 1", "Audio 2".
                    String label = fmtLabel == null || fmtLabel.length() == 0
                            ? (fmt.language != null ? StringsKt.trim(fmt.language).toString() : null)
                            : fmtLabel;
                    if (label == null || label.length() == 0) {
                        label = null;
                    }
                    list.add(new TvTrackOption(group, trackIndex, label != null ? label : "Audio " + (list.size() + 1)));
                }
            }
        }
        return list;
    }

    /**
     * Looks up the "nowPlaying" label by the tag set in onCreate. It shows the title plus "LIVE",
     * or for VOD the position and duration once the duration is positive, e.g. "Movie  •  01:05 /
     * 1:02:05". It also refreshes titleView.
     */
    public final void updateNowPlaying() {
        if (controlsOverlay != null) {
            TextView nowPlayingView = (TextView) controlsOverlay.findViewWithTag("nowPlaying");
            if (nowPlayingView != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTitle());
                if (isLive) {
                    sb.append("  •  LIVE");
                } else {
                    if (player != null && player.getDuration() > 0L) {
                        sb.append("  •  ");
                        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                        sb.append(formatTime(player.getCurrentPosition()));
                        sb.append(" / ");
                        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                        sb.append(formatTime(player.getDuration()));
                    }
                }
                nowPlayingView.setText(sb.toString());
            }
        }
        if (titleView != null) {
            titleView.setText(currentTitle());
        }
    }

    /**
     * Maps the position to the 0..1000 scale set in onCreate: 30000 ms of 120000 ms gives
     * 1000*30000/120000 = 250. An unknown duration leaves the bar at 0. The bar and the button row
     * swap emphasis through alpha depending on seekFocused.
     */
    public final void updateSeekBar() {
        if (!isLive && player != null && seekBar != null) {
            long dur = player.getDuration();
            Long durValue = dur <= 0 ? null : dur;
            long duration = durValue != null ? durValue.longValue() : 0L;
            if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            long posVal = player.getCurrentPosition();
            long position = posVal < 0 ? 0L : posVal;
            long limit = duration > 0 ? duration : Long.MAX_VALUE;
            if (position > limit) position = limit;
            int progressVal = (duration > 0)
                    ? RangesKt.coerceIn((int) ((1000 * position) / duration), 0, 1000)
                    : 0;
            seekBar.setProgress(progressVal);
            seekBar.setAlpha(seekFocused ? 1.0f : 0.82f);
            if (controlsRow == null) { Intrinsics.throwUninitializedPropertyAccessException("controlsRow"); throw null; }
            controlsRow.setAlpha(seekFocused ? 0.72f : 1.0f);
            if (timeView != null) {
                timeView.setText(formatTime(position) + " / " + formatTime(duration));
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Before the first load currentUrl is still "", so the urls entry at channelIndex is used
        // instead.
        String url = currentUrl;
        if (StringsKt.isBlank(url)) {
            url = (String) CollectionsKt.getOrNull(urls, channelIndex);
            if (url == null) url = "";
        }
        String lowerUrl = StringsKt.substringBefore(url, '?', url).toLowerCase(Locale.ROOT);
        String errorName = error.getErrorCodeName();
        boolean isParsingError = errorName.startsWith("ERROR_CODE_PARSING_");
        // First recovery: a parsing error on a URL that does not end in .m3u8 and was not already
        // forced reloads the same URL as HLS. For VOD it resumes at the current position. isRetry
        // is passed through unchanged.
        if (!forceHls && isParsingError && !lowerUrl.endsWith(".m3u8")) {
            long pos = 0L;
            if (!isLive) {
                if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                long current = player.getCurrentPosition();
                if (current >= 0L) pos = current;
            }
            startPlayback(pos, true, url, isRetry);
            return;
        }
        // Second recovery, live only and once per channel: swap .m3u8 and .ts while keeping the
        // query, so "/c/1.m3u8?k=2" becomes "/c/1.ts?k=2". Because this passes isRetry as true, a
        // failure of the alternative URL is not swapped back. A parsing error on a .ts alternative
        // can still go through the forced-HLS step first.
        if (isLive && !isRetry) {
            int qIdx = StringsKt.indexOf(url, '?', 0, false);
            String noQuery = qIdx >= 0 ? url.substring(0, qIdx) : url;
            String queryStr = qIdx >= 0 ? url.substring(qIdx) : "";
            String lowerNoQuery = noQuery.toLowerCase(Locale.ROOT);
            String alt = null;
            if (lowerNoQuery.endsWith(".m3u8")) {
                alt = StringsKt.dropLast(noQuery, 5) + ".ts" + queryStr;
            } else if (lowerNoQuery.endsWith(".ts")) {
                alt = StringsKt.dropLast(noQuery, 3) + ".m3u8" + queryStr;
            }
            if (alt != null) {
                startPlayback(0L, false, alt, true);
                return;
            }
        }

        // Only errors that neither retry handled reach this point; setting errorCodeName switches
        // the OK and play/pause keys to restart mode.
        errorCodeName = error.getErrorCodeName();
        Throwable cause = error.getCause();
        errorCauseName = cause != null ? cause.getClass().getSimpleName() : null;

        // Walks at most 6 throwables down the cause chain and writes one line for each: its simple
        // class name, " HTTP " plus the response code for InvalidResponseCodeException, then ": "
        // and its message, or nothing if the message is null.
        if (vodFallbackOnError) {
            StringBuilder diagSb = new StringBuilder();
            int depth = 0;
            Throwable c = error;
            while (c != null && depth < 6) {
                depth++;
                diagSb.append(c.getClass().getSimpleName());
                if (c instanceof InvalidResponseCodeException) {
                    diagSb.append(" HTTP ").append(((InvalidResponseCodeException) c).responseCode);
                }
                diagSb.append(": ").append(c.getMessage() != null ? c.getMessage() : "");
                diagSb.append("\n");
                c = c.getCause();
            }
            errorDiagnostic = diagSb.toString();
            // The result intent is built before player.stop() runs, so finishWithResult still reads the
            // player's values from the failed session.
            finishWithResult(null);
            if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
            player.stop();
            return;
        }

        // Without the VOD fallback, the spinner is hidden and the error panel shows the error code
        // name, the cause class name if there is one, and the retry/exit hint.
        if (progressBar == null) { Intrinsics.throwUninitializedPropertyAccessException("progress"); throw null; }
        progressBar.setVisibility(View.GONE);
        if (errorView == null) { Intrinsics.throwUninitializedPropertyAccessException("errorView"); throw null; }
        StringBuilder errMsg = new StringBuilder();
        errMsg.append(error.getErrorCodeName());
        if (errorCauseName != null && !StringsKt.isBlank(errorCauseName)) {
            errMsg.append("\n").append(errorCauseName);
        }
        errMsg.append("\n\nPress OK to retry • Back to exit");
        errorView.setText(errMsg.toString());
        if (errorView == null) { Intrinsics.throwUninitializedPropertyAccessException("errorView"); throw null; }
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * ended is recomputed on every change, so it is true only while the state is 4. The spinner is
     * visible only in state 2. The controls are rebuilt so the play/pause label follows the state.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        ended = state == 4;
        if (progressBar == null) { Intrinsics.throwUninitializedPropertyAccessException("progress"); throw null; }
        progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        if (controlsOverlay != null) {
            rebuildControls();
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Iterator it = tracks.groups.iterator();
        while (it.hasNext()) {
            TracksGroup group = (TracksGroup) it.next();
            int idx = 0;
            int length = group.length;
            while (idx < length) {
                int trackIndex = idx++;
                if (group.trackSelected[trackIndex]) {
                    Format fmt = group.mediaTrackGroup.formats[trackIndex];
                    String mime = fmt.sampleMimeType != null ? fmt.sampleMimeType : "";
                    boolean isVideo = mime.startsWith("video/");
                    boolean isAudio = mime.startsWith("audio/");
                }
            }
        }
        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
        boolean hasTextCheck = false;
        Iterator groups = player.getCurrentTracks().groups.iterator();
        while (groups.hasNext()) {
            TracksGroup group = (TracksGroup) groups.next();
            for (int j = 0; j < group.length; j++) {
                if (group.trackSelected[j]) {
                    Format fmt = group.mediaTrackGroup.formats[j];
                    String mime = fmt.sampleMimeType != null ? fmt.sampleMimeType : "";
                    if (mime.startsWith("text/")) {
                        hasTextCheck = true;
                        break;
                    }
                }
            }
            if (hasTextCheck) break;
        }
        // Track changes can change the selected audio track, so the controls are rebuilt to
        // refresh the audio button label.
        if (controlsOverlay != null) {
            rebuildControls();
        }
    }

    @Override
    public final void y(AnalyticsListenerEventTime eventTime, String mimeType) {
    }

    @Override
    public final void onBackPressed() {
        // Same result as the BACK branch of onKeyDown: no action string.
        finishWithResult(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing list extras become empty lists. An empty urls list then ends the activity below.
        ArrayList urlsExtra = getIntent().getStringArrayListExtra("urls");
        urls = urlsExtra != null ? urlsExtra : new ArrayList();
        ArrayList titlesExtra = getIntent().getStringArrayListExtra("titles");
        titles = titlesExtra != null ? titlesExtra : new ArrayList();
        ArrayList idsExtra = getIntent().getStringArrayListExtra("ids");
        ids = idsExtra != null ? idsExtra : new ArrayList();
        isLive = getIntent().getBooleanExtra("isLive", false);
        // Live mode always turns the VOD fallback off, whatever the intent says.
        vodFallbackOnError = getIntent().getBooleanExtra("vodFallbackOnError", false) && !isLive;
        long startPos = getIntent().getLongExtra("startPositionMs", 0L);
        startPositionMs = startPos >= 0 ? startPos : 0L;

        String aspectExtra = getIntent().getStringExtra("aspectMode");
        String resolvedAspect = aspectExtra != null ? StringsKt.trim(aspectExtra).toString() : null;
        // A missing or blank aspect extra means "contain". For VOD, "contain" is then promoted to
        // "cover", so VOD starts in cover mode unless another value was passed.
        if (resolvedAspect == null || resolvedAspect.length() == 0) {
            resolvedAspect = "contain";
        }
        aspectMode = resolvedAspect;
        if (!isLive && aspectMode.equals("contain")) {
            aspectMode = "cover";
        }

        // With no URLs the activity ends with RESULT_CANCELED before any view or player is made. That is
        // why onDestroy checks for a null player.
        if (urls.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        int requested = getIntent().getIntExtra("initialIndex", 0);
        // The requested index is clamped rather than rejected: with 3 URLs, 7 becomes 2 and -1
        // becomes 0.
        channelIndex = RangesKt.coerceIn(requested, 0, urls.size() - 1);
        focusedControlIndex = 1;
        // The immersive system UI flags are applied again in onWindowFocusChanged, because the
        // system clears them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(MainActivity.IMMERSIVE_FLAGS);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        PlayerView videoView = new PlayerView(this);
        // The built-in controller is off and the view cannot take focus, so every key goes to
        // onKeyDown. Keeping content on reset holds the last frame while startPlayback stops and
        // reloads.
        videoView.setUseController(false);
        videoView.setShowBuffering(0);
        videoView.setKeepContentOnPlayerReset(true);
        videoView.setKeepScreenOn(true);
        videoView.setFocusable(false);
        videoView.setFocusableInTouchMode(false);
        videoView.setResizeMode(
                Intrinsics.areEqual(aspectMode, "cover") ? 4 :
                Intrinsics.areEqual(aspectMode, "stretch") ? 3 : 0
        );
        playerView = videoView;
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        ProgressBar spinner = new ProgressBar(this);
        spinner.setIndeterminate(true);
        progressBar = spinner;
        FrameLayout.LayoutParams spinnerLp = new FrameLayout.LayoutParams(dpToPx(72), dpToPx(72));
        spinnerLp.gravity = Gravity.CENTER;
        root.addView(spinner, spinnerLp);

        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(-1728053248);
        title.setTextSize(18f);
        title.setPadding(dpToPx(22), dpToPx(12), dpToPx(22), dpToPx(12));
        title.setMaxLines(1);
        // Starts hidden; updateNowPlaying and startPlayback only change its text.
        title.setVisibility(View.GONE);
        titleView = title;
        FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        titleLp.gravity = Gravity.TOP | Gravity.START;
        titleLp.leftMargin = dpToPx(24);
        titleLp.topMargin = dpToPx(24);
        titleLp.rightMargin = dpToPx(24);
        root.addView(title, titleLp);

        LinearLayout overlay = new LinearLayout(this);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER_HORIZONTAL);
        overlay.setPadding(dpToPx(28), dpToPx(18), dpToPx(28), dpToPx(22));
        // Vertical panel anchored to the bottom, holding the now-playing text, the time and seek
        // bar for VOD only, and the button row, drawn over a top-to-bottom gradient.
        overlay.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { 301989888, -436207616 }
        ));
        controlsOverlay = overlay;

        TextView nowPlaying = new TextView(this);
        // The tag is the only way updateNowPlaying finds this view; no field holds it.
        nowPlaying.setTag("nowPlaying");
        nowPlaying.setTextColor(Color.WHITE);
        nowPlaying.setTextSize(18f);
        nowPlaying.setGravity(Gravity.CENTER);
        nowPlaying.setPadding(dpToPx(12), 0, dpToPx(12), dpToPx(12));
        nowPlaying.setMaxLines(1);
        controlsOverlay.addView(nowPlaying, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The time label and seek bar exist only for VOD, so timeView and seekBar stay null in
        // live mode, and updateSeekBar checks for that.
        if (!isLive) {
            TextView time = new TextView(this);
            time.setTextColor(-2562317);
            time.setTextSize(14f);
            time.setGravity(Gravity.CENTER);
            time.setText("00:00 / 00:00");
            time.setPadding(dpToPx(8), 0, dpToPx(8), dpToPx(2));
            timeView = time;
            controlsOverlay.addView(time, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            SeekBar sb = new SeekBar(this);
            // A max of 1000 matches the scale computed in updateSeekBar.
            sb.setMax(1000);
            sb.setProgress(0);
            sb.setFocusable(false);
            sb.setFocusableInTouchMode(false);
            sb.setAlpha(0.88f);
            sb.setPadding(dpToPx(18), 0, dpToPx(18), dpToPx(6));
            seekBar = sb;
            controlsOverlay.addView(sb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(36)));
        }

        LinearLayout controlsRowLayout = new LinearLayout(this);
        controlsRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        controlsRowLayout.setGravity(Gravity.CENTER);
        controlsRow = controlsRowLayout;
        controlsOverlay.addView(controlsRowLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams overlayLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        overlayLp.gravity = Gravity.BOTTOM;
        root.addView(controlsOverlay, overlayLp);

        // Runs before the player exists, so the first VOD row shows "▶ Play" and a plain "Audio"
        // label.
        rebuildControls();

        // Added after the overlay, so in the FrameLayout the error panel is drawn on top of the
        // controls.
        TextView err = new TextView(this);
        err.setTextColor(Color.WHITE);
        err.setBackgroundColor(-585820899);
        err.setTextSize(18f);
        err.setGravity(Gravity.CENTER);
        err.setPadding(dpToPx(28), dpToPx(24), dpToPx(28), dpToPx(24));
        err.setVisibility(View.GONE);
        errorView = err;

        FrameLayout.LayoutParams errLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        errLp.gravity = Gravity.CENTER;
        errLp.leftMargin = dpToPx(80);
        errLp.rightMargin = dpToPx(80);
        root.addView(err, errLp);

        setContentView(root);

        // Player setup
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // Decoder fallback lets the renderers try another decoder when the first one fails to
        // initialise.
        renderersFactory.enableDecoderFallback = true;
        renderersFactory.extensionRendererMode = 2;

        DefaultHttpDataSourceFactory httpFactory = new DefaultHttpDataSourceFactory(1);
        httpFactory.userAgent = "DaltaRen/1.0";
        httpFactory.allowCrossProtocolRedirects = true;
        httpFactory.setDefaultRequestProperties(MapsKt.mapOf(
                new Pair("Accept", "*/*"),
                new Pair("Connection", "close")
        ));

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, httpFactory);

        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this);
        mediaSourceFactory.dataSourceFactory = dataSourceFactory;
        DelegateFactoryLoader loader = mediaSourceFactory.delegateFactoryLoader;
        // When the data source factory changes, the cached entries in both loader maps are cleared, so none
        // built with the old factory are reused.
        if (dataSourceFactory != loader.dataSourceFactory) {
            loader.dataSourceFactory = dataSourceFactory;
            loader.mediaSourceFactorySuppliers.clear();
            loader.mediaSourceFactories.clear();
        }

        // Each builder setter is guarded by checkState against a builder that has already been
        // used. Marking buildCalled before constructing ExoPlayer stops the builder from being
        // reused.
        ExoPlayerBuilder builder = new ExoPlayerBuilder(this, renderersFactory);
        Assertions.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = new m_2(0, mediaSourceFactory);
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;

        player = new ExoPlayer(builder);
        // The second argument lets the player manage audio focus with these attributes.
        player.setAudioAttributes(new AudioAttributes(3), true);
        // Both registrations are undone in onDestroy via removeListener(this) and
        // analyticsCollector.listeners.remove(this); keep the pairs in step.
        player.listeners.add(this);
        player.analyticsCollector.listeners.add(this);
        if (playerView == null) { Intrinsics.throwUninitializedPropertyAccessException("playerView"); throw null; }
        playerView.setPlayer(player);

        // Playback starts before the controls are shown, so the first showControls already sees
        // the new title and the reset error state.
        startPlayback(startPositionMs, false, null, false);
        showControls(true);
    }

    @Override
    public final void onDestroy() {
        // Clears every pending hide and progress task, so none runs after the player is released.
        handler.removeCallbacksAndMessages(null);
        // The player is null only when onCreate finished early for an empty URL list.
        if (player != null) {
            if (playerView == null) { Intrinsics.throwUninitializedPropertyAccessException("playerView"); throw null; }
            // The view is detached and the listeners removed before release, so no callback
            // reaches this activity from a player that is being torn down.
            playerView.setPlayer(null);
            player.removeListener(this);
            player.verifyApplicationThread();
            player.analyticsCollector.listeners.remove(this);
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are reapplied only when focus is gained.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(MainActivity.IMMERSIVE_FLAGS);
        }
    }

    /**
     * Handles all remote keys itself and returns true for each handled one; any other key falls
     * through to the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishWithResult(null);
                return true;
            // LEFT and RIGHT are checked in priority order. With the seek row focused they seek 10
            // s. With the controls visible they move focus. With the controls hidden, VOD seeks
            // and shows the controls, and live only shows the controls with focus reset.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (controlsVisible && !isLive && seekFocused) {
                    seekBy(-10000L);
                    showControls(false);
                    return true;
                }
                if (controlsVisible) {
                    moveFocus(-1);
                    return true;
                }
                if (!isLive) {
                    seekBy(-10000L);
                    showControls(false);
                    return true;
                }
                showControls(true);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (controlsVisible && !isLive && seekFocused) {
                    seekBy(10000L);
                    showControls(false);
                    return true;
                }
                if (controlsVisible) {
                    moveFocus(1);
                    return true;
                }
                if (!isLive) {
                    seekBy(10000L);
                    showControls(false);
                    return true;
                }
                showControls(true);
                return true;
            // In live mode UP goes to the previous channel and DOWN to the next. In VOD they move
            // emphasis between the seek bar and the button row.
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_PAGE_UP:
                if (isLive) {
                    switchChannel(-1);
                } else {
                    seekFocused = true;
                    showControls(false);
                    updateSeekBar();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_PAGE_DOWN:
                if (isLive) {
                    switchChannel(1);
                } else {
                    seekFocused = false;
                    showControls(false);
                    updateSeekBar();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (!isLive) {
                    seekBy(-10000L);
                }
                showControls(false);
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (!isLive) {
                    seekBy(10000L);
                }
                showControls(false);
                return true;
            // After an error, play/pause reloads the current URL from the list, at the current
            // position for VOD, instead of toggling. The controls then reset focus only for VOD.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (errorCodeName != null) {
                    long resumeAt = 0L;
                    if (!isLive) {
                        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                        long current = player.getCurrentPosition();
                        if (current >= 0L) resumeAt = current;
                    }
                    startPlayback(resumeAt, false, null, false);
                } else {
                    togglePlayPause();
                }
                showControls(!isLive);
                return true;
            // OK keys: after an error they restart playback. When the controls are hidden they
            // only show them. Otherwise they run the action of the focused button, using the index
            // order set by rebuildControls.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                if (errorCodeName != null) {
                    long resumeAt = 0L;
                    if (!isLive) {
                        if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                        long current = player.getCurrentPosition();
                        if (current >= 0L) resumeAt = current;
                    }
                    startPlayback(resumeAt, false, null, false);
                    showControls(true);
                    return true;
                }
                if (!controlsVisible) {
                    showControls(true);
                    return true;
                }
                if (isLive) {
                    switch (focusedControlIndex) {
                        case 0:
                            switchChannel(-1);
                            break;
                        case 1:
                            // Both list and multi-screen hand control back to the caller through
                            // the action extra; the activity finishes here.
                            finishWithResult("channelsList");
                            break;
                        case 2:
                            cycleAspectMode();
                            break;
                        case 3:
                            finishWithResult("multiScreen");
                            break;
                        case 4:
                            switchChannel(1);
                            break;
                    }
                } else {
                    switch (focusedControlIndex) {
                        case 0:
                            seekBy(-10000L);
                            break;
                        case 1:
                            togglePlayPause();
                            break;
                        case 2:
                            List audioTracks = getAudioTracks();
                            // Cycling needs at least two audio tracks. The next index is the
                            // selected one plus 1, wrapping around, or 0 when none is selected;
                            // with 3 tracks and index 2 selected, (2 + 1) % 3 = 0.
                            if (audioTracks.size() >= 2) {
                                int selectedIndex = -1;
                                Iterator trackIt = audioTracks.iterator();
                                int position = 0;
                                while (trackIt.hasNext()) {
                                    TvTrackOption opt = (TvTrackOption) trackIt.next();
                                    if (opt.group.trackSelected[opt.trackIndex]) {
                                        selectedIndex = position;
                                        break;
                                    }
                                    position++;
                                }
                                TvTrackOption next = (TvTrackOption) audioTracks.get(((selectedIndex < 0 ? 0 : selectedIndex + 1)) % audioTracks.size());
                                if (player == null) { Intrinsics.throwUninitializedPropertyAccessException("player"); throw null; }
                                TrackSelectionParameters params = player.getTrackSelectionParameters();
                                TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder(params);
                                // Re-enables track type 1 and adds an override that pins the
                                // chosen single track within its group, built on the player's
                                // current parameters.
                                builder.setTrackTypeDisabled(1, false);
                                builder.addOverride(new TrackSelectionOverride(next.group.mediaTrackGroup, ImmutableList.of(next.trackIndex)));
                                player.setTrackSelectionParameters(builder.build());
                                rebuildControls();
                            }
                            break;
                        case 3:
                            cycleAspectMode();
                            break;
                        case 4:
                            seekBy(10000L);
                            break;
                    }
                }
                // The list and multi-screen actions call finish, so showing the controls is
                // skipped there; otherwise new Handler tasks would be posted on a finishing
                // activity.
                if (!isFinishing()) {
                    showControls(false);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
