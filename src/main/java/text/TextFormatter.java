package text;

public class TextFormatter {

    public static String concat(String first, String second) {
        return first + second;
    }
}
