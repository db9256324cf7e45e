/*
 * Draws a sector chart from a list of labels and values handed over at construction and held as
 * given. The constructor fixes the centre, radius, scale and paints once, so later edits to width,
 * height or values would not rescale it. Each onDraw paints a ring grid, sector borders, wedges
 * scaled against the largest value and a label block per sector. setProgressAngle() is the only
 * way to change the picture afterwards, and it requests a redraw. The host activity must be a
 * MainActivity, which supplies the assets the label font comes from.
 */
package com.tortalin.simulatorforcr.customviews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.tortalin.simulatorforcr.MainActivity;

import java.util.ArrayList;

/**
 * Category chart: one sector per value, the first centred at the top and the rest clockwise, each
 * reaching out as far as its value. Sectors are drawn only up to the progress angle (0 to 360), so
 * the chart can be swept in. Its size is fixed by the constructor, and onMeasure reports that size.
 */
public class CategoryChart extends View {
    /**
     * Set by a cast in the constructor and used there only to reach the assets.
     */
    MainActivity mainActivity;
    private int width, height;
    private int radius = 0;
    private int itemCount = 0;
    /**
     * Largest value times 1.15. It is 0 when the list is empty or no value is positive, and onDraw
     * then fills no sector.
     */
    private float maxValue = 0;
    /**
     * Starts at 360, so a chart that is never animated shows in full.
     */
    private float progressAngle = 360;
    Point center;
    private Paint axisPaint, gridPaint, sectorLinePaint;
    private Paint[] sectorFillPaints;
    private Paint labelPaint, valuePaint;
    private ArrayList<String> labels;
    private ArrayList<Float> values;

    /**
     * ARGB colours, reused in order by sector index modulo six, so a seventh sector takes the
     * first colour again.
     */
    private static final int[] sectorColors = {0xAAFF8F52, 0xAA68F24D, 0xAA4DB8F2, 0xAAF2D64D, 0xAAC46BF2, 0xAAF24D7A};

    public CategoryChart(Activity activity, int mWidth, int mHeight,
                         ArrayList<String> dataName, ArrayList<Float> dataValue){
        super(activity);

        // A ClassCastException here if the activity is not a MainActivity.
        mainActivity = (MainActivity)activity;

        this.width = mWidth;
        this.height = mHeight;
        center = new Point(width / 2, height / 2);
        // Same outer ring as RadarChartView: 35% of the width
        radius = (width * 14 / 40);
        labels = dataName;
        values = dataValue;
        itemCount = values.size();
        // Starts from 0, so negative values never raise maxValue.
        for(int i = 0; i < values.size(); i++){
            float num = values.get(i);
            if(num > maxValue){
                maxValue = num;
            }
        }
        // The largest sector reaches about 87% of the radius. With all values 0 nothing is filled.
        maxValue = maxValue * 1.15f;

        Typeface typeface = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/supercell_magic_0.ttf");

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setStyle(Paint.Style.STROKE);
        // The +1 keeps lines visible on small charts. Radius 140 gives 140 / 200 = 0, so the width
        // is 1.
        axisPaint.setStrokeWidth(radius / 200 + 1);
        axisPaint.setColor(0x33000000);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(radius / 100 + 1);
        gridPaint.setColor(0x33000000);

        sectorLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sectorLinePaint.setStyle(Paint.Style.STROKE);
        sectorLinePaint.setStrokeWidth(radius / 100 + 1);
        sectorLinePaint.setColor(0x55FFFFFF);

        sectorFillPaints = new Paint[sectorColors.length];
        for(int i = 0; i < sectorColors.length; i++){
            sectorFillPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            sectorFillPaints[i].setStyle(Paint.Style.FILL);
            sectorFillPaints[i].setColor(sectorColors[i]);
        }

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Sized from the radius, e.g. 14 for radius 140, so text scales with the chart.
        labelPaint.setTextSize(radius / 10);
        labelPaint.setColor(0xBB000000);
        labelPaint.setTypeface(typeface);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextSize(radius / 8);
        valuePaint.setColor(0x99000000);
        valuePaint.setTypeface(typeface);
    }

