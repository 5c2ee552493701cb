package binding;

/**
 * The ids of the data-binding variables that the layouts declare (the generated BR): _all (also
 * named all) is 0, the others count up in the order of their names. BindingIds, BindingVariables
 * and the other BR classes that bindings import stand for this one and take its ids.
 */
public class BR {
    public static final int _all = 0;

    public static final int all = _all;

    public static final int blackBg = 1;

    public static final int checked = 2;

    public static final int click = 3;

    public static final int clickHandler = 4;

    public static final int darkMode = 5;

    public static final int emptyImage = 6;

    public static final int endIcon = 7;

    public static final int errorImage = 8;

    public static final int extras = 9;

    public static final int handler = 10;

    public static final int iconDrawable = 11;

    public static final int labelValue = 12;

    public static final int passwordVisible = 13;

    public static final int presenter = 14;

    public static final int privacyEnabled = 15;

    public static final int server = 16;

    // No layout variable: the field id that FeedbackBinding takes for a change of its LiveData,
    // which the data-binding runtime reports as _all.
    public static final int showMyFeedbackBtn = _all;

    public static final int startIcon = 18;

    public static final int stateValue = 19;

    public static final int text = 20;

    public static final int viewModel = 21;

    public static final int visibilityMode = 22;

    protected BR() {
    }
}
