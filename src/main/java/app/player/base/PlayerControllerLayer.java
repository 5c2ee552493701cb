/*
 * Layer that, when built, creates a PlayerController tied to itself and the given camera handler
 * and installs it as its controller.
 */
package app.player.base;

import app.player.layer.BasePlayerLayer;

import app.camera.CameraHandler;

public class PlayerControllerLayer extends BasePlayerLayer {

    public PlayerControllerLayer(CameraHandler handler) {
        super();
        PlayerController controller = new PlayerController(this, handler);
        setController(controller);
    }
}
