/*
 * Binds the overtime-record screen's views to fields of its activity. Clicks on the back icon, the
 * date row and the state row all go to the activity's single onClick method. The constructor looks
 * up each view by id inside a root view, casts it to the field's type and, for the three clickable
 * views, attaches a debouncing click listener. unbind reverses this by clearing the activity's
 * fields and the listeners, and it may run only once.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.labourservices.R;

public class WorkOvertimeRecordActivity_ViewBinding implements Unbinder {
  private WorkOvertimeRecordActivity target;

  private View ivBackView;

  private View rlDateView;

  private View rlStateView;

  public WorkOvertimeRecordActivity_ViewBinding(WorkOvertimeRecordActivity target) {
    // With no root given, the window's decor view is the root, so the activity's content must
    // already be in place or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOvertimeRecordActivity_ViewBinding(final WorkOvertimeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept in this object so that unbind can detach its listener after the activity's
    // field has been cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onClick'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_state, "field 'rlState' and method 'onClick'");
    target.rlState = Utils.castView(view, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    rlStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get fields but no click handling, so no view reference is kept for them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkOvertimeRecordActivity target = this.target;
    // A second call finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlDate = null;
    target.rlState = null;
    target.recyclerView = null;
    target.tvDate = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlStateView.setOnClickListener(null);
    rlStateView = null;
  }
}
