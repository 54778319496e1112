// Stand-in for AndroidX media2 SessionPlayer: the player base and its callback.
package androidx.media2.common;

import java.util.List;

public abstract class SessionPlayer {

    public abstract static class PlayerCallback {
        public void onPlaylistChanged(SessionPlayer player, List<?> list, Object metadata) {
        }

        public void onTracksChanged(SessionPlayer player, List<?> tracks) {
        }
    }
}
