/*
 * Draws a horizontal line with labelled nodes at positions taken from way points and sweeps a fill
 * across it with a linear ValueAnimator running from 0 to 100 over duration. setNodesFromWayPoints
 * hides the view, which resets the node list, turns way point times or percents into progress
 * values, and queues each node through addNodeAt, which converts it to an x position once the view
 * has a width. Making the view visible again queues the two end nodes and an overlap pass after
 * those, so the list ends up ordered start, interior nodes, end. start runs the animation, and
 * hiding or detaching the view cancels it and clears the nodes.
 */
package com.dorratec.zyplay.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import app.muxer.Logger;
import app.device.rx.Point2;

import java.util.ArrayList;
import java.util.List;

public class PointProgressBar extends View {

    public int padding = 40;
    public int nodeRadius = 30;
    public int textSize = 40;
    public int labelWidth;
    public int labelHeight;
    public ValueAnimator progressAnimator;
    public int currentProgress;


    public Paint linePaint = new Paint();
    public Paint progressPaint = new Paint();
    public Paint labelPaint = new Paint();

    public List<Integer> nodePositions = new ArrayList<>();

    public long duration = 3000;
    public boolean useBlackCard = false;
    /**
     * Guards the end nodes so repeated VISIBLE calls add them only once; stopAndReset clears it
     * together with the list.
     */
    private boolean endpointsAdded = false;


    public PointProgressBar(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public final void initPaints() {
        linePaint.setColor(Color.WHITE);
        linePaint.setTextSize(textSize);

        linePaint.setStrokeWidth(10);
        linePaint.setAntiAlias(true);

        progressPaint.setColor(Color.parseColor("#fff100"));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        // SRC_ATOP draws the fill only over pixels already in the layer, so it colors the line and
        // nodes rather than the whole rectangle.
        progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        labelPaint.setColor(Color.parseColor("#1f1f1f"));
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(textSize);

        // Label size is measured with linePaint, which has the same text size as labelPaint.
        labelWidth = (int) linePaint.measureText("A");
        float ascent = linePaint.ascent();
        labelHeight = Math.abs((int) (linePaint.descent() + ascent));

        progressAnimator = ValueAnimator.ofInt(0, 100);
        // A null interpolator makes the animator linear, so progress grows evenly over the
        // duration.
        progressAnimator.setInterpolator(null);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentProgress = (int) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
    }

    public boolean isAnimating() {
        return progressAnimator != null && progressAnimator.isRunning();
    }

    public final void stopAndReset() {
        progressAnimator.cancel();
        nodePositions.clear();
        endpointsAdded = false;
        currentProgress = 0;
    }

    private void setTotalTime(long totalTime) {
        this.duration = totalTime;
    }

    public final void addNodeAt(final int progress) {
        // Values outside 0 to 100 are dropped, and the conversion is posted so getWidth is known
        // by the time it runs.
        if (progress < 0 || progress > 100) return;
        post(() -> {
            // Progress maps onto the span between the two paddings, e.g. width 1080, padding 40
            // and progress 50 give 500 + 40 = 540.
            int x = (int) ((getWidth() - padding * 2) * progress / 100f) + padding;
            Logger.log("PointProgressBar", "run: [progress = " + progress + "] , [x coordinate =" + x + "]");
            nodePositions.add(x);
        });
    }

    public final void resolveOverlaps() {
        // Lists of two or fewer are left alone, and the first and last positions are never moved.
        if (nodePositions.size() <= 2) return;
        // The forward pass pushes each interior node at least nodeRadius right of its left
        // neighbour, and the backward pass then pulls it at least nodeRadius left of its right
        // neighbour; e.g. radius 30 with 40, 50, 60, 1040 becomes 40, 70, 100, 1040.
        for (int i = 1; i < nodePositions.size() - 1; i++) {
            int target = nodePositions.get(i);
            int prev = nodePositions.get(i - 1);
            if (target - prev < nodeRadius) {
                int newPos = prev + nodeRadius;
                nodePositions.set(i, (newPos));
            }
        }
        for (int i = nodePositions.size() - 2; i >= 1; i--) {
            int target = nodePositions.get(i);
            int next = nodePositions.get(i + 1);
            if (next - target < nodeRadius) {
                int newPos = next - nodeRadius;
                nodePositions.set(i, (newPos));
            }
        }
    }

    /** The same as setNodesFromWayPoints, under the name the pro screen uses. */
    public void setPanoPos(List<WayPoints> wayPoints, long totalTime) {
        setNodesFromWayPoints(wayPoints, totalTime);
    }

    public void setNodesFromWayPoints(List<WayPoints> wayPoints, long totalTime) {
        // INVISIBLE goes through the setVisibility override, which cancels the animation and
        // clears old nodes and end markers before new ones are queued.
        setVisibility(View.INVISIBLE);
        if (totalTime == 0) {
            // With no total time, the first way point's time is overwritten with 0 on the caller's
            // object and the others are read as segment times; the list must not be empty.
            wayPoints.get(0).setTime(0);
            int entTime = 0;
            for (int i = 0; i < wayPoints.size() - 1; i++) {
                entTime += wayPoints.get(i + 1).getTime();
            }
            int offset = 0;
            // Each interior node sits at the running sum of segment times up to it, as a percent
            // of the sum of all segments; e.g. times 0, 10, 20, 30 give a total of 60 and sums 10
            // and 30, so 1000 / 60 = 16 and 3000 / 60 = 50 after integer division.
            for (int i = 1; i < wayPoints.size() - 1; i++) {
                offset += wayPoints.get(i - 1).getTime();
                int nodeTime = offset + wayPoints.get(i).getTime();
                int progress = Math.round((nodeTime * 100));
                // A zero total puts every interior node at 0 instead of dividing by zero.
                int position = entTime == 0 ? 0 : progress / entTime;
                addNodeAt(position);
            }
            // The summed time is multiplied by 1000 for the animator, whose duration is in
            // milliseconds.
            setTotalTime(entTime * 1000);
        } else {
            List<Point2> pointDataList = CameraUtils.toPointDataList(wayPoints);
            setTotalTime(totalTime);
            // Two or fewer way points add no interior nodes, only the end nodes added when the
            // view is shown.
            if (wayPoints.size() > 2) {
                List<Integer> percents = CameraUtils.computeSegmentPercents(pointDataList);
                // Each entry is replaced by the running sum, since the previous entry was already
                // overwritten; e.g. 20, 30, 50 give nodes at 20 and 50, and the last entry adds no
                // node.
                for (int i = 0; i < percents.size() - 1; i++) {
                    int progress;
                    if (i == 0) {
                        progress = percents.get(i);
                    } else {
                        progress = percents.get(i) + percents.get(i - 1);
                    }
                    percents.set(i, progress);
                    addNodeAt(progress);
                }
            }
        }
        // Must follow the addNodeAt calls: posted work runs in order, so the end nodes are
        // inserted only after every interior position exists, and the overlap pass sees them all.
        setVisibility(View.VISIBLE);
    }


    public void start() {
        startAnimation();
    }


    public final void startAnimation() {
        Logger.log("PointProgressBar", "startProgress: [totalTime] = " + duration);
        // duration is whatever setNodesFromWayPoints last set, or 3000 ms by default.
        progressAnimator.setDuration(duration);
        progressAnimator.start();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching clears the nodes too, so a reattached view needs its way points set again.
        stopAndReset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layer keeps the SRC_ATOP fill limited to what this view has drawn so far.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), linePaint);

