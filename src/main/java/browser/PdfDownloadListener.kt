/*
 * Sends downloads with a non-null URL and the exact MIME type application/pdf to the fragment's
 * external opener. All other downloads are ignored.
 */
package browser

import android.webkit.DownloadListener

internal class PdfDownloadListener(
    private val browserFragment: BrowserFragment
) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url != null && mimetype == "application/pdf") {
            browserFragment.openInExternalApp(url)
        }
    }
}
