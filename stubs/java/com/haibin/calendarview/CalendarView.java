// Stand-in for the CalendarView library's CalendarView: a vertical LinearLayout that shows one
// month (weeks start on Sunday) under a header "<  yyyy年M月  >". Each day of the month is a
// cell whose first child is a TextView with the day number as its only text (the scheme text,
// if that day is in setSchemeDate's map, is a second TextView below it in the scheme colour).
// Clicking a day's TextView or cell selects it and reports onCalendarSelect(day, true).
// scrollToNext()/scrollToPre() (also the ">"/"<" header views) show the next/previous month,
// select its first day and report onCalendarSelect(first day, false), plus onYearChange when
// the year changes. showYearSelectLayout(year) swaps the grid for the twelve months of that
// year ("1月".."12月"); the arrows then step the year (onYearChange) and picking a month shows
// it as a month change. getCurYear/getCurMonth/getCurDay are today's date (month 1-12).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so it never calls onCalendarOutOfRange; the library calls
         * it when a day outside its minimum and maximum range is clicked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_BG = 0xFFE3F2FD;
    private static final int TODAY_COLOR = 0xFF30A5FF;

    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;

    private final Map<String, Calendar> schemes = new HashMap<>();
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private boolean yearMode;
    private int yearModeYear;

    private final TextView title;
    private final LinearLayout weekHeader;
    private final LinearLayout grid;
    private final LinearLayout yearPanel;
    private final LinearLayout[] cells = new LinearLayout[42];
    private final TextView[] dayTexts = new TextView[42];
    private final TextView[] schemeTexts = new TextView[42];
    private final TextView[] monthTexts = new TextView[12];

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        // The title row with its arrows exists only in this stub; the library's CalendarView shows
        // just the week bar and the month pages and leaves any title to the app.
        LinearLayout header = row();
        TextView pre = text("<", 18);
        pre.setContentDescription("上个月");
        pre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToPre();
            }
        });
        title = text("", 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = text(">", 18);
        next.setContentDescription("下个月");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToNext();
            }
        });
        header.addView(pre, weighted());
        header.addView(title, new LayoutParams(0, dp(44), 5f));
        header.addView(next, weighted());
        addView(header);

        weekHeader = row();
        for (String w : WEEK) {
            weekHeader.addView(text(w, 12), weighted());
        }
        addView(weekHeader);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                // Each day here is a child view holding TextViews, whereas the library's MonthView
                // draws all the days on a canvas, with no view per day.
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER);
                TextView day = text("", 15);
                TextView scheme = text("", 10);
                scheme.setVisibility(GONE);
                cell.addView(day);
                cell.addView(scheme);
                OnClickListener tap = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellClick(index);
                    }
                };
                cell.setOnClickListener(tap);
                day.setOnClickListener(tap);
                cells[index] = cell;
                dayTexts[index] = day;
                schemeTexts[index] = scheme;
                line.addView(cell, new LayoutParams(0, dp(48), 1f));
            }
            grid.addView(line);
        }
        addView(grid);

        yearPanel = new LinearLayout(context);
        yearPanel.setOrientation(VERTICAL);
        yearPanel.setVisibility(GONE);
        for (int r = 0; r < 3; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 4; c++) {
                final int month = r * 4 + c + 1;
                TextView m = text(month + "月", 15);
                m.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeYearSelectLayout();
                        showMonth(yearModeYear, month);
                    }
                });
                monthTexts[month - 1] = m;
                line.addView(m, new LayoutParams(0, dp(56), 1f));
            }
            yearPanel.addView(line);
        }
        addView(yearPanel);

        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selected = new Calendar(shownYear, shownMonth, getCurDay());
        refresh();
    }

    // ---- today ----

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    // ---- listeners ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    // ---- schemes ----

    /** Marks the days in the map (keys are Calendar.toString()); replaces earlier marks. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            // Map keys are ignored and each value is re-keyed by its own toString(), whereas the
            // library looks days up by the keys of the map it is given.
            for (Calendar c : map.values()) {
                if (c != null) {
                    schemes.put(c.toString(), c);
                }
            }
        }
        refresh();
    }

    // ---- navigation ----

    public Calendar getSelectedCalendar() {
        return withScheme(selected.getYear(), selected.getMonth(), selected.getDay());
    }

    public void scrollToNext() {
        if (yearMode) {
            stepYearPanel(1);
        } else if (shownMonth == 12) {
            showMonth(shownYear + 1, 1);
        } else {
            showMonth(shownYear, shownMonth + 1);
        }
    }

    public void scrollToPre() {
        if (yearMode) {
            stepYearPanel(-1);
        } else if (shownMonth == 1) {
            showMonth(shownYear - 1, 12);
        } else {
            showMonth(shownYear, shownMonth - 1);
        }
    }

    private void showMonth(int year, int month) {
        changeMonth(year, month, 1);
    }

    private void changeMonth(int year, int month, int day) {
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        // The library in its default mode selects today instead when the new month contains it;
        // this stub always selects the given day, which showMonth passes as 1.
        selected = new Calendar(year, month, day);
        refresh();
        if (yearChanged && yearListener != null) {
            yearListener.onYearChange(year);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), false);
        }
    }

    // ---- year panel ----

    public void showYearSelectLayout(int year) {
        yearMode = true;
        yearModeYear = year;
        refresh();
    }

    public void closeYearSelectLayout() {
        yearMode = false;
        refresh();
    }

    private void stepYearPanel(int delta) {
        yearModeYear += delta;
        refresh();
        if (yearListener != null) {
            yearListener.onYearChange(yearModeYear);
        }
    }

    /** The TextView of the given day of the shown month, or null. */
    public TextView getDayView(int day) {
        for (int i = 0; i < 42; i++) {
            if (String.valueOf(day).equals(dayTexts[i].getText().toString())) {
                return dayTexts[i];
            }
        }
        return null;
    }

    // ---- drawing ----

    private void onCellClick(int index) {
        int day = dayOfCell(index);
        if (day <= 0) {
            return;
        }
        selected = new Calendar(shownYear, shownMonth, day);
        refresh();
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), true);
        }
    }

    private int firstOffset() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Day of month shown in the cell, or 0 for a blank cell. */
    private int dayOfCell(int index) {
        int day = index - firstOffset() + 1;
        return day >= 1 && day <= daysInMonth() ? day : 0;
    }

    private Calendar withScheme(int year, int month, int day) {
        Calendar c = new Calendar(year, month, day);
        Calendar mark = schemes.get(c.toString());
        if (mark != null) {
            c.setScheme(mark.getScheme());
            c.setSchemeColor(mark.getSchemeColor());
        }
        return c;
    }

    private void refresh() {
        grid.setVisibility(yearMode ? GONE : VISIBLE);
        weekHeader.setVisibility(yearMode ? GONE : VISIBLE);
        yearPanel.setVisibility(yearMode ? VISIBLE : GONE);
        if (yearMode) {
            title.setText(yearModeYear + "年");
            for (int m = 1; m <= 12; m++) {
                boolean cur = yearModeYear == shownYear && m == shownMonth;
                monthTexts[m - 1].setBackgroundColor(cur ? SELECTED_BG : Color.TRANSPARENT);
            }
            return;
        }
        title.setText(shownYear + "年" + shownMonth + "月");
        for (int i = 0; i < 42; i++) {
            int day = dayOfCell(i);
            TextView dayText = dayTexts[i];
            TextView schemeText = schemeTexts[i];
            LinearLayout cell = cells[i];
            // Days outside the shown month stay blank and cannot be clicked here; in its default
            // mode the library fills those cells with the neighbouring months' days.
            if (day == 0) {
                dayText.setText("");
                schemeText.setVisibility(GONE);
                cell.setBackgroundColor(Color.TRANSPARENT);
                cell.setClickable(false);
                dayText.setClickable(false);
                continue;
            }
            Calendar c = withScheme(shownYear, shownMonth, day);
            dayText.setText(String.valueOf(day));
            dayText.setTag(c);
            cell.setClickable(true);
            dayText.setClickable(true);
            dayText.setTextColor(c.isCurrentDay() ? TODAY_COLOR : Color.DKGRAY);
            if (c.hasScheme()) {
                schemeText.setText(c.getScheme());
                schemeText.setTextColor(c.getSchemeColor());
                schemeText.setVisibility(VISIBLE);
            } else {
                schemeText.setText("");
                schemeText.setVisibility(GONE);
            }
            cell.setBackgroundColor(c.equals(selected) ? SELECTED_BG : Color.TRANSPARENT);
        }
        // Rows with no day of the month are hidden, so the grid shrinks to four, five or six rows;
        // in its default mode the library always lays out six rows.
        for (int r = 0; r < 6; r++) {
            boolean rowHasDays = dayOfCell(r * 7) > 0 || dayOfCell(r * 7 + 6) > 0;
            grid.getChildAt(r).setVisibility(rowHasDays ? VISIBLE : GONE);
        }
    }

    private LinearLayout row() {
        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(HORIZONTAL);
        l.setGravity(Gravity.CENTER_VERTICAL);
        return l;
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return t;
    }

    private LayoutParams weighted() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
