package app.lanmevo

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProvider(
    private val provider: () -> Any,
) : () -> ViewModelStoreOwner {
    /**
     * The cast throws ClassCastException if the supplier returns anything that is not a
     * ViewModelStoreOwner.
     */
    public override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
