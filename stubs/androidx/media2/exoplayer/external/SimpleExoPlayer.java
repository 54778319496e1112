// Stand-in for media2's ExoPlayer SimpleExoPlayer: renderers, audio attributes and listeners, focus manager,
// play-when-ready and playback state.
package androidx.media2.exoplayer.external;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;

import audio.AudioAttributes;
import audio.AudioFocusManager;
import audio.AudioListener;

public class SimpleExoPlayer {
    public final Renderer[] renderers;
    public final MessageFactory player = new MessageFactory();
    public final CopyOnWriteArraySet<AudioListener> audioListeners = new CopyOnWriteArraySet<>();
    public final AudioFocusManager audioFocusManager;
    public AudioAttributes audioAttributes;
    private final Looper applicationLooper = Looper.myLooper();
    public boolean playWhenReady;
    public boolean playbackSuppressed;
    public int playbackState = 1;

    public SimpleExoPlayer(Renderer[] renderers, AudioFocusManager audioFocusManager) {
        this.renderers = renderers;
        this.audioFocusManager = audioFocusManager;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            Log.w("ExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    // Player command: 1 play when ready, 0 wait for focus, -1 do not play.
    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand) {
        // Only these two flags are stored; ExoPlayer also passes the change to its internal player
        // and listeners.
        this.playWhenReady = playWhenReady && playerCommand != -1;
        this.playbackSuppressed = playerCommand != 1;
    }

    public static final class MessageFactory {
        public PlayerMessage createMessage(Renderer target) {
            return new PlayerMessage(target);
        }
    }
}
