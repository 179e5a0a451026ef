/*
 * Draws a bar chart of how many people fall into four fixed score bands. It shows a horizontal
 * grid, count labels on the left, band names under the bars, and a marker with the count above
 * each bar. setRangNums stores the counts and rescales the y-axis through setMaxNums, and onDraw
 * then reads the rows and labels it fills. Every draw step shares one Paint, so each step sets its
 * own colour, text size or shader before drawing. The axis maximum is always a multiple of the
 * 10-count row step and at least 50, so the grid divides into whole rows.
 */
package com.evrinix.weifeng.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试成绩统计,自定义柱状view
 */

public class ExamHistogramView extends View {

    /**
     * 上下间距
     */
    private int paddingTop;
    private int paddingBottom;
    private int histogramStartX;  //柱状,第一个柱状起点x坐标,也是坐标系的原点
    private int histogramWidth;   //每个柱状的宽度

    private Paint paint;
    private int rangRows;  //y轴每行的间隔
    private int rows;      //显示行数
    private List<String> rangLeft = new ArrayList<>();  //左边坐标
    private int columns;
    private int[] rangNums;  //分数段的对应人数
    private String[] rangScores;  //分数段
    /**
     * One gradient stop per colour. Because the positions array passed with it is null, the stops
     * are spread evenly from the top of a bar to its base.
     */
    private int[] colors = new int[]{Color.parseColor("#c8b5e5"), Color.parseColor("#a480d4"),
            Color.parseColor("#8451c7")};
    /**
     * Only a seed: init passes it through setMaxNums, which stores 60 instead. setRangNums later
     * replaces it with the scaled maximum of the data.
     */
    private int maxNums = 50;  //默认y轴最大50

    public ExamHistogramView(Context context) {
        super(context);
        init();
    }


    public ExamHistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExamHistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Must be set before setMaxNums runs further down, since the row arithmetic divides by it.
        rangRows = 10;
        rangScores = new String[]{"100分以上", "80-100分", "60-80分", "60分以下"};
        columns = rangScores.length;
        histogramWidth = AppUtils.dip2px(getContext(), 30);
        histogramStartX = AppUtils.dip2px(getContext(), 30);
        paddingTop = AppUtils.dip2px(getContext(), 0);
        paddingBottom = AppUtils.dip2px(getContext(), 20);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(AppUtils.dip2px(getContext(), 14));


        // Starts as all zeros, so until setRangNums is called the chart shows zero-height bars and
        // 0人 labels.
        rangNums = new int[rangScores.length];
        setMaxNums(maxNums);
        paint.setTypeface(Typeface.DEFAULT);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        // Plot height leaves out both paddings; the bottom padding is the strip that holds the
        // band names.
        int height = getHeight() - paddingTop - paddingBottom;

        canvas.translate(0, paddingTop);   //整体y轴 向下偏移paddingTop

