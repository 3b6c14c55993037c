// Stand-in for the ad SDK's AdManager: looks up a position's slot info in the channel config that ConfigCenter holds.
package unnamed;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public ChannelConfig.AdSlotInfo getChannelConfig(String positionId) {
        ChannelConfig config = ConfigCenter.getChannelConfig();
        return config == null ? null : config.slots.get(positionId);
    }
}
