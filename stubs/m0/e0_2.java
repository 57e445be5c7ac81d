// Stand-in for the media library's ExoPlayer, without a renderer. Prepare opens the media item's
// URI through the builder's data source factories on a loader thread and tells the listeners,
// through the application looper, BUFFERING and then READY or an error. An HLS playlist decides
// the audio tracks, the video size and, with #EXT-X-ENDLIST, the duration; the position runs
// while playing and a known duration ends in state 4. States: 1 idle, 2 buffering, 3 ready,
// 4 ended. Playback info updates go through PlayerTask case 15, video sizes through case 3.
package m0;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.common.collect.ImmutableList;

import e0.c1_2;
import e0.d1_2;
import e0.g1_2;
import e0.k0_2;
import e0.p0_2;
import e0.q_2;
import e0.w0_2;
import e0.x0_2;
import e0.y0_2;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import j0.g_2;
import j0.t_2;


import media.playback.PlayerTask;

import w0.c0_2;

public final class e0_2 {
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final String HLS = "application/x-mpegURL";
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");
    private static final Pattern NAME = Pattern.compile("NAME=\"([^\"]*)\"");
    private static final Pattern LANGUAGE = Pattern.compile("LANGUAGE=\"([^\"]*)\"");

    public final n_2 builder;
    public final h0.q_2 m = new h0.q_2();
    public final n0.e_2 s = new n0.e_2();
    public final Internal l = new Internal();
    public final z_2 componentListener = new z_2(this);
    public final ArrayList p = new ArrayList();
    public final CopyOnWriteArraySet F = new CopyOnWriteArraySet();
    public final CopyOnWriteArraySet G = new CopyOnWriteArraySet();
    public final w0_2.Period o = new w0_2.Period();
    public f1_2 n0 = new f1_2(w0_2.a, new c0_2(null, -1), 0L, 1, null, d1_2.b, 0L);
    public int J;
    public int K;
    public boolean L;
    public int o0 = -1;
    public long p0;
    public float b0 = 1.0F;
    public boolean c0;
    public g1_2 i0 = new g1_2(0, 0);
    public e0.e0_2 R = e0.e0_2.C;
    public e0.d_2 audioAttributes;
    public Surface surface;
    public z0.k_2 parameters = new z0.k_2(new java.util.HashMap(), new java.util.HashSet());

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endCheck = this::checkEnded;
    private e0.b0_2 mediaItem;
    private boolean playWhenReady;
    private long positionMs;
    private long anchorMs;
    private long durationMs = TIME_UNSET;
    private int generation;

    public e0_2(n_2 builder) {
        this.builder = builder;
    }

    // verifyApplicationThread
    public void Z() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    // setAudioAttributes
    public void M(e0.d_2 attributes, boolean handleAudioFocus) {
        audioAttributes = attributes;
        m.f(20, listener -> ((p0_2) listener).J(attributes));
    }

    // removeListener
    public void F(p0_2 listener) {
        m.e(listener);
    }

    // setMediaItem
    public void N(e0.b0_2 item) {
        generation++;
        mediaItem = item;
        Object uid = new Object();
        w0_2 window = new w0_2(uid, TIME_UNSET);
        p.clear();
        p.add(new b0_2(uid, window));
        positionMs = 0L;
        durationMs = TIME_UNSET;
        update(new k1_2(window), n0.e, n0.f, d1_2.b);
    }

    // clearMediaItems
    public void b() {
        generation++;
        mediaItem = null;
        p.clear();
        positionMs = 0L;
        durationMs = TIME_UNSET;
        update(w0_2.a, n0.e == 1 ? 1 : 4, n0.f, d1_2.b);
    }

    // stop
    public void T() {
        generation++;
        update(n0.a, 1, null, n0.i);
    }

    // release
    public void E() {
        generation++;
        handler.removeCallbacks(endCheck);
        m.listeners.clear();
        s.f.listeners.clear();
        n0 = new f1_2(n0.a, n0.b, n0.d, 1, null, n0.i, k());
    }

