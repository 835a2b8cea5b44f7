// Stand-in for the CalendarView library's CalendarLayout: a vertical LinearLayout that holds a
// CalendarView (and the content below it). Expanded shows the whole month; shrink() leaves only
// the week of the selected day visible; expand() shows the month again.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    public boolean expand() {
        return setExpanded(true);
    }

    public boolean shrink() {
        return setExpanded(false);
    }

    private boolean setExpanded(boolean expand) {
        if (expanded == expand) {
            return false;
        }
        expanded = expand;
        CalendarView cv = findCalendarView();
        if (cv != null) {
            cv.setWeekMode(!expand);
        }
        return true;
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }
}
