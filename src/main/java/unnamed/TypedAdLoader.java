/*
 * Ad network adapter in which every behaviour is picked by the kind byte given at construction.
 * The constructor uses kind to choose the network passed to the base class and to build a strategy
 * and provider pair. getDefaultSource, getSource and createAction then hand back one of those two
 * objects or defer to the base class. Only kind 3 turns on the base flag and InitMode.ALTERNATE,
 * and only kind 4 changes buffer sizes. Kinds outside 1 to 6, including 0, get the fallback
 * network and the default pair.
 */
package unnamed;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public final class TypedAdLoader extends AdNetworkAdapter {

    /**
     * Fixed at construction and read by every overridden method, so strategy and provider always
     * have the types the later casts expect.
     */
    public final byte kind;
    public final ExoListenerBase strategy;
    public final ValueTransform provider;

    public TypedAdLoader(Context ctx, byte kind) {
        // network(kind) is static, so it can run before this.kind is assigned. For example, kind 3
        // passes the configurable network, true and InitMode.ALTERNATE, while every other kind
        // passes false and null.
        super(network(kind), ctx, kind == 3, kind == 3 ? InitMode.ALTERNATE : null);
        this.kind = kind;

        switch (kind) {
            case 1:
                strategy = new IndexedFunction((byte) 21);
                provider = new OwnerBoundFunction(this, (byte) 27);
                break;

            case 2:
                strategy = new LoaderCallback(this, (byte) 11);
                provider = new StatelessTransform((byte) 6);
                break;

            case 3:
                strategy = new LoaderCallback(this, (byte) 27);
                provider = new ResultMapper((byte) 7);
                break;

            case 4:
                strategy = new LoaderBinding(this, (byte) 1);
                provider = new ResultMapper((byte) 10);
                break;

            case 5:
                strategy = new ContextualLoaderBinding(this, ctx, (byte) 27);
                provider = new ResultMapper((byte) 21);
                break;

            case 6:
                strategy = new ContextInvoker(ctx, this, (byte) 10);
                provider = new DefaultMapper((byte) 16);
                break;

            default:
                strategy = new IndexedFunction((byte) 0);
                provider = new OwnerBoundFunction(this, (byte) 10);
                break;
        }
    }

    /**
     * The unchecked cast lets one switch return unrelated singleton types as whatever parameter
     * type the base constructor declares.
     */
    @SuppressWarnings("unchecked")
    private static <T> T network(byte kind) {
        Object network = switch (kind) {
            case 1 -> StandardNetwork.INSTANCE;
            case 2 -> MetaConsentVendor.META;
            case 3 -> ConfigurableNetwork.INSTANCE;
            case 4 -> IronSourceNetwork.IRONSOURCE;
            case 5 -> ContextBoundNetwork.INSTANCE;
            case 6 -> UnityAdsNetwork.UNITY_ADS;
            default -> FallbackNetwork.INSTANCE;
        };
        return (T) network;
    }

    /**
     * Kind 1 returns its provider here and its strategy from getSource, the reverse of kind 0;
     * kind 6 and unknown kinds use the base default.
     */
    @Override
    public ValueTransform getDefaultSource() {
        return switch (kind) {
            case 0 -> (IndexedFunction) strategy;
            case 1 -> (OwnerBoundFunction) provider;
            case 2 -> (LoaderCallback) strategy;
            case 3 -> (LoaderCallback) strategy;
            case 4 -> (LoaderBinding) strategy;
            case 5 -> (ContextualLoaderBinding) strategy;
            default -> super.getDefaultSource();
        };
    }

    @Override
    public final ValueTransform getSource() {
        return switch (kind) {
            case 0 -> (OwnerBoundFunction) provider;
            case 1 -> (IndexedFunction) strategy;
            case 2 -> (StatelessTransform) provider;
            case 3 -> (ResultMapper) provider;
            case 4 -> (ResultMapper) provider;
            case 5 -> (ResultMapper) provider;
            case 6 -> (DefaultMapper) provider;
            default -> (OwnerBoundFunction) provider;
        };
    }

    /**
     * Only kind 4 decides here: 128 for the primary settings and 1 for the secondary ones. For any
     * other settings it calls io.bidmachine.g.a() and returns 0, and null settings throw from
     * equals.
     */
    @Override
    public int getBufferSize(AdUnitSettings settings) {
        return switch (kind) {
            case 4 -> {
                if (settings.equals(PrimaryUnitSettings.INSTANCE)) {
                    yield 128;
                } else if (settings.equals(SecondaryUnitSettings.INSTANCE)) {
                    yield 1;
                } else {
                    io.bidmachine.g.a();
                    yield 0;
                }
            }

            default -> super.getBufferSize(settings);
        };
    }

    public static volatile boolean initialized;

    /** Runs the action directly and retries it on the UI thread if that fails. */
    public static void runSafely(Action action) {
        // Only Exception is caught, so Errors propagate. On failure the whole action runs again
        // through ActionRunner kind 5, with any side effects of the failed first attempt still in
        // place.
        try {
            action.invoke();
        } catch (Exception e) {
            AppLovinSdkUtils.runOnUiThread(new ActionRunner(action, (byte) 5));
        }
    }

    /**
     * Only kind 6 supplies its own action, the ContextInvoker built with the constructor's
     * context; other kinds use the base class.
     */
    @Override
    public BinaryInvoker createAction() {
        return switch (kind) {
            case 6 -> (ContextInvoker) strategy;
            default -> super.createAction();
        };
    }
}
