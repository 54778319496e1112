// Stand-in for ExoPlayer's audio sink: keeps the audio session id it plays into.
package audio;

public class AudioSink {
    public int audioSessionId;

    public void setAudioSessionId(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }
}
