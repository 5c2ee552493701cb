/*
 * Keeps a list of decorations and implements the list-level operations that the label and sticker
 * managers share: bulk lock and unlock of attached stickers, removal, clearing and sorting by
 * start time. Subclasses read from and append to the same public list, so list indices are the
 * handles used by every per-decoration call. Adding and the text-styling operations throw
 * UnsupportedOperationException here and only work in a subclass that overrides them.
 */
package decoration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gpunodeslib.ZYSticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractDecorationManager<T extends Decoration> implements DecorationManager<T> {
    public static final String ABSTRACT_MANAGER_TAG = "AbstractDecorationManager";
    //装饰集合
    public List<T> decorations = new ArrayList<>();

    //解锁所有装饰
    @Override
    public void unlockAll() {
        // Decorations whose sticker has not been created yet are skipped rather than failing.
        for (T decoration : decorations) {
            ZYSticker sticker = decoration.getSticker();
            if (sticker != null) {
                sticker.unlock();
            }
        }
    }

    //锁定所有装饰
    @Override
    public void lockAll() {
        for (T decoration : decorations) {
            ZYSticker sticker = decoration.getSticker();
            if (sticker != null) {
                sticker.lock();
            }
        }
    }

    @Override
    public List<T> getDecorations() {
        return decorations;
    }

    @Override
    public void sort() {
        // Sorts by ascending start time. Collections.sort is stable, so decorations with equal
        // start times keep their insertion order. Sorting changes the indices that callers use
        // afterwards.
        Collections.sort(decorations,new AttachTimeComparator());
    }

    @Override
    public ZYSticker addDecoration(@NonNull T sticker) {
        throw new UnsupportedOperationException();
    }

    //移除装饰
    @Override
    public void removeAt(int index) {
        // A bad index is reported as IllegalArgumentException, the same way the subclasses'
        // per-index setters report it.
        if (DecorationUtils.isIndexOutOfRange(index,decorations)) {
            throw new IllegalArgumentException("装饰不存在,index:" + index + ",decorationSize:" + decorations.size());
        }
        decorations.remove(index);
    }

    @Override
    public void remove(@NonNull T decoration) {
        if (decoration == null) {
            return;
        }
        // Only the list entry is dropped; the decoration's sticker is not touched here.
        decorations.remove(decoration);
    }

    //清除所有装饰
    @Override
    public void clear() {
        decorations.clear();
    }

    @Override
    public void setFont(int index, @Nullable String fontPath, float fontSize) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setText(int index, @NonNull String text) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOutline(int index, @Nullable OutlineStyle outlineStyle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setShadow(int index, @Nullable ShadowStyle shadowStyle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTextColor2(int index, int textColor) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBackgroundColor2(int index, int backgroundColor) {
        throw new UnsupportedOperationException();
    }

    public static int compareByAttachTime(Decoration c1, Decoration c2) {
        // Maps the sign of the float difference to -1, 0 or 1. For example, start times 1.5 and
        // 2.0 give a difference of -0.5, so the result is -1.
        float diff = c1.getAttachTime() - c2.getAttachTime();
        if (diff > 0) {
            return 1;
        } else if (diff < 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
