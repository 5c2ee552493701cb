/*
 * Static helpers over lists, arrays, ranges and androidx Pairs. Many helpers treat a Pair<T,
 * Boolean> as an item with an enabled flag: firstsOfPairs keeps the firsts of enabled pairs, and
 * the circular next/previous and closest-item lookups then run on that list. Lookups compare by
 * identity (==), not equals, and several methods return null rather than an empty result for a
 * null list. The raw-typed helpers further down do the per-element work for the generic methods.
 */
package com.dorratec.common.util;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import androidx.core.util.Supplier;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class CollectionUtils {

    /**
     * count is the number of whole steps between the bounds, truncated. For example, lower 0,
     * upper 1, step 0.3 gives 3.33, so count is 3 and the result has four values: 0, 0.3, 0.6,
     * 0.9. A zero step makes the BigDecimal division throw ArithmeticException.
     */
    public static Number[] rangeSteps(Range<? extends Number> range, final Number step, final int precision) {
        int count = BigDecimal.valueOf(range.getUpper().doubleValue())
                .subtract(BigDecimal.valueOf(range.getLower().doubleValue()))
                .divide(BigDecimal.valueOf(step.doubleValue()), 0, BigDecimal.ROUND_DOWN).intValue();
        return IntStream.range(0, count + 1)
                .mapToObj((n) -> {
                    double val = range.getLower().doubleValue() + step.doubleValue() * n;
                    // lower + step * n picks up binary error (0.3 * 3 is 0.8999999999999999), so
                    // each value is rounded half-up to precision decimals. A precision of zero or
                    // less falls back to 20 places.
                    return new BigDecimal(val).setScale(precision <= 0 ? 20 : precision, BigDecimal.ROUND_HALF_UP).doubleValue();
                })
                .collect(Collectors.toList())
                .toArray(new Number[]{});
    }

    /**
     * On an empty collection this returns true.
     */
    public static <T> Boolean allMatch(Collection<T> collection, Function<T, Boolean> mapper) {
        return collection.stream().allMatch(mapper::apply);
    }

    /**
     * Matches by ==, so a null item matches the first null element. A null list or no match gives
     * null, not -1.
     */
    @Nullable
    public static <T> Integer indexOfIdentity(T item, List<T> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (item == list.get(i)) {
                    return i;
                }
            }
        }
        return null;
    }

    @Nullable
    public static <T> Integer indexOfIdentityInArray(T item, T[] list) {
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                if (item == list[i]) {
                    return i;
                }
            }
        }
        return null;
    }

    /**
     * Each reduce step keeps the element whose mapped value is nearer to number, and on a tie
     * keeps the earlier one. For example, [1, 4, 6] with number 5 keeps 4 over 1, then keeps 4
     * again on its tie with 6. An empty list gives null.
     */
    public static <I, O extends Number> I findClosestToNumber(
            @NonNull List<I> list,
            @NonNull O number,
            @NonNull Function<I, O> mapper) {
        return list.stream().reduce((o1, o2) -> (I) closerToNumber(number, mapper, o1, o2)).orElse(null);
    }

    /**
     * The distance is measured from mapper(item), so item itself need not be in the list.
     */
    public static <I, O extends Number> I findClosestToItem(
            @NonNull List<I> list, @NonNull I item, @NonNull Function<I,O> mapper) {
        return list.stream()
                .reduce((o1, o2) -> (I) closerToReference(mapper, item, o1, o2))
                .orElse(null);
    }

    /**
     * Only the firsts of enabled pairs are candidates.
     */
    public static <I, O extends Number> I findClosestPairItem(
            @NonNull List<Pair<I, Boolean>> list, @NonNull I item, @NonNull Function<I, O> mapper) {
        return findClosestToItem(firstsOfPairs(list), item, mapper);
    }

    @Nullable
    public static <T> Integer nextIndexCircular(T item, List<T> list) {
        Integer i = indexOfIdentity(item, list);
        // The remainder wraps the last index to 0. In a list of size 3, index 2 gives 0.
        return i != null ? Integer.valueOf((i + 1) % list.size()) : i;
    }

    @Nullable
    public static <T> Integer nextIndexCircularInArray(T item, T[] items) {
        Integer i = indexOfIdentityInArray(item, items);
        return i != null ? Integer.valueOf((i + 1) % items.length) : i;
    }

    @Nullable
    public static <T> T nextItemInPairs(T item, List<Pair<T, Boolean>> list) {
        return nextItemCircular(item, firstsOfPairs(list));
    }

    @Nullable
    public static <T> T nextItemCircular(T item, List<T> list) {
        Integer i = nextIndexCircular(item, list);
        return i != null ? list.get(i) : null;
    }

    @Nullable
    public static <T> T nextItemCircularInArray(T item, T[] items) {
        Integer i = nextIndexCircularInArray(item, items);
        return i != null ? items[i] : null;
    }

    /**
     * On an empty collection this returns false.
     */
    public static <T> Boolean anyMatch2(Collection<T> collection, Function<T, Boolean> mapper) {
        return collection.stream().anyMatch(mapper::apply);
    }

    @Nullable
    public static <T, S> Pair<T, S> findPairByFirst(final Object searchFor, List<Pair<T, S>> list) {
        return Optional.ofNullable(list).map(l -> findFirstPairWith(searchFor, l)).orElse(null);
    }

    /**
     * Matches on each pair's first element by identity, the same test findPairByFirst uses.
     */
    @Nullable
    public static <T, S> Pair<T, S> findPairBySecond(T searchFor, List<Pair<T, S>> list) {
        return Optional.ofNullable(list).map(l -> findPairByFirstIdentity(searchFor, l)).orElse(null);
    }

    @Nullable
    public static <T> Integer previousIndexCircular(T item, List<T> list) {
        Integer i = indexOfIdentity(item, list);
        // Adding the size before the remainder keeps it non-negative, so index 0 in a list of size
        // 3 gives 2.
        return i != null ? Integer.valueOf((i + list.size() - 1) % list.size()) : i;
    }

    @Nullable
    public static <T> Integer previousIndexCircularInArray(T item, T[] items) {
        Integer i = indexOfIdentityInArray(item, items);
        return i != null ? Integer.valueOf((i + items.length - 1) % items.length) : i;
    }

    @Nullable
    public static <T> T previousItemInPairs(T item, List<Pair<T, Boolean>> list) {
        return previousItemCircular(item, firstsOfPairs(list));
    }

    @Nullable
    public static <T> T previousItemCircular(T item, List<T> list) {
        Integer i = previousIndexCircular(item, list);
        return i != null ? list.get(i) : null;
    }

    @Nullable
    public static <T> T previousItemCircularInArray(T item, T[] items) {
        Integer i = previousIndexCircularInArray(item, items);
        return i != null ? items[i] : null;
    }

    @Nullable
    public static <T> List<Pair<T, Boolean>> copyPairList(List<Pair<T, Boolean>> list) {
        return Optional.ofNullable(list).map(CollectionUtils::filterValid).orElse(null);
    }

    @Nullable
    public static <T> List<T> firstsOfPairs(List<Pair<T, Boolean>> list) {
        return Optional.ofNullable(list).map(CollectionUtils::firstsOfEnabled).orElse(null);
    }

    /**
     * When condition holds and items is non-empty, each pair whose first is identical to one of
     * items is replaced by a new pair flagged FALSE. For example, [(a, true), (b, true)] with
     * items [b] gives [(a, true), (b, false)]. Otherwise the same list instance comes back.
     */
    public static <T> List<Pair<T, Boolean>> withPairsIf(
            List<Pair<T, Boolean>> list, boolean condition, T... items) {
        return !condition || items == null || items.length <= 0
                ? list
                : Optional.ofNullable(list).map(l -> mapListWithArray(items, l)).orElse(null);
    }

    /**
     * Both bounds are inclusive, and the result is false whenever low is above high.
     */
    public static boolean isDoubleInRange(double low, double high, double value) {
        return value <= high && value >= low;
    }

    public static boolean isIntInRange(int low, int high, int value) {
        return value <= high && value >= low;
    }

    /**
     * A null range, null bound or null value yields false.
     */
    public static boolean isInRangeObject(Range<? extends Number> range, Number value) {
        return range != null && value != null && isNumberInRange(range.getLower(), range.getUpper(), value);
    }

    public static boolean isSame(Object a, Object b) {
        return b == a;
    }

    public static boolean isNumberInRange(Number low, Number high, Number value) {
        return low != null && high != null && value != null
                && isDoubleInRange(low.doubleValue(), high.doubleValue(), value.doubleValue());
    }

    /**
     * Builds a new pair and leaves the given one untouched.
     */
    public static Pair pairFlaggedIfInArray(Object[] array, Pair pair) {
        Object item = pair.first;
        return Arrays.stream(array).anyMatch(o -> isSame(item, o))
                ? Pair.create(item, Boolean.FALSE)
                : pair;
    }

    public static List mapListWithArray(Object[] array, List list) {
        return (List) list.stream().map(o -> pairFlaggedIfInArray(array, (Pair) o)).collect(Collectors.toList());
    }

    public static boolean isPairEnabled(Pair pair) {
        return (boolean) pair.second;
    }

    /**
     * Ties go to o1, which is what makes the reduce callers keep the earlier element.
     */
    public static Object closerToNumber(Number number, Function function, Object o1, Object o2) {
        return Math.abs(number.doubleValue() - ((Number) function.apply(o1)).doubleValue())
                <= Math.abs(number.doubleValue() - ((Number) function.apply(o2)).doubleValue())
                ? o1
                : o2;
    }

    public static List filterValid(List list) {
        return (List) list.stream()
                .filter(o -> isPairEnabled((Pair) o))
                .collect(Collectors.toList());
    }

    public static Object closerToReference(Function function, Object reference, Object o1, Object o2) {
        return Math.abs(((Number)function.apply(reference)).doubleValue() - ((Number)function.apply(o1)).doubleValue()) <=
                Math.abs(((Number)function.apply(reference)).doubleValue() - ((Number)function.apply(o2)).doubleValue()) ? o1 : o2;
    }

    public static boolean isFirstSame(Object o, Pair pair) {
        return pair.first == o;
    }

    public static Pair findFirstPairWith(Object searchFor, List list) {
        return (Pair) list.stream().filter(o -> isFirstSame(searchFor, (Pair) o)).findFirst().orElse(null);
    }

    /**
     * Keeps list order, so the circular next/previous helpers walk the enabled items in their
     * original sequence.
     */
    public static List firstsOfEnabled(List list) {
        return (List) list.stream().filter(o -> isPairSecondTrue((Pair) o))
                .map(o -> getFirst((Pair) o))
                .collect(Collectors.toList());
    }

    public static Number[] newNumberArray(int l) {
        return new Number[l];
    }

    public static Object identity(Object o) {
        return o;
    }

    public static boolean matchesFirst(Object o1, Pair o2) {
        return o2.first == o1;
    }

    public static Pair findPairByFirstIdentity(Object searchFor, List list) {
        return (Pair) list.stream().filter(o -> matchesFirst(searchFor, (Pair) o)).findFirst().orElse(null);
    }

    public static Object getFirst(Pair pair) {
        return pair.first;
    }

    /**
     * Compares the mapped key with ==, so equal but distinct key objects do not match.
     */
    public static boolean mapsTo(Function function, Object expected, Object item) {
        return function.apply(item) == expected;
    }

    /**
     * Null elements are dropped before filter runs. A null filter keeps every remaining element.
     */
    public static List mapFilteredList(Function filter, Function mapper, List list) {
        Stream stream = list.stream().filter(Objects::nonNull);
        if (filter != null) {
            stream = stream.filter(o -> (Boolean) filter.apply(o));
        }
        return (List) stream.map(mapper::apply).collect(Collectors.toList());
    }

    public static boolean isPairSecondTrue(Pair e) {
        return (boolean) e.second;
    }

    /**
     * fetchArray is called once per lookup. The result is the first element whose key is identical
     * to searchFor, or null.
     */
    public static <I, O> O findInArrayByKey(
            I searchFor, Supplier<O[]> fetchArray, Function<O, I>getKey) {
        return Arrays.stream(fetchArray.get())
                .filter(o -> mapsTo(getKey, searchFor, o))
                .findFirst()
                .orElse(null);
    }

    /**
     * 遍历数组，为每个元素标记其是否在 range 内
     */
    public static <T> List<Pair<T, Boolean>> filterInRange(
            T[] array, @NonNull Range<? extends Number> range, @NonNull Function<T, Number> mapper) {
        // Null elements are dropped. An element whose mapped value is null is flagged false.
        return arrayToPairList(array, null, t -> isInRangeObject(range, mapper.apply(t)));
    }

    public static <T, O> List<O> mapOptionalList(
            @Nullable List<T> list,
            @Nullable Function<T, Boolean> filter,
            @NonNull Function<T, O> mapper) {
        // A null list gives null rather than an empty list.
        return Optional.ofNullable(list).map(l -> mapFilteredList(filter, mapper, l)).orElse(null);
    }

    public static <T, O1, O2> List<Pair<O1, O2>> toPairList(
            List<T> list,
            Function<T, Boolean> filter,
            @NonNull Function<T, O1> mapper1,
            @NonNull Function<T, O2> mapper2) {
        return mapOptionalList(list, filter, t -> Pair.create(mapper1.apply(t), mapper2.apply(t)));
    }

    public static <O1, O2> List<Pair<O1, O2>> arrayToPairList(
            O1[] array,
            Function<O1, Boolean> filter,
            @NonNull Function<O1, O2> mapper) {
        // The first of each pair is the array element itself.
        return toPairList(Arrays.asList(array), filter, o -> o, mapper);
    }

}
