package mask;

import media.BaseParameter;

/**
 * The camera mask's animation setting: the number of the animation to play, 0 for none (the
 * screens set it to the animation they want).
 */
public class AnimationParameter extends BaseParameter<Integer> {
    public AnimationParameter() {
        super(0);
    }
}
