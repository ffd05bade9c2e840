package util;

public class AppendTwo {

    public static String toText(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
