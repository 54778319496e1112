// Stand-in for AndroidX media2 MediaPlayer: its callback notifier type and the tracks-changed event (names kept).
package androidx.media2.player;

import androidx.media2.common.SessionPlayer;

public class MediaPlayer extends SessionPlayer {

    public interface j0_2 {
        void d(SessionPlayer.PlayerCallback callback);
    }

    public static class e0_2 {
        public final MediaPlayer this$0;

        public e0_2(MediaPlayer player) {
            this.this$0 = player;
        }
    }
}
