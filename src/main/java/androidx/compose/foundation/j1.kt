/*
 * Serves both as a bundle creator for track groups and as an object factory that returns a new
 * empty ArrayList on each call. Its companion adds static helpers for hashing, prefixing path
 * strings and building mutable property references.
 */
package androidx.compose.foundation

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Tracks
import factory.ObjectFactory
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1
import okio.Path

public class j1 : Bundleable.Creator<Bundleable>, ObjectFactory {
  public override fun create(): Any = ArrayList<Any?>()

  public override fun fromBundle(bundle: Bundle): Bundleable = Tracks.Group.a(bundle)

  public companion object {
    @JvmStatic
    public fun a(value: Int, addend: Int, multiplier: Int): Int = (Integer.hashCode(value) + addend) * multiplier

    @JvmStatic
    public fun c(path: Path, prefix: String): String = StringBuilder(prefix).append(path).toString()

    @JvmStatic
    public fun d(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KMutableProperty1<*, *> = (factory.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags)))
  }
}
