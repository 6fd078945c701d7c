/*
 * A no-argument supplier over one captured object, whose kind picks one of six bodies. Three
 * forward to MagnifierNode.a, TextLinkScope.l or U.c. The other three construct objects: a config
 * flow, an AsyncListDiffer and a Store. Each invoke of a constructing kind builds a fresh instance
 * rather than reusing an earlier one.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.recyclerview.widget.AsyncListDiffer;

import collections.ElementWrapper;

import com.inmobi.media.U;

import config.ConfigErrorHandler;
import config.ConfigMappingFlow;
import config.ConfigRepository;

import flow.CatchingFlow;
import flow.Flow;
import flow.Flows;

import kotlin.jvm.functions.Function0;

import items.BaseItemAdapter;

import modules.AppModule;

import settings.Settings;

import storage.Store;

public final class f1_2 implements Function0 {
   // Selects which of the merged lambda bodies runs.
   public final int b;
   public final Object c;

   public f1_2(Object source, int kind) {
      this.b = kind;
      this.c = source;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.b) {
         case 0:
            result = MagnifierNode.a((MagnifierNode)this.c);
            break;
         case 1:
            result = TextLinkScope.l((TextLinkScope)this.c);
            break;
         case 2: {
            ConfigRepository repository = (ConfigRepository)this.c;
            // Turns the stored "config" string preference, read with an empty-string default, into
            // a flow, and uses flowOn to move its upstream work to the repository's dispatcher.
            Flow configValues = Flows.flowOn(repository.preferences.getString("config", "").asFlow(), repository.dispatcher);
            // Maps each value through ConfigMappingFlow with the repository, then wraps the result
            // in a CatchingFlow paired with a ConfigErrorHandler.
            result = new CatchingFlow(new ConfigMappingFlow(configValues, repository), new ConfigErrorHandler(3, null));
            break;
         }
         case 3: {
            BaseItemAdapter adapter = (BaseItemAdapter)this.c;
            // The differ is built from the adapter and the adapter's own diffCallback, so that
            // field must already be set when this kind runs.
            result = new AsyncListDiffer(adapter, adapter.diffCallback);
            break;
         }
         case 4:
            result = U.c((U)this.c);
            break;
         default: {
            AppModule appModule = (AppModule)this.c;
            // Calls getValue on the module's settings holder, casts the result to Settings, wraps
            // it with ElementWrapper.wrap and builds a new Store around it.
            result = new Store(ElementWrapper.wrap((Settings)appModule.settings.getValue()));
         }
      }

      return result;
   }
}
