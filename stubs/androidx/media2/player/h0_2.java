// Stand-in for AndroidX media2's ExoPlayer wrapper (obfuscated names kept): player, handler, audio sink, session id.
package androidx.media2.player;

import android.os.Handler;

import audio.AudioSink;

public class h0_2 {
    public final androidx.media2.exoplayer.external.SimpleExoPlayer g;
    public final Handler h;
    public final AudioSink i;
    public boolean l;
    public int m;

    public h0_2(androidx.media2.exoplayer.external.SimpleExoPlayer player, Handler handler, AudioSink audioSink) {
        this.g = player;
        this.h = handler;
        this.i = audioSink;
    }
}
