// Stand-in for the product's hidden-string decoder: it decodes nothing and hands the argument back as given.
package unnamed;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
