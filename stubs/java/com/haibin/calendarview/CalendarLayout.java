// Stand-in for the CalendarView library's CalendarLayout: a vertical LinearLayout that holds a
// CalendarView (and the content below it). The whole month always shows, so it is always expanded
// and expand() has nothing to do (returns false).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return true;
    }

    public boolean expand() {
        return false;
    }
}
