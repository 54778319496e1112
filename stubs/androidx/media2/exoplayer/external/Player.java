// Stand-in for ExoPlayer's Player playback states.
package androidx.media2.exoplayer.external;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
}
