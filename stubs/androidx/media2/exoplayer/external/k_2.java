// Stand-in for an ExoPlayer renderer (obfuscated name kept): its track type and the messages it was sent.
package androidx.media2.exoplayer.external;

import java.util.HashMap;
import java.util.Map;

public class k_2 {
    private final int trackType;
    public final Map<Integer, Object> messages = new HashMap<>();

    public k_2(int trackType) {
        this.trackType = trackType;
    }

    public int t() {
        return trackType;
    }

    void handleMessage(int messageType, Object payload) {
        messages.put(messageType, payload);
    }
}
