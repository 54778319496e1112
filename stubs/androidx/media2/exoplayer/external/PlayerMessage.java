// Stand-in for media2's ExoPlayer PlayerMessage: type and payload, sent once to its renderer.
package androidx.media2.exoplayer.external;

import util.Assertions;

public final class PlayerMessage {
    private final Renderer target;
    private int type;
    public Object payload;
    public boolean isSent;

    PlayerMessage(Renderer target) {
        this.target = target;
    }

    public PlayerMessage setType(int messageType) {
        Assertions.checkState(!isSent);
        this.type = messageType;
        return this;
    }

    public PlayerMessage send() {
        Assertions.checkState(!isSent);
        // Delivered at once on the calling thread, not on ExoPlayer's playback thread.
        isSent = true;
        target.handleMessage(type, payload);
        return this;
    }
}
