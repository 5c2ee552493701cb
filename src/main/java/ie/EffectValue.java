package ie;

import androidx.annotation.StringRes;

/**
 * The value of one picture adjustment (exposure, contrast...) while it is being dragged, with the
 * adjustment's name: the edit screen shows it as "name\nvalue".
 */
public class EffectValue {
    public final int value;
    @StringRes
    public final int titleRes;

    public EffectValue(int value, @StringRes int titleRes) {
        this.value = value;
        this.titleRes = titleRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    public int getContent() {
        return value;
    }
}
