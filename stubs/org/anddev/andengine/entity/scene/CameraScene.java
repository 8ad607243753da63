package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/**
 * Stand-in for AndEngine's CameraScene: a scene laid over the camera's view, such as a HUD.
 */
public class CameraScene extends Scene {
	public CameraScene(final Camera pCamera) {
	}
}
