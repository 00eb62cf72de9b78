/*
 * Toothpick module that binds NewsletterRepository to NewsletterRepositoryImpl, so injecting the
 * repository yields that implementation.
 */
package newsletter.di;

import newsletterdomain.NewsletterRepository;

import com.obnomex.feature.newslettersubscription.data.repository.NewsletterRepositoryImpl;

import toothpick.config.Module;

public final class NewsletterModule extends Module {
    public NewsletterModule() {
        bind(NewsletterRepository.class).to(NewsletterRepositoryImpl.class);
    }
}
