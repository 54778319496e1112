// Stand-in for ExoPlayer's audio listener.
package audio;

public interface AudioListener {
    void onAudioAttributesChanged(AudioAttributes audioAttributes);
}
