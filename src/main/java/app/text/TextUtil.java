package app.text;

public class TextUtil {
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
