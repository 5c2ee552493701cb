/*
 * Integer parameter built with -1 passed to the base constructor; everything else is inherited.
 */
package camera.parameter;

import media.BaseParameter;

public class IntegerParameter extends BaseParameter<Integer> {
    public IntegerParameter() {
        super(-1);
    }
}
