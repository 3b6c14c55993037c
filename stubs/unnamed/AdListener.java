// Stand-in for the ad SDK's ad listener: every callback does nothing unless overridden.
package unnamed;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String errorInfo) {
    }

    public void onAdClicked() {
    }

    public void onAdShowed() {
    }

    public void onAdClosed() {
    }

    public void onVideoFinish() {
    }

    public void onShowFailed() {
    }

    public void onShowError(AdErrorInfo errorInfo) {
    }

    public void onSkippedVideo() {
    }

    public void onAdStarted() {
    }

    public void onAdExposed() {
    }

    public void onShowInfo(AdShowInfo info) {
    }

    public void onLoadError(AdErrorInfo errorInfo) {
    }
}
