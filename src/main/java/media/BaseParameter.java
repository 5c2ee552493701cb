package media;

/**
 * The parameter base with a starting value and an optional range given at construction; value,
 * min, max, flags and listeners are those of parameter.BaseParameter.
 */
public abstract class BaseParameter<T> extends parameter.BaseParameter<T> {

    public BaseParameter() {
    }

    public BaseParameter(T value) {
        this.value = value;
    }

    public BaseParameter(T value, T min, T max) {
        this.value = value;
        this.min = min;
        this.max = max;
    }
}