    public void setProgressAngle(float angle){
        // Clamps to 0..360. A value of 400 draws the full chart and -10 draws no sectors.
        progressAngle = Math.max(0, Math.min(360, angle));
        // invalidate() only schedules onDraw; nothing is drawn in this call.
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Grid
        for (int i = 0; i < 10; i++) {
            Paint paint = (i%2 != 0)? axisPaint : gridPaint;
            canvas.drawCircle(center.x, center.y, radius * (i + 1) / 10, paint);
        }
        // Without values only the grid is drawn. This also keeps 360f / itemCount and getPointAt
        // from dividing by zero.
        if (itemCount == 0) {
            return;
        }

        float sectorAngle = 360f / itemCount;
        // Sector borders
        for (int i = 0; i < itemCount; i++) {
            // Index i - 0.5 falls on the boundary between sector i - 1 and sector i.
            Point point = getPointAt(i - 0.5f, radius);
            canvas.drawLine(center.x, center.y, point.x, point.y, axisPaint);
        }

        // Sectors, swept clockwise from the left border of the first one
        for (int i = 0; i < itemCount; i++) {
            // The progress angle is spent sector by sector. With 4 items (90° each) and progress
            // 135, sector 0 sweeps 90, sector 1 sweeps 45, and sector 2 gets -45 and is skipped.
            float sweep = Math.min(sectorAngle, progressAngle - i * sectorAngle);
            // The maxValue test stops the division below from running on a zero scale.
            if (sweep <= 0 || maxValue <= 0) {
                continue;
            }
            // With radius 140 and a largest value of 10, maxValue is 11.5, so a value of 10
            // reaches about 121.7.
            float r = radius * values.get(i) / maxValue;
            RectF oval = new RectF(center.x - r, center.y - r, center.x + r, center.y + r);
            // Canvas angles run clockwise from three o'clock, so -90 is the top. Subtracting half
            // a sector centres sector 0 on the top.
            float startAngle = -90 - sectorAngle / 2 + i * sectorAngle;
            Paint fillPaint = sectorFillPaints[i % sectorFillPaints.length];
            // useCenter true closes the arc into a wedge. The same wedge is drawn twice, filled
            // and then outlined.
            canvas.drawArc(oval, startAngle, sweep, true, fillPaint);
            canvas.drawArc(oval, startAngle, sweep, true, sectorLinePaint);
        }

        // Labels and values, placed as in RadarChartView
        for (int i = 0; i < itemCount; i++) {
            int borderSpace = radius / 16;
            // A sector without a label gets a blank, so labels may be fewer than values.
            String label = i < labels.size() ? labels.get(i) : " ";
            // The cast truncates the shown value, so 7.9 shows as "7".
            String scoreStr = Integer.toString((int)values.get(i).floatValue());
            // Labels sit 6% outside the outer ring, on the middle of their sector.
            Point point = getPointAt(i, (int) (1.06 * radius));
            String text1 = " ", text2 = " ";
            // A label splits on "#" into at most two lines
            String[] labelLines = label.split("#");
            // Above the centre a one-line label goes into text2, which is drawn nearest the value.
            // Below the centre it goes into text1, which is likewise drawn nearest the value. A
            // label with more than two parts leaves both lines blank.
            if (point.y < center.y) {
                if (labelLines.length == 1) {
                    text2 = labelLines[0];
                } else if (labelLines.length == 2) {
                    text1 = labelLines[0];
                    text2 = labelLines[1];
                }
            } else if (labelLines.length == 1) {
                text1 = labelLines[0];
            } else if (labelLines.length == 2) {
                text1 = labelLines[0];
                text2 = labelLines[1];
            }
            Rect text1Bounds = new Rect(), text2Bounds = new Rect(), scoreBounds = new Rect();
            labelPaint.getTextBounds(text1, 0, text1.length(), text1Bounds);
            int text1Width = text1Bounds.width();
            int text1Height = text1Bounds.height();
            labelPaint.getTextBounds(text2, 0, text2.length(), text2Bounds);
            int text2Width = text2Bounds.width();
            int text2Height = text2Bounds.height();
            valuePaint.getTextBounds(scoreStr, 0, scoreStr.length(), scoreBounds);
            int scoreWidth = scoreBounds.width();
            int scoreHeight = scoreBounds.height();
            // Gaps follow the value's text height, so spacing scales with text size.
            int scoreGap = scoreHeight * 1 / 4;
            int textGap = scoreHeight * 2 / 4;

            // drawText takes a baseline y. Above the centre the value, text2 and text1 stack
            // upward from the point. Below the centre they stack downward, adding each line's
            // height first so the glyphs clear the line above.
            if (point.y < center.y) {
                canvas.drawText(scoreStr, point.x - scoreWidth / 2,
                        point.y - borderSpace, valuePaint);
                canvas.drawText(text2, point.x - text2Width / 2,
                        point.y - borderSpace - scoreHeight - textGap, labelPaint);
                canvas.drawText(text1, point.x - text1Width / 2,
                        point.y - borderSpace - scoreHeight - textGap - text2Height - scoreGap, labelPaint);
            } else {
                canvas.drawText(scoreStr, point.x - scoreWidth / 2,
                        point.y + borderSpace + scoreHeight, valuePaint);
                canvas.drawText(text1, point.x - text1Width / 2,
                        point.y + borderSpace + scoreHeight + textGap + text1Height, labelPaint);
                canvas.drawText(text2, point.x - text2Width / 2,
                        point.y + borderSpace + scoreHeight + textGap + text1Height + scoreGap + text2Height, labelPaint);
            }
        }
    }

    // Point at distance r in the middle of sector index (fractions allowed), clockwise from the top
    private Point getPointAt(float index, float r) {
        // Index 0 maps to -90°, the top. With 4 items, index 1 maps to 0°, the right.
        double radians = (360f / itemCount * index - 90) * Math.PI / 180;
        // Screen y grows downward, so a positive sine moves down and increasing index runs
        // clockwise.
        return new Point(center.x + (int) (r * Math.cos(radians)), center.y + (int) (r * Math.sin(radians)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever super measured, so parent constraints never change the size set in
        // the constructor.
        this.setMeasuredDimension(this.width, this.height);
    }

}
