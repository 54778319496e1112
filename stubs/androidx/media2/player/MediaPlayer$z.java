// Stand-in for AndroidX media2 MediaPlayer's playlist-changed event (its binary name kept): the owning player.
package androidx.media2.player;

public class MediaPlayer$z {
    public final MediaPlayer this$0;

    public MediaPlayer$z(MediaPlayer player) {
        this.this$0 = player;
    }
}
