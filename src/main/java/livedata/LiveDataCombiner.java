package livedata;

/** The same combination of sources as {@link ViewModelUtil#combine}. */
public final class LiveDataCombiner extends ViewModelUtil {
    private LiveDataCombiner() {
    }
}
