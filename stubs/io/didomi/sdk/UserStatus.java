// Stand-in for the Didomi consent SDK (io.didomi.sdk, not served by any registry here):
// the user's consent choices: purpose ids enabled and disabled.
package io.didomi.sdk;

import java.util.Collections;
import java.util.Set;

public class UserStatus {

    private final Purposes purposes;

    UserStatus(Set<String> enabled, Set<String> disabled) {
        this.purposes = new Purposes(new Ids(enabled, disabled));
    }

    public Purposes getPurposes() {
        return purposes;
    }

    public static class Purposes {
        private final Ids consent;

        Purposes(Ids consent) {
            this.consent = consent;
        }

        public Ids getConsent() {
            return consent;
        }
    }

    public static class Ids {
        private final Set<String> enabled;
        private final Set<String> disabled;

        Ids(Set<String> enabled, Set<String> disabled) {
            this.enabled = Collections.unmodifiableSet(enabled);
            this.disabled = Collections.unmodifiableSet(disabled);
        }

        public Set<String> getEnabled() {
            return enabled;
        }

        public Set<String> getDisabled() {
            return disabled;
        }
    }
}
