/*
 * Builds a running event pipeline in the constructor. Values from the source flow are mapped
 * through a NetworkConfigLoader, passed through a dispatcher stage and emitted into the shared
 * events channel, and further coroutines are started on the background scope. collect only reads
 * from that channel through a FlowBuffer, so collecting never starts the pipeline again.
 */
package unnamed;

import java.util.Set;

public final class BufferedFlow implements Flow3 {
   public final EventChannel events;
   public final Set handlers;

   public BufferedFlow(Flow2 source) {
      this.events = FlowFactory.create(1, 0, 6);
      NetworkConfigLoader configLoader = new NetworkConfigLoader();
      ContextFactory[] factories = new ContextFactory[]{new ContextFactory((byte)0), new ContextFactory((byte)1), new ContextFactory((byte)2)};
      this.handlers = ArrayUtil.setOf(factories);
      TaskContinuation task = new TaskContinuation(this, null, (byte)7);
      ChannelLauncher launcher = new ChannelLauncher(this, task, (byte)3);
      TaskScope scope = GlobalScopes.background;
      CoroutineLauncher.launchIn(launcher, scope);
      DerivedFlow mapped = Flow2.mapWith(source, configLoader);
      SuspendLambdaStage stage = new SuspendLambdaStage(this, null, (byte)0);
      ContentFlowDispatcher dispatcher = new ContentFlowDispatcher(mapped, stage, (byte)4);
      // A bound reference to emit on events, so that each value the dispatcher produces is emitted
      // into the channel.
      MethodReference emitReference = new MethodReference(2, this.events, RateRepository.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte)2);
      ChannelLauncher emitter = new ChannelLauncher(dispatcher, emitReference, (byte)3);
      CoroutineLauncher.launchIn(emitter, scope);
      SuspendTask startTask = new SuspendTask(this, null, (byte)0);
      CoroutineLauncher.launch(scope, null, null, startTask, 3);
   }

   @Override
   public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
      Object outcome = FlowUtilsKt.adapt(new FlowBuffer(this.events)).collect(collector, continuation);
      // When collection suspends, the suspension marker must be returned unchanged so that the
      // caller can resume later. A call that finishes yields Unit.
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return Unit.INSTANCE;
   }
}
