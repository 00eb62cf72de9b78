/*
 * Inflater that turns every TextView inflated through it into a BaselineTextView, while every
 * other view keeps AppCompat's default handling.
 */
package com.obnomex.tornado.tv

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatViewInflater
import androidx.appcompat.widget.AppCompatTextView
import ui.baseline.BaselineTextView

class TornadoViewInflater : AppCompatViewInflater() {
    public override fun createTextView(context: Context, attrs: AttributeSet): AppCompatTextView = BaselineTextView(context, attrs)
}
