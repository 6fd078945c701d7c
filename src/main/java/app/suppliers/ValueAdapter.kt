/*
 * Wraps one untyped value and casts it to a different type in each method. Each instance therefore
 * only serves the method matching what it holds, and any other call throws ClassCastException.
 */
package app.suppliers

import androidx.compose.animation.core.b0_2
import com.chartboost.sdk.impl.pl_2
import com.chartboost.sdk.view.FullscreenAdActivity
import io.bidmachine.protobuf.rendering.Rendering

class ValueAdapter(private val value: Any?) : jx.f_2<Any, fx.p<*>>, io.bidmachine.utils.lazy.b_2, pl_2.b_2
{
    override fun apply(input: Any): fx.p<*> = (value as b0_2).invoke(input) as fx.p<*>
    override fun a() = FullscreenAdActivity.a(value as  com.chartboost.sdk.impl.l)
    override fun get(): Any = "Unsupported Orientation - " + (value as Rendering.Orientation).name
}
