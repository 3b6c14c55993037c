// Stand-in for the ad SDK's ConfigCenter: holds the channel config the ad service sent (none until one is set).
package unnamed;

public final class ConfigCenter {
    private static volatile ChannelConfig channelConfig;

    private ConfigCenter() {
    }

    public static ChannelConfig getChannelConfig() {
        return channelConfig;
    }

    public static void setChannelConfig(ChannelConfig config) {
        channelConfig = config;
    }
}
