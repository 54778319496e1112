// Stand-in for AndroidX AudioAttributesCompat: content type, flags and usage.
package androidx.media;

public class AudioAttributesCompat {
    public final Impl mImpl;

    /**
     * Stores the values as given, while the real class is made through its Builder.
     */
    public AudioAttributesCompat(int contentType, int flags, int usage) {
        this.mImpl = new Impl(contentType, flags, usage);
    }

    public int getContentType() {
        return mImpl.contentType;
    }

    public int getUsage() {
        return mImpl.usage;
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

        public int getFlags() {
            return flags;
        }
    }
}
