package unnamed

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lorrafen.crosspromo.ui.view.CircleCountdownView
import kotlinx.coroutines.delay

/**
 * The playable campaign of [ad] full screen, with the countdown ring in the top corner: when the
 * campaign's close delay has run out, the ring turns into the close button, which closes the ad
 * and then calls [onClose]. Back does the same, and is held while the countdown runs. The show is
 * recorded when the screen is first composed.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun CrossPromoWebPlayable(ad: CrossPromoAd, onClose: () -> Unit) {
    val campaign = ad.campaign as PlayableCampaign
    var secondsLeft by remember { mutableStateOf(campaign.closeDelaySeconds) }
    LaunchedEffect(ad) {
        ad.markShown()
        while (secondsLeft > 0) {
            delay(1000)
            secondsLeft--
        }
    }
    val close = {
        if (secondsLeft == 0) {
            ad.close()
            onClose()
        }
    }
    BackHandler(onBack = close)
    Box(Modifier.fillMaxSize()) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = WebViewClient()
                    loadUrl(campaign.url)
                }
            },
            onRelease = { webView -> webView.destroy() },
        )
        AndroidView(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .size(40.dp),
            factory = { context ->
                CircleCountdownView(context).apply {
                    setOnClickListener { close() }
                }
            },
            update = { view ->
                if (secondsLeft > 0) {
                    val delaySeconds = campaign.closeDelaySeconds
                    view.setCountdown((delaySeconds - secondsLeft) * 100 / delaySeconds, secondsLeft.toLong())
                } else {
                    view.setImage(closeIcon())
                }
            },
        )
    }
}

/** A plain cross, drawn once the playable may be closed. */
private fun closeIcon(): Bitmap {
    val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 6f
    }
    Canvas(bitmap).apply {
        drawLine(12f, 12f, 36f, 36f, paint)
        drawLine(36f, 12f, 12f, 36f, paint)
    }
    return bitmap
}
