package com.obnomex.plugin.consent.dummy.tv

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import consent.tv.ConsentClickListener
import toothpick.Toothpick

/**
 * Stand-in consent screen used when no consent SDK is bound: one button grants the device consent,
 * the other refuses it. The choice is stored in [deviceConsentStorage].
 */
class DummyConsentActivity : Activity() {

    lateinit var deviceConsentStorage: DummyDeviceConsentStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, Toothpick.openScope(application))
        val accept = Button(this).apply {
            text = "Accept"
            setOnClickListener(ConsentClickListener(this@DummyConsentActivity, 0))
        }
        val refuse = Button(this).apply {
            text = "Refuse"
            setOnClickListener(ConsentClickListener(this@DummyConsentActivity, 1))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(accept)
            addView(refuse)
        })
        accept.requestFocus()
    }
}
