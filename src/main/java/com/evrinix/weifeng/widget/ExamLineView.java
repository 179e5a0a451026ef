/*
 * Draws one person's scores over time as a line chart: a grid with score labels on the left, dates
 * along the bottom, and a polyline whose points show their score. setMaxScore fixes the axis
 * maximum, step and rows. setDatas stores a reversed copy of the data and sets the column count.
 * onDraw draws nothing until setMaxScore has run, and only the grid until non-empty data is set;
 * each setter triggers a redraw.
 */
package com.evrinix.weifeng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ExamLineBean;
import com.evrinix.weifeng.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人成绩统计折线图view
 */

public class ExamLineView extends View {

    /**
     * 上下间距
     */
    private int paddingTop;
    private int paddingBottom;
    private int histogramStartX;  //第一列起点x坐标,也是坐标系的原点

    private Paint paint;
    private int rows;      //显示行数
    private List<String> rangLeft = new ArrayList<>();  //左边坐标
    private int columns;

    private List<ExamLineBean> beans = new ArrayList<>();  //折线集合
    /**
     * Used by toDrawLine until setMaxScore replaces it. The grid still stays blank until then,
     * because rows is 0.
     */
    private int maxScore = 150;     //默认y轴最大150分
    private int rangScore = 15;     //默认间隔15

    public ExamLineView(Context context) {
        super(context);
        init();
    }

    public ExamLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExamLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        histogramStartX = AppUtils.dip2px(getContext(), 30);
        paddingTop = AppUtils.dip2px(getContext(), 10);
        paddingBottom = AppUtils.dip2px(getContext(), 20);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(AppUtils.dip2px(getContext(), 14));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight() - paddingTop - paddingBottom;

        // rows stays 0 until setMaxScore runs, which also guards the division by rows in
        // toDrawLinesAndText. columns guards the column-width divisions.
        if (rows > 0) {
            canvas.translate(0, paddingTop);   //整体y轴 向下偏移paddingTop

            toDrawLinesAndText(canvas, width, height);

            if (columns > 0) {
                toDrawBottomText(canvas, width, height);
                toDrawLine(canvas, width, height);
            }

        }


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
        // Lines are drawn as 1px-high rectangles. Row i's line is at rowHeight*i, with its label
        // 2dp above it.
        canvas.drawRect(0, 0, width, 1, paint);  //绘制顶上那条线

