/*
 * Collects unrelated static helpers that build strings, fill analytics events, fetch SDK settings,
 * start threads and release resources. None of them keeps state. The StringBuilder helpers append
 * into the builder they are given, so it still holds the text afterwards, and several then hand
 * the joined text to an SDK logger or reporter.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.HandlerThread;
import android.util.Pair;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import net.pubnative.lite.sdk.analytics.ReportingEvent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Small shared helpers for string building, logging and resource cleanup.
 */
public abstract class LogUtils2 {

    /**
     * The verbose line is the whole builder content, including anything it held before.
     */
    public static void appendAndLogVerbose(StringBuilder sb, String s, String s2, IronLog logger) {
        sb.append(s);
        sb.append(s2);
        logger.verbose(sb.toString());
    }

    public static void appendAndReport(StringBuilder sb, String s, Throwable t, int source, Object logger) {
        sb.append(s);
        com.chartboost.sdk.impl.tb.a(sb.toString(), t, source, logger);
    }

    public static void addPair(ArrayList coll, String s, String s2) {
        coll.add(new Pair(s, s2));
    }

    /**
     * The timestamp is read from the wall clock at the moment of the call.
     */
    public static void fillReportingEvent(ReportingEvent ev, String format, String platformName) {
        ev.setTimestamp(System.currentTimeMillis());
        ev.setAdFormat(format);
        ev.setPlatform(platformName);
    }

    // Maps a work state ordinal to its name.
    public static String workStateName(int ordinal) {
        // Ordinal 0 and any value above 6 map to the four-character text "null", not to a null
        // reference.
        switch (ordinal) {
            case 1:  return "ENQUEUED";
            case 2:  return "RUNNING";
            case 3:  return "SUCCEEDED";
            case 4:  return "FAILED";
            case 5:  return "BLOCKED";
            case 6:  return "CANCELLED";
            default: return "null";
        }
    }

    // True for SUCCEEDED, FAILED and CANCELLED.
    public static final boolean isTerminalState(int ordinal) {
        // ENQUEUED, RUNNING and BLOCKED return false, as do unknown ordinals.
        return ordinal == 3 || ordinal == 4 || ordinal == 6;
    }

    /**
     * Example: result 1, other 31 and a list whose hashCode is 5 give (1 + 5) * 31 = 186; overflow
     * wraps silently.
     */
    public static int hashCombineList(int result, int other, List id) {
        return (result+ id.hashCode()) * other;
    }


    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so result 0, prime 31 and true give
     * 38161.
     */
    public static int hashCombineBoolean(int result, int prime, boolean b) {
        return (result + Boolean.hashCode(b)) * prime;
    }


