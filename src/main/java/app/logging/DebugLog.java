/*
 * Thin wrappers over android.util.Log that prefix each tag with "TRuntime." and ask Log.isLoggable
 * about that full tag before building a message. String.format therefore runs only when the level
 * is enabled for the tag.
 */
package app.logging;

import android.util.Log;

public abstract class DebugLog {
    /**
     * Older Android versions reject tags longer than 23 characters in isLoggable, so with the
     * 9-character prefix the scope should stay within 14 characters.
     */
    private static String tagFor(String scope) {
        return "TRuntime." + scope;
    }

    public static void debug(String scope, String template, Object value) {
        String fullTag = tagFor(scope);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(template, value));
        }
    }

    public static void debugFormat(String scope, String template, Object... values) {
        String fullTag = tagFor(scope);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(template, values));
        }
    }

    public static void info(String scope, String template, Object value) {
        String fullTag = tagFor(scope);
        if (Log.isLoggable(fullTag, Log.INFO)) {
            Log.i(fullTag, String.format(template, value));
        }
    }

    public static void warn(String scope, String template, Object value) {
        String fullTag = tagFor(scope);
        if (Log.isLoggable(fullTag, Log.WARN)) {
            Log.w(fullTag, String.format(template, value));
        }
    }

    /**
     * The throwable is passed to Log.e as its own argument, so its stack trace is logged after the
     * message.
     */
    public static void error(String scope, String message, Throwable error) {
        String fullTag = tagFor(scope);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, error);
        }
    }
}
