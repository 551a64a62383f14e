// Stand-in for the CalendarView library (no registry serves it): a month grid of day cells with
// "<" and ">" to change month, marked days in red and the selected day shaded; and a year page
// of twelve months. Tapping a day selects it and tells the listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The library's view moves between months by swiping. This one has no swipe: it rebuilds its whole
 * grid of plain text cells on each change, so the month moves only through the "<" and ">" cells
 * and the year page.
 */
public class CalendarView extends LinearLayout {
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int year;
    private int month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /** Marks the given days; the keys are the days' string forms. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        showMonth(year, month);
    }

    /** Shows the current month with today selected, as a selection not made by a tap. */
    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
        select(now.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    /** Shows the twelve months of a year; tapping one shows its days. */
    public void showYearSelectLayout(final int showYear) {
        setYear(showYear);
        removeAllViews();
        LinearLayout header = row();
        cell(header, "<", v -> showYearSelectLayout(year - 1));
        cell(header, String.valueOf(year), null);
        cell(header, ">", v -> showYearSelectLayout(year + 1));
        LinearLayout months = null;
        for (int m = 1; m <= 12; m++) {
            if (m % 4 == 1) {
                months = row();
            }
            final int chosen = m;
            cell(months, year + "-" + m, v -> showMonth(year, chosen));
        }
    }

    private void showMonth(int showYear, int showMonth) {
        if (showMonth < 1) {
            showYear--;
            showMonth = 12;
        } else if (showMonth > 12) {
            showYear++;
            showMonth = 1;
        }
        setYear(showYear);
        month = showMonth;
        removeAllViews();
        LinearLayout header = row();
        cell(header, "<", v -> showMonth(year, month - 1));
        cell(header, year + "-" + month, v -> showYearSelectLayout(year));
        cell(header, ">", v -> showMonth(year, month + 1));
        GregorianCalendar first = new GregorianCalendar(year, month - 1, 1);
        // Weeks start on Sunday.
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < offset + days; i += 7) {
            LinearLayout week = row();
            for (int j = i; j < i + 7; j++) {
                final int day = j - offset + 1;
                if (day < 1 || day > days) {
                    cell(week, "", null);
                    continue;
                }
                TextView cell = cell(week, String.valueOf(day), v -> select(day, true));
                Calendar calendar = day(day);
                if (schemes.containsKey(calendar.toString())) {
                    cell.setTextColor(Color.RED);
                }
                if (selected != null && selected.toString().equals(calendar.toString())) {
                    cell.setBackgroundColor(Color.LTGRAY);
                }
            }
        }
    }

    private void select(int day, boolean isClick) {
        selected = day(day);
        showMonth(year, month);
        if (selectListener != null) {
            selectListener.onCalendarSelect(day(day), isClick);
        }
    }

    private void setYear(int newYear) {
        boolean changed = year != 0 && year != newYear;
        year = newYear;
        if (changed && yearListener != null) {
            yearListener.onYearChange(newYear);
        }
    }

    private Calendar day(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return row;
    }

    private TextView cell(LinearLayout row, String text, View.OnClickListener listener) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        if (listener != null) {
            cell.setOnClickListener(listener);
        }
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