        toDrawLinesAndText(canvas, width, height);
        toDrawBottomText(canvas, width, height);
        toDrawHistogramText(canvas, width, height);
        // Bars are drawn last, so they cover the grid lines they cross.
        toDrawHistogram(canvas, width, height);

    }

    /**
     * 绘制横线和坐标y轴的text
     *
     * @param canvas
     * @param width
     * @param height
     */
    private void toDrawLinesAndText(Canvas canvas, int width, int height) {
        int rowHeight = height / rows;

        paint.setColor(getResources().getColor(R.color.color_divide_line));
        paint.setTextSize(AppUtils.dip2px(getContext(), 14));
        canvas.drawLine(0, 0, width, 0, paint);  //绘制顶上那条线

        for (int i = 1; i <= rows; i++) {
            //设置坐标text
            paint.setColor(getResources().getColor(R.color.text_66));

            // Label i-1 is the maximum minus 10·i, drawn 2dp above grid line i. With a maximum of
            // 60, the first line below the top is labelled 50 and the bottom one 0.
            canvas.drawText(rangLeft.get(i - 1), AppUtils.dip2px(getContext(), 10),
                    rowHeight * i - AppUtils.dip2px(getContext(), 2), paint);   //y轴坐标的取值

            paint.setColor(getResources().getColor(R.color.color_divide_line));
            // The last line goes at height itself rather than rowHeight*rows. Integer division of
            // rowHeight can leave a few pixels over, and this keeps the base line at the plot's
            // bottom.
            if (i == rows) {  //最底下的line
                canvas.drawLine(0, height, width, height, paint);
            } else {
                canvas.drawLine(0, rowHeight * i, width, rowHeight * i, paint);
            }
        }
    }

    /**
     * 绘制底部text,  分数为x轴的值
     *
     * @param canvas
     * @param width
     * @param height
     */
    private void toDrawBottomText(Canvas canvas, int width, int height) {
        canvas.save();
        // Moves the origin to the plot's bottom-left, so the text y values below are offsets into
        // the bottom padding.
        canvas.translate(histogramStartX, height);

        paint.setColor(getResources().getColor(R.color.text_33));
        paint.setTextSize(AppUtils.dip2px(getContext(), 14));

        // Example: width 330px with a 30px start gives 300/4 = 75px per band, so a 45px label
        // starts 15px into its column.
        int columnWidth = (width - histogramStartX) / columns;  //每竖线距离
        for (int i = 0; i < columns; i++) {
            String txt = rangScores[i];
            int widh = getTextWidth(paint, txt);
            canvas.drawText(txt, 0, txt.length(), columnWidth * i + (columnWidth - widh) / 2,
                    paddingBottom / 2 + AppUtils.dip2px(getContext(), 4), paint);
        }

        canvas.restore();
    }


    /**
     * 绘制直方图
     *
     * @param canvas
     * @param width
     * @param height
     */
    private void toDrawHistogram(Canvas canvas, int width, int height) {
        canvas.save();
        canvas.translate(histogramStartX, 0);


        paint.setColor(getResources().getColor(R.color.color_divide_line));

        int columnWidth = (width - histogramStartX) / columns;  //每竖线距离
        // Left gap that centres a bar of histogramWidth inside its column.
        int columnStartOffetX = (columnWidth - histogramWidth) / 2;
        for (int i = 0; i < columns; i++) {
            // Height is proportional to the count against the axis maximum, with multiplication
            // before division to keep integer precision. For example, 35 people with maximum 70
            // and height 400 gives a 200px bar.
            int columnHeight = rangNums[i] * height / maxNums;


            //从柱顶到底部渐变, c8b5e5 - a480d4 - 8451c7
            LinearGradient linearGradient = new LinearGradient(0, height - columnHeight,
                    0, height, colors, null, Shader.TileMode.CLAMP);//渐变
            paint.setShader(linearGradient);

            canvas.drawRect(columnWidth * i + columnStartOffetX, height - columnHeight,
                    columnWidth * i + columnStartOffetX + histogramWidth, height, paint);

        }
        // Clears the shader because the Paint is shared; otherwise a shader, which overrides the
        // colour, would also paint the grid and text of the next frame.
        paint.setShader(null);
        canvas.restore();
    }

    /**
     * 绘制直方图上面的text
     *
     * @param canvas
     * @param width
     * @param height
     */
    private void toDrawHistogramText(Canvas canvas, int width, int height) {
        canvas.save();
        canvas.translate(histogramStartX, 0);


        paint.setTextSize(AppUtils.dip2px(getContext(), 10));
        paint.setColor(getResources().getColor(R.color.color_divide_line));

        int columnWidth = (width - histogramStartX) / columns;
        int columnStartOffetX = (columnWidth - histogramWidth) / 2;

        // The marker is centred on the bar, with its bottom offetTop above the bar top.
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_analysis_nums)).getBitmap();
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        int offetTop = AppUtils.dip2px(getContext(), 2);
        for (int i = 0; i < columns; i++) {
            int columnHeight = rangNums[i] * height / maxNums;
            //画图片
            int left = columnWidth * i + columnStartOffetX + (histogramWidth - bitWidth) / 2;
            int top = height - columnHeight - bitHeight;
            Rect srcRect = new Rect(0, 0, bitWidth, bitHeight);
            Rect desRect = new Rect(left, top - offetTop, left + bitWidth, top + bitHeight - offetTop);
            canvas.drawBitmap(bitmap, srcRect, desRect, paint);

            //图片上的text
            String txt = rangNums[i] + "人";
            Rect rect = new Rect();
            // Bounds cover every character but the last. The count text baseline then goes that
            // height plus offetTop above the bar top, so it overlaps the marker.
            paint.getTextBounds(txt, 0, txt.length() - 1, rect);
            int txtHeight = rect.height();
            int widh = getTextWidth(paint, txt);
            canvas.drawText(txt, 0, txt.length(),
                    columnWidth * i + columnStartOffetX + (histogramWidth - widh) / 2,
                    height - columnHeight - txtHeight - offetTop, paint);

        }

        canvas.restore();

    }

    /**
     * Sums each character's width rounded up, so the result can exceed the whole-string width by
     * under a pixel per character. Returns 0 for null or empty text.
     */
    private static int getTextWidth(Paint paint, String text) {
        int iRet = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    private void setMaxNums(int maxNums) {
        this.maxNums = toCoculatorMaxNums(maxNums);

        // Row count is the maximum over 10 rounded up. Since toCoculatorMaxNums always returns a
        // multiple of 10, this is exactly maximum/10.
        rows = this.maxNums % rangRows == 0 ? this.maxNums / rangRows : this.maxNums / rangRows + 1;  //显示行数
        rangLeft.clear();
        int base = this.maxNums;
        for (int i = 0; i < rows; i++) {
            // Subtracting before adding makes the first label the maximum minus 10 and the last 0;
            // the top line carries no label.
            base = base - rangRows;
            rangLeft.add(String.valueOf(base));
        }
    }

    /**
     * 计算maxnums
     *
     * @param maxNums
     * @return
     */
    private int toCoculatorMaxNums(int maxNums) {
        // Rounds up to a multiple of 10, adds one more row of headroom, and floors at 50. For
        // example, 23 gives 30+10=40, raised to 50; 57 gives 70; 60 gives 70.
        int flag = maxNums / rangRows + (maxNums % rangRows == 0 ? 0 : 1);
        int returnNum = rangRows * (flag + 1);

        if (returnNum < 50) {
            returnNum = 50;
        }

        return returnNum;
    }


    public void setPaddingTopAndBottom(int paddingTop, int paddingBottom) {
        // Arguments are in dp and are converted to pixels here.
        this.paddingTop = AppUtils.dip2px(getContext(), paddingTop);
        this.paddingBottom = AppUtils.dip2px(getContext(), paddingBottom);
        invalidate();
    }

    /**
     * 设置每个值
     *
     * @param rangNums
     */
    public boolean setRangNums(int[] rangNums) {
        boolean isRight = false;
        // Arrays shorter than the four bands are rejected and nothing changes. Longer arrays are
        // accepted: their extra values count toward the maximum but are not drawn, because columns
        // stays 4.
        if (rangNums.length >= rangScores.length) {

            // Keeps the caller's array reference, so later writes to that array show up on the
            // next draw.
            this.rangNums = rangNums;

            // The largest single count, not the total, sets the axis scale.
            int toMax = rangNums[0];
            for (int num : rangNums) {
                if (num > toMax) {
                    toMax = num;
                }
            }
            setMaxNums(toMax);

            invalidate();
            isRight = true;
        }


        return isRight;
    }
}
