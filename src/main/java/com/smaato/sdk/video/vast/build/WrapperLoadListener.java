/*
 * Connects a task that loads a VAST wrapper's ad tag URI to a result consumer. A successful task's
 * ParseResult goes to the consumer unchanged. A failure is logged and turned into an error
 * ParseResult under the name "Wrapper".
 */
package com.smaato.sdk.video.vast.build;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkClient;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;

final class WrapperLoadListener implements Task.Listener {
    final NonNullConsumer consumer;
    final Wrapper wrapper;
    final Logger logger;
    final WrapperLoader wrapperLoader;

    WrapperLoadListener(WrapperLoader wrapperLoader, NonNullConsumer nonNullConsumer, Wrapper wrapper, Logger logger) {
        this.wrapperLoader = wrapperLoader;
        this.consumer = nonNullConsumer;
        this.wrapper = wrapper;
        this.logger = logger;
    }

    @Override
    public final void onFailure(@NonNull Task task, @NonNull Object obj) {
        // The failure payload must be a NetworkClient.Error, or this cast throws
        // ClassCastException.
        NetworkClient.Error error = (NetworkClient.Error) obj;
        // The one message serves both as the log text and as the text given to the error mapper.
        String format = String.format("Failed to load Vast url: %s due to error: %s", new Object[]{this.wrapper.vastAdTagUri, error});
        this.logger.error(LogDomain.VAST, format, new Object[0]);
        NonNullConsumer nonNullConsumer = this.consumer;
        WrapperLoaderErrorMapper wrapperLoaderErrorMapper = this.wrapperLoader.errorMapper;
        nonNullConsumer.accept(ParseResult.error("Wrapper", WrapperLoaderErrorMapper.map(error, format)));
    }

    @Override
    public final void onSuccess(@NonNull Task task, @NonNull Object obj) {
        NonNullConsumer nonNullConsumer = this.consumer;
        // The success payload is cast to ParseResult and passed on without checking it.
        nonNullConsumer.accept((ParseResult) obj);
    }
}
