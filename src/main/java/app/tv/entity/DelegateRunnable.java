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
     * Every variant, including 0, marks the delegate's content as loaded (posted 1000 ms after
     * content is shown), so stopping the screen no longer starts presented-items tracking.
     */
    @Override
    public final void run() {
        switch (this.variant) {
            default: {
                this.delegate.setHasLoaded(true);
                break;
            }
            case 0: {
                this.delegate.setHasLoaded(true);
                break;
            }
        }
    }
}
