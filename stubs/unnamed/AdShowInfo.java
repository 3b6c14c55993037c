// Stand-in for the ad SDK's show info type: the plain ad network sends none.
package unnamed;

public final class AdShowInfo {
}
