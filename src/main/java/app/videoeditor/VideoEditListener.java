/*
 * Bridges GPU view events to the edit manager and its callback. Sticker events are matched by
 * identity to a decoration in one of three lists, picked by sticker type and, for images, by
 * whether an animation is set. Moving and scaling update that decoration's anchor, angle and
 * scale, and removal deletes it after telling the callback. Most callback calls are posted to the
 * main thread and recheck the listener there.
 */
package app.videoeditor;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.util.LogUtil;
import app.util.MainThreadUtil;
import com.zy.gpunodeslib.ZYSticker;
import decoration.Decoration;
import decoration.DecorationUtils;
import decoration.LabelDecoration;
import decoration.StickerDecoration;

import java.util.List;

public class VideoEditListener extends GpuViewListenerAdapter {
    private final VideoEditManager manager;

    public VideoEditListener(VideoEditManager manager) {
        this.manager = manager;
    }

    /**
     * Returns the sticker's position within its own list: gif stickers for an animated image,
     * image stickers otherwise, text stickers for a label. It returns -1 for another type or no
     * match. Positions are per list, so a gif and an image sticker can both be at 0.
     */
    public final int indexOfSticker(ZYSticker sticker) {
        if (sticker._type == ZYSticker.TYPE_IMAGE) {
            if (sticker._animation != null) {
                List<StickerDecoration> temp = manager.getDecorations(manager.gifStickers);
                for (int i = 0; i < temp.size(); i++) {
                    if (sticker == temp.get(i).getSticker()) {
                        return i;
                    }
                }
            } else {
                List<StickerDecoration> temp = manager.getDecorations(manager.imageStickers);
                for (int i = 0; i < temp.size(); i++) {
                    if (sticker == temp.get(i).getSticker()) {
                        return i;
                    }
                }
            }
        } else if (sticker._type == ZYSticker.TYPE_LABEL) {
            List<LabelDecoration> temp = manager.getDecorations(manager.textStickers);
            for (int i = 0; i < temp.size(); i++) {
                if (sticker == temp.get(i).getSticker()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void GPUViewInitializedDone() {
        // Editor setup in the manager's editor runnable waits for the GPU view to report it is
        // initialized.
        MainThreadUtil.postToMainThread(manager.editorRunnable);
    }

    @Override
    public void gpuviewDestroyDone() {
        // Detaches this listener and drops the view once destruction is done; a repeated call
        // finds displayView null and does nothing.
        if (manager.displayView != null) {
            manager.displayView.setGPUViewListener(null);
            manager.displayView = null;
        }
    }

    @Override
    public void outputProgress(float duration, float timeMs) {
        // The outer check avoids posting when nothing would use the result; the inner one covers
        // changes made before the task runs.
        if (manager.listener != null && manager.outputAllowed) {
            MainThreadUtil.postToMainThread(() -> {
                if (manager.listener != null && manager.outputAllowed) {
                    // Scaled by 0.9 and offset by audioProgressWeight; timeMs 0.5 with a weight of
                    // 0.1 reports 0.55.
                    manager.listener.onProgress(timeMs * 0.9f + manager.audioProgressWeight);
                }
            });
        }
    }

    @Override
    public void applyCustomFilterDone(int idx, Bitmap bitmap) {
        if (manager.listener != null) {
            MainThreadUtil.postToMainThread(() -> {
                if (manager.listener != null)
                    manager.listener.onFrameReady(idx, bitmap);
            });
        }
    }

    @Override
    public void stickerOnClicked(ZYSticker sticker) {
        if (sticker._type == ZYSticker.TYPE_LABEL) {
            if (manager.listener != null) {
                MainThreadUtil.postToMainThread(() -> {
                    // Looked up inside the task, so the index matches the lists as they are when
                    // it runs.
                    int i = indexOfSticker(sticker);
                    if (i != -1 && manager.listener != null)
                        manager.listener.onStickerSelected(i);
                });
            }
        } else if (sticker._type == ZYSticker.TYPE_IMAGE) {
            // Animation is cleared on all stickers before this one's starts, and the callback
            // learns whether this sticker has an animation.
            manager.videoEditor.removeAllStickersAnimation();
            sticker.startAnimation();
            if (manager.listener != null) {
                MainThreadUtil.postToMainThread(() -> {
                    if (manager.listener != null)
                        manager.listener.onAnimationToggled(sticker._animation != null);
                });
            }
        }
    }

    @Override
    public void stickerOnMoving(ZYSticker sticker, PointF point) {
        int index = indexOfSticker(sticker);
        if (index != -1) {
            Decoration item = null;
            if (sticker._type == ZYSticker.TYPE_LABEL) {
                // The list is chosen with the same type and animation test as indexOfSticker,
                // whose index is used here.
                List<Decoration> temp = VideoEditManager.accessDecorations(manager, manager.textStickers);
                if (!temp.isEmpty()) {
                    item = temp.get(index);
                }
            } else if (sticker._type == ZYSticker.TYPE_IMAGE) {
                if (sticker._animation != null) {
                    List<Decoration> temp = VideoEditManager.accessDecorations(manager, manager.gifStickers);
                    if (!temp.isEmpty()) {
                        item = temp.get(index);
                    }
                } else {
                    List<Decoration> temp = VideoEditManager.accessDecorations(manager, manager.imageStickers);
                    if (!temp.isEmpty()) {
                        item = temp.get(index);
                    }
                }
            }
            if (item != null && point != null) {
                // The touch point is converted from pixels to a relative anchor; a null point
                // leaves the anchor as it was.
                item.setAnchor(DecorationUtils.pixelToRelative(point));
            }
        }
    }

    @Override
    public void stickerOnRemoved(ZYSticker sticker) {
        // Read before posting, because the task picks the gif or image list by this value.
        boolean hasAnimation = sticker._animation != null;
        MainThreadUtil.postToMainThread(() -> {
            if (sticker._type == ZYSticker.TYPE_LABEL) {
                List<LabelDecoration> temp = manager.getDecorations(manager.textStickers);
                for (int i = 0; i < temp.size(); i++) {
                    if (sticker == temp.get(i).getSticker()) {
                        if (manager.listener != null) {
                            // The callback gets the decoration before it is removed; only the
                            // first match is removed, and then the loop stops.
                            manager.listener.onTextStickerRemoved(temp.get(i));
                        }
                        manager.textStickers.removeAt(i);
                        break;
                    }
                }
            } else if (sticker._type == ZYSticker.TYPE_IMAGE) {
                if (hasAnimation) {
                    List<StickerDecoration> temp = manager.getDecorations(manager.gifStickers);
                    for (int i = 0; i < temp.size(); i++) {
                        if (sticker == temp.get(i).getSticker()) {
                            if (manager.listener != null) {
                                manager.listener.onStickerRemoved(temp.get(i));
                            }
                            manager.gifStickers.removeAt(i);
                            break;
                        }
                    }
                } else {
                    List<StickerDecoration> temp = manager.getDecorations(manager.imageStickers);
                    for (int i = 0; i < temp.size(); i++) {
                        if (sticker == temp.get(i).getSticker()) {
                            if (manager.listener != null) {
                                manager.listener.onStickerRemoved(temp.get(i));
                            }
                            manager.imageStickers.removeAt(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void stickerOnScaling(ZYSticker sticker, PointF point, float scale, float rotation) {
        LogUtil.debug("VideoEditManager2", "center.x:" + point.x + ",center.y:" + point.y + ",scale:" + scale + ",angle:" + rotation);
        // Same lookup as stickerOnMoving, but it stores the gesture's angle and scale instead of
        // the anchor.
        int index = indexOfSticker(sticker);
        if (index != -1) {
            Decoration item = null;
            if (sticker._type == ZYSticker.TYPE_LABEL) {
                List<Decoration> temp = VideoEditManager.accessDecorations(manager, manager.textStickers);
                if (!temp.isEmpty()) {
                    item = temp.get(index);
                }
            } else if (sticker._type == ZYSticker.TYPE_IMAGE) {
                if (sticker._animation != null) {
                    List<Decoration> temp = VideoEditManager.accessDecorations(manager, manager.gifStickers);
                    if (!temp.isEmpty()) {
                        item = temp.get(index);
                    }
                } else {
                    List<Decoration> temp = VideoEditManager.accessDecorations(manager, manager.imageStickers);
                    if (!temp.isEmpty()) {
                        item = temp.get(index);
                    }
                }
            }
            if (item != null) {
                // Rotation and scale are stored as reported, with no conversion, through chained
                // calls.
                item.setAngle(rotation).setScale(scale);
            }
        }
    }

    @Override
    public void viewOnClicked(MotionEvent me) {
        if (manager.listener != null) {
            manager.listener.onCanvasClicked();
        }
    }
}
