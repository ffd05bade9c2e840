package util;

public class StringConcat {

    public static String concat(String first, String second) {
        return first + second;
    }
}
