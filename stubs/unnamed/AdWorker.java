// Stand-in for the ad SDK's ad worker: shows a plain placeholder ad (a solid shape with a word and a close control)
// in the container set in its params and reports shown, clicked and closed to its listener.
package unnamed;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdWorker {
    private final String position;
    private final Params params = new Params();
    private AdListener listener;
    private AdInfo adInfo;
    private LoadInfo loadInfo;
    private View placeholder;

    AdWorker(String position) {
        this.position = position;
    }

    void setListener(AdListener listener) {
        this.listener = listener;
    }

    void finishLoad(String error) {
        AdListener l = listener;
        if (error != null) {
            if (l != null) {
                l.onAdFailed(error);
            }
            return;
        }
        adInfo = new AdInfo(0, false, true, new AdSourceType(AdManager2.SOURCE));
        loadInfo = new LoadInfo(AdManager2.SOURCE);
        if (l != null) {
            l.onAdLoaded();
        }
    }

    public Params getAdParams() {
        return params;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public LoadInfo getLoadInfo() {
        return loadInfo;
    }

    public void show(Activity activity) {
        ViewGroup container = params.getContainer();
        if (adInfo == null || container == null) {
            if (listener != null) {
                listener.onShowFailed();
            }
            return;
        }
        placeholder = createPlaceholder(activity);
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    public void destroy() {
        if (placeholder != null && placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
        placeholder = null;
        adInfo = null;
        loadInfo = null;
        listener = null;
        AdManager2.forget(position, this);
    }

    private View createPlaceholder(Activity activity) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF3F51B5);
        TextView ad = new TextView(activity);
        ad.setBackground(shape);
        ad.setText("AD");
        ad.setTextColor(0xFFFFFFFF);
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(0xFFFFFFFF);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(ad, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }

    public static final class Params {
        private ViewGroup container;

        public void setContainer(ViewGroup container) {
            this.container = container;
        }

        ViewGroup getContainer() {
            return container;
        }
    }

    public static final class AdInfo {
        private final double ecpm;
        private final boolean bidding;
        private final boolean skippable;
        private final AdSourceType adSourceType;

        AdInfo(double ecpm, boolean bidding, boolean skippable, AdSourceType adSourceType) {
            this.ecpm = ecpm;
            this.bidding = bidding;
            this.skippable = skippable;
            this.adSourceType = adSourceType;
        }

        public double getEcpm() {
            return ecpm;
        }

        public boolean isBidding() {
            return bidding;
        }

        public boolean isSkippable() {
            return skippable;
        }

        public AdSourceType getAdSourceType() {
            return adSourceType;
        }
    }

    public static final class AdSourceType {
        public final String type;

        AdSourceType(String type) {
            this.type = type;
        }
    }

    public static final class LoadInfo {
        private final String source;

        LoadInfo(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }
    }
}
