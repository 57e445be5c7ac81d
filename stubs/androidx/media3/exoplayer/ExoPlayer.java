// Stand-in for the media library's ExoPlayer, without a renderer. Prepare opens the media item's
// URI through the builder's data source factories on a loader thread and tells the listeners,
// through the application looper, BUFFERING and then READY or an error. An HLS playlist decides
// the audio tracks, the video size and, with #EXT-X-ENDLIST, the duration; the position runs
// while playing and a known duration ends in state 4. States: 1 idle, 2 buffering, 3 ready,
// 4 ended. Playback info updates go through PlayerTask case 15, video sizes through case 3.
package androidx.media3.exoplayer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlayerListener;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.TracksGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSourceFactory;
import androidx.media3.datasource.InvalidResponseCodeException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaPeriodId;

import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.playback.PlayerTask;

public final class ExoPlayer {
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final String HLS = "application/x-mpegURL";
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");
    private static final Pattern NAME = Pattern.compile("NAME=\"([^\"]*)\"");
    private static final Pattern LANGUAGE = Pattern.compile("LANGUAGE=\"([^\"]*)\"");

    public final ExoPlayerBuilder builder;
    public final ListenerSet listeners = new ListenerSet();
    public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector();
    public final Internal internalPlayer = new Internal();
    public final ExoPlayerImplComponentListener componentListener = new ExoPlayerImplComponentListener(this);
    public final ArrayList mediaSourceHolderSnapshots = new ArrayList();
    public final CopyOnWriteArraySet F = new CopyOnWriteArraySet();
    public final CopyOnWriteArraySet G = new CopyOnWriteArraySet();
    public final Timeline.Period period = new Timeline.Period();
    public PlaybackInfo playbackInfo = new PlaybackInfo(Timeline.EMPTY, new MediaPeriodId(null, -1), 0L, 1, null, Tracks.EMPTY, 0L);
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public float volume = 1.0F;
    public boolean skipSilenceEnabled;
    public VideoSize videoSize = new VideoSize(0, 0);
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
    public AudioAttributes audioAttributes;
    public Surface surface;
    public TrackSelectionParameters parameters = new TrackSelectionParameters(new java.util.HashMap(), new java.util.HashSet());

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endCheck = this::checkEnded;
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private long positionMs;
    private long anchorMs;
    private long durationMs = TIME_UNSET;
    private int generation;

