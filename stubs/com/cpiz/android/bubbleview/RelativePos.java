// Stand-in for the relative-position value of cpiz's BubbleView library (not on Maven Central), written from the
// app's callers: where the bubble sits against its anchor, as a horizontal and a vertical code (the callers
// pass (4, 1)). The stand-in popup keeps the codes and drops the bubble below the anchor.
package com.cpiz.android.bubbleview;

public class RelativePos {
    private final int horizontalRelate;
    private final int verticalRelate;

    public RelativePos(int horizontalRelate, int verticalRelate) {
        this.horizontalRelate = horizontalRelate;
        this.verticalRelate = verticalRelate;
    }

    public int getHorizontalRelate() {
        return horizontalRelate;
    }

    public int getVerticalRelate() {
        return verticalRelate;
    }
}