    /**
     * The thread is already started on return.
     */
    public static HandlerThread newHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }

    public static com.mbridge.msdk.foundation.same.image.b getImageCache() {
        return com.mbridge.msdk.foundation.same.image.b.a(com.mbridge.msdk.foundation.controller.c.n().d());
    }

    public static com.mbridge.msdk.setting.g getSettings(com.mbridge.msdk.setting.i settings) {
        return settings.f(com.mbridge.msdk.foundation.controller.c.n().b());
    }

    /**
     * The exception is returned, not thrown, and has no message; a null obj throws
     * NullPointerException from getClass() instead.
     */
    public static ClassCastException newClassCastException(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    /**
     * The boolean goes between the two strings: left, then true or false, then right.
     */
    public static String concatWithBoolean(String left, String right, boolean b) {
        return new StringBuilder(left).append(b).append(right).toString();
    }

    public static String concatWithThrowable(String left, Throwable throwable) {
        return new StringBuilder(left).append(throwable).toString();
    }

    /**
     * The key is transformed by c.c before lookup, and a missing entry yields the text "null" from
     * String.valueOf.
     */
    public static String getMapValue(String key, Map map) {
        return String.valueOf(map.get(com.mbridge.msdk.config.component.common.util.c.c(key)));
    }

    public static String appendLongChar(StringBuilder sb, long value, char ch) {
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendObject(StringBuilder sb, Object obj, String suffix) {
        sb.append(obj);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String value, char ch) {
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * The component receives the throwable's message before a new builder is started from s2.
     */
    public static StringBuilder notifyErrorAndBuild(Throwable t, com.mbridge.msdk.video.bt.component.a component, Object obj, String s2) {
        component.a(obj, t.getMessage());
        return new StringBuilder(s2);
    }

    /**
     * If k2 equals k1, the second value replaces the first, leaving a single entry.
     */
    public static HashMap mapOfPairs(String k1, String v1, String k2, String v2) {
        HashMap map = new HashMap();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }

    /**
     * An empty JSONArray is supplied as the fallback value.
     */
    public static JSONArray getJsonArray(String key, JSONObject obj) {
        return JsonUtils.getJSONArray(obj, key, new JSONArray());
    }

    public static JSONObject getJsonObject(com.applovin.impl.m5 settings, String key) {
        return settings.a(key, new JSONObject());
    }


    /**
     * Color.rgb packs the components with full alpha into one int, stored under name.
     */
    public static void putRgbColor(int r, int g, int b, HashMap map, String name) {
        map.put(name, Color.rgb(r, g, b));
    }

    /**
     * Sets the same three fields as fillReportingEvent, for the Smaato event type.
     */
    public static void fillSmaatoEvent(com.smaato.sdk.ng.analytics.ReportingEvent ev, String adFormat, String platformName) {
        ev.setTimestamp(System.currentTimeMillis());
        ev.setAdFormat(adFormat);
        ev.setPlatform(platformName);
    }

    // Closes, shuts down, recycles or releases the given object depending on its runtime type.
    public static void closeQuietly(AutoCloseable closeable) throws Exception
    {
        // A null argument matches none of the instanceof tests and reaches Assertions.fail.
        if (closeable instanceof AutoCloseable) {
            ((AutoCloseable) closeable).close();
        } else if (closeable instanceof ExecutorService) {
            // Waits for termination; an interrupt while waiting forces shutdownNow and is re-asserted afterwards.
            ExecutorService executorService = (ExecutorService) closeable;
            // The common pool is left running, since the whole process shares it.
            if (executorService != ForkJoinPool.commonPool()) {
                // isInterrupted holds the termination state: the loop waits in one-day steps until
                // awaitTermination returns true.
                boolean isInterrupted = executorService.isTerminated();
                if (!isInterrupted) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (!isInterrupted) {
                        try {
                            isInterrupted = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                // Only the first interrupt escalates to shutdownNow; later ones
                                // just resume waiting.
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        // The swallowed interrupt is re-asserted so callers up the stack still see
                        // it.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
        } else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
        } else if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
        } else {
            Assertions.fail();
        }
    }


    /**
     * The message is appended to booleanArgs, a null message as the text "null", and the whole
     * builder is passed to q0.b after sb.
     */
    public static void logExceptionMessage(Exception exc, StringBuilder booleanArgs, String sb) {
        booleanArgs.append(exc.getMessage());
        com.mbridge.msdk.foundation.tools.q0.b(sb, booleanArgs.toString());
    }


    public static void sendConcatenated(String str, String str2, com.applovin.impl.sdk.p logger, String sb) {
        logger.a(sb, new StringBuilder(str).append(str2).toString());
    }

    public static void logConcatenated(String str, String str2, String sb) {
        com.mbridge.msdk.foundation.tools.q0.a(sb, new StringBuilder(str).append(str2).toString());
    }

    /**
     * The two strings are joined in a fresh builder, so no caller's builder is changed.
     */
    public static void reportConcatenated(String str, String str2, Throwable t, int source, Object logger) {
        com.chartboost.sdk.impl.tb.a(new StringBuilder(str).append(str2).toString(), t, source, logger);
    }

    public static void logThrowableMessage(String tag, StringBuilder sb, Throwable message) {
        sb.append(message.getMessage());
        com.mbridge.msdk.foundation.tools.q0.a(tag, sb.toString());
    }

    /**
     * The logger gets tag first and the full builder content second.
     */
    public static void sendBuilderContent(StringBuilder sb, String value, com.applovin.impl.sdk.p arg, String tag) {
        sb.append(value);
        arg.a(tag, sb.toString());
    }}
