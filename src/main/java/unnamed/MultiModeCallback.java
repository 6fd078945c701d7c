/*
 * Implements several SDK callback interfaces in one class; each method acts on the stored string
 * value and, where the method checks it, on mode. fail throws CallbackException carrying the value
 * in every mode. onInfoLoaded hands the value to HyBid when mode is 6 and to NextGen otherwise.
 * then checks a task's result in mode 4 and pairs the result with the value in every other mode.
 * The holder constructor fixes mode at 5 and does not keep the holder.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.smaato.sdk.ng.NextGen;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;

public final class MultiModeCallback implements ValueProvider, Continuation, DeviceInfo.Listener, com.smaato.sdk.ng.DeviceInfo.Listener,
      com.zmaticoo.sdk.base.network.a1, com.zmaticoo.sdk.flow.components.video.template.hybrid.f {
   public final byte mode;
   public final String value;

   public MultiModeCallback(ServiceHolder2 holder, String value) {
      this.mode = 5;
      this.value = value;
   }

   @Override
   public Object a(com.zmaticoo.sdk.okhttp3.i0 response) throws IOException {
      return com.zmaticoo.sdk.base.network.d1.b(this.value, response);
   }

   @Override
   public Object fail() {
      byte mode = this.mode;
      String value = this.value;
      // All four branches throw the same CallbackException, so mode never changes the outcome.
      switch (mode) {
         case 0:
            throw new CallbackException(value, (byte)8);
         case 1:
            throw new CallbackException(value, (byte)8);
         case 2:
            throw new CallbackException(value, (byte)8);
         default:
            throw new CallbackException(value, (byte)8);
      }
   }

   @Override
   public String get() {
      return com.zmaticoo.sdk.flow.components.video.template.hybrid.g.a(this.value);
   }

   @Override
   public void onInfoLoaded() {
      byte mode = this.mode;
      String value = this.value;
      switch (mode) {
         case 6:
            HyBid.c(value);
            return;
         default:
            NextGen.d(value);
      }
   }

   @Override
   public Object then(Task task) throws ExecutionException {
      byte mode = this.mode;
      String value = this.value;
      switch (mode) {
         case 4:
            // Mode 4 accepts a successful result only if it is non-empty and ends with the stored
            // value. For example, value abc passes with result xyzabc and fails with xyzabd. On
            // success it returns the stored value, not the task's result.
            if (task.isSuccessful()) {
               String result = (String)task.getResult();
               if (TextUtils.isEmpty(result) || !result.endsWith(value)) {
                  throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
               }

               return value;
            }

            // A failed task's own exception is rethrown, wrapped in ExecutionException.
            throw new ExecutionException(task.getException());
         default:
            // Other modes never throw here. They return a new Task, either completed with a Pair
            // of the result and the value, or failed with the exception that
            // ServiceHolder2.getTaskException takes from the task.
            return task.isSuccessful() ? Tasks.forResult(new Pair<>((String)task.getResult(), value)) : Tasks.forException(ServiceHolder2.getTaskException(task));
      }
   }

   public MultiModeCallback(String value, byte mode) {
      this.mode = mode;
      this.value = value;
   }
}
