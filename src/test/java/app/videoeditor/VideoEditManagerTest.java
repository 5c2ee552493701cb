package app.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.net.Uri;

import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;
import com.zy.gpunodeslib.ZYLabel;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import app.decoder.player.VideoDecoder;
import decoder.BaseSurfaceDecoder;
import decoration.LabelDecoration;

/**
 * Background music shorter than the video is laid end to end until it covers the whole video; the clips the
 * edit screen hands over keep the decoders they are given; a text on a clip takes the editor's font; a clip
 * that ends at once still makes the editor ready.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditManagerTest {

    @Test
    public void musicRangeLoopsOverTheWholeVideo() {
        VideoEditManager manager = new VideoEditManager();
        // One clip of 25 s; a song of 30 s, of which 2 s .. 12 s is chosen.
        manager.clips.add(new VideoClip().setStartTime(0L).setEndTime(25_000_000L));
        manager.audioInfoList.add(new MediaSource("song.mp3", null, 0L, 0L, 30_000_000L, 30_000_000L));

        manager.setAudioPlayRange(2_000_000L, 12_000_000L);

        List<MediaSource> pieces = manager.getAudioInfoList();
        assertEquals(3, pieces.size());
        assertEquals(0L, pieces.get(0).getAttachTime());
        assertEquals(10_000_000L, pieces.get(1).getAttachTime());
        assertEquals(20_000_000L, pieces.get(2).getAttachTime());
        assertEquals(2_000_000L, pieces.get(2).getStartTime());
        // The last piece stops where the video ends: 5 s of it are left.
        assertEquals(7_000_000L, pieces.get(2).getEndTime());
    }

    @Test
    public void musicCutToAShorterVideoLoopsWithoutGapsOnceTheVideoGrows() {
        VideoEditManager manager = new VideoEditManager();
        // A song of 10 s, cut to the 6 s the video had; a clip inserted since makes the video 25 s long.
        String song = "/sdcard/song.mp3";
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2);
        format.setLong(MediaFormat.KEY_DURATION, 10_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song), format, new byte[0]);
        manager.clips.add(new VideoClip().setStartTime(0L).setEndTime(25_000_000L));
        manager.audioInfoList.add(new MediaSource(song, null, 0L, 0L, 6_000_000L, 10_000_000L));

        manager.refreshAudio();

        List<MediaSource> pieces = manager.getAudioInfoList();
        assertEquals(3, pieces.size());
        assertEquals(10_000_000L, pieces.get(1).getAttachTime());
        // Each piece plays on to where the next one starts.
        assertEquals(10_000_000L, pieces.get(0).getEndTime());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRangePastTheSongsEndIsRefused() {
        VideoEditManager manager = new VideoEditManager();
        manager.audioInfoList.add(new MediaSource("song.mp3", null, 0L, 0L, 30_000_000L, 30_000_000L));

        manager.setAudioPlayRange(2_000_000L, 31_000_000L);
    }

    /**
     * The edit screen's clips (as VideoManagerModel.setDisplayView hands them over) each keep the decoders they
     * are given, which playback and export use and release. The GPU node library's native part is not on this
     * host: its load is left out (Robolectric drops System.loadLibrary in instrumented code).
     */
    @Test
    @Config(instrumentedPackages = "com.zy.gpunodeslib")
    public void eachClipKeepsTheDecodersItIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        String[] paths = {"content://media/external/video/media/901", "content://media/external/video/media/902"};
        for (String path : paths) {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, Uri.parse(path)),
                    MediaFormat.createVideoFormat("video/avc", 1280, 720), new byte[0]);
        }
        VideoEditManager manager = new VideoEditManager();

        assertTrue(manager.init(new ZyDisplayWrapperView(app), paths));

        for (int i = 0; i < paths.length; i++) {
            BaseSurfaceDecoder decoder = manager.getVideoDecoder(i);
            assertNotNull(decoder);
            assertSame(decoder, manager.getClips().get(i).getVideoDecoder());
            assertSame(decoder, manager.getVideoDecoder(i));
            assertNotNull(manager.getClips().get(i).getAudioDecoder());
        }
        manager.release();
    }

    /**
     * Once the display is ready the editor starts with its default font, which the app ships; a text added to a
     * clip with no font of its own is drawn in it, and an empty text is refused.
     */
    @Test
    @Config(instrumentedPackages = "com.zy.gpunodeslib")
    public void aTextOnAClipIsDrawnInTheEditorsFontAndAnEmptyOneIsRefused() {
        ZyDisplayWrapperView view = new ZyDisplayWrapperView(RuntimeEnvironment.getApplication());
        VideoEditManager manager = managerOnOneClip("content://media/external/video/media/903", view);
        view.getDisplayView().onSurfaceTextureAvailable(new SurfaceTexture(false), 1080, 1920);
        ShadowLooper.idleMainLooper();

        String font = manager.videoEditor.defaultFontName;
        assertEquals("fonts/MYingHeiPRC-W5.ttf", font);
        // the manager's own check: the font is a file or an asset of the app
        manager.setDefaultFontName(font);
        LabelDecoration text = new LabelDecoration(null, "Ride", "", 14f, 200, Color.WHITE, null, null, 0f, 3f);
        manager.addTextSticker(text);
        ZYLabel label = (ZYLabel) text.getSticker();
        assertTrue(manager.videoEditor.stickers.contains(label));
        assertEquals("Ride", label.text);
        assertNull(label.fontName);

        LabelDecoration empty = new LabelDecoration(null, "", "", 14f, 200, Color.WHITE, null, null, 0f, 3f);
        assertThrows(IllegalArgumentException.class, () -> manager.addTextSticker(empty));
        assertEquals(1, manager.getTextStickers().size());
        manager.release();
    }

    /**
     * A clip so short that its decoding has ended by the time its player's start() returns still makes the editor
     * ready: the first clip's player is started once its frame and end listeners are set.
     */
    @Test
    @Config(instrumentedPackages = "com.zy.gpunodeslib")
    public void aClipThatEndsAsSoonAsItStartsStillMakesTheEditorReady() {
        ZyDisplayWrapperView view = new ZyDisplayWrapperView(RuntimeEnvironment.getApplication());
        VideoEditManager manager = managerOnOneClip("content://media/external/video/media/904", view);
        manager.getClips().get(0).videoDecoder = new VideoDecoder() {
            @Override
            public void start() {
                if (endListener != null) {
                    endListener.onDecodeEnd(0);
                }
            }
        };
        boolean[] ready = new boolean[1];
        manager.setListener((VideoEditCallback) Proxy.newProxyInstance(VideoEditCallback.class.getClassLoader(),
                new Class<?>[]{VideoEditCallback.class}, (proxy, method, args) -> {
                    ready[0] |= method.getName().equals("onReady");
                    return null;
                }));
        view.getDisplayView().onSurfaceTextureAvailable(new SurfaceTexture(false), 1080, 1920);
        ShadowLooper.idleMainLooper();

        assertTrue(ready[0]);
        manager.release();
    }

    /** A manager on one clip of 6 s at path, as the edit screen hands it over, shown in view. */
    private static VideoEditManager managerOnOneClip(String path, ZyDisplayWrapperView view) {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        format.setLong(MediaFormat.KEY_DURATION, 6_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path)),
                format, new byte[0]);
        VideoEditManager manager = new VideoEditManager();
        manager.init(view, new String[]{path});
        return manager;
    }
}
