package com.lorrafen.appupdate.unity

import unnamed.AppUpdatePrompt

object AppUpdatePlugin {

    /** Instance of AppUpdatePrompt */
    private val manager = AppUpdatePrompt.get()

    /**
     * Method to install last downloaded update.
     * @return true if an update was ready to install
     */
    @JvmStatic
    fun InstallUpdate(): Boolean {
        if (manager.updateDownloaded) {
            // The task is not awaited; this method returns before the update finishes.
            manager.getAppUpdateManager().completeUpdate()
            // The flag is cleared even when the store can't answer, so a second call returns false.
            manager.updateDownloaded = false
            return true
        }
        return false
    }

    /**
     * Method to check if the new version is downloaded and ready for install.
     */
    @JvmStatic
    fun IsUpdateReadyToInstall(): Boolean {
        return manager.updateDownloaded
    }

}
