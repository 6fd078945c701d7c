package com.lorrafen.appupdate.unity

import android.util.Log

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import unnamed.AppUpdatePrompt
import unnamed.e7b
import unnamed.gz2
import unnamed.qab
import unnamed.uo4

object AppUpdatePlugin {

    /** Instance of AppUpdatePrompt */
    private val manager = AppUpdatePrompt.get()

    /**
     * Method to install last downloaded update.
     * @return true if an update was ready to install
     */
    @JvmStatic
    fun InstallUpdate(): Boolean {
        if (manager.isUpdateReadyToInstall) {
            val updateManager = manager.appUpdateManager()
            val service = updateManager.a
            val packageName = updateManager.c.packageName
            val connection = service.a
            // Without a connection the -9 failure is only logged and wrapped in a task, never
            // thrown.
            if (connection == null) {
                val logger = qab.e
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", gz2.h(logger.c, "onError(%d)", arrayOf<Any?>(-9)))
                }
                Tasks.forException<Void>(uo4(-9))
            } else {
                qab.e.g("completeUpdate(%s)", packageName)
                val source = TaskCompletionSource<Void>()
                val completeTask = e7b(service, source, source, packageName, 1)
                connection.a().post(e7b(connection, source, source, completeTask, 2))
                // The task is not awaited; this method returns before the update finishes.
                source.task
            }
            // The flag is cleared on both paths, even when no request was sent, so a second call
            // returns false.
            manager.isUpdateReadyToInstall = false
            return true
        }
        return false
    }

    /**
     * Method to check if the new version is downloaded and ready for install.
     */
    @JvmStatic
    fun IsUpdateReadyToInstall(): Boolean {
        return manager.isUpdateReadyToInstall
    }

}
