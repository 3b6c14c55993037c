// Stand-in for the product's hidden-string decoder: it decodes nothing and hands the argument back as given.
package unnamed;

public final class MissingIdText {
    private MissingIdText() {
    }

    public static String decode(String s) {
        return StringDecoder.decode(s);
    }

    public static String text(String s) {
        return StringDecoder.decode(s);
    }
}
