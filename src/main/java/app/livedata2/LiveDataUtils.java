/*
 * Builds MediatorLiveData that combine several sources. On each source change a transmuter runs.
 * With asFunction true its result is published only when it differs from the current value.
 * Supplier-based variants ignore the emitted value and recompute from scratch, which is how anyOf
 * and allOf re-read every Boolean source on each change. A non-null default is set before any
 * source is attached.
 */
package app.livedata2;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.core.util.Supplier;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import app.util2.BooleanUtils;

import java.util.Arrays;

public class LiveDataUtils {
    @NonNull
    public static LiveData<Boolean> anyOf(@NonNull LiveData<Boolean> ...sources) {
        // With no default, the result holds no value until some source emits.
        return anyOf(null, null, sources);
    }

    @NonNull
    public static LiveData<Boolean> anyOf(Boolean defaultValue, Supplier<Boolean> arbitrator, @NonNull LiveData<Boolean> ...sources) {
        // The merger reads every source's current value, not just the one that changed.
        Supplier<Boolean> merger = () -> anyTrueSupplied(arbitrator, sources);
        return createWithSupplier(defaultValue, merger, sources);
    }

    @NonNull
    public static LiveData<Boolean> allOf(@NonNull LiveData<Boolean> ...sources) {
        return allOf(null, null, sources);
    }

    @NonNull
    public static LiveData<Boolean> allOf(Boolean defaultValue, Supplier<Boolean> arbitrator, @NonNull LiveData<Boolean> ...sources) {
        // Example: a=true and b=false gives false; when b becomes true the merger re-reads both
        // and yields true.
        Supplier<Boolean> merger = () -> allTrueSupplied(arbitrator, sources);
        return createWithSupplier(defaultValue, merger, sources);
    }

    @NonNull
    public static <O> LiveData<O> merge(@NonNull LiveData<? extends O> ...sources) {
        // The result takes the latest value of whichever source changed; a value equal to the
        // current one is not republished.
        return createMediator(true, null, new IdentityFunction(), sources);
    }

    @NonNull
    public static <O> LiveData<O> createFromSupplier(Supplier<O> generator, @NonNull LiveData<?> ... sources) {
        return createWithSupplier(null, generator, sources);
    }

    @NonNull
    public static <O> LiveData<O> createWithSupplier(O defaultValue, Supplier<O> generator, @NonNull LiveData<?> ... sources) {
        // The wrapper discards the emitted value, so the generator must read whatever state it
        // needs itself.
        Function<java.lang.Object, O> transmuter = new SupplierFunction(generator);
        return createMediator(true, defaultValue, transmuter, sources);
    }

    @NonNull
    public static <O> LiveData<O> createWithFunction(O defaultValue, Function<java.lang.Object, O> transmuter, @NonNull LiveData<?> ... sources) {
        return createMediator(true, defaultValue, transmuter, sources);
    }

    @NonNull
    public static <O> LiveData<O> createMediator(boolean asFunction, O defaultValue, Function<java.lang.Object, O> transmuter, @NonNull LiveData<?> ... sources) {
        MediatorLiveData<O> mediator = new MediatorLiveData<O>();
        if (defaultValue != null) {
            // A null default leaves the mediator without a value, and getValue returns null until
            // a source emits.
            mediator.setValue(defaultValue);
        }
        addSourcesWithFunction(asFunction, mediator, transmuter, sources);
        return mediator;
    }

    @NonNull
    public static <O> LiveData<O> skipInitial(@NonNull LiveData<O> source) {
        return skipInitialIf(source, true);
    }

    @NonNull
    public static <O> LiveData<O> skipInitialIf(@NonNull LiveData<O> source, boolean skipNullInitial) {
        return LiveDataTransforms.mapSkipping(source, new IdentityFunction(), skipNullInitial);
    }

    @NonNull
    public static LiveData<Boolean> negate(@NonNull LiveData<Boolean> source) {
        // negateValue unboxes its argument, so the source must hold non-null values.
        return Transformations.map(source, LiveDataUtils::negateValue);
    }

    public static Boolean negateValue(Boolean value) {
        return !value;
    }

    public static <O> void addSourcesWithFunction(boolean asFunction, @NonNull MediatorLiveData<O> mediator, @NonNull Function<java.lang.Object, O> transmuter, @NonNull LiveData<?> ..._sources) {
        for (LiveData<?> src : _sources) {
            mediator.addSource(src, d -> applyToMediator(transmuter, asFunction, mediator, d));
        }
    }

    public static <O> void addSourcesWithConsumer(@NonNull MediatorLiveData<O> mediator, @NonNull Consumer<MediatorLiveData<O>> csmr, @NonNull LiveData<?> ..._sources) {
        for (LiveData<?> src : _sources) {
            // Each source gets an observer that passes the whole mediator to csmr, which sets its
            // value itself.
            mediator.addSource(src, new ConsumerObserver(csmr, mediator));
        }
    }

    public static <O> void applyToMediator(Function<java.lang.Object, O> transmuter, boolean asFunction, MediatorLiveData<O> mediator, java.lang.Object s) {
        O applied = transmuter.apply(s);
        // true: only publish values that differ from the current one
        if (asFunction) {
            LiveDataHelper.setIfChanged(mediator, applied);
        } else {
            // False: every result is published, even when equal, via the main thread if needed.
            LiveDataHelper.setOnMainThread(mediator, applied);
        }
    }

    public static Boolean allTrueSupplied(Supplier<Boolean> arbitrator, @NonNull LiveData<Boolean>[] liveDataRefs) {
        // The arbitrator runs first and must return non-null. When it returns false the sources
        // are not read. With no sources, allMatch is true, so the result depends on the arbitrator
        // alone.
        return (arbitrator == null || arbitrator.get()) && Arrays.stream(liveDataRefs).allMatch(LiveDataUtils::holdsTrueValue);
    }

    public static boolean holdsTrueValue(LiveData<Boolean> liveData) {
        Boolean value = liveData.getValue();
        // false is passed as the fallback for a missing value.
        return BooleanUtils.unboxBooleanOrDefault(value, false);
    }

    public static Boolean anyTrueSupplied(Supplier<Boolean> arbitrator, @NonNull LiveData<Boolean>[] liveDataRefs) {
        // With no sources, anyMatch is false, so the result is false whatever the arbitrator says.
        return (arbitrator == null || arbitrator.get()) && Arrays.stream(liveDataRefs).anyMatch(LiveDataUtils::hasTrueValue);
    }

    public static boolean hasTrueValue(LiveData<Boolean> liveData) {
        Boolean value = liveData.getValue();
        return BooleanUtils.unboxBooleanOrDefault(value, false);
    }

}
