/*
 * Dispatches lifecycle events to an AppOpenManager: ON_START is the only event that reaches it,
 * and it triggers onStart, with an optional logger able to veto repeat calls.
 */
package ncert.class1to12.books.creaticx.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The manager has no handler for every event, so the catch-all dispatch pass does nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With no logger the call always goes through; with one, approveCall decides, which keeps
      // onStart from being invoked twice for the same event.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        appOpenManager.onStart();
      }
        return;
    }
  }
}
