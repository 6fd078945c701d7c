/*
 * Request pipeline step that sets the User-Agent header to a fixed string. invoke makes a fresh
 * instance bound to the given continuation, stores the request data in L$0 and runs invokeSuspend
 * at once. That step logs the request and writes the header onto requestData.c.
 */
package unnamed;

import java.util.List;

public final class UserAgentHeaderLambda extends ei8 implements j04 {
    public final String $userAgent;
    public fb4 L$0;

    public UserAgentHeaderLambda(String userAgent, ka2 continuation) {
        super(4, continuation);
        this.$userAgent = userAgent;
    }

    @Override
    public final Object invoke(Object pipelineContext, Object request, Object content, Object completion) {
        fb4 requestData = (fb4) request;
        ka2 continuation = (ka2) completion;
        // A new instance per call gives each request its own L$0, so concurrent requests never
        // share it.
        UserAgentHeaderLambda userAgentHeaderLambda = new UserAgentHeaderLambda(this.$userAgent, continuation);
        userAgentHeaderLambda.L$0 = requestData;
        o19 unit = o19.a;
        userAgentHeaderLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        unnamed.ResultChecks.throwOnFailure(result);
        fb4 requestData = this.L$0;
        NetworkLog.logger.debug("Adding User-Agent header: agent for " + requestData.a);
        List headers = ha4.a;
        // The header value is the string captured at construction, so every request through this
        // step gets the same agent.
        requestData.c.f("User-Agent", this.$userAgent.toString());
        return o19.a;
    }
}
