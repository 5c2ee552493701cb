package app.camera.size;

import android.util.Size;

import com.dorratec.zyplay.app.camera.menus.camera.CameraMenuPresenter;

import java.util.Comparator;

/**
 * 对象比较器
 */
public final class SizeComparator implements Comparator<Size> {

    public SizeComparator() {
    }

    @Override
    public int compare(Size lhs, Size rhs) {
        // The ordering is defined entirely by CameraMenuPresenter.compareSizeArea, so this class
        // adds no rules of its own.
        return CameraMenuPresenter.compareSizeArea(lhs, rhs);
    }

    // The argument is ignored; this overload only offers an alternative constructor.
    public SizeComparator(int unused) {
    }
}
