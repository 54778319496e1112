// Stand-in for ExoPlayer's audio attributes: content type, flags and usage, equal by value.
package audio;

public final class AudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;

    // The last argument is the platform form, made on demand; callers pass null.
    public AudioAttributes(int contentType, int flags, int usage, Object platformAttributes) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AudioAttributes)) {
            return false;
        }
        AudioAttributes that = (AudioAttributes) other;
        return contentType == that.contentType && flags == that.flags && usage == that.usage;
    }

    @Override
    public int hashCode() {
        return (31 * contentType + flags) * 31 + usage;
    }
}
