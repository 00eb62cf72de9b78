/*
 * Toothpick module that binds the repository interface to the server implementation, shared as a
 * singleton.
 */
package app.pelmemex;

import pelmemex.PelmeMexRepository;

import com.obnomex.feature.catalog.data.feature.pelmemex.PelmeMexServer;

import toothpick.config.Module;

public final class PelmeMexModule extends Module
{
    public PelmeMexModule()
    {
        bind( PelmeMexRepository.class ).to( PelmeMexServer.class ).singleton();
    }
}
