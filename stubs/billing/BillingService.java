// Stand-in for the app store's billing service, which can't be had here. It answers unpaid: a
// purchase never goes through, and nothing is owned unless a test's own call sets it.
package billing;

import java.util.HashSet;
import java.util.Set;

public class BillingService {
    private static final Set<String> owned = new HashSet<>();

    public static synchronized boolean isOwned(String sku) {
        return owned.contains(sku);
    }

    /**
     * @return whether the item was bought: never, here
     */
    public static boolean purchase(String sku) {
        return false;
    }

    /** For tests only. */
    public static synchronized void setOwned(String sku, boolean isOwned) {
        if (isOwned) {
            owned.add(sku);
        } else {
            owned.remove(sku);
        }
    }
}
