package com.tornerel.ads.core.api.ad;

/** Stand-in for the host's rewarded video type: here only its reward. */
public final class RewardedVideoAd {
    private RewardedVideoAd() {
    }

    public static class RewardItem {
        private final String name;
        private final int amount;

        public RewardItem(String name, int amount) {
            this.name = name;
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public int getAmount() {
            return amount;
        }

        @Override
        public String toString() {
            return "RewardItem{" + amount + " " + name + "}";
        }
    }
}
