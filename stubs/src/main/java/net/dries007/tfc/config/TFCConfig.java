// Stand-in for TerraFirmaCraft's TFCConfig: the crucible pouring rates and the heat tooltip style, at their defaults.
package net.dries007.tfc.config;

import java.util.function.Supplier;

public final class TFCConfig {
    public static final Server SERVER = new Server();
    public static final Client CLIENT = new Client();

    public static final class Server {
        /** Ticks between two 1 mB transfers from a mold into a crucible. */
        public final Supplier<Integer> cruciblePouringRate = () -> 4;
        public final Supplier<Integer> crucibleFastPouringRate = () -> 1;
    }

    public static final class Client {
        public final Supplier<HeatTooltipStyle> heatTooltipStyle = () -> HeatTooltipStyle.CELSIUS;
    }
}
