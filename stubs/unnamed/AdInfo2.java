// Stand-in for the ad SDK's AdInfo2: an ad's info, with an optional primary and secondary part.
package unnamed;

public class AdInfo2 {
    private final String primary;
    private final String secondary;

    public AdInfo2(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }
}
