package util;

public class ConcatThree {

    public static String of(String first, String second, String third) {
        return first + second + third;
    }
}
