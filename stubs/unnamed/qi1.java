// Stand-in for the product's hidden-string decoder: it decodes nothing and hands the argument back as given.
package unnamed;

public final class qi1 {
    private qi1() {
    }

    public static String a(String s) {
        return StringDecoder.decode(s);
    }
}
