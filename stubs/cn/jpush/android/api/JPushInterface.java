/*
 * Stand-in for the JPush push client (no registry serves the SDK and its servers can't be
 * reached here). It keeps this device's alias and tags locally and answers on the main looper.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static final int ERROR_NOT_STARTED = 1;
    private static boolean started;
    private static String alias;
    private static Set<String> tags;

    /** Without the push service there is nothing to log. */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Only sets the started flag here, while the real JPush init starts the push service and
     * connects it to the JPush servers.
     */
    public static void init(Context context) {
        started = true;
    }

    /** Keeps alias and tags as this device's registration; fails until init has run. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        final int code = started ? 0 : ERROR_NOT_STARTED;
        if (started) {
            JPushInterface.alias = alias;
            JPushInterface.tags = tags;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, alias, tags);
            }
        });
    }

    /** Without the push service there are no statistics to report. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
