/*
 * Runs one of many small playback jobs chosen by type, with host as the object acted on and param
 * as its argument; each branch casts both to the classes it expects. The jobs cover HLS playlist
 * loading and cloning of track uris, audio routing and capability updates, analytics and
 * media-metrics reporting, applying playback-info updates to the player, wake-lock release,
 * network-type detection, surface replacement and Flutter method-channel replies. Some branches
 * hand work on by building further PlayerTask instances: type 23 posts a type 24 task and type 10
 * starts a thread running type 11.
 */
package media.playback;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Surface;
import androidx.core.provider.FontRequestCallback;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.NetworkTypeObserverApi31DisplayInfoCallback;
import androidx.media3.common.util.NetworkTypeObserverReceiver;
import androidx.media3.exoplayer.AudioOffloadListener;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImplComponentListener;
import androidx.media3.exoplayer.MediaSourceHolderSnapshot;
import androidx.media3.exoplayer.PlaybackInfoUpdate;
import androidx.media3.exoplayer.PlaylistTimeline;
import androidx.media3.exoplayer.WakeLockManager;
import androidx.media3.exoplayer.analytics.AnalyticsListenerEventTime;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioRendererEventListenerEventDispatcher;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSinkOnRoutingChangedListenerApi24;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.MediaPlaylistBundle;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListenerEventDispatcher;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;

import a4.f0_2;

import io.flutter.plugin.common.MethodChannelResult;

import h0.k0_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import m0.u_2;
import m0.y_2;

import q0.k_2;
import q0.l_2;

import r0.x_2;

import t0.p_2;

public final class PlayerTask implements Runnable {
    /**
     * Selects the branch in run; values 0 to 28 each have their own case and any other value goes
     * to default.
     */
    public final int type;
    /**
     * The object acted on; its required class depends on type, and a mismatch only shows up as
     * ClassCastException when run executes.
     */
    public final Object host;
    /**
     * The argument of the job; like host, its class is fixed by type, and some branches
     * dereference it without a null check.
     */
    public final Object param;

