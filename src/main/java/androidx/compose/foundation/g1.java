/*
 * A no-argument supplier over one captured object. Its kind selects a forwarder (MagnifierNode.b,
 * SelectionManager.i or U.b), a config update stream, a dispose-once step on an AtomicReference,
 * or a new StoreRepository. The config kind starts a collection in the main app scope as a side
 * effect, so each invoke of that kind launches another collector.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.selection.SelectionManager;

import channels.BufferOverflow;

import com.inmobi.media.U;

import config.ConfigRepository;
import config.ConfigSourceFlow;
import config.ConfigUpdatesFlow;
import config.EmitReference;

import core.Unit;

import flow.Flow;
import flow.FlowCollector;
import flow.Flows;
import flow.MutableSharedFlow;
import flow.OnEachFlow;
import flow.SharedFlows;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicReference;

import modules.AppModule;

import repositories.StoreRepository;

import rx.Disposable;

import rxinternal.NoOpDisposable;

import coroutines2.AppScopes;

import storage.Store;

public final class g1 implements Function0 {
   // Selects which of the merged lambda bodies runs.
   public final int b;
   public final Object c;

   public g1(Object source, int kind) {
      this.b = kind;
      this.c = source;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.b) {
         case 0:
            result = MagnifierNode.b((MagnifierNode)this.c);
            break;
         case 1:
            result = SelectionManager.i((SelectionManager)this.c);
            break;
         case 2: {
            ConfigRepository repository = (ConfigRepository)this.c;
            // This shared flow is the value returned, so collectors of the result see whatever the
            // launched pipeline emits into it.
            MutableSharedFlow updates = SharedFlows.create(1, 0, BufferOverflow.DROP_OLDEST, 2);
            Flow configFlow = (Flow)repository.configFlow.getValue();
            ConfigSourceFlow sourceFlow = new ConfigSourceFlow(configFlow, 0);
            ConfigUpdatesFlow updatesFlow = new ConfigUpdatesFlow(sourceFlow, repository);
            // A function reference to FlowCollector.emit, bound to updates, so each element of the
            // pipeline is emitted into the shared flow.
            EmitReference emit = new EmitReference(2, updates, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
            // launchIn starts collection in AppScopes.main at once, and the shared flow is
            // returned without waiting for any value.
            Flows.launchIn(new OnEachFlow(updatesFlow, emit), AppScopes.main);
            result = updates;
            break;
         }
         case 3:
            // getAndSet swaps in NoOpDisposable as one atomic step, so only the first call sees
            // the real disposable and disposes it; a later call disposes NoOpDisposable.INSTANCE
            // instead.
            result = ((AtomicReference)this.c).getAndSet(NoOpDisposable.INSTANCE);
            // An empty slot holds null, and disposal is skipped.
            if (result != null) {
               ((Disposable)result).dispose();
            }

            // The kind's result is always Unit, whatever was disposed.
            result = Unit.INSTANCE;
            break;
         case 4:
            result = U.b((U)this.c);
            break;
         default:
            // Reads the module's store value and builds a new StoreRepository on every call.
            result = new StoreRepository((Store)((AppModule)this.c).store.getValue());
      }

      return result;
   }
}
