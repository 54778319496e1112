// Stand-in for AndroidX media2 MediaPlayer: its callback notifier type and the playlist- and tracks-changed
// events, each holding its owning player.
package androidx.media2.player;

import androidx.media2.common.SessionPlayer;

public class MediaPlayer extends SessionPlayer {

    public interface SessionPlayerCallbackNotifier {
        void callCallback(SessionPlayer.PlayerCallback callback);
    }

    public static class PlaylistChangedEvent {
        public final MediaPlayer player;

        public PlaylistChangedEvent(MediaPlayer player) {
            this.player = player;
        }
    }

    public static class TracksChangedEvent {
        public final MediaPlayer player;

        public TracksChangedEvent(MediaPlayer player) {
            this.player = player;
        }
    }
}
