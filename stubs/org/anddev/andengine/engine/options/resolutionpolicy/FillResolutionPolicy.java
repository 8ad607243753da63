package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's FillResolutionPolicy: the scene fills the whole view.
 */
public class FillResolutionPolicy {
}
