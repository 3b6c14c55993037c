// Stand-in for the ad SDK's PositionConfigBean: the ad items configured for one ad position.
package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

public class PositionConfigBean {
    private final String adType;
    private final ArrayList<PositionConfigItem> adConfig;

    public PositionConfigBean(String adType, List<PositionConfigItem> adConfig) {
        this.adType = adType;
        this.adConfig = adConfig == null ? null : new ArrayList<>(adConfig);
    }

    public String getAdType() {
        return adType;
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public static class PositionConfigItem {
        private final String adId;
        private final String source;
        private final double ecpmPrice;
        private final boolean toastOnError;

        public PositionConfigItem(String adId, String source, double ecpmPrice, boolean toastOnError) {
            this.adId = adId;
            this.source = source;
            this.ecpmPrice = ecpmPrice;
            this.toastOnError = toastOnError;
        }

        public String getAdId() {
            return adId;
        }

        public String getSource() {
            return source;
        }

        public double getEcpmPrice() {
            return ecpmPrice;
        }

        /** Whether a failure to make this item's loader is shown to the user. */
        public boolean isToastOnError() {
            return toastOnError;
        }
    }
}
