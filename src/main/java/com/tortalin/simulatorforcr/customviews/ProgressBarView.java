/*
 * Draws a horizontal pill-shaped progress bar: a translucent rounded track across the whole view,
 * and a filled bar with round ends whose length follows a percentage. setProgress stores the value
 * and schedules a redraw. onDraw rebuilds every shape from width, height and progress each time,
 * and onMeasure reports the fixed size from the constructor.
 */
package com.tortalin.simulatorforcr.customviews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.tortalin.simulatorforcr.MainActivity;

public class ProgressBarView extends View {
    int width, height;
    float progress = 30;
    int trackLength;
    MainActivity mainActivity;
    public Paint progressPaint;
    public Paint backgroundPaint;

    public ProgressBarView(Activity activity, int mWidth, int mHeight){
        super(activity);

        mainActivity = (MainActivity)activity;

        this.width = mWidth;
        this.height = mHeight;
        // Distance between the centers of the two end caps, each a half-circle of radius height/2.
        this.trackLength = this.width - this.height;

        progressPaint = new Paint();
        progressPaint.setColor(0xFF54FF00); // 进度条颜色
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true); // 设置抗锯齿（否则圆弧会很锯齿）

        backgroundPaint = new Paint();
        backgroundPaint.setColor(0x33FFFFFF); // 填充背景
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算进度条相关属性
        int margin = height / 2;
        // Right end of the fill for a progress of 0 to 100. Width 200, height 20 and progress 30
        // give 180*30/100 + 10 = 64, so the fill with its round ends covers 0 to 74. At 100 it
        // reaches the far cap center at width - height/2, and at 0 both circles coincide at the
        // left cap.
        int max = (int) (trackLength * progress / 100) + margin;

        //矩形
        Rect progRect = new Rect(margin, 0, max, height);

        // Outlines the track: the top edge, the right half-circle swept clockwise from its top,
        // the bottom edge back to the left, then the left half-circle back up to the start.
        Path path = new Path();
        path.moveTo(margin, 0);
        path.lineTo(trackLength + margin, 0);
        path.arcTo(new RectF(trackLength + margin - height / 2, 0, trackLength + margin + height / 2, height), -90, 180);
        path.lineTo(margin, height);
        path.arcTo(new RectF(margin - height / 2, 0, margin + height / 2, height), 90, 180);

        //进度条
        canvas.drawPath(path, backgroundPaint); // 画进度条背景
        canvas.drawRect(progRect, progressPaint); // 画进度条
        canvas.drawCircle(margin, height / 2, height / 2, progressPaint); // 画进度条圆头
        canvas.drawCircle(max, height / 2, height / 2, progressPaint); // 画进度条圆尾
    }

    public void setProgress(int progress){
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.width, this.height);
    }

}
