// Stand-in for Google DataTransport's logging: writes to the Android log.
package logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
