/*
 * Saves the chosen access point index in the global store, logs its name and switches the shared
 * connector's WAP proxy to match.
 */
package unnamed;

import com.alipay.midlet.AccessPoints;
import com.alipay.storage.GlobalStore;

/**
 * Handles access point selection changes.
 * Stores the selected access point index and switches WAP mode accordingly.
 */
final class AccessPointListener implements CommandListener {
    private final LoginContainerBase owner;

    AccessPointListener(LoginContainerBase owner) {
        this.owner = owner;
    }

    public final void onCommand(CommandEvent e) {
        int selectedIndex = owner.accessPointChoice.getSelectedIndex();
        GlobalStore store = GlobalStore.getInstance();
        // Stored as a decimal string, so index 2 becomes "2".
        store.setAccessPointIndex(new StringBuffer().append("").append(selectedIndex).toString());
        AppLog.logInfo("LoginBaseContainer",
                new StringBuffer().append("change access point to:").append(
                        AccessPoints.names[selectedIndex].toLowerCase()).toString());
        // The name is lowercased first, so any name ending in wap, in any case, turns the proxy
        // on; all other names turn it off.
        HttpWorker.connector.setUseWapProxy(
                AccessPoints.names[selectedIndex].toLowerCase().endsWith("wap"));
    }
}
