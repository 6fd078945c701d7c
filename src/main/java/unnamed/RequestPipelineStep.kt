/*
 * Runs one of several pipeline actions, picked by the kind byte, with captured holding the state
 * that action needs. Some kinds emit a value to a flow collector. The others treat the collector
 * argument as a request pipeline: they proceed with a replacement subject, proceed and report
 * failures, or hand the subject to a captured interceptor or step. Kind 3 converts a raw request
 * body into a typed body, and every kind returns Unit.
 */
package unnamed

import java.io.InputStream
import java.util.logging.Level

class RequestPipelineStep(
    private val captured: Any?,
    private val kind: Byte
) : PipelineStep {
    override suspend fun invoke(collector: Any?, value: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                val buffered = captured as BufferedCollector
                (collector as FlowCollector2).emit(buffered.key)
            }
            1.toByte() -> {
                val profiles = captured as AdUnitProfilesDeserializer
                (collector as FlowCollector2).emit(profiles.status)
            }
            // The error is logged only when the config logger is enabled. The flow then receives
            // an empty string instead of failing.
            2.toByte() -> {
                val error = value as Throwable
                val configLogger = ConfigLogger.logger
                if (configLogger.enabled) {
                    CommonUtils.logWithPrefix(
                        "Error config processing: ",
                        error.message,
                        configLogger.julLogger,
                        Level.SEVERE
                    )
                }
                (collector as FlowCollector2).emit("")
            }
            3.toByte() -> {
                transformRequestBody(collector, value)
            }
            4.toByte() -> {
                val request = collector as RequestPipeline
                val container = value as ResponseContainer
                val typeInfo = container.typeInfo
                val body = container.body
                // Only a BodyValidator body requested as InputStream gets wrapped. Any other
                // container is left alone and proceedWith is not called.
                if (body is BodyValidator && typeInfo.type == TypeUtils.classTypeOf(InputStream::class.java)) {
                    val job = (request.subject as ClientCall).coroutineContext.get(JobKeys.key) as ContextJob?
                    val channelStream = StreamAdapter(body, 0)
                    val wrapped = StreamAdapter(channelStream, 2)
                    request.proceedWith(ResponseContainer(typeInfo, wrapped))
                }
            }
            5.toByte() -> {
                val request = collector as RequestPipeline
                // On failure, the response is fetched and the failure handlers are consumed before
                // the same exception is rethrown.
                try {
                    request.proceed() as ResponseContainer
                } catch (e: Throwable) {
                    val monitor = (captured as ClientHolder).monitor
                    val failureEvent = ResponseEvents.failureEvent
                    (request.subject as ClientCall).getResponse()
                    CommonUtils.consume((monitor.handlers as HandlerRegistry).handlersFor(failureEvent))
                    throw e
                }
            }
            6.toByte() -> {
                val maps = value as Array<Map<Any?, Any?>>
                val merged = MergedMap<Any?, Any?>()
                for (map in maps) {
                    merged.putAll(map)
                }
                (collector as FlowCollector2).emit(merged.build())
            }
            7.toByte() -> {
                val request = collector as RequestPipeline
                val interceptor = captured as RequestInterceptor
                interceptor.invoke(InterceptorScope(), request.subject, request.getPayload())
            }
            8.toByte() -> {
                val request = collector as RequestPipeline
                (captured as SuspendAction).invoke(request.subject)
            }
            else -> {
                // Every kind above 8 lands here and passes the subject and a reference to proceed
                // to the captured step.
                val request = collector as RequestPipeline
                (captured as PipelineStep).invoke(request.subject, request::proceed)
            }
        }
        return Unit
    }

    private suspend fun transformRequestBody(collector: Any?, value: Any?) {
        val request = collector as RequestPipeline
        val data = request.subject as RequestData
        // A wildcard Accept header is added only when none is present, so a header the caller set
        // is kept.
        if (data.headers.getFirstValue("Accept") == null) {
            data.headers.addEntry("Accept", "*/*")
        }
        val contentType = CoroutineLauncher.resolveContentType(data)
        // Branch order matters: a value that is both a BodyValidator and a ResponseListener takes
        // the BodyValidator branch. Any unsupported type yields null.
        val body: ResponseListener? = when (value) {
            is String -> {
                StringBody(value, contentType ?: DefaultContentType.value)
            }
            is ByteArray -> {
                ByteArrayBody(contentType, value)
            }
            is BodyValidator -> {
                StreamBody(request, contentType, value)
            }
            is ResponseListener -> {
                value
            }
            is InputStream -> {
                StreamBody(data, contentType, value)
            }
            else -> {
                null
            }
        }
        // When there is no body, or the body reports no content type, the request is left
        // untouched and does not proceed.
        if (body == null || body.getContentType() == null) {
            return
        }
        data.headers.map.remove("Content-Type")
        // value!! cannot fail here, because a null value reaches the else branch and returns
        // above.
        DtoLogger.logger.log(
            "Transformed with default transformers request body for ${data.url} from ${TypeUtils.classTypeOf(value!!::class.java)}"
        )
        request.proceedWith(body)
    }
}