        for (int i = 1; i <= rows; i++) {
            //设置坐标text
            paint.setColor(getResources().getColor(R.color.text_66));

            canvas.drawText(rangLeft.get(i - 1), AppUtils.dip2px(getContext(), 10),
                    rowHeight * i - AppUtils.dip2px(getContext(), 2), paint);   //y轴坐标的取值

            paint.setColor(getResources().getColor(R.color.color_divide_line));

            canvas.drawRect(0, rowHeight * i, width, rowHeight * i + 1, paint);
        }
    }


    /**
     * 绘制底部text,  日期为x轴的值
     *
     * @param canvas
     * @param width
     * @param height
     */
    private void toDrawBottomText(Canvas canvas, int width, int height) {
        canvas.save();
        canvas.translate(histogramStartX, height);

        paint.setColor(getResources().getColor(R.color.text_33));

        // Each date is centred in its column, with its baseline 4dp below the middle of the bottom
        // padding.
        int columnWidth = (width - histogramStartX) / columns;  //每竖线距离
        for (int i = 0; i < columns; i++) {
            String txt = beans.get(i).date;
            int widh = getTextWidth(paint, txt);
            canvas.drawText(txt, 0, txt.length(), columnWidth * i + (columnWidth - widh) / 2,
                    paddingBottom / 2 + AppUtils.dip2px(getContext(), 4), paint);
        }

        canvas.restore();
    }

    /**
     * 绘制中间折线
     *
     * @param canvas
     * @param width
     * @param height
     */
    private void toDrawLine(Canvas canvas, int width, int height) {

        canvas.save();
        // Origin moves to the plot's bottom-left, so points above the base line have negative y.
        canvas.translate(histogramStartX, height);


        int lineWidth = (width - histogramStartX) / columns;  //每线间距
        Path path = new Path();
        for (int i = 0; i < columns; i++) {
            // Points sit at column centres. With 300px and 4 columns, lineWidth is 75 and x is 37,
            // 112, 187 and 262.
            int x = +lineWidth * i + lineWidth / 2;
            // The score is scaled against maxScore and negated. For example, height 300, score 90
            // and maximum 150 gives y = -180, which is 180px above the base line.
            int y = (int) (-1 * height * beans.get(i).scores) / maxScore;

            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }

        paint.setColor(Color.parseColor("#86ff8da0"));
        // Stroke style and width stay on the shared Paint; the next loop switches back to FILL for
        // the labels and dots.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AppUtils.dip2px(getContext(), 2));
        canvas.drawPath(path, paint);

        //画折线上的点和text
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < columns; i++) {
            // Recomputed exactly as for the path, so the labels and dots land on the line's
            // vertices.
            int x = +lineWidth * i + lineWidth / 2;
            int y = (int) (-1 * height * beans.get(i).scores) / maxScore;

            //折线每个点的分数和text
            paint.setColor(Color.parseColor("#333333"));
            String score = beans.get(i).scores + "分";

            Rect rect = new Rect();
            // Height is measured without the final 分. The label's baseline sits that far above the
            // point, and the text is centred on it.
            paint.getTextBounds(score, 0, score.length() - 1, rect);
            int txtHeight = rect.height();

            int widh = getTextWidth(paint, score);
            canvas.drawText(score, 0, score.length(), x - widh / 2, y - txtHeight, paint);

            //画点
            paint.setColor(Color.parseColor("#ff8da0"));   //圆心颜色
            // A 4dp dot overdrawn by a 2dp white dot leaves a coloured ring with a white centre.
            canvas.drawCircle(x, y, AppUtils.dip2px(getContext(), 4), paint);  //圆心

            paint.setColor(Color.parseColor("#ffffff"));   //白色填充
            canvas.drawCircle(x, y, AppUtils.dip2px(getContext(), 2), paint);
        }


        canvas.restore();


    }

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


    /**
     * 设置数据
     *
     * @param datas scores是分数
     */
    public void setDatas(List<ExamLineBean> datas) {
        // Old data is cleared first, so null or an empty list leaves columns at 0 and only the
        // grid is drawn.
        beans.clear();

        if (datas != null && datas.size() > 0) {

            reverseBeans(datas);
        }
        columns = beans.size();

        invalidate();

    }

    /**
     * 反转集合
     *
     * @param datas
     */
    private void reverseBeans(List<ExamLineBean> datas) {
        // Walks the input from end to start, copying each entry into a new bean, so the input's
        // last element is plotted leftmost.
        for (int i = datas.size() - 1; i >= 0; i--) {
            ExamLineBean bean = datas.get(i);
            beans.add(new ExamLineBean(bean.date, bean.scores));
        }
    }


    public void setPaddingTopAndBottom(int paddingTop, int paddingBottom) {
        this.paddingTop = AppUtils.dip2px(getContext(), paddingTop);
        this.paddingBottom = AppUtils.dip2px(getContext(), paddingBottom);
        invalidate();
    }

    /**
     * 设置最大分数和分数间隔
     */
    public void setMaxScore(int maxScore, int rangScore) {

        // Rounds the maximum up to a multiple of the step: (100, 15) gives (6+1)*15 = 105.
        if (maxScore % rangScore == 0) {
            this.maxScore = maxScore;
        } else {
            this.maxScore = (maxScore / rangScore + 1) * rangScore;
        }

        this.rangScore = rangScore;

        rangLeft.clear();
        int base = this.maxScore;
        // One label per row, from the maximum minus one step down to 0. For 105 and 15 that is 90,
        // 75, …, 0, which makes seven rows.
        while (base > 0) {
            base = base - this.rangScore;
            rangLeft.add(String.valueOf(base));
        }

        rows = rangLeft.size();  //显示行数

        invalidate();
    }
}
