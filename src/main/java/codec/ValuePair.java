/*
 * Two values that compare equal field by field, with either field allowed to be null.
 */
package codec;

import java.util.Objects;

/** An immutable pair, as MapCodec encodes a key and a value. */
public final class ValuePair<F, S> {
    public final F first;
    public final S second;

    public ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof makes null false and ignores the type arguments, so any two pairs with equal
        // fields are equal.
        if (!(o instanceof ValuePair)) {
            return false;
        }
        ValuePair<?, ?> that = (ValuePair<?, ?>) o;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal pairs always hash alike.
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
