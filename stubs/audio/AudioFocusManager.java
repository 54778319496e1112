// Stand-in for ExoPlayer's audio focus manager: asks the AudioManager for focus and answers a player command.
package audio;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusManager {
    private final AudioManager audioManager;
    private boolean hasFocus;
    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> hasFocus = change > 0;
    public AudioAttributes audioAttributes;
    public int focusGain;

    public AudioFocusManager(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    // Returns 1 (play when ready) when focus is held or not handled, else -1 (do not play).
    public int requestAudioFocus() {
        if (focusGain == 0) {
            if (hasFocus) {
                audioManager.abandonAudioFocus(focusListener);
                hasFocus = false;
            }
            return 1;
        }
        if (!hasFocus) {
            hasFocus = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, focusGain)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return hasFocus ? 1 : -1;
    }
}
