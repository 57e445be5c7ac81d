package media.playback;

import a4.f0_2;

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
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Surface;

import d1.m0_2;

import e0.g1_2;
import e0.w0_2;

import e1.m_2;

import f0.i_2;

import h0.h_2;
import h0.k0_2;
import h0.r0_2;
import h0.w_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import m0.b0_2;
import m0.f1_2;
import m0.j0_2;
import m0.k1_2;
import m0.u_2;
import m0.y_2;
import m0.z_2;

import n0.j_2;

import o0.h0_2;
import o0.r_2;

import q0.k_2;
import q0.l_2;

import r0.x_2;

import t0.p_2;

import w0.c0_2;

/**
 * Runnable that dispatches on type; host and param are cast to what each case expects, so a
 * mismatched pair throws ClassCastException when run, not when built.
 */
public final class PlayerTask implements Runnable {
    public final int type;
    public final Object host;
    public final Object param;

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
                r0.b_2 loader = (r0.b_2) host;
                Uri uri = (Uri) param;
                // s is cleared before the check, so it ends up false even when b is not called.
                loader.s = false;
                if (loader.j.equals(loader.v.A) || loader.u) {
                    loader.b(uri);
                }
            }
            case 27 -> {
                q0.s_2 bus =
                        (q0.s_2) host;
                l_2 sts = (l_2) param;
                q0.e_2 path = bus.l;
                Uri uri = sts.m;
                // The lookup can miss; a uri with no entry is ignored.
                r0.c_2 imp = (r0.c_2) ((q0.m_2) path.k).k.m.get(uri);
                if (imp != null) {
                    r0.c_2.b(imp, uri, true);
                }
            }
            case 26 -> {
                k_2 scene = (k_2) host;
                String name = (String) param;
                i_2.u(scene.k);

                scene.i.remove(name);
                // e runs only when m is set; -9223372036854775807L equals Long.MIN_VALUE + 1.
                if (scene.m != null) scene.e(-9223372036854775807L);
            }
            case 25 ->
                p2.g0_2.a(
                        (p2.g0_2) host,
                        (Bitmap) param
                );
            case 24 -> {
                a1.s_2 tracker = (a1.s_2) host;
                AudioDeviceInfo info = (AudioDeviceInfo) param;
                if (tracker.n != null) {
                    h0_2 maker = ((h0_2) ((a1.d_2) tracker.l).k);
                    o0.e_2 sub = maker.i;
                    // The device is applied only when it differs from sub.i, so repeated routing
                    // callbacks for the same device do nothing.
                    if (sub != null)
                        if (!info.equals(sub.i)) {
                            sub.i = info;

                            Context con = sub.a;
                            e0.d_2 attributes = sub.j;
                            List availables = sub.a();
                            // A null receiver registers nothing and only returns the current
                            // sticky HDMI audio plug intent, or null if there is none.
                            sub.b(
                                    o0.b_2.b(
                                            con,
                                            con.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                            attributes,
                                            info,
                                            availables
                                    )
                            );
                        }
                }
            }
            case 23 -> {
                a1.s_2 tracker = (a1.s_2) host;
                AudioRouting sysAudioRouting = (AudioRouting) param;
                AudioDeviceInfo info = sysAudioRouting.getRoutedDevice();
                // The routed device is handed on as a type 24 task on tracker.m; a null device is
                // dropped.
                if (info != null)
                    ((Handler) tracker.m).post(new PlayerTask(24, tracker, info));
            }
            case 22 -> {
                r_2 listenerSet = (r_2) host;
                // The empty synchronized block waits for any thread holding the param's monitor
                // and makes that thread's writes visible before the event is reported.
                synchronized ((m0.c_2) param) {
                }
                n0.e_2 collector = ((z_2) listenerSet.b).a.s;
                collector.O(collector.K((c0_2) collector.d.e_3), 1013, new n0.c_2(13));
            }
            case 21 -> {
                r_2 listenerSet = (r_2) host;
                m0.b_2 listener = (m0.b_2) param;
                f0_2.u(((z_2) listenerSet.b).a.F, listener);
            }
            case 20 -> {
                j_2 listenerSet = (j_2) host;
                PlaybackStateEvent event = (PlaybackStateEvent) param;
                listenerSet.d.reportPlaybackStateEvent(event);
            }
            case 19 -> {
                j_2 listenerSet = (j_2) host;
                PlaybackMetrics listener = (PlaybackMetrics) param;
                listenerSet.d.reportPlaybackMetrics(listener);
            }
            case 18 -> {
                j_2 listenerSet = (j_2) host;
                PlaybackErrorEvent listener = (PlaybackErrorEvent) param;
                listenerSet.d.reportPlaybackErrorEvent(listener);
            }
            case 17 -> {
                j_2 listenerSet = (j_2) host;
                NetworkEvent listener = (NetworkEvent) param;
                listenerSet.d.reportNetworkEvent(listener);
            }
            case 16 -> {
                j_2 listenerSet = (j_2) host;
                TrackChangeEvent listener = (TrackChangeEvent) param;
                listenerSet.d.reportTrackChangeEvent(listener);
            }
            case 15 -> {
                m0.e0_2 player = (m0.e0_2) host;
                j0_2 info = (j0_2) param;
                boolean r = false;
                long x = -9223372036854775807L;
                int rrc = -1;
                // J is reduced by info.b; everything below runs only when J reaches exactly 0.
                player.J -= info.b;
                // K and L are latched here, so a value from an earlier info survives until the run
                // at zero uses it.
                if (info.d) {
                    player.K = info.e;
                    player.L = true;
                }
                if (player.J == 0) {
                    w0_2 timeline = ((f1_2) info.f).a;
                    // Moving from a non-empty to an empty timeline resets o0 to -1 and p0 to 0.
                    if (!player.n0.a.p() && timeline.p()) {
                        player.o0 = -1;
                        player.p0 = 0;
                    }

                    if (!timeline.p()) {
                        List dellMark = Arrays.asList(((k1_2) timeline).h);
                        // The timeline's h array must line up one-to-one with p; each element of p
                        // takes the entry at the same index.
                        i_2.u(dellMark.size() == player.p.size());
                        for (int i = 0; i < dellMark.size(); i += 1)
                            ((b0_2) player.p.get(i)).b = (w0_2) dellMark.get(i);
                    }

                    if (player.L) {
                        boolean withoutTimeline =
                                ((f1_2) info.f).a.p() && player.n0.a.p();
                        boolean emptyPeriod =
                                !((f1_2) info.f).b.b(player.n0.b)
                                        || ((f1_2) info.f).d != player.n0.s;
                        // r is set only when the timelines are not both empty and either b differs
                        // from n0.b or d differs from n0.s.
                        r = !withoutTimeline
                                && emptyPeriod;

                        if (r) {
                            rrc = player.i();
                            // For an empty timeline or when b.c() holds, x is d as is; otherwise
                            // the offset o.e filled in by g is added, e.g. d 1000 with o.e 500
                            // gives 1500.
                            if (timeline.p() || ((f1_2) info.f).b.c())
                                x = ((f1_2) info.f).d;
                            else {
                                x = ((f1_2) info.f).d;
                                timeline.g(((f1_2) info.f).b.a, player.o);
                                x += player.o.e;
                            }
                        }
                    }

                    // L is cleared before X is called, so the next run at zero starts without a
                    // latched value.
                    player.L = false;
                    player.X(
                            ((f1_2) info.f),
                            1,
                            r,
                            player.K,
                            x,
                            rrc,
                            false);
                }
            }
            case 14 -> ((e.e_2) host)
                    .e((Typeface) param);
            case 13 -> {
                i4.i_2 receiver =
                        (i4.i_2) host;
                Exception error = (Exception) param;

                receiver.a("download_failed",
                        error.getMessage(),
                        null
                );
            }
            case 12 -> {
                i4.i_2 receiver =
                        (i4.i_2) host;
                Object token = param;
                ((i4.i_2) receiver.b).d(token);
            }
            case 11 -> {
                f0_2 wakeLockHolder = (f0_2) host;
                AtomicBoolean blocked = (AtomicBoolean) param;
                synchronized (wakeLockHolder) {
                    // The flag is read again under the holder's lock; if it was cleared meanwhile,
                    // the wake lock is kept.
                    if (blocked.get()) {
                        android.os.PowerManager.WakeLock wakeLock = (android.os.PowerManager.WakeLock) wakeLockHolder.l;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
            }
            case 10 -> {
                r0_2 wifiHolder = (r0_2) host;
                AtomicBoolean blocked = (AtomicBoolean) param;
                f0_2 wakeLockHolder = wifiHolder.a;
                // getClass() throws NullPointerException when a is null, before any thread is
                // started.
                wakeLockHolder.getClass();
                if (blocked.get()) {
                    // Release runs on a new thread, only if the flag is set now, and the thread
                    // checks it again.
                    new Thread(new PlayerTask(11, wakeLockHolder, blocked), "ExoPlayer:WakeLockManager").start();
                }
            }
            case 9 -> {
                w_2 receiver = (w_2) host;
                Context context = (Context) param;
                h0.x_2 impl = (h0.x_2) receiver.b;

                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                int networkType = 0;
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = null;
                    boolean readable = true;
                    try {
                        // Reading the active network can throw SecurityException without the
                        // network-state permission; the type then stays 0.
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        // Without access to the network state the type stays unknown.
                        readable = false;
                    }
                    if (readable) {
                        // No active network, or one that is not connected, reports 1.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            switch (networkInfo.getType()) {
                                case ConnectivityManager.TYPE_MOBILE,
                                        ConnectivityManager.TYPE_MOBILE_DUN,
                                        ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                                    // GPRS and EDGE give 3, the listed UMTS, CDMA and HSPA family
                                    // 4, LTE 5, IWLAN 2 like Wi-Fi, and any other subtype 6.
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
                                case ConnectivityManager.TYPE_WIFI ->
                                        networkType = 2;
                                // WiMAX shares 5 with LTE; an unlisted connection type reports 8.
                                case ConnectivityManager.TYPE_WIMAX ->
                                        networkType = 5;
                                case ConnectivityManager.TYPE_ETHERNET ->
                                        networkType = 7;
                                default -> networkType = 8;
                            }
                        }
                    }
                }
                // From API 31 a result of 5 is not reported directly but goes through a telephony
                // callback built on impl; if that throws a runtime exception, 5 is reported as is.
                if (Build.VERSION.SDK_INT < 31 || networkType != 5)
                    impl.c(networkType);
                else
                    try {
                        TelephonyManager telephonyManager =
                                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        h0.u_2 callback = new h0.u_2(impl);
                        telephonyManager.registerTelephonyCallback(impl.a, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        impl.c(5);
                    }
            }
            case 8 -> {
                h0.x_2 nTracker = (h0.x_2) host;
                Context context = (Context) param;
                IntentFilter f = new IntentFilter();
                f.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Every run registers a new receiver for connectivity changes.
                context.registerReceiver(new w_2(0, nTracker), f);
            }
            case 7 -> {
                e.b_2 axis = (e.b_2) host;
                u_2 ms = (u_2) param;
                // f is replaced before the event is built, so the event carries the new value.
                axis.f = ms.apply(axis.f);
                h0.b_2 beat = new h0.b_2(
                        axis,
                        axis.f,
                        1
                );
                k0_2 lis = ((k0_2) axis.c);
                // The event is dropped once the thread of lis.a's looper has died.
                if (lis.a.getLooper().getThread().isAlive())
                    lis.e(beat);
            }
            case 6 -> {
                Context appContext = (Context) host;
                h_2 listener = (h_2) param;
                // The audio manager is stored in a static field on i_2 before listener.c() runs.
                i_2.a_3 = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
                listener.c();
            }
            case 5 -> {
                m_2 cv = (m_2) host;
                SurfaceTexture st = (SurfaceTexture) param;

                SurfaceTexture od = cv.g;
                Surface osf = cv.h;
                Surface nsf = new Surface(st);

                // The new texture and surface are stored and given to every listener before the
                // old ones are released, so listeners move off the old surface first.
                cv.g = st;
                cv.h = nsf;
                for (z_2 listener : ((CopyOnWriteArrayList<z_2>) cv.a))
                    listener.a.S(nsf);

                if (od != null) od.release();
                if (osf != null) osf.release();
            }
            case 4 -> {
                f0_2 factory = (f0_2) host;
                m0.c_2 listener = (m0.c_2) param;
                m0.c_2 editable = listener;
                // Same empty monitor wait as in case 22 before the event is reported.
                synchronized (editable) {

                }
                m0_2 player = (m0_2) factory.l;
                n0.e_2 collector = ((z_2) player).a.s;
                n0.a_2 eventTime = collector.K((c0_2) collector.d.e_3);
                collector.O(eventTime, 1020, new c2.i_2(eventTime, editable, 17));
            }
            case 3 -> {
                f0_2 factory = (f0_2) host;
                g1_2 new_ = (g1_2) param;
                m0_2 player = (m0_2) factory.l;
                m0.e0_2 impl = ((z_2) player).a;
                // i0 is updated before event 25 is sent.
                impl.i0 = new_;
                impl.m.f(25, new y_2(new_));
            }
            case 2 -> {
                f0_2 factory = (f0_2) host;
                m0.b_2 listener = (m0.b_2) param;
                m0_2 player = (m0_2) factory.l;
                f0_2.u((
                        (z_2) player).a.G,
                        listener
                );
            }
            case 1 -> {
                f0_2 factory = (f0_2) host;
                g1_2 new_ = (g1_2) param;
                d1.f_2 player = (d1.f_2) factory.l;
                player.i.a(new_);
            }
            case 0 -> {
                a1.d_2 factory = (a1.d_2) host;
                MediaEntry enter = (MediaEntry) param;

                // A key gets new tracks only when its mediaId is already in h and its name is not;
                // the name is added once handled, so a later duplicate is skipped.
                q0.e_2 path = ((g_2) factory.k).e;
                k_2 shared = (k_2) path.k;
                i_2.u(shared.k);

                HashSet hs = shared.h;
                UnmodifiableListIterator iter = enter.primaryList.listIterator(0);
                while (iter.hasNext()) {
                    MediaKey rsrc = (MediaKey) iter.next();
                    String lid = rsrc.mediaId;
                    TrackMaps tracks = rsrc.tracks;
                    String rid = rsrc.name;

                    if (hs.contains(lid))
                        if (hs.contains(rid)) continue;
                        else {
                            ImmutableList.Builder cloned = new ImmutableList.Builder();
                            ImmutableList.Builder origin = new ImmutableList.Builder();
                            for (Object entry : shared.d) {
                                x_2 bs = (x_2) entry;
                                Uri uri = (Uri) bs.b.get(lid);
                                String id = bs.a.b;
                                // getClass() makes a missing lid entry fail with
                                // NullPointerException here rather than later.
                                uri.getClass();

                                // A ready-made uri from audioIds wins, otherwise one is built from
                                // the original uri and tracks; a null result skips the entry, so
                                // cloned and origin stay the same length.
                                Uri uri1 = tracks.audioIds.containsKey(id) ?
                                        (Uri) tracks.audioIds.get(id) :
                                        k_2.b(uri, tracks).build();

                                if (uri1 == null) continue;
                                cloned.add(uri1);

                                origin.add(uri);
                            }
                            k_2.d(rsrc, shared.e, cloned, origin);
                            k_2.d(rsrc, shared.f, cloned, origin);
                            k_2.d(rsrc, shared.g, cloned, origin);
                            hs.add(rid);

                            if (shared.b != null) {
                                ImmutableList imp = cloned.build();
                                ImmutableList og = origin.build();

                                r0.d_2 dude = (r0.d_2) shared.b.k;
                                HashMap m = dude.m;

                                // cloned and origin are filled in step, so index i in one pairs
                                // with index i in the other.
                                i_2.u(imp.size() == og.size());
                                for (int i = 0; i < imp.size(); i += 1) {
                                    r0.c_2 ms = (r0.c_2) m.get(og.get(i));
                                    ms.getClass();

                                    Uri cloneUri = (Uri) imp.get(i);
                                    ms.a.b.put(rid, cloneUri);

                                    HashMap hm = ms.b;
                                    r0.b_2 noe = (r0.b_2) hm.get(cloneUri);
                                    // An existing b_2 for the cloned uri gains rid; otherwise a
                                    // new one is created and stored.
                                    if (noe != null) noe.k.add(rid);
                                    else {
                                        noe = new r0.b_2(ms.d, cloneUri, rid);
                                        hm.put(cloneUri, noe);
                                    }

                                    // The cloned uri maps to the same c_2 as its origin uri.
                                    m.put(cloneUri, ms);
                                }
                            }
                        }
                }

                // m is replaced after the loop whether or not anything was added, then e runs with
                // Long.MIN_VALUE + 1.
                shared.m = enter.secondaryList;

                shared.e(-9223372036854775807L);
            }
            default -> {
                io.flutter.plugin.platform.d_2 owner = (io.flutter.plugin.platform.d_2) host;
                p_2 task = (p_2) param;
                ((t0.l_2) owner.n).h();
                t0.f_2 lockHolder = (t0.f_2) owner.m;
                // task runs while holding lockHolder.a, right after b().
                synchronized (lockHolder.a) {
                    lockHolder.b();
                    task.run();
                }
            }
        }
    }
}
