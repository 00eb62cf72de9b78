package com.obnomex.plugin.sfr.domain

/**
 * The SFR partner API server (SfrServerImpl); its calls are the extensions in plugin.sfr.remote.
 */
interface SfrServer
