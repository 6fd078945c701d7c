package unnamed

import android.content.Context

/**
 * This build's version of the Huawei fix that the ads manager applies on Huawei devices below API 28
 * (the compiled fix is not in the tree). Huawei's framework there counts broadcast receivers per app and kills the app past its
 * limit unless the package is on the whitelist of LoadedApk's receiver resource; this adds it.
 */
object HuaweiVerifierFix {
    @JvmStatic
    fun install(context: Context) {
        val loadedApkField = context.javaClass.getDeclaredField("mPackageInfo")
        loadedApkField.isAccessible = true
        val loadedApk = loadedApkField.get(context)
        val resourceField = loadedApk.javaClass.getDeclaredField("mReceiverResource")
        resourceField.isAccessible = true
        val receiverResource = resourceField.get(loadedApk)
        val whiteListField = receiverResource.javaClass.getDeclaredField("mWhiteList")
        whiteListField.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val whiteList = whiteListField.get(receiverResource) as MutableList<String>
        if (!whiteList.contains(context.packageName)) {
            whiteList.add(context.packageName)
        }
    }
}
