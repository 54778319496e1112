// Stand-in for AndroidX media2's ExoPlayerMediaPlayer2Impl: its ExoPlayer wrapper and its task type.
package androidx.media2.player;

public class ExoPlayerMediaPlayer2Impl {
    public ExoPlayerWrapper mPlayer;

    public ExoPlayerMediaPlayer2Impl(ExoPlayerWrapper player) {
        this.mPlayer = player;
    }

    /**
     * Unlike the task in media2, this is not a Runnable, so nothing here queues or reports it.
     */
    public abstract class Task {
        public final int mMediaCallType;
        public final boolean mNeedToWaitForEventToComplete;

        public Task(int mediaCallType, boolean needToWaitForEventToComplete) {
            this.mMediaCallType = mediaCallType;
            this.mNeedToWaitForEventToComplete = needToWaitForEventToComplete;
        }

        public abstract void process();
    }
}
