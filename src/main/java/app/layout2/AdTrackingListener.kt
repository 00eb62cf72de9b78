package app.layout2

/**
 * Marks a player sub-component that tracks an ad (the Open Measurement tracker). The media
 * component looks for it among its sub-components to tell it of player state changes.
 */
interface AdTrackingListener
