/*
 * Builds a graph of zzinv providers from the providers and instances held by a
 * ConfigTriggerManager, and keeps only the final one in graph. Variant 1 builds a smaller graph
 * with three signal stages. Every other variant builds a larger one with six stages, a stageless
 * seventh source, a side stage and a filter stage. In both branches each provider is created after
 * every provider it takes as an argument. executorProvider, clockInstance and configInstance are
 * passed into many constructors, so the same objects feed every part of the graph. Both branches
 * end by combining a coordinator, a handler, the pipeline and the clock in zzglb.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgkr;
import com.google.android.gms.internal.ads.zzgkt;
import com.google.android.gms.internal.ads.zzglb;
import com.google.android.gms.internal.ads.zzglc;
import com.google.android.gms.internal.ads.zzglv;
import com.google.android.gms.internal.ads.zzglw;
import com.google.android.gms.internal.ads.zzglx;
import com.google.android.gms.internal.ads.zzgly;
import com.google.android.gms.internal.ads.zzglz;
import com.google.android.gms.internal.ads.zzgmc;
import com.google.android.gms.internal.ads.zzgmr;
import com.google.android.gms.internal.ads.zzgnf;
import com.google.android.gms.internal.ads.zzgnh;
import com.google.android.gms.internal.ads.zzgnq;
import com.google.android.gms.internal.ads.zzgnv;
import com.google.android.gms.internal.ads.zzgog;
import com.google.android.gms.internal.ads.zzgon;
import com.google.android.gms.internal.ads.zzgoo;
import com.google.android.gms.internal.ads.zzgop;
import com.google.android.gms.internal.ads.zzgoq;
import com.google.android.gms.internal.ads.zzgor;
import com.google.android.gms.internal.ads.zzgos;
import com.google.android.gms.internal.ads.zzgot;
import com.google.android.gms.internal.ads.zzgou;
import com.google.android.gms.internal.ads.zzgov;
import com.google.android.gms.internal.ads.zzgow;
import com.google.android.gms.internal.ads.zzgox;
import com.google.android.gms.internal.ads.zzgoy;
import com.google.android.gms.internal.ads.zzgoz;
import com.google.android.gms.internal.ads.zzgpa;
import com.google.android.gms.internal.ads.zzgpb;
import com.google.android.gms.internal.ads.zzgph;
import com.google.android.gms.internal.ads.zzgpn;
import com.google.android.gms.internal.ads.zzgpr;
import com.google.android.gms.internal.ads.zzgps;
import com.google.android.gms.internal.ads.zzgpt;
import com.google.android.gms.internal.ads.zzgpu;
import com.google.android.gms.internal.ads.zzgpv;
import com.google.android.gms.internal.ads.zzgpw;
import com.google.android.gms.internal.ads.zzgpz;
import com.google.android.gms.internal.ads.zzgqb;
import com.google.android.gms.internal.ads.zzinv;
import com.google.android.gms.internal.ads.zzinx;

public final class FlowGraphFactory implements zzgkr, zzgkt {
    public final zzinv graph;

    /**
     * Each component field is read by cast and must already hold the expected zzinv or zzinx, or
     * construction throws ClassCastException.
     */
    public FlowGraphFactory(ConfigTriggerManager component, byte variant) {
        switch (variant) {
            case 1: {
                zzinv storageProvider = (zzinv) component.storageProvider;
                zzinv executorProvider = (zzinv) component.executorProvider;
                zzinx clockInstance = (zzinx) component.clockInstance;
                // In this branch the root is built straight from storage, executor and clock, with
                // no cache-backed layer beneath it.
                zzinv rootProvider = zzinv.a(new zzgqb(storageProvider, executorProvider, clockInstance));
                zzinv stateProvider = zzinv.a(EmptyStateSource.INSTANCE);
                zzinx contextInstance = (zzinx) component.contextInstance;
                zzinx configInstance = (zzinx) component.configInstance;
                zzinv settingsProvider = (zzinv) component.settingsProvider;
                zzinv loaderProvider = zzinv.a(new zzgnv(contextInstance, configInstance, clockInstance, settingsProvider, executorProvider, stateProvider));
                zzinv signalProvider = (zzinv) component.signalProvider;
                // Each of the three sources reads the same signalProvider. Each is paired with its
                // own stage that adds the shared upload and executor providers.
                zzinv firstSource = zzinv.a(new zzgps(signalProvider));
                zzinv uploadProvider = (zzinv) component.uploadProvider;
                zzinv firstStage = zzinv.a(new zzgpr(firstSource, uploadProvider, executorProvider));
                zzinv secondSource = zzinv.a(new zzgpt(signalProvider));
                zzinv secondStage = zzinv.a(new zzgpu(secondSource, uploadProvider, executorProvider));
                zzinv thirdSource = zzinv.a(new zzgpv(signalProvider));
                zzinv thirdStage = zzinv.a(new zzgpw(thirdSource, uploadProvider, executorProvider));
                // The three stages are joined with executor and config into one pipeline. The
                // coordinator, the handler and the final graph all share this pipeline.
                zzinv pipelineProvider = zzinv.a(new zzgpn(firstStage, secondStage, thirdStage, executorProvider, configInstance));
                zzinv listenerProvider = (zzinv) component.listenerProvider;
                zzinv coordinatorProvider = zzinv.a(new zzglc(rootProvider, loaderProvider, pipelineProvider, executorProvider, listenerProvider, clockInstance));
                zzinv cacheProvider = (zzinv) component.cacheProvider;
                zzgnh nodeHandler = DefaultNodeHandler.INSTANCE;
                zzinv reportingProvider = (zzinv) component.reportingProvider;
                // Cache enters this branch only here, through the handler, alongside the shared
                // DefaultNodeHandler instance.
                zzinv handlerProvider = zzinv.a(new zzgnf(cacheProvider, nodeHandler, rootProvider, pipelineProvider, reportingProvider, executorProvider, clockInstance, configInstance));
                this.graph = zzinv.a(new zzglb(coordinatorProvider, handlerProvider, pipelineProvider, clockInstance));
                return;
            }
            // Any variant other than 1, including 0, builds the larger graph.
            default: {
                zzinx contextInstance = (zzinx) component.contextInstance;
                zzinx configInstance = (zzinx) component.configInstance;
                zzinv cacheProvider = (zzinv) component.cacheProvider;
                // This base provider is built from cache, context and config. The wrapper, the
                // loader and the reporter reuse it, so all three get the same object.
                zzinv baseProvider = zzinv.a(new zzglw(cacheProvider, contextInstance, configInstance));
                zzinv wrappedProvider = zzinv.a(new zzglx(baseProvider, contextInstance));
                zzinv executorProvider = (zzinv) component.executorProvider;
                zzinv storageProvider = (zzinv) component.storageProvider;
                zzinx clockInstance = (zzinx) component.clockInstance;
                // The root here sits on the wrapped provider rather than on storage alone.
                zzinv rootProvider = zzinv.a(new zzgpz(wrappedProvider, executorProvider, storageProvider, clockInstance));
                zzinv signalProvider = (zzinv) component.signalProvider;
                zzinv firstSource = zzinv.a(new zzgov(signalProvider));
                zzinv uploadProvider = (zzinv) component.uploadProvider;
                zzinv firstStage = zzinv.a(new zzgou(firstSource, uploadProvider, executorProvider));
                zzinv secondSource = zzinv.a(new zzgox(signalProvider));
                zzinv secondStage = zzinv.a(new zzgoy(secondSource, uploadProvider, executorProvider));
                zzinv thirdSource = zzinv.a(new zzgpa(signalProvider));
                zzinv thirdStage = zzinv.a(new zzgpb(thirdSource, uploadProvider, executorProvider));
                // Stages four to six repeat the source-plus-stage pattern, all from
                // signalProvider.
                zzinv fourthSource = zzinv.a(new zzgop(signalProvider));
                zzinv fourthStage = zzinv.a(new zzgoo(fourthSource, uploadProvider, executorProvider));
                zzinv fifthSource = zzinv.a(new zzgoq(signalProvider));
                zzinv fifthStage = zzinv.a(new zzgor(fifthSource, uploadProvider, executorProvider));
                zzinv sixthSource = zzinv.a(new zzgos(signalProvider));
                zzinv sixthStage = zzinv.a(new zzgot(sixthSource, uploadProvider, executorProvider));
                zzinv seventhSource = zzinv.a(new zzgow(signalProvider));
                // The seventh source has no stage of its own and goes straight into the pipeline,
                // along with config and executor.
                zzinv pipelineProvider = zzinv.a(new zzgog(firstStage, secondStage, thirdStage, fourthStage, fifthStage, sixthStage, seventhSource, configInstance, executorProvider));
                zzinv sideSource = zzinv.a(new zzgly(wrappedProvider, executorProvider, contextInstance));
                zzinv sideStage = zzinv.a(new zzgph(sideSource, executorProvider, configInstance));
                // From here on the merged provider, which is the pipeline plus the side stage,
                // replaces the plain pipeline everywhere: loader, coordinator, handler and the
                // final graph.
                zzinv mergedProvider = zzinv.a(new zzgon(pipelineProvider, sideStage, clockInstance));
                zzinv filterSource = zzinv.a(new zzgoz(signalProvider));
                // The DefaultStateSource provider is shared by the filter stage and the reporter.
                zzinv stateProvider = zzinv.a(DefaultStateSource.INSTANCE);
                zzinv filterStage = zzinv.a(new zzglz(filterSource, stateProvider, executorProvider));
                zzinv loaderProvider = zzinv.a(new zzgnq(contextInstance, wrappedProvider, mergedProvider, executorProvider, configInstance, filterStage, baseProvider));
                zzinv listenerProvider = (zzinv) component.listenerProvider;
                zzinv coordinatorProvider = zzinv.a(new zzglc(rootProvider, loaderProvider, mergedProvider, executorProvider, listenerProvider, clockInstance));
                zzinv reportingProvider = (zzinv) component.reportingProvider;
                // Reporting passes through two layers before reaching the handler. A source reads
                // reportingProvider, context and clock, and a reporter adds the base and state
                // providers.
                zzinv reporterSource = zzinv.a(new zzglv(reportingProvider, contextInstance, clockInstance));
                zzinv reporterProvider = zzinv.a(new zzgmc(reporterSource, baseProvider, stateProvider, contextInstance, clockInstance));
                zzinv handlerProvider = zzinv.a(new zzgmr(reporterProvider, mergedProvider, rootProvider, executorProvider, configInstance));
                this.graph = zzinv.a(new zzglb(coordinatorProvider, handlerProvider, mergedProvider, clockInstance));
                return;
            }
        }
    }
}
