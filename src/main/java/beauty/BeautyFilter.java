package beauty;

import media.BaseParameter;

/**
 * The camera's beauty filter setting: the number of the filter in use, 0 for none (the screens set
 * it to the chosen filter's number or beauty level).
 */
public class BeautyFilter extends BaseParameter<Integer> {
    public BeautyFilter() {
        super(0);
    }
}
