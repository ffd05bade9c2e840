package app.lock;

public class KeyBuilder {

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }
}
