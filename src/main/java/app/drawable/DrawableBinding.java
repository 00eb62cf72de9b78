/*
 * Pairs a host with offer content and branches on the offer type in bindDrawable. Its nested
 * DefaultFactory creates these pairs and treats all its instances as equal.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import app.lifecycle.observer.DrawableOffer;
import app.lifecycle.observer.EmptyOffer;
import app.lifecycle.observer.PremiumOffersCompanion;

public final class DrawableBinding implements BlockProvider {
    public final ComposeHelpers host;
    public final PremiumOffersCompanion content;

    public static final class DefaultFactory implements DrawableBindingFactory {
        @Override
        public BlockProvider create(ComposeHelpers host, PremiumOffersCompanion content) {
            return new DrawableBinding(host, content);
        }

        @Override
        public boolean equals(Object o) {
            // Any DefaultFactory equals any other. hashCode is taken from the class, so equal
            // factories hash alike.
            return o instanceof DefaultFactory;
        }

        @Override
        public int hashCode() {
            return DefaultFactory.class.hashCode();
        }
    }

    public DrawableBinding(ComposeHelpers host, PremiumOffersCompanion content) {
        this.host = host;
        this.content = content;
    }

    @Override
    public void bindDrawable() {
        PremiumOffersCompanion content = this.content;
        ComposeHelpers host = this.host;
        // For a DrawableOffer it reads the drawable; for an EmptyOffer it only dereferences
        // content and host. Any other content type does nothing. In the first two branches,
        // getClass throws NullPointerException if host is null.
        if (content instanceof DrawableOffer) {
            Drawable drawable = ((DrawableOffer) content).drawable;
            host.getClass();
        } else if (content instanceof EmptyOffer) {
            content.getClass();
            host.getClass();
        }
    }
}
