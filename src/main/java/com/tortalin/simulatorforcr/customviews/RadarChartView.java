/*
 * Draws a radar chart with one axis per label: ten concentric rings, axis lines ending in small
 * dots, a polygon through the scaled values, and each value with its label beyond the axis end.
 * The constructor stores the two parallel lists, scales the chart to the width and derives the
 * ring scale from the largest value. onDraw recomputes every point through getPointAt on each
 * draw. The line and fill colors start fully transparent, so the polygon stays invisible until
 * setChartLineColor and setChartFillColor are called, and those setters take effect on the next
 * draw without requesting one.
 */
package com.tortalin.simulatorforcr.customviews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.tortalin.simulatorforcr.MainActivity;

import java.util.ArrayList;

public class RadarChartView extends View {
    MainActivity mainActivity;
    private int width, height;
    private int radius = 0;
    private int chartLineColor = 0x00000000, chartFillColor = 0x00000000;
    private int valueTextColor = 0x00000000;
    private int itemCount = 0;
    private float maxValue = 0;
    Point center;
    private Paint axisPaint, gridPaint, pointFillPaint, chartLinePaint, chartFillPaint;
    private Paint labelPaint, valuePaint;
    private ArrayList<String> labels;
    private ArrayList<Float> values;

    public RadarChartView(Activity activity, int mWidth, int mHeight,
                          ArrayList<String> dataName, ArrayList<Float> dataValue){
        super(activity);

        mainActivity = (MainActivity)activity;

        this.width = mWidth;
        this.height = mHeight;
        center = new Point(width / 2, height / 2);
        // The radius is 35% of the width; axis ends sit at 1.06 times it and the labels are drawn
        // beyond them.
        radius = (width * 14 / 40);
        labels = dataName;
        values = dataValue;
        // The axis count comes from labels, but drawing walks values and reads labels and axis
        // ends at the same indices, so both lists need the same length.
        itemCount = labels.size();
        //getting max
        for(int i = 0; i < values.size(); i++){
            float num = values.get(i);
            if(num > maxValue){
                maxValue = num;
            }
        }
        // Adds 15% headroom above the largest value, then truncates. A largest value of 80 gives
        // 92, so that value is drawn at 80/92 of the radius.
        maxValue = (int)(maxValue * 1.15);

        Typeface typeface = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/supercell_magic_0.ttf");

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(radius / 200 + 1);
        axisPaint.setColor(0x33000000);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(radius / 100 + 1);
        gridPaint.setColor(0x33000000);

        pointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointFillPaint.setStyle(Paint.Style.FILL);
        pointFillPaint.setColor(0xFFFFFFFF);

        chartLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chartLinePaint.setStyle(Paint.Style.STROKE);
        chartLinePaint.setStrokeWidth(radius / 100 + 1);
        chartLinePaint.setColor(chartLineColor);

        chartFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chartFillPaint.setStyle(Paint.Style.FILL);
        chartFillPaint.setColor(chartFillColor);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(radius / 10);
        labelPaint.setColor(0xBB000000);
        labelPaint.setTypeface(typeface);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextSize(radius / 8);
        valuePaint.setColor(0x99000000);
        valuePaint.setTypeface(typeface);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制网格
        for (int i = 0; i < 10; i++) {
            // Odd i uses the axis paint (radius/200 + 1) and even i the grid paint (radius/100 +
            // 1). With radius 140, the rings at 1, 3, 5, 7 and 9 tenths are 2 pixels wide, and the
            // even tenths, including the outer ring, are 1 pixel wide.
            Paint paint = (i%2 != 0)? axisPaint : gridPaint;
            canvas.drawCircle(center.x, center.y, radius * (i + 1) / 10, paint);
        }
        // 绘制轴
        ArrayList<Point> labelPoints = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            // The axis ends are kept for placing the text, which looks them up by value index.
            Point point = getPointAt(i, (int) (1.06 * radius));
            labelPoints.add(point);

            int pointRadius = radius / 40;
            // 绘制轴线
            canvas.drawLine(center.x, center.y, point.x, point.y, axisPaint);
            // 绘制点
            canvas.drawCircle(point.x, point.y, pointRadius, pointFillPaint);
            // The white fill goes first and the grid stroke on top, which gives an outlined dot.
            canvas.drawCircle(point.x, point.y, pointRadius, gridPaint);
        }
        // 绘制数据区域
        ArrayList<Point> valuePoints = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i);
            // Scaled distance from the center: with radius 140 and maxValue 92, a value of 80
            // lands 121.7 pixels out before it is truncated into a point.
            valuePoints.add(getPointAt(i, radius * value / maxValue));
        }
        Path valuePath = new Path();
        for (int i = 0; i < valuePoints.size(); i++) {
            Point point = valuePoints.get(i);
            if (i == 0) {
                valuePath.moveTo(point.x, point.y);
            } else {
                valuePath.lineTo(point.x, point.y);
            }
            // The last point closes the shape back to the first, so the fill and the outline drawn
            // next share one closed polygon.
            if (i == valuePoints.size() - 1) {
                valuePath.lineTo(valuePoints.get(0).x, valuePoints.get(0).y);
            }
        }
        canvas.drawPath(valuePath, chartFillPaint);
        canvas.drawPath(valuePath, chartLinePaint);
        // 绘制文本
        for (int i = 0; i < values.size(); i++) {
            int borderSpace = radius / 16;
            String label = labels.get(i);
            int scoreValue = (int)values.get(i).floatValue();
            Point point = labelPoints.get(i);
            String scoreStr = Integer.toString(scoreValue);
            String text1 = " ", text2 = " ";
            String[] labelLines = label.split("#");
            // A label may hold two lines separated by '#'. Above center, a single line goes in
            // text2, next to the score; at or below center it goes in text1, again next to the
            // score. Labels with three or more parts leave both lines blank.
            if (point.y < center.y) {
                //正上方或上半部分
                if (labelLines.length == 1) {
                    text1 = " ";
                    text2 = labelLines[0];
                } else if (labelLines.length == 2) {
                    text1 = labelLines[0];
                    text2 = labelLines[1];
                }
            } else if (labelLines.length == 1) {
                //正下方或下半部分
                text1 = labelLines[0];
                text2 = " ";
            } else if (labelLines.length == 2) {
                text1 = labelLines[0];
                text2 = labelLines[1];
            }
            //Bounds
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
            //Draw up or down
            int scoreGap = scoreHeight * 1 / 4;
            int textGap = scoreHeight * 2 / 4;

            // drawText places the baseline. Above the point, the score's baseline sits borderSpace
            // up, and each line stacks upward by its height plus a gap. Below, the score height is
            // added first so the score's top starts borderSpace down.
            if (point.y < center.y) {
                //正上方或上半部分
                canvas.drawText(scoreStr, point.x - scoreWidth / 2,
                        point.y - borderSpace, valuePaint);
                canvas.drawText(text2, point.x - text2Width / 2,
                        point.y - borderSpace - scoreHeight - textGap, labelPaint);
                canvas.drawText(text1, point.x - text1Width / 2,
                        point.y - borderSpace - scoreHeight - textGap - text2Height - scoreGap, labelPaint);
            } else {
                //正下方或下半部分
                canvas.drawText(scoreStr, point.x - scoreWidth / 2,
                        point.y + borderSpace + scoreHeight , valuePaint);
                canvas.drawText(text1, point.x - text1Width / 2,
                        point.y + borderSpace + scoreHeight + textGap + text1Height, labelPaint);
                canvas.drawText(text2, point.x - text2Width / 2,
                        point.y + borderSpace + scoreHeight + textGap + text1Height + scoreGap + text2Height, labelPaint);
            }

        }
    }

    public Point getPointAt(int index, float r) {
        //顺时针旋转
        float rotate = 360f / itemCount * index - 90;
        if (rotate < 0) rotate += 360;

        double radians = rotate * Math.PI / 180;
        double dx = Math.cos(radians);
        double dy = Math.sin(radians);
        // The offsets are truncated toward zero to whole pixels.
        return new Point(center.x + (int) (r * dx), center.y + (int) (r * dy));
    }

    public void setChartLineColor(int chartLineColor){
        this.chartLineColor = chartLineColor;
        this.chartLinePaint.setColor(this.chartLineColor);
    }

    public void setChartFillColor(int chartFillColor){
        this.chartFillColor = chartFillColor;
        this.chartFillPaint.setColor(this.chartFillColor);
    }

    public void setValueTextColor(int valueTextColor){
        this.valueTextColor = valueTextColor;
        this.valuePaint.setColor(this.valueTextColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.width, this.height);
    }

}
