package app.tv.entity;

import com.obnomex.feature.catalog.presentation.tv.ZalraTiaDelegate;

public final class DelegateRunnable implements Runnable
{
    public final int variant;
    public final ZalraTiaDelegate delegate;
    
    public DelegateRunnable(final ZalraTiaDelegate delegate, final int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }
    
    /**
     * Every variant, including 0, refreshes the delegate's controller.
     */
    @Override
    public final void run() {
        switch (this.variant) {
            default: {
                this.delegate.controller.refresh();
                break;
            }
            case 0: {
                this.delegate.controller.refresh();
                break;
            }
        }
    }
}
