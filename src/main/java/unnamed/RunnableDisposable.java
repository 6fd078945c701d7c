/*
 * One AtomicReference-backed class that acts as a disposable or observer, with behaviour chosen by
 * kind. Kind 0 holds a Cancellable and kind 3 a Runnable, and each runs its action at most once on
 * dispose. The other kinds hold an upstream Disposable set once on subscribe, which dispose swaps
 * for the DISPOSED marker. Terminal callbacks store DISPOSED without disposing upstream, and
 * errors are reported as undeliverable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference implements Disposable, CompletionObserver, ResultObserver {
   public final byte kind;

   public RunnableDisposable(byte kind) {
      super();
      this.kind = kind;
   }

   public RunnableDisposable(Object initial, byte kind) {
      super(initial);
      this.kind = kind;
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      byte kind = this.kind;
      // Both branches do the same thing: setOnce accepts only the first upstream.
      switch(kind) {
      case 1:
         DisposableHelper.setOnce(this, disposable);
         break;
      default:
         DisposableHelper.setOnce(this, disposable);
      }

   }

   @Override
   public final void dispose() {
      switch(this.kind) {
      case 0:
         // getAndSet(null) lets only one caller obtain the Cancellable, so cancel runs at most
         // once even under concurrent dispose calls.
         if(this.get() != null) {
            Cancellable cancellable = (Cancellable)this.getAndSet((Object)null);
            if(cancellable != null) {
               try {
                  cancellable.cancel();
               } catch (Exception e) {
                  // Fatal throwables are rethrown. Other exceptions are reported, and dispose
                  // completes.
                  AppUtils.rethrowFatal(e);
                  DeviceUtils.report(e);
               }
            }
         }
         break;
      case 1:
         DisposableHelper.dispose(this);
         break;
      case 2:
         DisposableHelper.dispose(this);
         break;
      case 3:
         if(this.get() != null) {
            // The Runnable is taken atomically and then run, so a repeated dispose does nothing.
            Object action = this.getAndSet((Object)null);
            if(action != null) {
               ((Runnable)action).run();
            }
         }
         break;
      default:
         DisposableHelper.dispose(this);
         break;
      }

   }

   /**
    * For kinds 0 and 3 disposed means the reference is null, which they reach through dispose; other
    * kinds are disposed once they hold the DISPOSED marker.
    */
   public boolean isDisposed() {
      boolean disposed;
      if(this.kind == 0 || this.kind == 3 ? this.get() == null : this.get() == DisposableHelper.DISPOSED) {
         disposed = true;
      } else {
         disposed = false;
      }

      return disposed;
   }

   @Override
   public void onComplete() {
      byte kind = this.kind;
      DisposableHelper disposed = DisposableHelper.DISPOSED;
      switch(kind) {
      case 1:
         // lazySet marks the reference terminated without disposing the upstream.
         this.lazySet(disposed);
         break;
      default:
         this.lazySet(disposed);
      }

   }

   @Override
   public void onError(Throwable error) {
      byte kind = this.kind;
      DisposableHelper disposed = DisposableHelper.DISPOSED;
      switch(kind) {
      case 1:
         this.lazySet(disposed);
         // Kind 1 reports the error wrapped in UndeliverableException without guarding the report
         // call.
         UndeliverableException undeliverable = new UndeliverableException(error);
         DeviceUtils.report(undeliverable);
         break;
      default:
         this.lazySet(disposed);

         try {
            UndeliverableException wrapped = new UndeliverableException(error);
            DeviceUtils.report(wrapped);
         } catch (Throwable reportError) {
            AppUtils.rethrowFatal(reportError);
            CompositeException composite = new CompositeException(error, reportError);
            DeviceUtils.report(composite);
         }
      }

   }

   @Override
   public void onSuccess(Object value) {
      // Success is handled the same way for every kind.
      this.lazySet(DisposableHelper.DISPOSED);
   }

   @Override
   public String toString() {
      String text;
      switch(this.kind) {
      case 3:
         // Kind 3 shows its disposed state and the held Runnable, or null once it has run.
         StringBuilder builder = (new StringBuilder()).append("RunnableDisposable(disposed=");
         boolean disposed = this.isDisposed();
         text = builder.append(disposed).append(", ").append(this.get()).append(")").toString();
         break;
      default:
         text = super.toString();
      }

      return text;
   }
}
