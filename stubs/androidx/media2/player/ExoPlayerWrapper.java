// Stand-in for AndroidX media2's ExoPlayerWrapper: player, handler, audio sink, session id.
package androidx.media2.player;

import android.os.Handler;

import androidx.media2.exoplayer.external.SimpleExoPlayer;

import audio.AudioSink;

public class ExoPlayerWrapper {
    public final SimpleExoPlayer mPlayer;
    public final Handler mPlayerHandler;
    public final AudioSink mAudioSink;
    public boolean mHasAudioAttributes;
    public int mAudioSessionId;

    /**
     * Takes ready parts, whereas the wrapper in media2 builds its own player and sink.
     */
    public ExoPlayerWrapper(SimpleExoPlayer player, Handler playerHandler, AudioSink audioSink) {
        this.mPlayer = player;
        this.mPlayerHandler = playerHandler;
        this.mAudioSink = audioSink;
    }
}
