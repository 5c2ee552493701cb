package util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;

/** Layout helpers of the media grids. */
public final class StateFlowMapper {
    private StateFlowMapper() {
    }

    /** The same gap, in dp, around every item of a list or grid. */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int half;

        public SpacingItemDecoration(Context context, int spacingDp) {
            this.half = DensityUtil.dp2px(spacingDp) / 2;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            outRect.set(half, half, half, half);
        }
    }
}
