// Stand-in for AndroidX media2's ExoPlayer-backed player (obfuscated names kept): its wrapper and its task type.
package androidx.media2.player;

public class k_2 {
    public h0_2 a;

    public k_2(h0_2 wrapper) {
        this.a = wrapper;
    }

    public abstract class k_3 {
        public final int taskCode;
        public final boolean waitForCompletion;

        public k_3(int taskCode, boolean waitForCompletion) {
            this.taskCode = taskCode;
            this.waitForCompletion = waitForCompletion;
        }

        public abstract void a();
    }
}
