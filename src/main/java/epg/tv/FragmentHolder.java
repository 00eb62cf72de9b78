/*
 * Wraps one EpgFragment as a FragmentCallback and exposes it through a public final field.
 */
package epg.tv;

import app.fragment.FragmentCallback;

import com.obnomex.feature.epg.presentation.tv.EpgFragment;

public final class FragmentHolder implements FragmentCallback {
    public final EpgFragment fragment;

    public FragmentHolder(EpgFragment fragment) {
        this.fragment = fragment;
    }
}
