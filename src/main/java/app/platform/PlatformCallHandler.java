/*
 * Implements several unrelated media and platform callback interfaces in one class, choosing
 * behavior from an integer variant and a payload object fixed at construction. Each callback
 * method casts the payload to the type that its variant expects and delegates to it: listener
 * dispatch, CEA caption consumption, decoder output buffer release, FLAC time-to-sample
 * conversion, audio track info building and channel replies. onMethodCall, the largest part,
 * treats the payload as the MainActivity and answers named platform channel calls, each parsing
 * loosely typed arguments into defaults before acting. Most calls reply at once through
 * MethodChannelResult. The native TV player launch stores the result in the activity, and the
 * update download passes it to a background task.
 */
package app.platform;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.PlayerListener;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSetEvent;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceFactory;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.ffmpeg.FfmpegAudioDecoder;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImplComponentListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListenerEventTime;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelectorAudioTrackInfo;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelectorTrackInfoFactory;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.SeekTimestampConverter;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.SubtitleOutputBuffer;
import androidx.media3.extractor.text.cea.CeaDecoder;
import androidx.media3.extractor.ts.SeiReader;
import androidx.media3.ui.PlayerView;

import app.embedded.EmbeddedTvPlayerManager;
import app.player.HexByteFormatter;
import app.player.PlayerLabelComparator;
import app.player.StreamPlayer;
import app.update.UpdateDownloadTask;

import io.flutter.embedding.engine.systemchannels.EventResponseHandler;
import io.flutter.plugin.common.BasicMessageChannelReply;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCallHandler;
import io.flutter.plugin.common.MethodChannelResult;
import io.flutter.view.PictureInPictureApiCompat;

import com.daltaren.bum_player.MainActivity;
import com.daltaren.bum_player.NativeTvPlayerActivity;

import compat.android.api.AndroidApiCompat;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import m0.t_2;

import com.google.common.collect.ImmutableList;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which interface method is meaningful depends on how the instance was built. Each method casts
 * payload to the type it needs, so calling a method whose variant does not match throws
 * ClassCastException instead of doing nothing.
 */
public final class PlatformCallHandler implements ListenerSetEvent, MethodCallHandler, SeekTimestampConverter, Consumer, DataSourceFactory, BasicMessageChannelReply, DefaultTrackSelectorTrackInfoFactory {
    /**
     * The object the callbacks act on. Its expected type depends on variant and on which interface
     * method is called. It is final and never reassigned, so one instance always works on the same
     * object.
     */
    public final Object payload;
    /**
     * Selects the branch in consume, invoke and releaseOutputBuffer. The other interface methods
     * ignore it and cast payload directly.
     */
    public final int variant;

    /**
     * The long value is ignored and the variant is always 20. In invoke(), 20 reaches the default
     * branch.
     */
    public PlatformCallHandler(AnalyticsListenerEventTime eventTime, Object payload, long value) {
        this.payload = payload;
        this.variant = 20;
    }

    /**
     * The eventTime argument is not stored. Only payload and the caller's variant are kept.
     */
    public PlatformCallHandler(AnalyticsListenerEventTime eventTime, Object payload, int variant) {
        this.payload = payload;
        this.variant = variant;
    }

    /**
     * Stores variant and payload as given, with no checks. A variant that has no matching branch
     * falls to the default branch of each switch.
     */
    public PlatformCallHandler(int variant, Object payload) {
        this.payload = payload;
        this.variant = variant;
    }

    /**
     * Only mediaLoadData is kept, and the variant is always 19. This matches case 19 in invoke(), which
     * casts payload to MediaLoadData. The load info, the error and the cancel flag are dropped.
     */
    public PlatformCallHandler(AnalyticsListenerEventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.payload = mediaLoadData;
        this.variant = 19;
    }

    /**
     * Variants 15 and 16 expect a SeiReader payload. Every other variant casts the payload to
     * FragmentedMp4Extractor.
     */
    public void consume(long timeUs, ParsableByteArray trackFormat) {
        switch (this.variant) {
            case 15:
                // The SeiReader's outputs receive the caption data parsed from trackFormat at
                // timeUs.
                CeaUtil.consume(timeUs, trackFormat, ((SeiReader) this.payload).outputs);
                return;
            case 16:
                CeaUtil.consumeCcData(timeUs, trackFormat, ((SeiReader) this.payload).outputs);
                return;
            default:
                // Any variant other than 15 and 16, including variants meant for other methods,
                // lands here and needs a FragmentedMp4Extractor payload.
                CeaUtil.consume(timeUs, trackFormat, ((FragmentedMp4Extractor) this.payload).ceaTrackOutputs);
                return;
        }
    }

