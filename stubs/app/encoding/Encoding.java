// Stand-in for transport-runtime's Encoding: an event payload format name.
package app.encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
