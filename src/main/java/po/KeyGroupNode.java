package po;

import androidx.annotation.Nullable;

import g1.b_2;

import java.util.List;

public class KeyGroupNode extends g1.a_2 {
    /**
     * The list is stored as given, not copied, so later changes to the caller's list show up in
     * a().
     */
    public final List<b_2> childNodes;
    public final int keyValue;

    public int getKeyValue() {
        return this.keyValue;
    }

    public KeyGroupNode(int key, List<b_2> childNodes) {
        this.keyValue = key;
        this.childNodes = childNodes;
    }

    @Override
    @Nullable
    public List<b_2> a() {
        return this.childNodes;
    }
}
