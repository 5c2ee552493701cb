package app.decoration.sticker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gpunodeslib.ZYSticker;

import java.util.List;

public interface DecorationController<T> {

    /**
     * DecorationManager throws UnsupportedOperationException here unless a subclass overrides it.
     */
    ZYSticker createSticker(@NonNull T decoration);

    /**
     * DecorationManager ignores null and removes only the first equal element.
     */
    void removeDecoration(@NonNull T decoration);

    /**
     * DecorationManager throws IllegalArgumentException for an index outside the list.
     */
    void removeDecorationAt(int position);

    /**
     * DecorationManager throws UnsupportedOperationException unless a subclass overrides it.
     */
    void moveDecoration(int fromPosition, int toPosition);

    /**
     * 交换两个贴纸的层级关系
     *
     * @param indexDec1 第一个贴纸索引
     * @param indexDec2 第二个贴纸索引
     */
    void swapDecorations(int indexDec1, int indexDec2);

    /**
     * 清空贴纸或文字元素
     */
    void clear();

    /**
     * 锁定
     */
    void lockAll();

    /**
     * 解锁
     */
    void unlockAll();

    /**
     * 按挂载时间排序
     */
    void sort();

    /**
     * 更新文本元素属性
     *
     * @param index    位置索引
     * @param text     文本值
     * @param fontSize 字体大小
     */
    void setDecorationText(int index, @Nullable String text, float fontSize);

    /**
     * 更新资源路径
     *
     * @param index    位置索引
     * @param filePath 资源路径
     */
    void setDecorationPath(int index, @NonNull String filePath);

    /**
     * 设置文字描边
     *
     * @param index    位置索引
     * @param listener 监听器
     */
    void setListener(int index, @Nullable TextOutline listener);

    /**
     * 设置文字外观
     *
     * @param index 位置索引
     * @param style 文字外观
     */
    void setDecorationStyle(int index, @Nullable TextShadow style);

    /**
     * 获取所有装饰（贴纸，文字）元素的列表
     *
     * @return 装饰列表
     */
    List<T> getDecorations();
}
