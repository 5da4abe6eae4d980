// Stand-in for antonkozyriatskyi:circular-progress-indicator (not served by any registry): only what the app calls.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top by currentProgress / maxProgress, over a background ring,
 * with the percentage in its centre and an optional dot at the end of the arc.
 */
public class CircularProgressIndicator extends View {
    private double maxProgress = 100.0;
    private double currentProgress = 0.0;
    private boolean shouldDrawDot = true;
    private boolean fillBackgroundEnabled = false;
    private int progressColor = Color.BLUE;
    private int progressBackgroundColor = Color.LTGRAY;
    private int dotColor = Color.BLUE;
    private int textColor = Color.BLACK;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    /**
     * Attributes in attrs reach only View here, so colours, dot and text settings keep the field
     * defaults until a setter runs; the library instead reads them from its XML attributes.
     */
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public double getMaxProgress() { return maxProgress; }
    public void setMaxProgress(double maxProgress) { this.maxProgress = maxProgress; invalidate(); }

    public double getCurrentProgress() { return currentProgress; }
    public void setCurrentProgress(double currentProgress) { this.currentProgress = currentProgress; invalidate(); }

    public void setProgress(double currentProgress, double maxProgress) {
        this.maxProgress = maxProgress;
        this.currentProgress = currentProgress;
        invalidate();
    }

    public boolean getShouldDrawDot() { return shouldDrawDot; }
    public void setShouldDrawDot(boolean shouldDrawDot) { this.shouldDrawDot = shouldDrawDot; invalidate(); }

    public boolean isFillBackgroundEnabled() { return fillBackgroundEnabled; }
    public void setFillBackgroundEnabled(boolean fillBackgroundEnabled) { this.fillBackgroundEnabled = fillBackgroundEnabled; invalidate(); }

    public int getProgressColor() { return progressColor; }
    public void setProgressColor(int progressColor) { this.progressColor = progressColor; invalidate(); }

    public int getProgressBackgroundColor() { return progressBackgroundColor; }
    public void setProgressBackgroundColor(int progressBackgroundColor) { this.progressBackgroundColor = progressBackgroundColor; invalidate(); }

    public int getDotColor() { return dotColor; }
    public void setDotColor(int dotColor) { this.dotColor = dotColor; invalidate(); }

    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        // The stroke is always a tenth of the smaller side (a 100 px view gives 10 px), whereas
        // the library takes its width from attributes or a setter.
        float stroke = size / 10f;
        bounds.set(stroke, stroke, size - stroke, size - stroke);
        double fraction = maxProgress > 0 ? Math.max(0.0, Math.min(1.0, currentProgress / maxProgress)) : 0.0;

        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(progressBackgroundColor);
        arcPaint.setStyle(fillBackgroundEnabled ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawArc(bounds, 0f, 360f, false, arcPaint);

        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(progressColor);
        float sweep = (float) (360.0 * fraction);
        canvas.drawArc(bounds, -90f, sweep, false, arcPaint);

        if (shouldDrawDot && fraction > 0) {
            double angle = Math.toRadians(sweep - 90.0);
            float radius = bounds.width() / 2f;
            arcPaint.setStyle(Paint.Style.FILL);
            arcPaint.setColor(dotColor);
            canvas.drawCircle((float) (bounds.centerX() + radius * Math.cos(angle)),
                    (float) (bounds.centerY() + radius * Math.sin(angle)), stroke, arcPaint);
        }

        textPaint.setColor(textColor);
        textPaint.setTextSize(size / 5f);
        canvas.drawText(Math.round(fraction * 100) + "%", bounds.centerX(),
                bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
