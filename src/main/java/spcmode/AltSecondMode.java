package spcmode;

import app.capture.mode.RestMode;

/**
 * Second item of the alternative list (mode number 8, see SportModeHelper.createModeHandler).
 */
public class AltSecondMode extends RestMode {
}
