package decoration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gpunodeslib.ZYSticker;

import java.util.List;

//接口——装饰管理
public interface DecorationManager<T> {
    //添加装饰
    ZYSticker addDecoration(@NonNull T decoration);

    //移除某个装饰
    void removeAt(int index);

    //移除某个装饰
    void remove(@NonNull T decoration);

    //清除所有装饰
    void clear();

    //解锁所有装饰
    void unlockAll();

    //锁定所有装饰
    void lockAll();

    //设置字体
    void setFont(int labelIndex, @Nullable String fontPath, float fontSize);

    //设置显示的文本内容
    void setText(int labelIndex, @NonNull String text);

    //设置描边
    void setOutline(int labelIndex, @Nullable OutlineStyle outlineStyle);

    //设置阴影
    void setShadow(int index, @Nullable ShadowStyle shadowStyle);

    //设置文字颜色
    void setTextColor2(int index, int textColor);

    //设置背景颜色
    void setBackgroundColor2(int index, int backgroundColor);

    //排序
    void sort();

    //获取所有装饰
    List<T> getDecorations();
}