    /**
     * Dispatches to a listener. Variants 7 to 13 expect a PlayerListener, and 17 to 19 expect an
     * AnalyticsListener. Any other variant only calls getClass on the listener, so a null listener
     * still throws.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.variant) {
            case 7:
                ((PlayerListener) listener).onMediaMetadataChanged((MediaMetadata) this.payload);
                return;
            case 8:
                ((PlayerListener) listener).onAudioAttributesChanged((AudioAttributes) this.payload);
                return;
            case 9:
                ((PlayerListener) listener).onPlaybackParametersChanged((PlaybackParameters) this.payload);
                return;
            case 10:
                ((PlayerListener) listener).onCues((CueGroup) this.payload);
                return;
            case 11:
                ((PlayerListener) listener).onMediaMetadataChanged(((ExoPlayerImplComponentListener) this.payload).player.mediaMetadata);
                return;
            case 12:
                ((PlayerListener) listener).onDeviceInfoChanged((DeviceInfo) this.payload);
                return;
            case 13:
                ((PlayerListener) listener).onCues((List) this.payload);
                return;
            case 17:
                ((AnalyticsListener) listener).onAudioEnabled((DecoderCounters) this.payload);
                return;
            case 18:
                ((AnalyticsListener) listener).K((PlaybackException) this.payload);
                return;
            case 19:
                ((AnalyticsListener) listener).onDownstreamFormatChanged((MediaLoadData) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).getClass();
                return;
        }
    }

    /**
     * Variant 3 calls clear() on the buffer before putting it back into the decoder's availableOutputBuffers.
     * Every other variant passes the buffer to an FfmpegAudioDecoder payload.
     */
    public void releaseOutputBuffer(DecoderOutputBuffer decoderBuffer) {
        switch (this.variant) {
            case 3:
                CeaDecoder decoder = (CeaDecoder) this.payload;
                SubtitleOutputBuffer buffer = (SubtitleOutputBuffer) decoderBuffer;
                // Clearing first means the buffer goes back into the pool without data from its
                // previous use.
                buffer.clear();
                decoder.availableOutputBuffers.add(buffer);
                return;
            default:
                ((FfmpegAudioDecoder) this.payload).releaseOutputBuffer((SimpleDecoderOutputBuffer) decoderBuffer);
                return;
        }
    }

    /**
     * Each element is cast to the builder's element type and appended, so the payload builder
     * collects elements across repeated calls.
     */
    @Override
    public void accept(Object element) {
        ((ImmutableList.Builder) this.payload).add((c2.a_2) element);
    }

    /**
     * Delegates to the DataSourceFactory held in the payload's value field. The cast fails if that
     * field holds anything else.
     */
    @Override
    public DataSource createDataSource() {
        return ((DataSourceFactory) ((a1.d_2) this.payload).value).createDataSource();
    }

