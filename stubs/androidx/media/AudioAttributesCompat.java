// Stand-in for AndroidX AudioAttributesCompat: content type, flags and usage (obfuscated accessors kept).
package androidx.media;

public class AudioAttributesCompat {
    public final Impl a;

    public AudioAttributesCompat(int contentType, int flags, int usage) {
        this.a = new Impl(contentType, flags, usage);
    }

    public int d() {
        return a.contentType;
    }

    public int b() {
        return a.usage;
    }

    public static final class Impl {
        final int contentType;
        final int flags;
        final int usage;

        Impl(int contentType, int flags, int usage) {
            this.contentType = contentType;
            this.flags = flags;
            this.usage = usage;
        }

        public int a() {
            return flags;
        }
    }
}
