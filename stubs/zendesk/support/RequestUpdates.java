// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
package zendesk.support;

import java.util.Map;

public class RequestUpdates {
    private final Map<String, Integer> requestUpdates;

    public RequestUpdates(Map<String, Integer> requestUpdates) {
        this.requestUpdates = requestUpdates;
    }

    public Map<String, Integer> getRequestUpdates() {
        return requestUpdates;
    }

    public int totalUpdates() {
        int total = 0;
        for (int count : requestUpdates.values()) total += count;
        return total;
    }
}
