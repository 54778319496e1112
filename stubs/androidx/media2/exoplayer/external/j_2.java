// Stand-in for an ExoPlayer player message (obfuscated names kept): type and payload, sent once to its renderer.
package androidx.media2.exoplayer.external;

import util.Assertions;

public final class j_2 {
    private final k_2 target;
    private int type;
    public Object e;
    public boolean h;

    j_2(k_2 target) {
        this.target = target;
    }

    public j_2 e(int messageType) {
        Assertions.checkState(!h);
        this.type = messageType;
        return this;
    }

    public j_2 c() {
        Assertions.checkState(!h);
        h = true;
        target.handleMessage(type, e);
        return this;
    }
}
