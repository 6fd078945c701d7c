/*
 * Builds an android ComposeShader that blends the source shader onto the destination shader with
 * the given BlendMode, which needs API 29.
 */
package androidx.compose.ui.graphics;

import android.graphics.ComposeShader;
import android.graphics.Shader;

public final class ComposeShaderHelper {
    public static ComposeShader createComposeShader(Shader dst, Shader src, android.graphics.BlendMode blendMode) {
        return new ComposeShader(dst, src, blendMode);
    }
}
