// Stand-in for AndroidX media2's ExoPlayerWrapper task that hands the audio session id to the sink.
package androidx.media2.player;

import audio.AudioSink;

public final class AudioSessionIdSetter implements Runnable {
    private final AudioSink audioSink;
    private final int audioSessionId;

    public AudioSessionIdSetter(AudioSink audioSink, int audioSessionId) {
        this.audioSink = audioSink;
        this.audioSessionId = audioSessionId;
    }

    @Override
    public void run() {
        audioSink.setAudioSessionId(audioSessionId);
    }
}
