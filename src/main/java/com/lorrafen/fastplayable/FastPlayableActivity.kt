package com.lorrafen.fastplayable

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** Hosts the fast playable dialog over the game; the dialog finishes it when it closes. */
class FastPlayableActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val dialog = FastPlayableDialog()
            dialog.arguments = Bundle().apply { putString("URL", intent.getStringExtra("URL")) }
            dialog.show(supportFragmentManager, "FastPlayableDialog")
        }
    }
}
