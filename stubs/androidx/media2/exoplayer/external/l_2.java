// Stand-in for the ExoPlayer player (obfuscated names kept): renderers, audio attributes and listeners, focus
// manager, play-when-ready and playback state.
package androidx.media2.exoplayer.external;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;

import audio.AudioAttributes;
import audio.AudioFocusManager;
import audio.AudioListener;

public class l_2 {
    public final k_2[] b;
    public final MessageFactory c = new MessageFactory();
    public final CopyOnWriteArraySet<AudioListener> g = new CopyOnWriteArraySet<>();
    public final AudioFocusManager m;
    public AudioAttributes s;
    private final Looper applicationLooper = Looper.myLooper();
    public boolean playWhenReady;
    public boolean playbackSuppressed;
    public int playbackState = 1;

    public l_2(k_2[] renderers, AudioFocusManager focusManager) {
        this.b = renderers;
        this.m = focusManager;
    }

    public void t() {
        if (Looper.myLooper() != applicationLooper) {
            Log.w("ExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    public boolean j() {
        return playWhenReady;
    }

    public int k() {
        return playbackState;
    }

    // Player command: 1 play when ready, 0 wait for focus, -1 do not play.
    public void s(boolean playWhenReady, int playerCommand) {
        this.playWhenReady = playWhenReady && playerCommand != -1;
        this.playbackSuppressed = playerCommand != 1;
    }

    public static final class MessageFactory {
        public j_2 g(k_2 target) {
            return new j_2(target);
        }
    }
}
