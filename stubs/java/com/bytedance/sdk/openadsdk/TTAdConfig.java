// Stand-in for the ad SDK, which is not served: plain, no network; its answers are computed from the AdSlot.
package com.bytedance.sdk.openadsdk;

/** The settings that TTAdSdk.init keeps; the stand-in needs none of them. */
public class TTAdConfig {
    public static class Builder {
        /**
         * Ignored in this stub; the real SDK needs this id to serve ads.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
