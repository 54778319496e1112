// Stand-in for media2's ExoPlayer Renderer: its track type and the messages it was sent.
package androidx.media2.exoplayer.external;

import java.util.HashMap;
import java.util.Map;

public class Renderer {
    private final int trackType;
    public final Map<Integer, Object> messages = new HashMap<>();

    public Renderer(int trackType) {
        this.trackType = trackType;
    }

    public int getTrackType() {
        return trackType;
    }

    void handleMessage(int messageType, Object payload) {
        // Only records the payload; nothing acts on it.
        messages.put(messageType, payload);
    }
}
