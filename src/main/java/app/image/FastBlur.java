/*
 * Blurs a bitmap's RGB channels with a triangle-weighted window of 2*radius+1 pixels, first along
 * each row into the r1, g1 and b1 arrays, then down each column back into pix, keeping alpha.
 * Running sums make each pixel constant work: rSum is the weighted window sum, the In sums cover
 * pixels right of or below the centre, and the Out sums cover the centre and the pixels before it.
 * The stack array is a ring holding the window's channel values.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * 快速模糊图片处理类
 */

public class FastBlur {

    /**
     * 快速模糊
     *
     * @param canReuseInBitmap 为 true 时直接在传入的 bitmap 上模糊，否则先复制一份再模糊
     * @return 模糊后的 bitmap，radius 小于 1 时返回 null
     */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {

        // The copy is made before the radius check, so with radius below 1 and canReuseInBitmap
        // false a copy is still created before null is returned.
        Bitmap bmp;
        if (canReuseInBitmap) {
            bmp = bitmap;
        } else {
            bmp = bitmap.copy(bitmap.getConfig(), true);
        }

        if (radius < 1) {
            return null;
        }

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int wh = width * height;

        int[] pix = new int[wh];
        bmp.getPixels(pix, 0, width, 0, 0, width, height);

        int x, y, //像素横纵坐标
                i; //窗口内循环变量
        int w = width - 1;
        int h = height - 1;
        // Window width: radius 2 gives 5 pixels.
        int r = radius + radius + 1;
        int rSum, gSum, bSum;
        int p, yp, yi = 0, yw = 0;
        int rInSum, gInSum, bInSum, rOutSum, gOutSum, bOutSum;
        int[] r1 = new int[wh];
        int[] g1 = new int[wh];
        int[] b1 = new int[wh];

        //下一个进入窗口的像素位置
        int[] vMax = new int[Math.max(width, height)];
        //优化求平均
        int divSum = (r + 1) >> 1;
        // The triangle weights sum to (radius+1) squared. For radius 2, the weights 1,2,3,2,1 sum
        // to 9, and divSum is (5+1)>>1 = 3, so divOne is 9.
        int divOne = divSum * divSum;
        // Lookup table replacing division: sumDiv[s] equals s / divOne. Its size covers the
        // largest weighted sum, 255 * divOne.
        int[] sumDiv = new int[256 * divOne];
        for (i = 0; i < sumDiv.length; i++) {
            sumDiv[i] = i / divOne;
        }

        int[][] stack = new int[r][3];
        int[] rgb;
        int nextPixel;

        /*
        关于平均数的问题：

        将前一个像素的累加值传递给下一个像素。
        原理：每次窗口移动的时候，总有 N一1 像素是此过程和下一个移动过程公用的。
        我们只需要处理进入窗口的像素和离开窗口的像素就可以了。
        窗口水平方向移动时，每一行开头都要重算一次窗口内的值。
        窗口垂直方向移动时，需要在数组里跨越行，每一列开头都要重算一次窗口内的值。
        一次模糊操作分解为水平和垂直两次操作。
        */

        int tempA, tempR, tempG, tempB;

        int stackFirst;

        //对像素点横向处理模糊效果
        for (y = 0; y < height; y++) {
            rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rSum = gSum = bSum = 0;
            for (i = -radius; i <= radius; i++) {
                //超出边界时取边缘像素
                p = pix[yi + Math.min(w, Math.max(i, 0))];
                //rgb[0]对应R,rgb[1]对应G,rgb[2]对应B
                rgb = stack[i + radius];
                rgb[0] = (p & 0xff0000) >> 16;
                rgb[1] = (p & 0x00ff00) >> 8;
                rgb[2] = (p & 0x0000ff);

                //越靠近中心的点权重越高
                tempA = radius + 1 - Math.abs(i);
                tempR = rgb[0];
                tempG = rgb[1];
                tempB = rgb[2];
                rSum += tempR * tempA;
                gSum += tempG * tempA;
                bSum += tempB * tempA;

                // The centre pixel, i == 0, goes into the Out sums with the left half.
                if (i > 0) {
                    rInSum += tempR;
                    gInSum += tempG;
                    bInSum += tempB;
                } else {
                    rOutSum += tempR;
                    gOutSum += tempG;
                    bOutSum += tempB;
                }
            }

            // stackFirst marks the ring slot of the window's centre pixel.
            stackFirst = radius;

            for (x = 0; x < width; x++) {
                r1[yi] = sumDiv[rSum];
                g1[yi] = sumDiv[gSum];
                b1[yi] = sumDiv[bSum];

                // Moving one step right lowers the weight of the centre and every pixel before it
                // by one, which subtracting the Out sums does.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                //去掉一个像素的值
                rgb = stack[(stackFirst - radius + r) % r];

                //让输出抛去刚刚输出的点
                rOutSum -= rgb[0];
                gOutSum -= rgb[1];
                bOutSum -= rgb[2];

                if (y == 0) {
                    // Entering-pixel columns depend only on x, so they are computed on the first
                    // row and reused. They are clamped to the last column, w.
                    vMax[x] = Math.min(x + radius + 1, w);
                }

                nextPixel = pix[yw + vMax[x]];
                rgb[0] = (nextPixel & 0xff0000) >> 16;
                rgb[1] = (nextPixel & 0x00ff00) >> 8;
                rgb[2] = (nextPixel & 0x0000ff);

                rInSum += rgb[0];
                gInSum += rgb[1];
                bInSum += rgb[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                // The centre moves one slot, and the new centre pixel shifts from the In sums to
                // the Out sums.
                stackFirst = (stackFirst + 1) % r;

                rgb = stack[(stackFirst) % r];

                rOutSum += rgb[0];
                gOutSum += rgb[1];
                bOutSum += rgb[2];

                rInSum -= rgb[0];
                gInSum -= rgb[1];
                bInSum -= rgb[2];

                yi++;
            }

            //偏移到下一行数据
            yw += width;
        }

        //对像素点纵向处理模糊效果
        for (x = 0; x < width; x++) {
            rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rSum = gSum = bSum = 0;
            // Starts radius rows above the column top. Math.max(0, yp) clamps those rows to row 0.
            yp = -radius * width;
            for (i = -radius; i <= radius; i++) {

                yi = Math.max(0, yp) + x;

                rgb = stack[i + radius];
                rgb[0] = r1[yi];
                rgb[1] = g1[yi];
                rgb[2] = b1[yi];


                tempA = radius + 1 - Math.abs(i);
                rSum += r1[yi] * tempA;
                gSum += g1[yi] * tempA;
                bSum += b1[yi] * tempA;

                if (i > 0) {
                    rInSum += rgb[0];
                    gInSum += rgb[1];
                    bInSum += rgb[2];
                } else {
                    rOutSum += rgb[0];
                    gOutSum += rgb[1];
                    bOutSum += rgb[2];
                }

                // Stops yp from advancing once i reaches h, which bounds it when the image is
                // shorter than the radius.
                if (i < h) {
                    yp += width;
                }
            }

            yi = x;
            stackFirst = radius;
            for (y = 0; y < height; y++) {
                // Keeps the original alpha and replaces RGB with the averaged values.
                pix[yi] = (pix[yi] & 0xFF000000) | (sumDiv[rSum] << 16) | (sumDiv[gSum] << 8) | sumDiv[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                rgb = stack[(stackFirst - radius + r) % r];

                rOutSum -= rgb[0];
                gOutSum -= rgb[1];
                bOutSum -= rgb[2];

                if (x == 0) {
                    // Stores a row offset already multiplied by width, so the entering pixel's
                    // index is just vMax[y] + x.
                    vMax[y] = Math.min(y + radius + 1, h) * width;
                }

                nextPixel = vMax[y] + x;

                rgb[0] = r1[nextPixel];
                rgb[1] = g1[nextPixel];
                rgb[2] = b1[nextPixel];

                rInSum += rgb[0];
                gInSum += rgb[1];
                bInSum += rgb[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                stackFirst = (stackFirst + 1) % r;

                rgb = stack[stackFirst];

                rOutSum += rgb[0];
                gOutSum += rgb[1];
                bOutSum += rgb[2];

                rInSum -= rgb[0];
                gInSum -= rgb[1];
                bInSum -= rgb[2];

                yi += width;
            }
        }

        bmp.setPixels(pix, 0, width, 0, 0, width, height);
        return bmp;
    }

}