    // prepare
    public void D() {
        if (mediaItem == null || mediaItem.c == null || n0.e != 1) {
            return;
        }
        update(n0.a, 2, null, n0.i);
        int load = ++generation;
        Uri uri = mediaItem.c.a;
        boolean hls = HLS.equals(mediaItem.c.b);
        g_2 factory = ((w0.p_2) builder.d.a).a.d;
        Thread loader = new Thread(() -> {
            Runnable result;
            try {
                String body = read(factory.p().open(uri));
                result = parse(body, hls);
            } catch (t_2 e) {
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

    // setPlayWhenReady
    public void P(boolean play) {
        syncPosition();
        playWhenReady = play;
        scheduleEnd();
    }

    // seekTo
    public void I(long ms) {
        syncPosition();
        positionMs = Math.max(0L, durationMs != TIME_UNSET ? Math.min(ms, durationMs) : ms);
        if (n0.e == 4 && positionMs < durationMs) {
            update(n0.a, 3, null, n0.i);
        }
        scheduleEnd();
    }

    // setTrackSelectionParameters: an override selects its tracks in the matching group.
    public void R(z0.k_2 params) {
        parameters = params;
        ArrayList groups = new ArrayList();
        for (Object item : n0.i.a) {
            c1_2 group = (c1_2) item;
            y0_2 override = (y0_2) params.a.get(group.b);
            if (override == null) {
                groups.add(group);
                continue;
            }
            boolean[] selected = new boolean[group.a];
            for (Object index : override.b) {
                selected[(Integer) index] = true;
            }
            groups.add(new c1_2(group.b, selected));
        }
        update(n0.a, n0.e, n0.f, new d1_2(ImmutableList.copyOf(groups)));
    }

    // setVideoSurface
    public void S(Surface videoSurface) {
        surface = videoSurface;
    }

    // getTrackSelectionParameters
    public z0.k_2 u() {
        return parameters;
    }

    // isPlaying
    public boolean x() {
        return playWhenReady && n0.e == 3;
    }

    // getPlaybackState
    public int r() {
        return n0.e;
    }

    // getCurrentTracks
    public d1_2 n() {
        return n0.i;
    }

    // getCurrentMediaItemIndex
    public int i() {
        return 0;
    }

    // getDuration
    public long p() {
        return durationMs;
    }

    // getCurrentPosition
    public long k() {
        if (!advancing()) {
            return positionMs;
        }
        long position = positionMs + SystemClock.elapsedRealtime() - anchorMs;
        return durationMs != TIME_UNSET ? Math.min(position, durationMs) : position;
    }

    // updatePlaybackInfo: stores the new info and tells the listeners what changed.
    public void X(f1_2 info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        f1_2 old = n0;
        n0 = info;
        if (info.f != null && info.f != old.f) {
            k0_2 error = info.f;
            m.c(10, listener -> ((p0_2) listener).h(error));
            s.O(s.K(info.b), 10, listener -> ((n0.b_2) listener).K(error));
        }
        if (info.i != old.i) {
            m.c(2, listener -> ((p0_2) listener).m(info.i));
        }
        if (info.e != old.e) {
            m.c(4, listener -> ((p0_2) listener).x(info.e));
        }
        m.d();
    }

    private void update(w0_2 timeline, int state, k0_2 error, d1_2 tracks) {
        syncPosition();
        j0_2 update = new j0_2(new f1_2(timeline, new c0_2(timeline.b, -1), positionMs * 1000, state, error, tracks,
                positionMs * 1000));
        update.b = 1;
        J++;
        new PlayerTask(15, this, update).run();
        scheduleEnd();
    }

    private boolean advancing() {
        return playWhenReady && n0.e == 3;
    }

    private void syncPosition() {
        positionMs = k();
        anchorMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        if (advancing() && durationMs != TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0L, durationMs - k()));
        }
    }

    private void checkEnded() {
        if (advancing() && durationMs != TIME_UNSET && k() >= durationMs) {
            update(n0.a, 4, null, n0.i);
        } else {
            scheduleEnd();
        }
    }

    private void failed(String codeName, Throwable cause) {
        update(n0.a, 1, new k0_2(codeName, "Source error", cause), n0.i);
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
        ArrayList<q_2> audio = new ArrayList<>();
        int selected = -1;
        g1_2 size = null;
        double seconds = 0;
        boolean ended = false;
        for (String line : body.split("\\R")) {
            line = line.trim();
            Matcher resolution = RESOLUTION.matcher(line);
            if (size == null && resolution.find()) {
                size = new g1_2(Integer.parseInt(resolution.group(1)), Integer.parseInt(resolution.group(2)));
            }
            if (line.startsWith("#EXT-X-MEDIA:") && line.contains("TYPE=AUDIO")) {
                Matcher name = NAME.matcher(line);
                Matcher language = LANGUAGE.matcher(line);
                if (line.contains("DEFAULT=YES") && selected < 0) {
                    selected = audio.size();
                }
                audio.add(new q_2(name.find() ? name.group(1) : null, language.find() ? language.group(1) : null,
                        "audio/mp4a-latm"));
            } else if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                seconds += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            }
        }
        d1_2 tracks = d1_2.b;
        if (!audio.isEmpty()) {
            boolean[] flags = new boolean[audio.size()];
            flags[Math.max(selected, 0)] = true;
            tracks = new d1_2(ImmutableList.of(new c1_2(new x0_2(audio.toArray(new q_2[0])), flags)));
        }
        long duration = ended ? Math.round(seconds * 1000) : TIME_UNSET;
        g1_2 videoSize = size;
        d1_2 loadedTracks = tracks;
        return () -> ready(duration, videoSize, loadedTracks);
    }

    private void ready(long duration, g1_2 size, d1_2 tracks) {
        syncPosition();
        durationMs = duration;
        Object uid = p.isEmpty() ? new Object() : ((b0_2) p.get(0)).a;
        if (size != null) {
            componentListener.a(size);
        }
        update(new k1_2(new w0_2(uid, duration == TIME_UNSET ? TIME_UNSET : duration * 1000)), 3, null, tracks);
    }

    // The internal player: its message handler (p) applies volume messages (32).
    public static final class Internal {
        public final Messages p = new Messages();
        public float volume = 1.0F;

        public final class Messages {
            // obtainMessage
            public Message c(int what, Object value) {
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

            // sendToTarget
            public void b() {
                if (what == 32) {
                    volume = (Float) value;
                }
            }
        }
    }
}
