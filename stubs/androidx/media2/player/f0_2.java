// Stand-in for AndroidX media2's extractor settings (obfuscated name kept): the shared extractors factory.
package androidx.media2.player;

import extractor.ExtractorsFactory;

public final class f0_2 {
    public static final ExtractorsFactory a = new ExtractorsFactory() {
    };

    private f0_2() {
    }
}
