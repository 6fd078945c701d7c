/*
 * Supplies a value from three branches chosen by the kind fixed at construction: 0 passes a
 * TextFieldDecoratorModifierNode target to a static helper, 1 passes an e_2 target to a helper on
 * A, and any other kind builds a Gson configured from a BidAttemptGsonHolder.
 */
package androidx.compose.foundation.text.input.internal;

import analytics.BidAttemptGsonHolder;

import auction.AuctionBidAttemptData;

import com.lorrafen.ads.postbid.analytics.data.serializer.AuctionBidAttemptDataSerializer;
import com.google.gson.GsonBuilder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.A;

import kotlin.jvm.functions.Function0;

public final class GsonSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public GsonSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.z((TextFieldDecoratorModifierNode) this.target);
            case 1:
                return A.c((e_2) this.target);
            default:
                BidAttemptGsonHolder holder = (BidAttemptGsonHolder) this.target;
                // A new Gson is built on every call, with an AuctionBidAttemptDataSerializer made
                // from the holder's config. registerTypeAdapter binds that serializer to
                // AuctionBidAttemptData exactly, so subclasses of it are not handled by this
                // serializer.
                return new GsonBuilder().registerTypeAdapter(AuctionBidAttemptData.class, new AuctionBidAttemptDataSerializer(holder.config))
                        .create();
        }
    }
}
