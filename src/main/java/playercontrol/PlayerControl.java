/*
 * Control layout whose behaviour comes from a PlayerControlEngine built over the given camera
 * context.
 */
package playercontrol;

import camera.CameraContext;

import control.PlayerControlLayout;

public class PlayerControl extends PlayerControlLayout {

    public PlayerControl(CameraContext context) {
        super(0);
        setControlEngine(new PlayerControlEngine(this, context));
    }
}