        int lineX = padding;
        int lineY = padding + nodeRadius;
        canvas.drawLine(lineX, lineY, getWidth() - padding, padding + nodeRadius, linePaint);

        //画节点
        for (int i = 0; i < nodePositions.size(); i++) {
            drawNode(canvas, nodePositions.get(i));
        }

        //进度
        canvas.drawRect(0, 0, getWidth() * currentProgress / 100f, getHeight(), progressPaint);

        //画标签
        for (int i = 0; i < nodePositions.size(); i++) {
            // Labels are drawn after the fill, so they sit on top of it.
            drawLabel(canvas, nodePositions.get(i), Character.toString((char) (i + 'A')));
        }


        canvas.restore();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec size; height fits the node diameter, padding above and
        // below, and a label height, e.g. 60 + 80 + label height with the defaults.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), nodeRadius * 2 + padding * 2 + labelHeight);
    }

    public final void drawLabel(Canvas canvas, int circleX, String labelString) {
        if (useBlackCard) {
            // With useBlackCard the label turns dark once the fill has passed the node's center
            // and white before that; otherwise it keeps labelPaint's current color.
            if (getWidth() * currentProgress / 100f > circleX) {
                labelPaint.setColor(Color.parseColor("#191919"));
            } else {
                labelPaint.setColor(Color.parseColor("#FFFFFF"));
            }
        }
        canvas.drawText(labelString,
                circleX - labelWidth / 2,
                padding + nodeRadius + labelHeight / 2,
                labelPaint);
    }

    public final void drawNode(Canvas canvas, int i) {
        // The parameter is the node's x position; every node shares the line's y.
        canvas.drawCircle(i, padding + nodeRadius, nodeRadius, linePaint);
    }

    public void setPaintColor(int color) {
        linePaint.setColor(color);
    }

    public void setProgressPaintColor(int color) {
        progressPaint.setColor(color);
    }

    public void setUseBlackCard(boolean useBlackCard) {
        this.useBlackCard = useBlackCard;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            post(() -> {
                if (!endpointsAdded) {
                    endpointsAdded = true;
                    nodePositions.add(0, padding);
                    // This equals getWidth() minus padding, the right end of the line.
                    nodePositions.add(getWidth() - padding * 2 + padding);
                    resolveOverlaps();
                }
                invalidate();
            });

        } else {
            // Any non-visible state resets the bar, so hiding it loses the nodes and the progress.
            stopAndReset();
        }
        invalidate();
    }
}
