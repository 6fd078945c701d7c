/*
 * Opens a buffered reader for a Path as an IOFunction, and its companion holds static helpers for
 * building a result object and joining strings.
 */
package androidx.compose.foundation.gestures

import org.apache.commons.io.function.IOFunction
import java.io.IOException
import java.io.Reader
import java.nio.file.Files
import java.nio.file.Path

public class u1_2 : IOFunction<Any, Reader> {
  @Throws(IOException::class)
  public override fun apply(path: Any): Reader = (Files.newBufferedReader(path as Path))

  public companion object {
    @JvmStatic
    public fun d(result: Any?): kotlin.jvm.internal.u0_2<*> {
      ey.t.b(result)
      return kotlin.jvm.internal.u0_2<Any?>()
    }

    @JvmStatic
    public fun b(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
      builder.append(first)
      builder.append(second)
      builder.append(third)
      builder.append(fourth)
      return builder.toString()
    }
  }
}
