/*
 * Binds the overtime statistics screen's views into an OvertimeStatisticsActivity by id and sends
 * back-icon clicks to its no-argument onClick(). unbind() clears the bound fields and the back
 * icon's listener and may run only once.
 */
package com.tx.labourservices.mvp.module.examine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.tx.labourservices.R;

public class OvertimeStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(); a null here means the bindings are already cleared.
     */
    private OvertimeStatisticsActivity target;

    private View ivBackView;

    public OvertimeStatisticsActivity_ViewBinding(OvertimeStatisticsActivity target) {
        // Searches the whole window via the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OvertimeStatisticsActivity_ViewBinding(final OvertimeStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time with this description if iv_back is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no view, so the clicked view is not passed on.
                target.onClick();
            }
        });
        target.textRecord = Utils.findRequiredViewAsType(source, R.id.text_record, "field 'textRecord'", TextView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
        target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
        // Bound here as calendarView; initView also looks the same id up into mCalendarView, so
        // both fields refer to one view.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        target.tvMeanTime = Utils.findRequiredViewAsType(source, R.id.tv_mean_time, "field 'tvMeanTime'", TextView.class);
        target.tvLate = Utils.findRequiredViewAsType(source, R.id.tv_late, "field 'tvLate'", TextView.class);
        // Header views such as the progress bar are not bound here; they live in a separately
        // inflated layout.
        target.tvEarly = Utils.findRequiredViewAsType(source, R.id.tv_early, "field 'tvEarly'", TextView.class);
    }

    @Override
    public void unbind() {
        OvertimeStatisticsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.textRecord = null;
        target.tvRecord = null;
        target.tvMonthDay = null;
        target.rlTool = null;
        target.calendarView = null;
        target.recyclerView = null;
        target.calendarLayout = null;
        target.tvMeanTime = null;
        target.tvLate = null;
        target.tvEarly = null;

        // Detaches the debouncing listener that holds the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
