// Stand-in for Google DataTransport's payload encoding: its name.
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
