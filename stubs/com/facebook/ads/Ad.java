// Stand-in for the Facebook Audience Network SDK (not served here): never fills, see README.
package com.facebook.ads;

public interface Ad {
    /** The request every stand-in ad builds: its listener is told of a no-fill, on the main thread. */
    class LoadAdConfig {
        public final Ad ad;
        public AdListener listener;

        LoadAdConfig(Ad ad) {
            this.ad = ad;
        }

        public LoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }

        void noFill() {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            });
        }
    }
}
