/*
 * Keeps the ordered list of decorations and applies list-wide operations to it: removal, clearing,
 * locking or unlocking every sticker, and sorting by attach time. Callers index into this list by
 * position, so removal and sorting change which decoration a position refers to. Operations that
 * depend on the kind of decoration, such as creating a sticker or editing text, throw
 * UnsupportedOperationException here and are left for subclasses to override.
 */
package app.decoration.sticker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gpunodeslib.ZYSticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description: 装饰管理父类
 */
abstract public class DecorationManager<T extends Decoration> implements DecorationController<T> {

    public static final String TAG = "AbstractDecorationManager";
    /**
     * Returned as is by getDecorations, so a caller that changes that list changes this one.
     */
    public List<T> mDecorationList = new ArrayList<>();


    @Override
    public void removeDecoration(@NonNull T decoration) {
        // A null argument is ignored; otherwise only the first matching entry is removed, and an
        // absent one leaves the list unchanged.
        if (null == decoration) {
            return;
        }
        mDecorationList.remove(decoration);
    }

    @Override
    public void removeDecorationAt(int position) {
        // Out-of-range positions, including negative ones, throw with both the index and the list
        // size in the message.
        if (DecorationUtils.isIndexOutOfRange(position, mDecorationList)) {
            throw new IllegalArgumentException("装饰不存在,index:" + position
                    + ",decorationSize:" + mDecorationList.size());
        }
        mDecorationList.remove(position);
    }

    @Override
    public void moveDecoration(int fromPosition, int toPosition) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void swapDecorations(int indexDec1, int indexDec2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        mDecorationList.clear();
    }

    @Override
    public void lockAll() {
        for (T t : mDecorationList) {
            ZYSticker sticker = t.getSticker();
            // Decorations whose sticker has not been created yet, such as a new LabelDecoration,
            // are skipped.
            if (sticker != null) {
                sticker.lock();
            }
        }
    }

    @Override
    public void unlockAll() {
        for (T t : mDecorationList) {
            ZYSticker sticker = t.getSticker();
            if (sticker != null) {
                sticker.unlock();
            }
        }
    }

    @Override
    public void sort() {
        // Collections.sort is stable, so mDecorationList with equal attach times keep their current
        // order.
        Collections.sort(mDecorationList, (o1, o2) -> DecorationManager.compareByAttachTime(o1, o2));
    }

    @Override
    public void setDecorationText(int position, @Nullable String text, float fontSize) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setDecorationPath(int position, @NonNull String path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setListener(int position, @Nullable TextOutline listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<T> getDecorations() {
        return mDecorationList;
    }


    @Override
    public void setDecorationStyle(int position, @Nullable TextShadow style) {
        throw new UnsupportedOperationException();
    }


    @Override
    public ZYSticker createSticker(@NonNull T decoration) {
        throw new UnsupportedOperationException();
    }

    /**
     * Maps the float difference to its sign instead of casting it to int, so a gap such as 0.4
     * gives 1 instead of truncating to 0.
     */
    private static int compareByAttachTime(Decoration o1, Decoration o2) {
        float time = o1.getAttachTime() - o2.getAttachTime();
        return time > 0 ? 1 : (time < 0 ? -1 : 0);
    }

}
