// Stand-in for ExoPlayer's C constants: the audio track type and the set-audio-attributes message.
package androidx.media2.exoplayer.external;

public final class C {
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int MSG_SET_AUDIO_ATTRIBUTES = 3;

    private C() {
    }
}
