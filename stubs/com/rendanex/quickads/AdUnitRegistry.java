// Stand-in for the maker's ad-unit table (com.rendanex.quickads): the ad unit id for a network
// (1 AdMob, 2 Audience Network) and an attempt number. The ids name no real ad unit.
package com.rendanex.quickads;

public final class AdUnitRegistry {
    public static final Companion Companion = new Companion();
    private static final AdUnitRegistry instance = new AdUnitRegistry();

    public String getAdId(int network, int attempt) {
        return (network == 1 ? "admob" : "fan") + "_native_" + attempt;
    }

    public static final class Companion {
        public AdUnitRegistry getInstance() {
            return instance;
        }
    }
}
