// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.AdIdCallbacks: the advertising id
// result and its listener.
package com.igaworks.adpopcorn.cores.common;

public class AdIdCallbacks {

    public interface AdIdListener {
        void onAdIdReceived(AdIdInfo adIdInfo);
    }

    public static class AdIdInfo {
        private final String adId;
        private final boolean optOutEnabled;

        public AdIdInfo(String adId, boolean optOutEnabled) {
            this.adId = adId;
            this.optOutEnabled = optOutEnabled;
        }

        public String getAdId() {
            return adId;
        }

        public boolean isOptOutEnabled() {
            return optOutEnabled;
        }
    }
}
