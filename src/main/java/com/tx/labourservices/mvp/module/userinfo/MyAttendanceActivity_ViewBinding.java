/*
 * Connects MyAttendanceActivity's annotated fields and its onClick to the views under a root view.
 * The constructor finds each required view by id, casts it to the field's type and stores it in
 * the activity. It gives the back button and the overtime-record link debouncing click listeners
 * that call onClick. unbind nulls those fields, removes both listeners and may be called only
 * once.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.labourservices.R;

public class MyAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null state marks the bindings as cleared.
   */
  private MyAttendanceActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivBackClickView;

  private View workOvertimeRecordClickView;

  public MyAttendanceActivity_ViewBinding(MyAttendanceActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyAttendanceActivity_ViewBinding(final MyAttendanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_overtime_record, "field 'tvWorkOvertimeRecord' and method 'onClick'");
    target.tvWorkOvertimeRecord = Utils.castView(view, R.id.tv_work_overtime_record, "field 'tvWorkOvertimeRecord'", TextView.class);
    workOvertimeRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are found and cast in one call.
    target.tvMeanTime = Utils.findRequiredViewAsType(source, R.id.tv_mean_time, "field 'tvMeanTime'", TextView.class);
    target.tvLate = Utils.findRequiredViewAsType(source, R.id.tv_late, "field 'tvLate'", TextView.class);
    target.tvEarly = Utils.findRequiredViewAsType(source, R.id.tv_early, "field 'tvEarly'", TextView.class);
    target.tvTitleMonth = Utils.findRequiredViewAsType(source, R.id.title_month, "field 'tvTitleMonth'", TextView.class);
    target.tvWorkShift = Utils.findRequiredViewAsType(source, R.id.tv_work_shift, "field 'tvWorkShift'", TextView.class);
    target.tvUpClockTime = Utils.findRequiredViewAsType(source, R.id.tv_up_clock_time, "field 'tvUpClockTime'", TextView.class);
    target.tvDownClockTime = Utils.findRequiredViewAsType(source, R.id.tv_down_clock_time, "field 'tvDownClockTime'", TextView.class);
    target.tvWorkOvertimeState = Utils.findRequiredViewAsType(source, R.id.tv_work_overtime_state, "field 'tvWorkOvertimeState'", TextView.class);
    target.tvWorkOvertimeTime = Utils.findRequiredViewAsType(source, R.id.tv_work_overtime_time, "field 'tvWorkOvertimeTime'", TextView.class);
    target.rlWorkOvertime = Utils.findRequiredViewAsType(source, R.id.rl_work_overtime, "field 'rlWorkOvertime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAttendanceActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvWorkOvertimeRecord = null;
    target.tvMeanTime = null;
    target.tvLate = null;
    target.tvEarly = null;
    target.tvTitleMonth = null;
    target.tvWorkShift = null;
    target.tvUpClockTime = null;
    target.tvDownClockTime = null;
    target.tvWorkOvertimeState = null;
    target.tvWorkOvertimeTime = null;
    target.rlWorkOvertime = null;

    // Detaches the listeners, so the views no longer hold references back to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    workOvertimeRecordClickView.setOnClickListener(null);
    workOvertimeRecordClickView = null;
  }
}
