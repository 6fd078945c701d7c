/*
 * Captures the arguments of one ScreenContent call so it can be run again as a two-argument lambda
 * taking a composer and an integer.
 */
package unnamed;

public final class ScreenContentLambda extends ComposableLambdaBase implements f04 {

    /**
     * Change flags of the captured call; invoke sets bit 1 before passing them through
     * AdapterBase.updateFlags, so 6 becomes 7.
     */
    public final int flags;
    public final ScreenViewModel viewModel;
    public final ActionHandler onAction;
    public final NavigateHandler onNavigate;
    public final ValueTransform content;
    public final ScreenOptions options;

    public ScreenContentLambda(
        final ScreenViewModel viewModel,
        final ActionHandler onAction,
        final NavigateHandler onNavigate,
        final ValueTransform content,
        final ScreenOptions options,
        final int flags)
    {
        super(2);

        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onNavigate = onNavigate;
        this.content = content;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public Object invoke(
        final Object $composer, final Object $arg0) {

        final zw1 composer = (zw1) $composer;
        ((Number) $arg0).intValue();
        // Re-runs the screen content with the captured arguments and updated change flags.
        ScreenContentKt.ScreenContent(
            this.viewModel,
            this.onAction,
            this.onNavigate,
            this.content,
            this.options,
            composer,
            AdapterBase.updateFlags(this.flags | 1)
        );
        return o19.a;
    }
}
