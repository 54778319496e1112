// Stand-in for ExoPlayer's audio focus manager: asks the AudioManager for focus and answers a player command.
package audio;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusManager {
    public static final int PLAYER_COMMAND_DO_NOT_PLAY = -1;
    public static final int PLAYER_COMMAND_PLAY_WHEN_READY = 1;

    private final AudioManager audioManager;
    private boolean hasFocus;
    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> hasFocus = change > 0;
    public AudioAttributes audioAttributes;
    public int focusGain;

    public AudioFocusManager(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    // Returns play when ready when focus is held or not handled, else do not play.
    public int requestAudioFocus() {
        if (focusGain == 0) {
            if (hasFocus) {
                audioManager.abandonAudioFocus(focusListener);
                hasFocus = false;
            }
            return PLAYER_COMMAND_PLAY_WHEN_READY;
        }
        if (!hasFocus) {
            // Always asks for the music stream and ignores audioAttributes, where ExoPlayer
            // derives the stream type from the attributes' usage.
            hasFocus = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, focusGain)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return hasFocus ? PLAYER_COMMAND_PLAY_WHEN_READY : PLAYER_COMMAND_DO_NOT_PLAY;
    }
}
