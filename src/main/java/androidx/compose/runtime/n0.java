/*
 * Groups small helpers: two static utilities, a graph POST request creator that delegates to
 * FacebookSdk.b, and an instance factory whose b method returns a new, empty LinkedHashSet on each
 * call.
 */
package androidx.compose.runtime;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import factories.InstanceFactory;

import java.util.LinkedHashSet;

import org.json.JSONObject;

public final class n0 implements FacebookSdk.GraphRequestCreator, InstanceFactory {
    public static com.mbridge.msdk.foundation.same.report.l a(String str) {
        return new com.mbridge.msdk.foundation.same.report.l.b_2(str).a();
    }

    /**
     * Puts str before the text of obj, so c(5, "n=") gives "n=5"; a null obj appends "null".
     */
    public static String c(Object obj, String str) {
        return new StringBuilder(str).append(obj).toString().toString();
    }

    @Override // com.facebook.FacebookSdk.GraphRequestCreator
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        return FacebookSdk.b(accessToken, str, jSONObject, callback);
    }

    @Override // factories.InstanceFactory
    public Object b() {
        return new LinkedHashSet();
    }
}
