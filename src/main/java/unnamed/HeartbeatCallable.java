/*
 * Runs one of two heartbeat jobs while holding the controller's lock. Mode 0 drains the stored
 * heartbeats and returns them as a gzipped, Base64-encoded JSON string; any other mode records the
 * current date for the current user agent and returns null. Both paths take the controller lock
 * before the storage lock, so the lock order is the same in each.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
   public final byte mode;
   public final HeartbeatController controller;

   public HeartbeatCallable(HeartbeatController controller, byte mode) {
      this.mode = mode;
      this.controller = controller;
   }

   @Override
   public final Object call() throws IOException, JSONException {
      switch(this.mode) {
         case 0: {
            HeartbeatController controller = this.controller;
            synchronized(controller) {
               HeartbeatStorage storage = (HeartbeatStorage)controller.storageProvider.get();
               // The entries are read before the store is cleared, so this list holds what the
               // clearing edit removes.
               ArrayList results = storage.getStoredHeartbeats();
               synchronized(storage) {
                  storage.store.edit(new ClearStoredHeartbeats(storage));
               }

               // Builds {"heartbeats":[{"agent":..., "dates":[...]}], "version":"2"}. An empty
               // store still yields an empty heartbeats array.
               JSONArray heartbeats = new JSONArray();

               for(int i = 0; i < results.size(); ++i) {
                  HeartBeatResult result = (HeartBeatResult)results.get(i);
                  JSONObject entry = new JSONObject();
                  entry.put("agent", result.userAgent);
                  entry.put("dates", new JSONArray(result.usedDates));
                  heartbeats.put(entry);
               }

               JSONObject payload = new JSONObject();
               payload.put("heartbeats", heartbeats);
               payload.put("version", "2");
               ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
               // gzip, then URL-safe Base64 without padding or line wraps
               try (Base64OutputStream base64Stream = new Base64OutputStream(byteStream, 11);
                    OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                  // The resources close in reverse order, so the gzip trailer is flushed into the
                  // Base64 stream before that stream writes its final bytes. Reading byteStream
                  // before both streams close would give truncated output.
                  gzipStream.write(payload.toString().getBytes("UTF-8"));
               }

               return byteStream.toString("UTF-8");
            }
         }
         default: {
            HeartbeatController controller = this.controller;
            synchronized(controller) {
               HeartbeatStorage storage = (HeartbeatStorage)controller.storageProvider.get();
               long currentTimeMillis = System.currentTimeMillis();
               String userAgent = ((UserAgentPublisher)controller.userAgentProvider.get()).getUserAgent();
               // The edit runs under the storage lock, the same lock taken around the clearing
               // edit in mode 0.
               synchronized(storage) {
                  String date = HeartbeatStorage.formatDate(currentTimeMillis);
                  AgentKey key = new AgentKey(userAgent);
                  storage.store.edit(new StoreHeartbeat(storage, date, userAgent, key));
               }
            }

            return null;
         }
      }
   }
}
