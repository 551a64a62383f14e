/*
 * Builds a dialog in code with NumberPicker wheels for year, month, day and optionally hour and
 * minute, bounded by the dates parsed in the constructor. Every wheel change rebuilds a Calendar
 * from all wheels through current() and writes it back through setValues(). setValues() clamps the
 * date to the range and resets the day wheel's maximum for the chosen month. Confirming formats
 * current() and hands it to the handler. showSpecificTime and setIsLoop take effect at the next
 * show().
 */
package com.selrevan.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.selrevan.shop.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择对话框：年、月、日（可选时、分）滚轮，只能选 startDate 到 endDate 之间的时间，
 * 确定后以 "yyyy-MM-dd HH:mm" 回调
 */
public class CustomDatePicker {
    /**
     * Used to parse the constructor and show() arguments and to format the result, so input and
     * output share the "yyyy-MM-dd HH:mm" pattern.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean showTime = true;
    private boolean loop = true;
    /**
     * Created anew by each show(); current() and setValues() read these wheels, so neither can run
     * before show().
     */
    private NumberPicker year, month, day, hour, minute;

    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // An unparseable bound falls back to the current time, so a bad startDate makes now the
        // earliest choice.
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));
    }

    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    public void show(String time) {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        root.addView(row);
        // The year range comes from the bounds; month and day cover full ranges, and picks outside
        // the bounds are pulled back by the clamp in setValues.
        year = addPicker(row, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        month = addPicker(row, 1, 12);
        // Starts at 31; setValues narrows it to the real month length right afterward.
        day = addPicker(row, 1, 31);
        hour = addPicker(row, 0, 23);
        minute = addPicker(row, 0, 59);
        // When hidden, current() ignores these wheels and uses 00:00, unless the clamp moves the
        // result to a bound.
        hour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(showTime ? View.VISIBLE : View.GONE);
        Calendar selected = Calendar.getInstance();
        // An unparseable time selects now, which setValues then clamps into range.
        selected.setTime(parse(time));
        setValues(selected);
        Button sure = new Button(context);
        sure.setText(R.string.confirm);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses current() instead of raw wheel values so the result is the clamped, valid
                // date.
                handler.handle(format.format(current().getTime()));
                dialog.dismiss();
            }
        });
        root.addView(sure);
        dialog.setContentView(root);
        dialog.show();
    }

    private NumberPicker addPicker(LinearLayout row, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Wrapping applies to each wheel on its own; e.g. month 12 scrolls on to 1 without
        // changing the year.
        picker.setWrapSelectorWheel(loop);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Reads every wheel, so changing one can move others: setting month to February
                // 2023 with day 31 moves the day to 28.
                setValues(current());
            }
        });
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 滚轮当前值组成的时间，日期超出当月天数时取月末，再限制在可选范围内
     */
    private Calendar current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day 1 is set first so getActualMaximum gives the chosen month's length before the real
        // day goes in; e.g. year 2024, month 2, day 31 gives 29 February.
        c.set(year.getValue(), month.getValue() - 1, 1, showTime ? hour.getValue() : 0, showTime ? minute.getValue() : 0);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        return c;
    }

    private void setValues(Calendar c) {
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        // The maximum is updated before the value so the day wheel offers 28 to 31 as the month
        // allows, e.g. 30 for April.
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setValue(c.get(Calendar.MINUTE));
    }

    private java.util.Date parse(String time) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            // Any string that does not match the pattern, such as "2024-01-01" without a time,
            // yields now.
            return new java.util.Date();
        }
    }
}
