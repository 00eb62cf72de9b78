package drm

/**
 * Tells which DRM level this device supports. Callers reach the data through the implementation.
 */
interface DeviceDrmTypeRepository
