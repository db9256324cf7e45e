/*
 * Renders a single line of text into an off-screen bitmap with left, center or right alignment. It
 * draws an optional outline lowered as a drop shadow, an outline at the baseline, and a fill in
 * the given color. The constructor turns the size and padding ratios into pixels.
 * getUniversalBitmap shrinks the font until the text fits between the paddings, then draws it.
 * onDraw adds nothing of its own, and onMeasure reports the stored size.
 */
package com.tortalin.simulatorforcr.customviews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.tortalin.simulatorforcr.MainActivity;

public class TextBitmapView extends View {
    MainActivity mainActivity;
    public Paint textPaint;
    public Paint strokePaint;
    public Paint shadowPaint;
    public Paint extraPaint;
    int width, height;
    public float textSize = 0;
    /**
     * alignment must be exactly Center, Left or Right; any other value yields a blank bitmap of
     * the right size.
     */
    public String text = "", alignment = "Center";
    public int padding = 0;
    /**
     * The constructor does not set autoWidth. When it is set to true before getUniversalBitmap,
     * the bitmap width becomes the text width plus both paddings.
     */
    public boolean autoWidth = false, withShadow = true;

    public TextBitmapView(Activity activity, int mWidth, int mHeight, String mText, int mColor,
                          float mSizeRatio, String mAlignment, float mPaddingRatio, boolean mWithShadow){
        super(activity);
        mainActivity = (MainActivity)activity;

        text = mText;
        this.width = mWidth;
        this.height = mHeight;
        // The ratios are fractions of the view. mSizeRatio 0.6 with height 50 gives a text size of
        // 30, and mPaddingRatio 0.05 with width 200 gives 10 pixels of padding on each side.
        textSize = this.height * mSizeRatio;
        padding = (int)(this.width * mPaddingRatio);
        alignment = mAlignment;
        withShadow = mWithShadow;

        // 加载字体
        Typeface typeface = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/supercell_magic_0.ttf");

        // 文字
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        textPaint.setColor(mColor);
        textPaint.setTextSize(textSize);

        // 文字描边
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setTypeface(typeface);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Integer division, so a height of 50 gives a 4-pixel outline.
        strokePaint.setStrokeWidth(this.height * 5/60);
        strokePaint.setTextSize(textSize);

        // 阴影
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setTypeface(typeface);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setTextSize(textSize);

        extraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public Bitmap getUniversalBitmap(){
        // 寻找文字大小
        int realTextSize = (int)(textSize + 1);
        int realTextWidth;
        float realFontAscent, realFontDescent;
        // Shrinks all three paints together from the truncated textSize until the text fits the
        // width minus a padding on each side. It stops at size 5.
        do{
            realTextSize--;
            textPaint.setTextSize(realTextSize);
            strokePaint.setTextSize(realTextSize);
            shadowPaint.setTextSize(realTextSize);

            Rect realTextBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), realTextBounds);

            realTextWidth = realTextBounds.width();
            realFontAscent = textPaint.ascent();
            realFontDescent = textPaint.descent();

        }while(realTextWidth > width - padding - padding && realTextSize > 5);
        // 确定位图
        if(autoWidth) { width = realTextWidth + padding + padding; }
        // By this point, width may already have been replaced by the text width plus padding. The
        // new value stays in the field, so later calls and onMeasure use it too.
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 开始绘制
        if(alignment.equals("Center")){
            // Center ignores padding. With a shadow, the outline is drawn twice, once lowered by
            // height*4/69, before the fill; without a shadow, only the fill is drawn.
            if(withShadow) {
                canvas.drawText(text,
                        width / 2 - realTextWidth / 2,
                        height / 2 + (-realFontDescent - realFontAscent) / 2
                                + height * 4 / 69,
                        strokePaint);
                canvas.drawText(text,
                        width / 2 - realTextWidth / 2,
                        height / 2 + (-realFontDescent - realFontAscent) / 2,
                        strokePaint);
            }
            // The baseline centers the ascent-to-descent box vertically, and the fill comes after
            // the outlines so it covers their inner half.
            canvas.drawText(text,
                    width / 2 - realTextWidth / 2,
                    height / 2 + (-realFontDescent - realFontAscent) / 2,
                    textPaint);
        }else if(alignment.equals("Left")){
            // Left alignment starts the text at the padding.
            if(withShadow) {
                canvas.drawText(text,
                        padding,
                        height / 2 + (-realFontDescent - realFontAscent) / 2
                                + height * 4 / 69,
                        strokePaint);
                canvas.drawText(text,
                        padding,
                        height / 2 + (-realFontDescent - realFontAscent) / 2,
                        strokePaint);
            }
            canvas.drawText(text,
                    padding,
                    height / 2 + (-realFontDescent - realFontAscent) / 2,
                    textPaint);
        }else if(alignment.equals("Right")){
            // Right alignment ends the text at width minus padding, so width 200, padding 10 and
            // text width 120 put the start at 70.
            if(withShadow) {
                canvas.drawText(text,
                        width - padding - realTextWidth,
                        height / 2 + (-realFontDescent - realFontAscent) / 2
                                + height * 4 / 69,
                        strokePaint);
                canvas.drawText(text,
                        width - padding - realTextWidth,
                        height / 2 + (-realFontDescent - realFontAscent) / 2,
                        strokePaint);
            }
            canvas.drawText(text,
                    width - padding - realTextWidth,
                    height / 2 + (-realFontDescent - realFontAscent) / 2,
                    textPaint);
        }
        //结束绘制
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.width, this.height);
    }

}
