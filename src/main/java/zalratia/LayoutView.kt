/*
 * Makes ZalraTiaComposeView available in this package with the three standard view constructors,
 * so it can be inflated from XML.
 */
package zalratia

import android.content.Context
import android.util.AttributeSet
import app.layout9.ZalraTiaComposeView

class LayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ZalraTiaComposeView(context, attrs, defStyleAttr)
