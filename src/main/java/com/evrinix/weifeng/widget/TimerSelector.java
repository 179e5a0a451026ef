/*
 * Offers a date-and-time picker in a screen-wide dialog and hands the chosen moment to a listener,
 * both as text in the caller's pattern and as epoch milliseconds. The constructor builds and
 * styles the dialog once. show(View, int) preloads the pickers from the view's text or the current
 * time, then reopens the dialog. The OK button reads the pickers back, remembers the choice in the
 * arrive_ fields, and passes the flag given to show on to the listener. The context must be an
 * Activity, and setOkClickListener must be called before OK is pressed.
 */
package com.evrinix.weifeng.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.utils.AppUtils;
import com.evrinix.weifeng.utils.FormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择
 */

public class TimerSelector {
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final Button mBtn_ok;

    /**
     * 调用方传入的标识,原样回传给OkClickListener
     */
    private int flagTime;
    private Context context;
    private String timeStyle;
    private OkClickListener listener;
    private AlertDialog dialog;
    private int arrive_day;
    private int arrive_hour;
    private int arrive_min;
    private int arrive_month;
    private int arrive_year;
    private View mTimeView;

    /**
     * 选择时间
     *
     * @param context
     * @param timeStyle 返回时间的样式
     */
    public TimerSelector(Context context, String timeStyle) {
        this.context = context;
        this.timeStyle = timeStyle;
        // The dialog is shown, given the picker layout, and dismissed again below, so the pickers
        // exist and can be styled before show reopens the same dialog.
        dialog = new AlertDialog.Builder(context).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Screen width is looked up through the context cast to Activity.
        lp.width = AppUtils.getScreenWidth((Activity) context);
        dialog.getWindow().setAttributes(lp);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.date_time_picker);
        datePicker = (DatePicker) window.findViewById(R.id.new_act_date_picker);
        timePicker = (TimePicker) window.findViewById(R.id.new_act_time_picker);
        mBtn_ok = (Button) window.findViewById(R.id.btn_ok);

        // Reaches into the DatePicker's view tree. The first child of its first child is taken as
        // a LinearLayout, and each of its children gets 10px margins on both sides.
        LinearLayout dpSpinner = (LinearLayout)(((LinearLayout) datePicker.getChildAt(0)).getChildAt(0));
        for (int i = 0; i < dpSpinner.getChildCount(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 10;
            params.rightMargin = 10;
            dpSpinner.getChildAt(i).setLayoutParams(params);
        }

        // The same for the TimePicker, using the second child of its first child. Every child
        // except the one at index 1 gets a 10px right margin.
        LinearLayout tpSpinner = (LinearLayout)(((LinearLayout) timePicker.getChildAt(0)).getChildAt(1));
        for (int i = 0; i < tpSpinner.getChildCount(); i++) {
            if(i!=1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 0;
                params.rightMargin = 10;
                tpSpinner.getChildAt(i).setLayoutParams(params);
            }
        }


        dialog.dismiss();
    }


    public interface OkClickListener {
        /**
         * @param view     点击的button
         * @param str      时间
         * @param dataMill 毫秒数
         * @param flagTime show时传入的标识
         */
        void okClick(View view, String str, long dataMill, int flagTime);
    }

    public void setOkClickListener(OkClickListener listener) {
        this.listener = listener;
    }

    public void show(View view,int flag) {
        mTimeView = view;
        this.flagTime = flag;

        String oldTime = "";
        // EditText extends TextView, so the first branch covers both; any other view leaves
        // oldTime empty.
        if (mTimeView instanceof TextView) {
            oldTime = ((TextView) mTimeView).getText().toString();
        } else if (mTimeView instanceof EditText) {
            oldTime = ((EditText) mTimeView).getText().toString();
        }


        int toYear;
        int toMonth;
        int toDay;
        int toHour;
        int toMinute;

        // With no earlier text, the pickers start at the current time. Calendar months are
        // 0-based, like the DatePicker's.
        if (TextUtils.isEmpty(oldTime)) {
            Calendar c = Calendar.getInstance();
            toYear = c.get(Calendar.YEAR);
            toMonth = c.get(Calendar.MONTH);
            toDay = c.get(Calendar.DAY_OF_MONTH);
            toHour = c.get(Calendar.HOUR_OF_DAY);
            toMinute = c.get(Calendar.MINUTE);

        }else {
            SimpleDateFormat format = new SimpleDateFormat(timeStyle);
            Date date = null;
            try {
                date = format.parse(oldTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If the text does not parse, the current time is used while nothing has been chosen
            // yet; otherwise the last choice kept in the arrive_ fields is used.
            if (date == null && arrive_year == 0) {
                date = new Date(); // 尚未选过时间时从当前时间开始
            }
            if (date!=null) {

                toYear = Integer.parseInt(FormatUtils.millis2Str(date.getTime(), "yyyy"));
                // MM is 1-based, so 1 is subtracted for the DatePicker, whose months run 0 to 11.
                toMonth = Integer.parseInt(FormatUtils.millis2Str(date.getTime(), "MM"))-1;
                toDay = Integer.parseInt(FormatUtils.millis2Str(date.getTime(), "dd"));
                toHour = Integer.parseInt(FormatUtils.millis2Str(date.getTime(), "HH"));
                toMinute = Integer.parseInt(FormatUtils.millis2Str(date.getTime(), "mm"));


            }else {

                toYear =arrive_year;
                // arrive_month is stored 1-based by the OK handler.
                toMonth= arrive_month - 1;
                toDay = arrive_day;
                toHour = arrive_hour;
                toMinute = arrive_min;
            }
        }



        // No change listener is attached; the values are read only when OK is pressed.
        datePicker.init(toYear,toMonth,toDay,null);

        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(toHour);
        timePicker.setCurrentMinute(toMinute);

        mBtn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                arrive_year = datePicker.getYear();
                // Stored 1-based, both for the text below and for the fallback in show.
                arrive_month = datePicker.getMonth() + 1;
                arrive_day = datePicker.getDayOfMonth();
                arrive_hour = timePicker.getCurrentHour();
                arrive_min = timePicker.getCurrentMinute();

                // Built without zero padding, for example hour 9 and minute 7 give "9:7". It is
                // then parsed with timeStyle, so that pattern must accept this year-month-day
                // hour:minute layout. Formatting the parsed date gives the text back in the
                // caller's style.
                String str = arrive_year + "-" + arrive_month + "-" + arrive_day + " " + arrive_hour + ":" + arrive_min;

                SimpleDateFormat format = new SimpleDateFormat(timeStyle);
                Date date = null;
                try {
                    date = format.parse(str);
                    long toMill = date.getTime();
                    String data = format.format(date);
                    listener.okClick(v, data, toMill, flagTime);

                } catch (ParseException e) {
                    // On a parse failure the listener is not called, but the dialog still closes
                    // below.
                    e.printStackTrace();
                }

                dialog.dismiss();

            }
        });


        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
