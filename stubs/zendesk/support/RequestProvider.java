// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
// Keeps the requests of this device in memory and answers through the callbacks at once; with
// no support agent behind it, no request ever has an unread update.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestProvider {
    private final List<Request> requests = new ArrayList<>();

    public synchronized void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        Request created = new Request(String.valueOf(requests.size() + 1), request);
        requests.add(created);
        callback.onSuccess(created);
    }

    public synchronized void getAllRequests(ZendeskCallback<List<Request>> callback) {
        callback.onSuccess(new ArrayList<>(requests));
    }

    public void getUpdatesForDevice(ZendeskCallback<RequestUpdates> callback) {
        callback.onSuccess(new RequestUpdates(Collections.emptyMap()));
    }
}
