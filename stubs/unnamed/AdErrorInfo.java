// Stand-in for the ad SDK's error info type: the plain ad network never fails a show, so nothing carries one.
package unnamed;

public final class AdErrorInfo {
}
