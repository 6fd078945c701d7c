package com.lorrafen.consent2.ui.utils.alert

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The consent screens' alert dialog.
 */
class ConsentAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
