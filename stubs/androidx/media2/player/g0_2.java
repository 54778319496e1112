// Stand-in for AndroidX media2's session-id task (obfuscated name kept): hands the audio session id to the sink.
package androidx.media2.player;

import audio.AudioSink;

public final class g0_2 implements Runnable {
    private final AudioSink audioSink;
    private final int audioSessionId;

    public g0_2(AudioSink audioSink, int audioSessionId) {
        this.audioSink = audioSink;
        this.audioSessionId = audioSessionId;
    }

    @Override
    public void run() {
        audioSink.setAudioSessionId(audioSessionId);
    }
}
