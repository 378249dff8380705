/*
 * Declares callbacks for an ad opening, closing or failing to load.
 */
package app.ads;

public interface AdEventCallbacks {
    void onAdOpened();
    void onAdClosed();
    void onAdFailedToLoad();
}