    public ExoPlayer(ExoPlayerBuilder builder) {
        this.builder = builder;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public void setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) {
        // The handleAudioFocus flag is ignored here, with no audio focus request, unlike Media3's
        // ExoPlayer, which manages focus when it is true.
        audioAttributes = attributes;
        listeners.sendEvent(20, listener -> ((PlayerListener) listener).onAudioAttributesChanged(attributes));
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public void setMediaItem(MediaItem item) {
        generation++;
        mediaItem = item;
        Object uid = new Object();
        Timeline window = new Timeline(uid, TIME_UNSET);
        mediaSourceHolderSnapshots.clear();
        mediaSourceHolderSnapshots.add(new MediaSourceHolderSnapshot(uid, window));
        positionMs = 0L;
        // The new item is only stored and keeps the current state; Media3's ExoPlayer moves a
        // player that is not idle to BUFFERING and loads the new item.
        durationMs = TIME_UNSET;
        update(new PlaylistTimeline(window), playbackInfo.playbackState, playbackInfo.playbackError, Tracks.EMPTY);
    }

    public void clearMediaItems() {
        generation++;
        mediaItem = null;
        mediaSourceHolderSnapshots.clear();
        positionMs = 0L;
        durationMs = TIME_UNSET;
        update(Timeline.EMPTY, playbackInfo.playbackState == 1 ? 1 : 4, playbackInfo.playbackError, Tracks.EMPTY);
    }

    public void stop() {
        generation++;
        update(playbackInfo.timeline, 1, null, playbackInfo.tracks);
    }

    public void release() {
        generation++;
        handler.removeCallbacks(endCheck);
        listeners.listeners.clear();
        analyticsCollector.listeners.listeners.clear();
        playbackInfo = new PlaybackInfo(playbackInfo.timeline, playbackInfo.periodId, playbackInfo.discontinuityStartPositionUs, 1, null, playbackInfo.tracks, getCurrentPosition());
    }

    public void prepare() {
        // An empty playlist makes this return in IDLE here; Media3's ExoPlayer prepares it into
        // ENDED.
        if (mediaItem == null || mediaItem.localConfiguration == null || playbackInfo.playbackState != 1) {
            return;
        }
        update(playbackInfo.timeline, 2, null, playbackInfo.tracks);
        int load = ++generation;
        Uri uri = mediaItem.localConfiguration.uri;
        boolean hls = HLS.equals(mediaItem.localConfiguration.mimeType);
        DataSourceFactory factory = ((DefaultMediaSourceFactory) builder.mediaSourceFactorySupplier.value).delegateFactoryLoader.dataSourceFactory;
        Thread loader = new Thread(() -> {
            Runnable result;
            try {
                String body = read(factory.createDataSource().open(uri));
                result = parse(body, hls);
            } catch (InvalidResponseCodeException e) {
                result = () -> failed("ERROR_CODE_IO_BAD_HTTP_STATUS", e);
            } catch (FileNotFoundException e) {
                result = () -> failed("ERROR_CODE_IO_FILE_NOT_FOUND", e);
            } catch (IOException | RuntimeException e) {
                result = () -> failed("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", e);
            }
            Runnable apply = result;
            handler.post(() -> {
                if (generation == load) {
                    apply.run();
                }
            });
        }, "ExoPlayer:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    public void setPlayWhenReady(boolean play) {
        syncPosition();
        playWhenReady = play;
        scheduleEnd();
    }

    public void seekTo(long ms) {
        syncPosition();
        positionMs = Math.max(0L, durationMs != TIME_UNSET ? Math.min(ms, durationMs) : ms);
        // Seeking back from ENDED goes straight to READY here, with no BUFFERING step between as
        // Media3's ExoPlayer reports.
        if (playbackInfo.playbackState == 4 && positionMs < durationMs) {
            update(playbackInfo.timeline, 3, null, playbackInfo.tracks);
        }
        scheduleEnd();
    }

    // setTrackSelectionParameters: an override selects its tracks in the matching group.
    public void setTrackSelectionParameters(TrackSelectionParameters params) {
        parameters = params;
        ArrayList groups = new ArrayList();
        // Disabled track types are not applied here, and overrides change the selection at once,
        // without the track selection pass Media3's ExoPlayer runs.
        for (Object item : playbackInfo.tracks.groups) {
            TracksGroup group = (TracksGroup) item;
            TrackSelectionOverride override = (TrackSelectionOverride) params.overrides.get(group.mediaTrackGroup);
            if (override == null) {
                groups.add(group);
                continue;
            }
            boolean[] selected = new boolean[group.length];
            for (Object index : override.trackIndices) {
                selected[(Integer) index] = true;
            }
            groups.add(new TracksGroup(group.mediaTrackGroup, selected));
        }
        update(playbackInfo.timeline, playbackInfo.playbackState, playbackInfo.playbackError, new Tracks(ImmutableList.copyOf(groups)));
    }

    public void setVideoSurface(Surface videoSurface) {
        // The surface is only stored: no renderer draws into it here, unlike Media3's ExoPlayer.
        surface = videoSurface;
    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return parameters;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackInfo.playbackState == 3;
    }

    public int getPlaybackState() {
        return playbackInfo.playbackState;
    }

    public Tracks getCurrentTracks() {
        return playbackInfo.tracks;
    }

    public int getCurrentMediaItemIndex() {
        return 0;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        if (!advancing()) {
            return positionMs;
        }
        long position = positionMs + SystemClock.elapsedRealtime() - anchorMs;
        return durationMs != TIME_UNSET ? Math.min(position, durationMs) : position;
    }

    // updatePlaybackInfo: stores the new info and tells the listeners what changed.
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        PlaybackInfo old = playbackInfo;
        playbackInfo = info;
        if (info.playbackError != null && info.playbackError != old.playbackError) {
            PlaybackException error = info.playbackError;
            listeners.queueEvent(10, listener -> ((PlayerListener) listener).onPlayerError(error));
            analyticsCollector.sendEvent(analyticsCollector.generateEventTime(info.periodId), 10, listener -> ((AnalyticsListener) listener).K(error));
        }
        if (info.tracks != old.tracks) {
            listeners.queueEvent(2, listener -> ((PlayerListener) listener).onTracksChanged(info.tracks));
        }
        if (info.playbackState != old.playbackState) {
            listeners.queueEvent(4, listener -> ((PlayerListener) listener).onPlaybackStateChanged(info.playbackState));
        }
        listeners.flushEvents();
    }

    private void update(Timeline timeline, int state, PlaybackException error, Tracks tracks) {
        syncPosition();
        PlaybackInfoUpdate update = new PlaybackInfoUpdate(new PlaybackInfo(timeline, new MediaPeriodId(timeline.uid, -1), positionMs * 1000, state, error, tracks,
                positionMs * 1000));
        update.operationAcks = 1;
        pendingOperationAcks++;
        new PlayerTask(15, this, update).run();
        scheduleEnd();
    }

    private boolean advancing() {
        return playWhenReady && playbackInfo.playbackState == 3;
    }

    private void syncPosition() {
        positionMs = getCurrentPosition();
        anchorMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        if (advancing() && durationMs != TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0L, durationMs - getCurrentPosition()));
        }
    }

    private void checkEnded() {
        if (advancing() && durationMs != TIME_UNSET && getCurrentPosition() >= durationMs) {
            update(playbackInfo.timeline, 4, null, playbackInfo.tracks);
        } else {
            scheduleEnd();
        }
    }

    private void failed(String codeName, Throwable cause) {
        update(playbackInfo.timeline, 1, new PlaybackException(codeName, "Source error", cause), playbackInfo.tracks);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while (out.size() < (1 << 20) && (n = stream.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    // Reads what a playlist (or a plain stream) says, and returns the step that applies it.
    private Runnable parse(String body, boolean hls) {
        boolean playlist = body.stripLeading().startsWith("#EXTM3U");
        if (hls && !playlist) {
            return () -> failed("ERROR_CODE_PARSING_MANIFEST_MALFORMED",
                    new IOException("Input does not start with the #EXTM3U header."));
        }
        if (!hls && playlist) {
            return () -> failed("ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED",
                    new IOException("None of the available extractors could read the stream."));
        }
        ArrayList<Format> audio = new ArrayList<>();
        int selected = -1;
        VideoSize size = null;
        double seconds = 0;
        boolean ended = false;
        for (String line : body.split("\\R")) {
            line = line.trim();
            Matcher resolution = RESOLUTION.matcher(line);
            if (size == null && resolution.find()) {
                size = new VideoSize(Integer.parseInt(resolution.group(1)), Integer.parseInt(resolution.group(2)));
            }
            if (line.startsWith("#EXT-X-MEDIA:") && line.contains("TYPE=AUDIO")) {
                Matcher name = NAME.matcher(line);
                Matcher language = LANGUAGE.matcher(line);
                if (line.contains("DEFAULT=YES") && selected < 0) {
                    selected = audio.size();
                }
                // Every audio rendition gets this fixed MIME type here; the real HLS parser takes
                // the type from the playlist's codec attributes.
                audio.add(new Format(name.find() ? name.group(1) : null, language.find() ? language.group(1) : null,
                        "audio/mp4a-latm"));
            } else if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                seconds += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            }
        }
        Tracks tracks = Tracks.EMPTY;
        if (!audio.isEmpty()) {
            boolean[] flags = new boolean[audio.size()];
            flags[Math.max(selected, 0)] = true;
            tracks = new Tracks(ImmutableList.of(new TracksGroup(new TrackGroup(audio.toArray(new Format[0])), flags)));
        }
        long duration = ended ? Math.round(seconds * 1000) : TIME_UNSET;
        VideoSize videoSize = size;
        Tracks loadedTracks = tracks;
        return () -> ready(duration, videoSize, loadedTracks);
    }

    private void ready(long duration, VideoSize size, Tracks tracks) {
        syncPosition();
        durationMs = duration;
        Object uid = mediaSourceHolderSnapshots.isEmpty() ? new Object() : ((MediaSourceHolderSnapshot) mediaSourceHolderSnapshots.get(0)).uid;
        if (size != null) {
            componentListener.onVideoSizeChanged(size);
        }
        update(new PlaylistTimeline(new Timeline(uid, duration == TIME_UNSET ? TIME_UNSET : duration * 1000)), 3, null, tracks);
    }

    // The internal player: its message handler applies volume messages (32).
    public static final class Internal {
        public final Messages handler = new Messages();
        public float volume = 1.0F;

        public final class Messages {
            public Message obtainMessage(int what, Object value) {
                return new Message(what, value);
            }
        }

        public final class Message {
            private final int what;
            private final Object value;

            Message(int what, Object value) {
                this.what = what;
                this.value = value;
            }

            public void sendToTarget() {
                // Only volume messages take effect here; every other message is dropped, unlike
                // Media3's internal player, which handles many message types.
                if (what == 32) {
                    volume = (Float) value;
                }
            }
        }
    }
}
