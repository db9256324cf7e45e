/*
 * Renders a price number with a gold icon to its right into an off-screen bitmap. The constructor
 * sizes the text, the icon slot and the outline from the given height and loads the font and icon.
 * getPriceBitmap then shrinks the shared font size until the number plus the icon slot fits the
 * width, and paints a drop shadow, an outline, a white fill and the icon. onDraw adds nothing of
 * its own, and onMeasure reports the fixed size passed in.
 */
package com.tortalin.simulatorforcr.customviews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.tortalin.simulatorforcr.MainActivity;
import com.tortalin.simulatorforcr.R;

public class PriceView extends View {
    MainActivity mainActivity;
    public Paint textPaint;
    public Paint strokePaint;
    public Paint shadowPaint;
    public Paint iconPaint;
    public Bitmap goldIcon;
    int width, height;
    public float textSize = 0;
    /**
     * Width of the icon slot beside the number; the text is also pulled left by 2/5 of it.
     */
    public int textOffset = 0;
    public String text = "";

    public PriceView(Activity activity, int mWidth, int mHeight, int mPrice){
        super(activity);
        mainActivity = (MainActivity)activity;
        text = "" + mPrice;
        this.width = mWidth;
        this.height = mHeight;
        textSize = this.height * 0.85f;
        // Integer math with the multiply first, so a height of 79 gives 64 and a height of 60
        // gives 48.
        textOffset = this.height * 64 / 79;

        // 加载字体
        Typeface typeface = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/supercell_magic_0.ttf");

        // 文字
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);

        // 文字描边
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setTypeface(typeface);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Integer division, so a height of 60 gives a 5-pixel outline and a height of 79 gives 6.
        strokePaint.setStrokeWidth(this.height * 5/60);
        strokePaint.setTextSize(textSize);

        // 阴影
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setTypeface(typeface);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setTextSize(textSize);

        //贴图
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        goldIcon= BitmapFactory.decodeResource(activity.getResources(), R.drawable.shop_item_gold_icon);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public Bitmap getPriceBitmap(){
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 寻找文字大小
        int realTextSize = (int)(textSize + 1);
        // The loop below tries sizes downward from the whole part of textSize and keeps all three
        // paints in step. It stops once the text width plus the icon slot fits the width, or once
        // the size reaches 5. The paints keep that size after the call, while the next call starts
        // again from textSize.
        int realTextWidth;
        float realFontAscent, realFontDescent;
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

        }while(realTextWidth + textOffset > width && realTextSize > 5);

        // 开始绘制
        canvas.drawText(text,
                width / 2 - realTextWidth / 2 - 2 * textOffset / 5,
                height / 2 + (-realFontDescent - realFontAscent) / 2
                         + height * 4/69,
                strokePaint);
        // The call above draws this outline lowered by height*4/69 as a drop shadow. This one is
        // the outline at the true baseline, and the white fill comes last so it covers the inner
        // half of the stroke.
        canvas.drawText(text,
                width / 2 - realTextWidth / 2 - 2 * textOffset / 5,
                height / 2 + (-realFontDescent - realFontAscent) / 2,
                strokePaint);
        // The baseline is height/2 plus half of (-descent - ascent), which centers the
        // ascent-to-descent box. For example, ascent -50, descent 12 and height 79 give 39 + 19 =
        // 58.
        canvas.drawText(text,
                width / 2 - realTextWidth / 2- 2 * textOffset / 5,
                height / 2 + (-realFontDescent - realFontAscent) / 2,
                textPaint);
        // The icon is stretched to the full height in a slot textOffset wide. With width 200, text
        // width 80 and textOffset 64, the text runs from 35 to 115 and the icon spans 115 to 178.
        canvas.drawBitmap(goldIcon, null,
                        new Rect(width / 2 + realTextWidth / 2
                                - 2 * textOffset / 5,
                                0,
                                width / 2 + realTextWidth / 2
                                       + 3 * textOffset / 5,
                                height), iconPaint);
        //结束绘制
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.width, this.height);
    }

}
