package com.zy.gpunodeslib;

/**
 * A handle drawn at a corner of the selected sticker (e.g. delete, rotate/scale), as reported to the
 * ZYGPUViewListener's touch callbacks; tool is the index given to ZYGPUDisplayView.setTool.
 */
public class ZYStickerHandler {
    public int tool;

    public ZYStickerHandler(int tool) {
        this.tool = tool;
    }
}
