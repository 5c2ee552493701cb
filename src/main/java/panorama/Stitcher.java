/*
 * Stitches several bitmaps into a panorama written to an output path, by passing OpenCV Mat native
 * addresses to Helper.Pano. stitch converts each bitmap to a Mat. Without a callback it runs Pano
 * on the calling thread and returns its result. With a callback it runs Pano in a StitchTask and
 * delivers the result through AsyncTask's onPostExecute on the main thread. In both paths the Mats
 * are released after Pano returns.
 */
package panorama;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zhishen.imagetool.Helper;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * 全景拼接
 */
public class Stitcher {

    /**
     * Overwritten on every stitch call; each StitchTask keeps the value it had when the task was
     * created, so a later call does not affect a task still running.
     */
    public StitchCallback callback;
    /**
     * Passed unchanged to every Pano call.
     */
    public double threshold = -1.0;
    public boolean enabled;

    public static interface StitchCallback {
        void onResult(Integer result);
    }

    public class StitchTask extends AsyncTask<Object, Integer, Integer> {

        private final StitchCallback taskCallback = callback;

        @Override
        public Integer doInBackground(Object[] params) {
            List<Mat> bitmaps = (List<Mat>) params[0];
            String output = (String) params[1];
            // The async path reads the addresses again from the Mats. The addrs array built in
            // stitch is used only on the synchronous path.
            long[] addrs = new long[bitmaps.size()];
            for (int i = 0; i < bitmaps.size(); i++) {
                addrs[i] = bitmaps.get(i).getNativeObjAddr();
            }
            int result = Helper.Pano(addrs, output, threshold);
            // Released only after Pano returns, because Pano reads these Mats' native memory
            // through their addresses.
            for (Mat m : bitmaps) {
                m.release();
            }
            return result;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            taskCallback.onResult(result);
        }
    }

    /**
     * 拼接多张图片
     *
     * @param output output path
     * @return 同步调用时返回拼接结果，异步调用时返回0
     */
    public int stitch(Bitmap[] bitmaps, String output, StitchCallback callback) {
        // 读取静态字段以触发Helper类的初始化
        Object lock = Helper.LOCK;
        int origins = bitmaps.length;
        // An empty array returns 0 without calling Pano or the callback.
        if (origins <= 0) {
            return 0;
        }
        List<Mat> input = new ArrayList<Mat>();
        long[] addrs = new long[bitmaps.length];
        for (int i = 0; i < origins; i++) {
            Mat m = new Mat();
            // false leaves premultiplied alpha as it is when copying into the Mat.
            Utils.bitmapToMat(bitmaps[i], m, false);
            input.add(m);
            addrs[i] = m.nativeObj;
        }

        // Must be assigned before new StitchTask(), because the task copies this field when it is
        // constructed.
        this.callback = callback;
        if (callback != null) {
            new StitchTask().execute(input, output);
            return 0;
        } else {
            int result = Helper.Pano(addrs, output, threshold);
            for (Mat m : input) {
                m.release();
            }
            return result;
        }
    }
}
