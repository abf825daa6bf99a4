/*
 * setStrokes parses each outline into a Path and shows the character whole. setMedians adds the
 * centre lines the animation needs, index for index with the strokes. setAnimate drives progress
 * from 0 to the stroke count at 500 ms a stroke. onDraw maps the 1024 grid onto the view's largest
 * centred square, inks finished strokes, greys the rest and paints the current one partway along
 * its median.
 */
package app.com.dictionary.lz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a character from its stroke outlines (SVG paths on a 1024 grid, y up, baseline at 900)
 * and, when animated, fills the strokes one after another along their medians.
 */
public class ChineseCharacterView extends View {
    private static final long STROKE_MILLIS = 500;
    private final List<Path> strokes = new ArrayList<>();
    private final List<Path> medians = new ArrayList<>();
    /**
     * Colour of strokes not yet written.
     */
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A wide round brush that, clipped to a stroke's outline, fills it as it travels along the
     * median.
     */
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Path segment = new Path();
    private ValueAnimator animator;
    /**
     * How many strokes are drawn: the whole part is done, the fraction is the stroke in progress.
     */
    private float progress;

    public ChineseCharacterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setColor(Color.LTGRAY);
        inkPaint.setColor(Color.BLACK);
        brushPaint.setColor(Color.BLACK);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        // 200 is in grid units, because the brush is drawn under the same scaling matrix as the
        // outlines.
        brushPaint.setStrokeWidth(200);
    }

    public void setStrokes(List<String> paths) {
        if (animator != null) {
            // Cancelling first stops a running animation from writing progress for the old
            // strokes.
            animator.cancel();
        }
        strokes.clear();
        for (String path : paths) {
            strokes.add(PathParser.createPathFromPathData(path));
        }
        // progress equal to the count shows every stroke inked.
        progress = strokes.size();
        invalidate();
    }

    /**
     * Medians must come in the same order as the strokes: onDraw pairs them by index and skips the
     * brush for a stroke that has none.
     */
    public void setMedians(List<List<List<Integer>>> points) {
        medians.clear();
        for (List<List<Integer>> line : points) {
            Path path = new Path();
            for (int i = 0; i < line.size(); i++) {
                float x = line.get(i).get(0);
                float y = line.get(i).get(1);
                // The first point starts the line, and each later point adds a straight segment to
                // it.
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            medians.add(path);
        }
    }

    /**
     * true writes the character again from its first stroke; false shows it whole.
     */
    public void setAnimate(Boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            progress = strokes.size();
            invalidate();
            return;
        }
        // With 5 strokes, progress runs linearly from 0 to 5 over 2500 ms, so each stroke takes
        // 500 ms.
        animator = ValueAnimator.ofFloat(0, strokes.size());
        animator.setDuration(STROKE_MILLIS * strokes.size());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            // Each frame stores the new value and redraws. Progress 2.4 means strokes 0 and 1 are
            // done and stroke 2 is 40% written.
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The largest square that fits, so the character keeps its proportions.
        float size = Math.min(getWidth(), getHeight());
        // The negative y scale flips the grid's upward y onto the canvas's downward y.
        matrix.setScale(size / 1024f, -size / 1024f);
        // Centres the square, then shifts so grid y 900 lands on the square's top and y -124 on
        // its bottom. In a 300 px square, for example, y 0 sits about 264 px down.
        matrix.postTranslate((getWidth() - size) / 2f, (getHeight() - size) / 2f + size * 900 / 1024f);
        canvas.save();
        canvas.concat(matrix);
        for (int i = 0; i < strokes.size(); i++) {
            Path stroke = strokes.get(i);
            // Stroke i is finished once i + 1 <= progress; at 2.4, strokes 0 and 1 are inked.
            if (i + 1 <= progress) {
                canvas.drawPath(stroke, inkPaint);
            } else {
                canvas.drawPath(stroke, outlinePaint);
                // At progress 2.4 only stroke 2 passes, being started but not finished. A stroke
                // with no median stays grey.
                if (i < progress && i < medians.size()) {
                    // The stroke in progress: a broad brush along its median, clipped to its outline.
                    PathMeasure measure = new PathMeasure(medians.get(i), false);
                    segment.reset();
                    // Takes the fraction progress - i of the median's length from its start, so
                    // 0.4 draws the first 40%.
                    measure.getSegment(0, measure.getLength() * (progress - i), segment, true);
                    canvas.save();
                    // The save and restore around the clip limit it to this one stroke.
                    canvas.clipPath(stroke);
                    canvas.drawPath(segment, brushPaint);
                    canvas.restore();
                }
            }
        }
        // Undoes the matrix so later drawing on this canvas is unscaled.
        canvas.restore();
    }
}
