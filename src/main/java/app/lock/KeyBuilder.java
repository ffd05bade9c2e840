package app.lock;

/** Builds keys and texts by appending parts. */
public class KeyBuilder {

    private final StringBuilder builder;

    private KeyBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    public static KeyBuilder builderOf(String start) {
        return new KeyBuilder(start);
    }

    public KeyBuilder append(Object part) {
        builder.append(part);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