    /**
     * Nothing is checked here, so a task can be built with any type and objects and fail only
     * later in run.
     */
    public PlayerTask(int type, Object host, Object param) {
        this.type = type;
        this.host = host;
        this.param = param;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (type) {
            case 28 -> {
                MediaPlaylistBundle bundle = (MediaPlaylistBundle) host;
                Uri uri = (Uri) param;
                // loadPending is cleared before the check, so it ends up false even when
                // loadPlaylistImmediately is not called.
                bundle.loadPending = false;
                // The playlist is loaded only when this bundle's url is the tracker's primary
                // media playlist url or bundle.u is true; otherwise the task just clears the
                // pending flag.
                if (bundle.playlistUrl.equals(bundle.playlistTracker.primaryMediaPlaylistUrl) || bundle.u) {
                    bundle.loadPlaylistImmediately(uri);
                }
            }
            case 27 -> {
                q0.s_2 bus =
                        (q0.s_2) host;
                l_2 sts = (l_2) param;
                q0.e_2 path = bus.l;
                Uri uri = sts.uri;
                // path.k must be a q0.m_2; a uri with no entry in the tracker's map m leaves the
                // task with nothing to do.
                r0.c_2 stream = (r0.c_2) ((q0.m_2) path.k).playlistTracker.m.get(uri);
                if (stream != null) {
                    r0.c_2.b(stream, uri, true);
                }
            }
            case 26 -> {
                k_2 shared = (k_2) host;
                String name = (String) param;
                // Throws IllegalStateException unless shared.k is true, so neither the removal nor
                // the call to e happens then.
                Assertions.checkState(shared.k);

                shared.i.remove(name);
                // With shared.m null only the removal happens; otherwise e is called with
                // Long.MIN_VALUE + 1, as in type 0.
                if (shared.m != null) shared.e(-9223372036854775807L);
            }
            case 25 ->
                PlayerView.a(
                        (PlayerView) host,
                        (Bitmap) param
                );
            case 24 -> {
                DefaultAudioSinkOnRoutingChangedListenerApi24 routingListener = (DefaultAudioSinkOnRoutingChangedListenerApi24) host;
                AudioDeviceInfo info = (AudioDeviceInfo) param;
                // While routingListener.listener is null the new device is ignored and
                // routedDevice keeps its old value.
                if (routingListener.listener != null) {
                    // routingListener.l must be an a1.d_2 whose value is the DefaultAudioSink that
                    // owns the capabilities receiver.
                    DefaultAudioSink audioSink = ((DefaultAudioSink) ((a1.d_2) routingListener.l).value);
                    AudioCapabilitiesReceiver capabilitiesReceiver = audioSink.audioCapabilitiesReceiver;
                    // The device is applied only when it differs from
                    // capabilitiesReceiver.routedDevice, so repeated routing callbacks for the same
                    // device do nothing.
                    if (capabilitiesReceiver != null)
                        if (!info.equals(capabilitiesReceiver.routedDevice)) {
                            capabilitiesReceiver.routedDevice = info;

                            Context context = capabilitiesReceiver.context;
                            AudioAttributes attributes = capabilitiesReceiver.audioAttributes;
                            List devices = capabilitiesReceiver.a();
                            // Capabilities are rebuilt from the context, the sticky HDMI audio
                            // plug intent that registerReceiver returns for a null receiver, the
                            // current attributes, the new device and the list from a().
                            capabilitiesReceiver.onNewAudioCapabilities(
                                    AudioCapabilities.getCapabilitiesInternal(
                                            context,
                                            context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                            attributes,
                                            info,
                                            devices
                                    )
                            );
                        }
                }
            }
            case 23 -> {
                DefaultAudioSinkOnRoutingChangedListenerApi24 routingListener = (DefaultAudioSinkOnRoutingChangedListenerApi24) host;
                AudioRouting audioRouting = (AudioRouting) param;
                AudioDeviceInfo info = audioRouting.getRoutedDevice();
                // The routed device is handed on as a type 24 task on routingListener.handler; a null device
                // is dropped.
                if (info != null)
                    routingListener.handler.post(new PlayerTask(24, routingListener, info));
            }
            case 22 -> {
                AudioRendererEventListenerEventDispatcher dispatcher = (AudioRendererEventListenerEventDispatcher) host;
                // The empty block only takes and releases the counters' monitor, so writes made to
                // them under that lock on another thread are visible here before the event is
                // sent.
                synchronized ((DecoderCounters) param) {
                }
                DefaultAnalyticsCollector collector = ((ExoPlayerImplComponentListener) dispatcher.listener).player.analyticsCollector;
                // The event time is taken from the media period currently being read, not the one
                // playing.
                collector.sendEvent(collector.generateEventTime(collector.mediaPeriodQueueTracker.readingMediaPeriod), 1013, new n0.c_2(13));
            }
            case 21 -> {
                AudioRendererEventListenerEventDispatcher dispatcher = (AudioRendererEventListenerEventDispatcher) host;
                AudioOffloadListener listener = (AudioOffloadListener) param;
                // Unlike type 2, which adds to player.G through a video listener, this adds the
                // offload listener to player.F through the audio dispatcher.
                f0_2.addListener(((ExoPlayerImplComponentListener) dispatcher.listener).player.F, listener);
            }
            // Types 16 to 20 each hand one object unchanged to the listener's playbackSession and
            // differ only in the report method called.
            case 20 -> {
                MediaMetricsListener metricsListener = (MediaMetricsListener) host;
                PlaybackStateEvent event = (PlaybackStateEvent) param;
                metricsListener.playbackSession.reportPlaybackStateEvent(event);
            }
            case 19 -> {
                MediaMetricsListener metricsListener = (MediaMetricsListener) host;
                PlaybackMetrics metrics = (PlaybackMetrics) param;
                metricsListener.playbackSession.reportPlaybackMetrics(metrics);
            }
            case 18 -> {
                MediaMetricsListener metricsListener = (MediaMetricsListener) host;
                PlaybackErrorEvent event = (PlaybackErrorEvent) param;
                metricsListener.playbackSession.reportPlaybackErrorEvent(event);
            }
            case 17 -> {
                MediaMetricsListener metricsListener = (MediaMetricsListener) host;
                NetworkEvent event = (NetworkEvent) param;
                metricsListener.playbackSession.reportNetworkEvent(event);
            }
            case 16 -> {
                MediaMetricsListener metricsListener = (MediaMetricsListener) host;
                TrackChangeEvent event = (TrackChangeEvent) param;
                metricsListener.playbackSession.reportTrackChangeEvent(event);
            }
            case 15 -> {
                ExoPlayer player = (ExoPlayer) host;
                PlaybackInfoUpdate info = (PlaybackInfoUpdate) param;
                // These defaults are what updatePlaybackInfo receives when no discontinuity is
                // found: false, Long.MIN_VALUE + 1 and index -1.
                boolean positionDiscontinuity = false;
                long discontinuityPositionUs = -9223372036854775807L;
                int oldMediaItemIndex = -1;
                // pendingOperationAcks is reduced by info.operationAcks; everything below runs only
                // when it reaches exactly 0.
                player.pendingOperationAcks -= info.operationAcks;
                // The pending discontinuity and its reason are latched here, so a value from an
                // earlier info survives until the run at zero uses it.
                if (info.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = info.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                // Example: with pendingOperationAcks 3 and info.operationAcks 2 the count becomes
                // 1 and this update is not applied; a later info with 1 brings it to 0 and its
                // playbackInfo is applied.
                if (player.pendingOperationAcks == 0) {
                    Timeline timeline = info.playbackInfo.timeline;
                    // Moving from a non-empty to an empty timeline resets the masking window index to
                    // -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0;
                    }

                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a PlaylistTimeline, or the cast throws
                        // ClassCastException.
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The playlist's timelines must line up one-to-one with the snapshots; each one
                        // takes the entry at the same index.
                        Assertions.checkState(timelines.size() == player.mediaSourceHolderSnapshots.size());
                        for (int i = 0; i < timelines.size(); i += 1)
                            ((MediaSourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(i)).timeline = (Timeline) timelines.get(i);
                    }

                    if (player.pendingDiscontinuity) {
                        boolean bothTimelinesEmpty =
                                info.playbackInfo.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean periodOrPositionChanged =
                                !info.playbackInfo.periodId.equals(player.playbackInfo.periodId)
                                        || info.playbackInfo.discontinuityStartPositionUs != player.playbackInfo.positionUs;
                        // positionDiscontinuity is set only when the timelines are not both empty and
                        // either periodId differs from the player's or discontinuityStartPositionUs
                        // differs from its positionUs.
                        positionDiscontinuity = !bothTimelinesEmpty
                                && periodOrPositionChanged;

                        if (positionDiscontinuity) {
                            // Read before updatePlaybackInfo replaces player.playbackInfo, so it
                            // is the index from the state being left.
                            oldMediaItemIndex = player.getCurrentMediaItemIndex();
                            // For an empty timeline or an ad period, the position is
                            // discontinuityStartPositionUs as is; otherwise the offset period.e filled
                            // in by getPeriodByUid is added, e.g. 1000 with period.e 500 gives 1500.
                            if (timeline.isEmpty() || info.playbackInfo.periodId.isAd())
                                discontinuityPositionUs = info.playbackInfo.discontinuityStartPositionUs;
                            else {
                                discontinuityPositionUs = info.playbackInfo.discontinuityStartPositionUs;
                                // player.period is reused on every run and filled in place by this
                                // call.
                                timeline.getPeriodByUid(info.playbackInfo.periodId.periodUid, player.period);
                                discontinuityPositionUs += player.period.positionInWindowUs;
                            }
                        }
                    }

                    // pendingDiscontinuity is cleared before updatePlaybackInfo is called, so the next
                    // run at zero starts without a latched value.
                    player.pendingDiscontinuity = false;
                    // The latched pendingDiscontinuityReason is passed even when
                    // positionDiscontinuity is false, and it is never reset here.
                    player.updatePlaybackInfo(
                            info.playbackInfo,
                            1,
                            positionDiscontinuity,
                            player.pendingDiscontinuityReason,
                            discontinuityPositionUs,
                            oldMediaItemIndex,
                            false);
                }
            }
            case 14 -> ((FontRequestCallback) host)
                    .onTypefaceRetrieved((Typeface) param);
            case 13 -> {
                MethodChannelResult receiver =
                        (MethodChannelResult) host;
                Exception error = (Exception) param;

                // Reports code download_failed with the exception's message, which may be null,
                // and no details object.
                receiver.error("download_failed",
                        error.getMessage(),
                        null
                );
            }
            case 12 -> {
                MethodChannelResult receiver =
                        (MethodChannelResult) host;
                ((MethodChannelResult) receiver.delegate).success(param);
            }
            case 11 -> {
                f0_2 wakeLockHolder = (f0_2) host;
                AtomicBoolean release = (AtomicBoolean) param;
                // Checking the flag and releasing under the holder's monitor keeps this from
                // interleaving with other code that synchronizes on the same holder.
                synchronized (wakeLockHolder) {
                    // The flag is read when this runs on the new thread, so a flag cleared after
                    // the thread started means no release.
                    if (release.get()) {
                        android.os.PowerManager.WakeLock wakeLock = (android.os.PowerManager.WakeLock) wakeLockHolder.value;
                        // A null value in the holder means there is no wake lock to release.
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
            }
            case 10 -> {
                WakeLockManager wakeLockManager = (WakeLockManager) host;
                AtomicBoolean release = (AtomicBoolean) param;
                f0_2 wakeLockHolder = wakeLockManager.wakeLockManagerInternal;
                // getClass() throws NullPointerException when wakeLockManagerInternal is null, before
                // any thread is started.
                wakeLockHolder.getClass();
                // The same AtomicBoolean is passed on, so type 11 checks it again on the new
                // thread; a false flag here starts no thread at all.
                if (release.get()) {
                    new Thread(new PlayerTask(11, wakeLockHolder, release), "ExoPlayer:WakeLockManager").start();
                }
            }
            case 9 -> {
                NetworkTypeObserverReceiver receiver = (NetworkTypeObserverReceiver) host;
                Context context = (Context) param;
                NetworkTypeObserver observer = (NetworkTypeObserver) receiver.observer;

                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Stays 0 when there is no connectivity service, when the state cannot be read, or
                // for NR below API 29.
                int networkType = 0;
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = null;
                    boolean readable = true;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        // Without access to the network state the type stays unknown.
                        readable = false;
                    }
                    if (readable) {
                        // No active network, or one that is not connected, gives 1.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            switch (networkInfo.getType()) {
                                // Mobile connections are mapped by subtype, for example EDGE to 3,
                                // HSPA to 4 and LTE to 5, with any subtype not listed giving 6.
                                case ConnectivityManager.TYPE_MOBILE,
                                        ConnectivityManager.TYPE_MOBILE_DUN,
                                        ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                                    switch (networkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS,
                                                TelephonyManager.NETWORK_TYPE_EDGE ->
                                                networkType = 3;
                                        case TelephonyManager.NETWORK_TYPE_UMTS,
                                                TelephonyManager.NETWORK_TYPE_CDMA,
                                                TelephonyManager.NETWORK_TYPE_EVDO_0,
                                                TelephonyManager.NETWORK_TYPE_EVDO_A,
                                                TelephonyManager.NETWORK_TYPE_1xRTT,
                                                TelephonyManager.NETWORK_TYPE_HSDPA,
                                                TelephonyManager.NETWORK_TYPE_HSUPA,
                                                TelephonyManager.NETWORK_TYPE_HSPA,
                                                TelephonyManager.NETWORK_TYPE_IDEN,
                                                TelephonyManager.NETWORK_TYPE_EVDO_B,
                                                TelephonyManager.NETWORK_TYPE_EHRPD,
                                                TelephonyManager.NETWORK_TYPE_HSPAP,
                                                TelephonyManager.NETWORK_TYPE_TD_SCDMA ->
                                                networkType = 4;
                                        case TelephonyManager.NETWORK_TYPE_LTE ->
                                                networkType = 5;
                                        case TelephonyManager.NETWORK_TYPE_IWLAN ->
                                                networkType = 2;
                                        case TelephonyManager.NETWORK_TYPE_NR ->
                                                networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                        default -> networkType = 6;
                                    }
                                }
                                // Wi-Fi gives 2, the same as the IWLAN mobile subtype, and WiMAX
                                // gives 5, the same as LTE.
                                case ConnectivityManager.TYPE_WIFI ->
                                        networkType = 2;
                                case ConnectivityManager.TYPE_WIMAX ->
                                        networkType = 5;
                                case ConnectivityManager.TYPE_ETHERNET ->
                                        networkType = 7;
                                // Any other connection type gives 8.
                                default -> networkType = 8;
                            }
                        }
                    }
                }
                // From API 31 a result of 5 is not reported directly but goes through a telephony
                // callback built on observer; if that throws a runtime exception, 5 is reported as is.
                if (Build.VERSION.SDK_INT < 31 || networkType != 5)
                    observer.updateNetworkType(networkType);
                else
                    try {
                        TelephonyManager telephonyManager =
                                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        NetworkTypeObserverApi31DisplayInfoCallback callback = new NetworkTypeObserverApi31DisplayInfoCallback(observer);
                        // Registration is undone right away; on success this branch itself makes
                        // no updateNetworkType call.
                        telephonyManager.registerTelephonyCallback(observer.backgroundExecutor, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        observer.updateNetworkType(5);
                    }
            }
            case 8 -> {
                NetworkTypeObserver observer = (NetworkTypeObserver) host;
                Context context = (Context) param;
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Each run registers a new NetworkTypeObserverReceiver for connectivity changes;
                // that receiver runs type 9 with the observer.
                context.registerReceiver(new NetworkTypeObserverReceiver(0, observer), filter);
            }
            case 7 -> {
                e.b_2 source = (e.b_2) host;
                u_2 update = (u_2) param;
                // source.value is replaced before the event is built, so the event carries the new
                // value.
                source.value = update.apply(source.value);
                h0.b_2 event = new h0.b_2(
                        source,
                        source.value,
                        1
                );
                // source.eventQueue must be a k0_2, or the cast throws ClassCastException.
                k0_2 queue = ((k0_2) source.eventQueue);
                // The event is dropped once the thread of queue.a's looper has died.
                if (queue.a.getLooper().getThread().isAlive())
                    queue.e(event);
            }
            case 6 -> {
                Context appContext = (Context) host;
                ConditionVariable condition = (ConditionVariable) param;
                // The audio manager is stored in a static field on Assertions before condition.open()
                // runs.
                Assertions.audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
                // Opening the condition releases threads blocked on it, and they can then read
                // Assertions.audioManager.
                condition.open();
            }
            case 5 -> {
                SphericalGLSurfaceView view = (SphericalGLSurfaceView) host;
                SurfaceTexture texture = (SurfaceTexture) param;

                // The old texture and surface are captured first so they can be released only
                // after every listener has switched.
                SurfaceTexture oldTexture = view.surfaceTexture;
                Surface oldSurface = view.surface;
                Surface newSurface = new Surface(texture);

                view.surfaceTexture = texture;
                view.surface = newSurface;
                // The list is iterated over a snapshot, so a listener added during the loop is not
                // switched by this run.
                for (ExoPlayerImplComponentListener listener : ((CopyOnWriteArrayList<ExoPlayerImplComponentListener>) view.videoSurfaceListeners))
                    listener.player.setVideoSurface(newSurface);

                // Both are null the first time a texture arrives, so nothing is released then.
                if (oldTexture != null) oldTexture.release();
                if (oldSurface != null) oldSurface.release();
            }
            case 4 -> {
                f0_2 holder = (f0_2) host;
                DecoderCounters counters = (DecoderCounters) param;
                // As in type 22, the empty block only synchronizes on the counters before they are
                // reported.
                synchronized (counters) {

                }
                VideoRendererEventListener videoListener = (VideoRendererEventListener) holder.value;
                DefaultAnalyticsCollector collector = ((ExoPlayerImplComponentListener) videoListener).player.analyticsCollector;
                // The event time is generated once and passed both to sendEvent and into the
                // payload with the counters.
                AnalyticsListenerEventTime eventTime = collector.generateEventTime(collector.mediaPeriodQueueTracker.readingMediaPeriod);
                collector.sendEvent(eventTime, 1020, new c2.i_2(eventTime, counters, 17));
            }
            case 3 -> {
                f0_2 holder = (f0_2) host;
                VideoSize videoSize = (VideoSize) param;
                VideoRendererEventListener videoListener = (VideoRendererEventListener) holder.value;
                ExoPlayer player = ((ExoPlayerImplComponentListener) videoListener).player;
                // player.videoSize is updated before event 25 is sent.
                player.videoSize = videoSize;
                player.listeners.sendEvent(25, new y_2(videoSize));
            }
            case 2 -> {
                f0_2 holder = (f0_2) host;
                AudioOffloadListener listener = (AudioOffloadListener) param;
                VideoRendererEventListener videoListener = (VideoRendererEventListener) holder.value;
                // Same addListener as type 21, but the target is player.G, reached through the
                // video listener.
                f0_2.addListener((
                        (ExoPlayerImplComponentListener) videoListener).player.G,
                        listener
                );
            }
            case 1 -> {
                f0_2 holder = (f0_2) host;
                VideoSize videoSize = (VideoSize) param;
                // Here holder.value must be a VideoRendererEventListenerEventDispatcher, while
                // types 2 to 4 cast the same value to VideoRendererEventListener.
                VideoRendererEventListenerEventDispatcher dispatcher = (VideoRendererEventListenerEventDispatcher) holder.value;
                dispatcher.listener.onVideoSizeChanged(videoSize);
            }
            case 0 -> {
                a1.d_2 holder = (a1.d_2) host;
                MediaEntry mediaEntry = (MediaEntry) param;

                // A key gets new tracks only when its mediaId is already in handled and its name is not;
                // the name is added once handled, so a later duplicate is skipped.
                q0.e_2 path = ((g_2) holder.value).e;
                k_2 shared = (k_2) path.k;
                // Throws IllegalStateException when shared.k is false, before any key is looked at
                // or m is replaced.
                Assertions.checkState(shared.k);

                HashSet handled = shared.h;
                // Keys are walked in primaryList order, so among keys sharing a name only the
                // first whose mediaId is known gets processed.
                UnmodifiableListIterator iter = mediaEntry.primaryList.listIterator(0);
                while (iter.hasNext()) {
                    MediaKey key = (MediaKey) iter.next();
                    String mediaId = key.mediaId;
                    TrackMaps tracks = key.tracks;
                    String name = key.name;

                    if (handled.contains(mediaId))
                        if (handled.contains(name)) continue;
                        else {
                            ImmutableList.Builder cloned = new ImmutableList.Builder();
                            ImmutableList.Builder origin = new ImmutableList.Builder();
                            // For each rendition in shared.d the origin uri is read from its map b
                            // under mediaId, and the clone comes from audioIds under the
                            // rendition's label or else from k_2.b.
                            for (Object entry : shared.d) {
                                x_2 rendition = (x_2) entry;
                                Uri uri = (Uri) rendition.b.get(mediaId);
                                String label = rendition.a.label;
                                // getClass() makes a missing mediaId entry fail with
                                // NullPointerException here rather than later.
                                uri.getClass();

                                Uri clonedUri = tracks.audioIds.containsKey(label) ?
                                        (Uri) tracks.audioIds.get(label) :
                                        k_2.b(uri, tracks).build();

                                // A null from audioIds skips the rendition before either builder
                                // is touched, so cloned and origin always stay the same length.
                                if (clonedUri == null) continue;
                                cloned.add(clonedUri);

                                origin.add(uri);
                            }
                            // The three calls get the same key and lists and differ only in the
                            // collection from shared passed in.
                            k_2.d(key, shared.e, cloned, origin);
                            k_2.d(key, shared.f, cloned, origin);
                            k_2.d(key, shared.g, cloned, origin);
                            handled.add(name);

                            // Without shared.b the tracker's streams are left alone and only the
                            // k_2.d calls and the handled entry take effect.
                            if (shared.b != null) {
                                ImmutableList clonedUris = cloned.build();
                                ImmutableList originUris = origin.build();

                                DefaultHlsPlaylistTracker tracker = (DefaultHlsPlaylistTracker) shared.b.value;
                                HashMap streams = tracker.m;

                                // Index i of clonedUris pairs with index i of originUris because
                                // both builders are added to together.
                                Assertions.checkState(clonedUris.size() == originUris.size());
                                for (int i = 0; i < clonedUris.size(); i += 1) {
                                    r0.c_2 stream = (r0.c_2) streams.get(originUris.get(i));
                                    // Throws NullPointerException when the tracker has no stream
                                    // for an origin uri, with earlier pairs already applied.
                                    stream.getClass();

                                    Uri cloneUri = (Uri) clonedUris.get(i);
                                    // The stream's map a.b now holds name mapped to the cloned
                                    // uri.
                                    stream.a.b.put(name, cloneUri);

                                    HashMap bundles = stream.playlistBundles;
                                    MediaPlaylistBundle bundle = (MediaPlaylistBundle) bundles.get(cloneUri);
                                    // An existing bundle for the cloned uri gains name; otherwise a
                                    // new one is created and stored.
                                    if (bundle != null) bundle.k.add(name);
                                    else {
                                        bundle = new MediaPlaylistBundle(stream.playlistTracker, cloneUri, name);
                                        bundles.put(cloneUri, bundle);
                                    }

                                    // The cloned uri maps to the same stream as its origin uri.
                                    streams.put(cloneUri, stream);
                                }
                            }
                        }
                }

                // shared.m is replaced after the loop whether or not anything was added, then e runs
                // with Long.MIN_VALUE + 1.
                shared.m = mediaEntry.secondaryList;

                shared.e(-9223372036854775807L);
            }
            default -> {
                io.flutter.plugin.platform.d_2 owner = (io.flutter.plugin.platform.d_2) host;
                p_2 task = (p_2) param;
                ((t0.l_2) owner.n).h();
                t0.f_2 lockHolder = (t0.f_2) owner.m;
                // task runs while holding lockHolder.lock, right after b().
                synchronized (lockHolder.lock) {
                    lockHolder.b();
                    task.run();
                }
            }
        }
    }
}
