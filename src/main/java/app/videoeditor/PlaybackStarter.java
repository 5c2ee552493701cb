/*
 * Prepares the editor preview from the manager's clips. With no clips it only posts onReady.
 * Otherwise it configures and starts the video editor and reloads clip info. If clips remain, it
 * binds the first clip's decoder to the first video's surface, starts it, matches aspect ratio,
 * resets each clip's mode, sets padding and stops the editor. Each posted onReady is preceded by
 * marking the manager released.
 */
package app.videoeditor;

import app.util.MainThreadUtil;
import app.util.TimeFormatter;
import com.zy.gpunodeslib.ZYVideo;
import decoder.BaseSurfaceDecoder;

public class PlaybackStarter implements Runnable {
    private final VideoEditManager manager;

    public PlaybackStarter(VideoEditManager manager) {
        this.manager = manager;
    }

    public void run() {
        if (manager.getClips().size() == 0) {
            if (manager.listener != null) {
                MainThreadUtil.postToMainThread(() -> {
                    manager.released = true;
                    // The listener is read again inside the posted task because it may have been
                    // cleared before the task runs.
                    if (manager.listener != null) {
                        manager.listener.onReady();
                    }
                });
            }
        } else {
            manager.videoEditor.setDefaultFontName("fonts/MYingHeiPRC-W5.ttf");
            manager.videoEditor.setEnableTimeline(true);
            manager.videoEditor.setTransitionConnectMode(0);
            manager.videoEditor.start();
            manager.playing = false;
            manager.reloadVideoInfo();
            // Checked again after reloadVideoInfo, this time on the clips field; an empty list
            // ends in the same onReady post.
            if (manager.clips.size() == 0) {
                if (manager.listener != null) {
                    MainThreadUtil.postToMainThread(() -> {
                        manager.released = true;
                        if (manager.listener != null) {
                            manager.listener.onReady();
                        }
                    });
                }
            } else {
                manager.currentPos = 0;
                manager.currentPosBySpeed = 0;
                BaseSurfaceDecoder player = manager.getVideoDecoder(0);
                // Without a decoder for clip 0, nothing further is set up and onReady is not
                // posted.
                if (player != null) {
                    ZYVideo zyVideo = manager.videoEditor.videos.get(0);
                    player.setDataSource(manager.clips.get(0).getSource());
                    player.setOutputSurface(zyVideo.getVideoSurface().getSurface());
                    player.seekTo(0);
                    player.setLooping(false);
                    player.setOutputEnabled(manager.outputAllowed);
                    player.setOnFrameListener(t -> {
                        // Position over the whole clip list, derived from clip 0 and the frame
                        // time t.
                        manager.currentPos = TimeFormatter.getPosition(0, t, manager.getClips());
                        // a speed of -1 means no global speed is set
                        manager.currentPosBySpeed = Double.compare(manager.speedPeriod, -1.0) != 0 ?
                                TimeFormatter.getPositionWithSpeed(0, t, manager.clips, manager.speedPeriod) :
                                TimeFormatter.getPositionBySpeed(0, t, manager.clips);
                        zyVideo.presentationAfterDelayTime(TimeFormatter.toSeconds(t, 6), 0.04f);
                        // The offset from the clip's start is divided by its speed; start
                        // 1,000,000, t 3,000,000 and speed 2 give 1,000,000.
                        manager.clips.get(0).setPlayPosition((double) (t - manager.clips.get(0).getStartTime()) / manager.getClipSpeed(manager.clips.get(0)));
                        // onReady is posted on each decoded frame, not only the first.
                        if (manager.listener != null) {
                            MainThreadUtil.postToMainThread(() -> {
                                manager.released = true;
                                if (manager.listener != null) {
                                    manager.listener.onReady();
                                }
                            });
                        }
                    });
                    // Reaching the end posts the same onReady as a frame does.
                    player.setOnEndListener(t -> {
                        if (manager.listener != null) {
                            MainThreadUtil.postToMainThread(() -> {
                                manager.released = true;
                                if (manager.listener != null) {
                                    manager.listener.onReady();
                                }
                            });
                        }
                    });
                    // Started once its listeners are set: a short clip's frames and end come at once.
                    player.start();
                    manager.matchAspectRatio();
                    for (int idx = 0; idx < manager.clips.size(); idx++) {
                        manager.resetClipMode(idx);
                    }
                    manager.setPaddingMode(3);
                    // The editor started above is stopped only after the first clip's decoder is
                    // running and the clip modes are reset.
                    manager.videoEditor.stop();
                }
            }
        }
    }
}
