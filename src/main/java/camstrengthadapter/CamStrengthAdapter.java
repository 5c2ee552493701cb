package camstrengthadapter;

import app.camera.ui.SelectableMotorStrengthAdapter;

/**
 * The camera screen's strength presets (CamStrengthView): one row per preset, the selected one
 * ticked.
 */
public class CamStrengthAdapter extends SelectableMotorStrengthAdapter {
}
