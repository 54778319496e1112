// Stand-in for Play Core's task executors: the main-thread executor.
package y8;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