    /**
     * Converts a microsecond time into a sample index for the FLAC stream held in payload. A time
     * past the end of the stream is clamped to totalSamples - 1, and the lower bound of 0 catches
     * negative times.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) this.payload;
        // The multiplication happens before the division by one million, so no fraction is lost
        // early. For example, with sampleRate = 44100 and timeUs = 500000 the value is 22050, which is then
        // passed to Util.constrainValue with the bounds 0 and totalSamples - 1.
        return Util.constrainValue((metadata.sampleRate * timeUs) / 1000000, 0L, metadata.totalSamples - 1);
    }

    /**
     * Builds one DefaultTrackSelectorAudioTrackInfo per track in the group. supports is indexed by track position, so it needs
     * at least trackGroup.length entries.
     */
    @Override
    public ImmutableList create(int groupIndex, TrackGroup trackGroup, int[] supports) {
        TrackSelectionParameters parameters = (TrackSelectionParameters) this.payload;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < trackGroup.length; i++) {
            // supports[i] pairs each track with its own support flags. An array shorter than
            // trackGroup.length throws ArrayIndexOutOfBoundsException partway through the loop.
            builder.add(new DefaultTrackSelectorAudioTrackInfo(groupIndex, trackGroup, i, parameters, supports[i]));
        }
        return builder.build();
    }

    /**
     * The payload is another handler whose payload is an EventResponseHandler. A null reply, or a reply whose
     * "handled" value is missing or not a boolean, reports false. JSON errors are logged, not
     * thrown.
     */
    @Override
    public void reply(Object message) {
        // The outer handler only holds the real target. Its own payload receives the response.
        PlatformCallHandler handler = (PlatformCallHandler) this.payload;
        boolean handled = false;
        if (message != null) {
            try {
                handled = ((JSONObject) message).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((EventResponseHandler) handler.payload).onFrameworkResponse(handled);
    }

    /**
     * Dispatches a platform method call by name. Methods with no case here are answered with
     * result.notImplemented(). Anything thrown is rethrown unchanged.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannelResult result) {
        try {
            // Every branch casts the same payload to MainActivity, so this handler must be built
            // with the activity as its payload.
            MainActivity activity = (MainActivity) this.payload;
            // arguments may be null, a Boolean or a Map. Each branch checks for the type it needs
            // and falls back to defaults for anything else.
            Object arguments = call.arguments;
            switch ((String) call.method) {
                case "getExternalVideoPlayers": {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse("https://example.invalid/video.mp4"), "video/*");
                    List<ResolveInfo> resolveInfos;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and later the flags are passed as a ResolveInfoFlags object
                        // obtained from AndroidApiCompat.
                        resolveInfos = activity.getPackageManager().queryIntentActivities(intent,
                                AndroidApiCompat.matchDefaultOnlyResolveInfoFlags());
                    } else {
                        // Before API 33 the int flag is used.
                        resolveInfos = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    }
                    // LinkedHashSet keeps the first entry for each package. For example, two
                    // resolve entries from the same package produce one player, and add returning
                    // false skips the second.
                    Set<String> seenPackages = new LinkedHashSet<>();
                    ArrayList players = new ArrayList<>();
                    for (ResolveInfo info : resolveInfos) {
                        String rawPackageName;
                        // Package names are trimmed. A null activityInfo or package name becomes
                        // empty and is skipped below.
                        String packageName = info.activityInfo != null && (rawPackageName = info.activityInfo.packageName) != null
                                ? StringsKt.trim(rawPackageName).toString() : null;
                        if (packageName == null) {
                            packageName = "";
                        }
                        // Skip empty entries, this app itself and duplicate packages.
                        if (packageName.length() == 0 || packageName.equals(activity.getPackageName())
                                || !seenPackages.add(packageName)) {
                            continue;
                        }
                        // The label is trimmed and falls back to the package name when it is
                        // blank, so every entry has a non-empty label.
                        CharSequence loadedLabel = info.loadLabel(activity.getPackageManager());
                        String labelText;
                        String label = loadedLabel != null && (labelText = loadedLabel.toString()) != null
                                ? StringsKt.trim(labelText).toString() : null;
                        if (label == null) {
                            label = "";
                        }
                        if (label.length() == 0) {
                            label = packageName;
                        }
                        // Each player is a map with exactly the keys packageName and label.
                        players.add(MapsKt.mapOf(new Pair("packageName", packageName), new Pair("label", label)));
                    }
                    PlayerLabelComparator comparator = new PlayerLabelComparator();
                    List sortedPlayers;
                    // Zero or one entry needs no sorting. Otherwise the entries are copied to an
                    // array and ordered with PlayerLabelComparator.
                    if (players.size() <= 1) {
                        sortedPlayers = CollectionsKt.toList(players);
                    } else {
                        Object[] playerArray = players.toArray(new Object[0]);
                        if (playerArray.length > 1) {
                            Arrays.sort(playerArray, comparator);
                        }
                        sortedPlayers = Arrays.asList(playerArray);
                    }
                    result.success(sortedPlayers);
                    return;
                }
                case "isAmazonFireTv": {
                    // True only when the manufacturer string matches the expected value
                    // case-insensitively and the activity reports a leanback device. A null
                    // manufacturer gives false.
                    result.success((Build.MANUFACTURER == null ? false : Build.MANUFACTURER.equalsIgnoreCase("Amazon"))
                            && activity.isLeanbackDevice());
                    return;
                }
                case "setImmersive": {
                    // A missing or non-boolean argument turns immersive mode on, unlike
                    // setKeepScreenOn below, which turns its flag off by default.
                    Boolean enabled = arguments instanceof Boolean ? (Boolean) arguments : null;
                    activity.setImmersiveMode(enabled != null ? enabled.booleanValue() : true);
                    result.success(Boolean.TRUE);
                    return;
                }
                case "setKeepScreenOn": {
                    Boolean enabled = arguments instanceof Boolean ? (Boolean) arguments : null;
                    // A missing or non-boolean argument turns the flag off.
                    if (enabled != null ? enabled.booleanValue() : false) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    result.success(Boolean.TRUE);
                    return;
                }
                case "openExternalVideoPlayer": {
                    Map map = arguments instanceof Map ? (Map) arguments : null;
                    Object urlValue;
                    String urlText;
                    // url, title and packageName are each trimmed, and each becomes empty when the
                    // map, the key or its value is missing.
                    String url = map != null && (urlValue = map.get("url")) != null && (urlText = urlValue.toString()) != null
                            ? StringsKt.trim(urlText).toString() : null;
                    if (url == null) {
                        url = "";
                    }
                    Object titleValue;
                    String titleText;
                    String title = map != null && (titleValue = map.get("title")) != null && (titleText = titleValue.toString()) != null
                            ? StringsKt.trim(titleText).toString() : null;
                    if (title == null) {
                        title = "";
                    }
                    Object packageValue;
                    String packageText;
                    String packageName = map != null && (packageValue = map.get("packageName")) != null
                            && (packageText = packageValue.toString()) != null
                            ? StringsKt.trim(packageText).toString() : null;
                    if (packageName == null) {
                        packageName = "";
                    }
                    Object askValue = map != null ? map.get("askBeforeOpening") : null;
                    Boolean ask = askValue instanceof Boolean ? (Boolean) askValue : null;
                    // askBeforeOpening is true only for an explicit Boolean true. Any other value
                    // opens the player directly.
                    boolean askBeforeOpening = ask != null ? ask.booleanValue() : false;
                    Object parsed;
                    try {
                        // A parse failure is wrapped in a Result failure and then treated as no URI.
                        parsed = Uri.parse(url);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    Uri uri = (Uri) (parsed instanceof Result.Failure ? null : parsed);
                    // An empty url or packageName, or an unparsable URI, skips the launch and
                    // replies false.
                    if (uri != null && url.length() != 0 && packageName.length() != 0) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, "video/*");
                        // setPackage limits the intent to the chosen player, so resolveActivity
                        // below checks only that package.
                        intent.setPackage(packageName);
                        intent.putExtra("android.intent.extra.TITLE", title);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            // If the chosen package cannot handle the intent, the reply is false
                            // and nothing is launched.
                            if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                                result.success(Boolean.FALSE);
                                return;
                            }
                            if (askBeforeOpening) {
                                // The chooser title falls back to Open with when the given title
                                // is empty.
                                activity.startActivity(Intent.createChooser(intent, title.length() == 0 ? "Open with" : title));
                            } else {
                                activity.startActivity(intent);
                            }
                            result.success(Boolean.TRUE);
                            return;
                        } catch (Exception e) {
                            result.success(Boolean.FALSE);
                            return;
                        }
                    }
                    result.success(Boolean.FALSE);
                    return;
                }
                case "getDeviceIdentitySeed": {
                    // android_id is trimmed. A null or blank value skips the signature step and
                    // makes the reply null.
                    String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                    String seed = androidId != null ? StringsKt.trim(androidId).toString() : null;
                    if (seed != null && seed.length() != 0) {
                        byte[] signatureBytes = null;
                        try {
                            // On API 28 and later the first signer comes from signingInfo. Earlier
                            // versions read the first entry of the signatures array. An empty
                            // array gives no signer in both paths.
                            if (Build.VERSION.SDK_INT >= 28) {
                                SigningInfo signingInfo = activity.getPackageManager()
                                        .getPackageInfo(activity.getPackageName(), 134217728).signingInfo;
                                if (signingInfo != null) {
                                    Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                                    if (apkContentsSigners != null) {
                                        Signature signature = apkContentsSigners.length == 0 ? null : apkContentsSigners[0];
                                        if (signature != null) {
                                            signatureBytes = signature.toByteArray();
                                        }
                                    }
                                }
                            } else {
                                Signature[] signatures = activity.getPackageManager()
                                        .getPackageInfo(activity.getPackageName(), 64).signatures;
                                if (signatures != null) {
                                    Signature signature = signatures.length == 0 ? null : signatures[0];
                                    if (signature != null) {
                                        signatureBytes = signature.toByteArray();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while reading package info leaves signatureBytes null,
                            // so the seed falls back to the bare ID instead of failing the call.
                            signatureBytes = null;
                        }
                        if (signatureBytes != null) {
                            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatureBytes);
                            // The reply is the ID, a colon, and the SHA-256 digest of the
                            // signature formatted by ArraysKt.joinToString. Without signature bytes the reply
                            // is the ID alone.
                            seed = seed + ":" + ArraysKt.joinToString(digest, "", "", "", -1, "...", new HexByteFormatter());
                        }
                    } else {
                        seed = null;
                    }
                    result.success(seed);
                    return;
                }
                case "openNativeTvPlayer": {
                    // Guards are checked in order: not a leanback device gives not_tv, and an open
                    // player gives player_busy. A non-null pendingResult means a launch is
                    // pending, so only one player is open at a time.
                    if (!activity.isLeanbackDevice()) {
                        result.error("not_tv", "Native TV player is only available on Android TV.", null);
                        return;
                    }
                    // The guard relies on pendingResult being cleared once the player finishes.
                    // Otherwise every later call would get player_busy.
                    if (activity.pendingResult != null) {
                        result.error("player_busy", "Native TV player is already open.", null);
                        return;
                    }
                    Map map = arguments instanceof Map ? (Map) arguments : null;
                    Object itemsValue = map != null ? map.get("items") : null;
                    List items = itemsValue instanceof List ? (List) itemsValue : null;
                    // A missing, non-list or empty items value skips straight to the final
                    // invalid_items error.
                    if (items != null && !items.isEmpty()) {
                        ArrayList<String> urls = new ArrayList<>();
                        ArrayList<String> titles = new ArrayList<>();
                        ArrayList<String> ids = new ArrayList<>();
                        // Items that are not maps or that have a blank url are skipped entirely,
                        // so urls, titles and ids always have the same length and share indices.
                        for (Object item : items) {
                            Map itemMap = item instanceof Map ? (Map) item : null;
                            if (itemMap == null) {
                                continue;
                            }
                            Object urlValue = itemMap.get("url");
                            String urlText;
                            String url = urlValue != null && (urlText = urlValue.toString()) != null
                                    ? StringsKt.trim(urlText).toString() : null;
                            if (url == null) {
                                url = "";
                            }
                            if (url.length() == 0) {
                                continue;
                            }
                            urls.add(url);
                            Object titleValue = itemMap.get("title");
                            // Titles and ids are not trimmed, and each becomes empty when missing.
                            String title = titleValue != null ? titleValue.toString() : null;
                            if (title == null) {
                                title = "";
                            }
                            titles.add(title);
                            Object idValue = itemMap.get("id");
                            String id = idValue != null ? idValue.toString() : null;
                            if (id == null) {
                                id = "";
                            }
                            ids.add(id);
                        }
                        if (urls.isEmpty()) {
                            // Reached when items existed but none had a usable url, which gives a
                            // different message from the no-items case.
                            result.error("invalid_items", "No valid playback URLs were supplied.", null);
                            return;
                        }
                        Object indexValue = map != null ? map.get("initialIndex") : null;
                        Number index = indexValue instanceof Number ? (Number) indexValue : null;
                        // A missing or non-numeric initialIndex becomes 0. A numeric one is passed
                        // to RangesKt.coerceIn with the bounds 0 and the last URL index.
                        int initialIndex = index != null ? RangesKt.coerceIn(index.intValue(), 0, urls.size() - 1) : 0;
                        Object liveValue = map != null ? map.get("isLive") : null;
                        Boolean live = liveValue instanceof Boolean ? (Boolean) liveValue : null;
                        boolean isLive = live != null ? live.booleanValue() : false;
                        Object fallbackValue = map != null ? map.get("vodFallbackOnError") : null;
                        Boolean fallback = fallbackValue instanceof Boolean ? (Boolean) fallbackValue : null;
                        // Fallback is forced off for live streams: when isLive is true this is
                        // always false, whatever vodFallbackOnError says.
                        boolean vodFallbackOnError = (fallback != null ? fallback.booleanValue() : false) && !isLive;
                        Object positionValue = map != null ? map.get("startPositionMs") : null;
                        Number position = positionValue instanceof Number ? (Number) positionValue : null;
                        long startPositionMs = 0L;
                        if (position != null) {
                            long requestedMs = position.longValue();
                            // A negative start position is ignored and 0 is kept. For example,
                            // -500 becomes 0, while 90000 passes through unchanged.
                            if (requestedMs >= 0L) {
                                startPositionMs = requestedMs;
                            }
                        }
                        Object aspectValue;
                        String aspectText;
                        String aspect = map != null && (aspectValue = map.get("aspectMode")) != null
                                && (aspectText = aspectValue.toString()) != null
                                ? StringsKt.trim(aspectText).toString() : null;
                        if (aspect == null) {
                            aspect = "";
                        }
                        // A blank aspectMode becomes contain. Any other text is passed on trimmed
                        // but otherwise unchecked.
                        String aspectMode = aspect.length() == 0 ? "contain" : aspect;
                        Intent intent = new Intent(activity, NativeTvPlayerActivity.class);
                        intent.putStringArrayListExtra("urls", urls);
                        intent.putStringArrayListExtra("titles", titles);
                        intent.putStringArrayListExtra("ids", ids);
                        intent.putExtra("initialIndex", initialIndex);
                        intent.putExtra("isLive", isLive);
                        intent.putExtra("vodFallbackOnError", vodFallbackOnError);
                        intent.putExtra("startPositionMs", startPositionMs);
                        intent.putExtra("aspectMode", aspectMode);
                        // The result is left unanswered here and kept in pendingResult. It is
                        // set before the launch and cleared if the launch throws, so a failed
                        // launch does not leave later calls stuck on player_busy.
                        activity.pendingResult = result;
                        try {
                            activity.startActivityForResult(intent, activity.requestCode);
                            return;
                        } catch (Exception e) {
                            activity.pendingResult = null;
                            result.error("native_player_launch_failed", e.getMessage(), null);
                            return;
                        }
                    }
                    // Reached when items is missing, is not a list or is empty.
                    result.error("invalid_items", "No playback items were supplied.", null);
                    return;
                }
                case "openVpnSettings": {
                    // VPN settings are tried first, then the general settings screen. The reply is
                    // false only when both launches throw.
                    boolean opened = true;
                    try {
                        activity.startActivity(new Intent("android.settings.VPN_SETTINGS"));
                    } catch (Exception e) {
                        try {
                            activity.startActivity(new Intent("android.settings.SETTINGS"));
                        } catch (Exception e1) {
                            opened = false;
                        }
                    }
                    result.success(opened);
                    return;
                }
                case "isTelevision":
                    result.success(activity.isLeanbackDevice());
                    return;
                case "isVpnActive": {
                    // getActiveNetwork and getNetworkCapabilities describe the current default
                    // network, so a VPN that is not carrying the active network reports false.
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    boolean hasVpnTransport;
                    NetworkCapabilities networkCapabilities;
                    // With no active network, or no capabilities for it, the reply is false.
                    if (activeNetwork != null
                            && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null) {
                        hasVpnTransport = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    } else {
                        hasVpnTransport = false;
                    }
                    result.success(hasVpnTransport);
                    return;
                }
                case "getAppVersion": {
                    String version = "Unknown";
                    try {
                        PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                        // The reply is the version name, a space and the version code in
                        // parentheses. For example, name v and code 5 give v (5). API 28 and later
                        // use the long version code. A null versionName becomes Unknown inside the
                        // string.
                        version = (packageInfo.versionName == null ? "Unknown" : packageInfo.versionName) + " (" + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                ? packageInfo.getLongVersionCode() : packageInfo.versionCode) + ")";
                    } catch (Exception e) {
                    }
                    // Any lookup failure leaves the reply as the plain string Unknown, without a
                    // code.
                    result.success(version);
                    return;
                }
                case "installAppUpdate": {
                    Map map = arguments instanceof Map ? (Map) arguments : null;
                    Object apkValue;
                    String apkText;
                    // apkUrl is only trimmed. sha256 is trimmed and lowercased, so an uppercase
                    // hex digest also passes the pattern check below.
                    String apkUrl = map != null && (apkValue = map.get("apkUrl")) != null && (apkText = apkValue.toString()) != null
                            ? StringsKt.trim(apkText).toString() : null;
                    if (apkUrl == null) {
                        apkUrl = "";
                    }
                    Object hashValue;
                    String hashText;
                    String trimmedHash;
                    String sha256 = map != null && (hashValue = map.get("sha256")) != null && (hashText = hashValue.toString()) != null
                            && (trimmedHash = StringsKt.trim(hashText).toString()) != null
                            ? trimmedHash.toLowerCase(Locale.ROOT) : null;
                    if (sha256 == null) {
                        sha256 = "";
                    }
                    Object parsed;
                    try {
                        parsed = Uri.parse(apkUrl);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    // A parse failure turns the URI into null, which fails the location check and
                    // gives invalid_update.
                    Uri uri = (Uri) (parsed instanceof Result.Failure ? null : parsed);
                    // Only the official download location with a well-formed SHA-256 checksum is accepted.
                    if (uri != null && Intrinsics.areEqual(uri.getScheme(), "https")
                            && Intrinsics.areEqual(uri.getHost(), "updates.example")
                            && Intrinsics.areEqual(uri.getPath(), "/downloads/daltaren-android.apk")) {
                        // Exactly 64 lowercase hex characters are needed. For example, a
                        // 63-character value or one containing g falls through to invalid_update.
                        if (Pattern.compile("^[a-f0-9]{64}$").matcher(sha256).matches()) {
                            // On API 26 and later, without install permission, the settings screen
                            // for this package is opened and the reply is permission_required. No
                            // download starts, so the caller must ask again after permission is
                            // granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                                try {
                                    activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                            Uri.parse("package:" + activity.getPackageName())));
                                } catch (Exception e) {
                                    result.error("permission_settings", "Unable to open install permission settings.", null);
                                    return;
                                }
                                result.success("permission_required");
                                return;
                            }
                            // The download task runs on its own thread and receives the result.
                            // This branch returns without replying.
                            new Thread(new UpdateDownloadTask(activity, sha256, apkUrl, result, 1)).start();
                            return;
                        }
                    }
                    // Reached for any URL outside the allowed scheme, host and path, or for any
                    // checksum that fails the pattern.
                    result.error("invalid_update", "Invalid DaltaRen update source.", null);
                    return;
                }
                case "enterPictureInPicture": {
                    boolean entered;
                    // Picture-in-picture needs API 26. Older devices, and an activity already in
                    // picture-in-picture, reply false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!activity.isInPictureInPictureMode()) {
                            // The window is requested at a 16:9 aspect ratio, and the reply is
                            // whatever enterPictureInPictureMode returns.
                            entered = activity.enterPictureInPictureMode(PictureInPictureApiCompat.newPictureInPictureParamsBuilder()
                                    .setAspectRatio(new Rational(16, 9)).build());
                        } else {
                            entered = false;
                        }
                    } else {
                        entered = false;
                    }
                    result.success(entered);
                    return;
                }
                case "exitApplication": {
                    // Players are disposed only when the manager exists. A null manager is skipped
                    // here, unlike in updateEmbeddedTvPlayer.
                    if (activity.embeddedTvPlayers != null) {
                        activity.embeddedTvPlayers.disposeAll();
                    }
                    // The reply is sent before the task is finished and removed.
                    result.success(Boolean.TRUE);
                    activity.finishAndRemoveTask();
                    return;
                }
                case "updateEmbeddedTvPlayer": {
                    EmbeddedTvPlayerManager manager = activity.embeddedTvPlayers;
                    // A null manager throws, and the outer catch rethrows it to the caller instead
                    // of replying.
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("embeddedTvPlayers");
                        throw null;
                    }
                    Map map = arguments instanceof Map ? (Map) arguments : null;
                    // A non-map argument or a blank id does nothing and still replies true below.
                    if (map != null) {
                        Object idValue = map.get("id");
                        String idText;
                        String id = idValue != null && (idText = idValue.toString()) != null
                                ? StringsKt.trim(idText).toString() : null;
                        if (id == null) {
                            id = "";
                        }
                        if (id.length() != 0) {
                            // Only a Boolean true for dispose removes the player. Any other value,
                            // including the string true, updates or creates it.
                            boolean dispose = Intrinsics.areEqual(map.get("dispose"), Boolean.TRUE);
                            LinkedHashMap players = manager.players;
                            if (dispose) {
                                // The player is removed from the map before it is released, so a
                                // later update with the same id creates a fresh StreamPlayer.
                                StreamPlayer removed = (StreamPlayer) players.remove(id);
                                if (removed != null) {
                                    removed.release();
                                }
                            } else {
                                Object existing = players.get(id);
                                // A StreamPlayer is created on first sight of an id and kept in
                                // the manager's map for later updates.
                                if (existing == null) {
                                    existing = new StreamPlayer(manager, id);
                                    players.put(id, existing);
                                }
                                StreamPlayer streamPlayer = (StreamPlayer) existing;
                                PlayerView playerView = streamPlayer.playerView;
                                Object visibleValue = map.get("visible");
                                Boolean visible = visibleValue instanceof Boolean ? (Boolean) visibleValue : null;
                                // Only an explicit false hides the view and skips
                                // layout, volume and URL handling. A missing or non-boolean value
                                // counts as visible.
                                if (visible != null ? !visible.booleanValue() : false) {
                                    playerView.setVisibility(View.GONE);
                                } else {
                                    // All positions and sizes are multiplied by the display
                                    // density and then truncated to int.
                                    double scale = ((MainActivity) manager.activity).getResources().getDisplayMetrics().density;
                                    Object leftValue = map.get("left");
                                    Number left = leftValue instanceof Number ? (Number) leftValue : null;
                                    int leftMargin = (int) ((left != null ? left.doubleValue() : 0.0) * scale);
                                    Object topValue = map.get("top");
                                    Number top = topValue instanceof Number ? (Number) topValue : null;
                                    int topMargin = (int) ((top != null ? top.doubleValue() : 0.0) * scale);
                                    Object widthValue = map.get("width");
                                    Number width = widthValue instanceof Number ? (Number) widthValue : null;
                                    // For example, at density 2.0 a left of 10 gives a 20 px
                                    // margin, and a width of 0.3 gives 0.6, which truncates to 0
                                    // and is raised to 1. A missing width or height defaults to
                                    // 1.0 before scaling.
                                    int widthPx = (int) ((width != null ? width.doubleValue() : 1.0) * scale);
                                    if (widthPx < 1) {
                                        widthPx = 1;
                                    }
                                    Object heightValue = map.get("height");
                                    Number height = heightValue instanceof Number ? (Number) heightValue : null;
                                    int heightPx = (int) ((height != null ? height.doubleValue() : 1.0) * scale);
                                    if (heightPx < 1) {
                                        heightPx = 1;
                                    }
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPx, heightPx);
                                    layoutParams.leftMargin = leftMargin;
                                    layoutParams.topMargin = topMargin;
                                    playerView.setLayoutParams(layoutParams);
                                    Object aspectValue = map.get("aspectMode");
                                    String aspectMode = aspectValue != null ? aspectValue.toString() : null;
                                    if (aspectMode == null) {
                                        aspectMode = "";
                                    }
                                    // cover and stretch select resize modes 4 and 3. Any other
                                    // value, including empty or contain, selects 0.
                                    playerView.setResizeMode(aspectMode.equals("cover") ? 4 : aspectMode.equals("stretch") ? 3 : 0);
                                    Object mutedValue = map.get("muted");
                                    Boolean mutedFlag = mutedValue instanceof Boolean ? (Boolean) mutedValue : null;
                                    // muted defaults to false, so the volume is 1.0 unless muted
                                    // is an explicit true.
                                    boolean muted = mutedFlag != null ? mutedFlag.booleanValue() : false;
                                    // Apply the mute state as the player's volume.
                                    ExoPlayer player = streamPlayer.player;
                                    float volume = muted ? 0.0F : 1.0F;
                                    // verifyApplicationThread() runs before the comparison. Only a volume that differs
                                    // from player.volume is stored and passed on through internalPlayer and listeners, so
                                    // repeating the same mute state sends nothing.
                                    player.verifyApplicationThread();
                                    float clampedVolume = Util.constrainValue(volume, 0.0F, 1.0F);
                                    if (player.volume != clampedVolume) {
                                        player.volume = clampedVolume;
                                        player.internalPlayer.handler.obtainMessage(32, clampedVolume).sendToTarget();
                                        player.listeners.sendEvent(22, new t_2(clampedVolume));
                                    }
                                    // The view is made visible and raised above its
                                    // siblings on every update, even when the URL does not change.
                                    playerView.setVisibility(View.VISIBLE);
                                    playerView.bringToFront();
                                    Object urlValue = map.get("url");
                                    String urlText;
                                    String trimmedUrl = urlValue != null && (urlText = urlValue.toString()) != null
                                            ? StringsKt.trim(urlText).toString() : null;
                                    String url = trimmedUrl != null ? trimmedUrl : "";
                                    // Reload only when the URL changed or nothing is loaded yet.
                                    if (url.length() > 0 && (!url.equals(streamPlayer.requestedUrl) || streamPlayer.currentUrl.length() <= 0)) {
                                        // The retry count is reset and any pending retry or
                                        // overlay-hide callback is removed before loading. This
                                        // keeps callbacks scheduled for the previous URL from
                                        // running after the new load starts. The resolution label
                                        // is hidden for the new stream.
                                        streamPlayer.requestedUrl = url;
                                        streamPlayer.retryCount = 0;
                                        if (streamPlayer.retryTask != null) {
                                            streamPlayer.retryHandler.removeCallbacks(streamPlayer.retryTask);
                                        }
                                        streamPlayer.retryTask = null;
                                        if (streamPlayer.overlayHideTask != null) {
                                            streamPlayer.overlayHandler.removeCallbacks(streamPlayer.overlayHideTask);
                                        }
                                        streamPlayer.overlayHideTask = null;
                                        streamPlayer.resolutionLabel.setVisibility(View.GONE);
                                        streamPlayer.loadStream(url, false, false);
                                    }
                                }
                            }
                        }
                    }
                    // Every path that reaches this point replies true, including calls that were
                    // ignored for having no map or no id.
                    result.success(Boolean.TRUE);
                    return;
                }
                default:
                    break;
            }
            // Reached only from the default branch, because every named case returns before this
            // line.
            result.notImplemented();
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself, so this throw is never reached. It only tells the
            // compiler that the catch block does not complete.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged with no wrapping.
        throw (T) thrown;
    }
}
