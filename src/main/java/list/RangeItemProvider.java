/*
 * Item provider over consecutive integers from start to end, both inclusive, computing each item
 * rather than storing it.
 */
package list;

public class RangeItemProvider implements ItemProvider{
    public static final int DEFAULT_START = 0;
    public static final int DEFAULT_END = 9;
    public int start, end;

    public RangeItemProvider() {
        this(DEFAULT_START,DEFAULT_END);
    }

    public RangeItemProvider(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getCount() {
        // Inclusive count: the default 0 to 9 gives 10; start 5, end 9 gives 5.
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes give 0 rather than throwing.
        if (index < 0 || index >= getCount()) {
            return 0;
        }
        return start + index;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // Casting Object to int unboxes an Integer; null or a non-Integer throws and maps to
            // -1. The result isn't range-checked: with start 5, indexOf(7) is 2 and indexOf(12) is
            // 7.
            return (int) o - start;
        } catch (Exception e) {
            return -1;
        }
    }
}
