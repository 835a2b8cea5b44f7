/*
 * Connects ExamineFragment to its layout. The constructor finds the required views in source, sets
 * the fragment's three badge TextViews and its statistics layout, and gives the four clickable
 * layouts listeners that forward to target.onClick. The clicked views are kept so unbind can
 * remove their listeners and clear every field, after which this binding can't be used again.
 */
package com.tx.labourservices.mvp.module;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.labourservices.R;

public class ExamineFragment_ViewBinding implements Unbinder {
  private ExamineFragment target;

  /**
   * These view references exist only so unbind can remove the listeners set in the constructor.
   */
  private View llOvertimeStatisticsView;

  private View llGoodsExamineView;

  private View llSalaryView;

  private View llOvertimeView;

  public ExamineFragment_ViewBinding(final ExamineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method that needed the view, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_overtime_statistics, "field 'llOvertimeStatistics' and method 'onClick'");
    target.llOvertimeStatistics = Utils.castView(view, R.id.ll_overtime_statistics, "field 'llOvertimeStatistics'", RelativeLayout.class);
    llOvertimeStatisticsView = view;
    // DebouncingOnClickListener ignores further clicks until the one being handled is done, so a
    // quick double tap starts one Activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGongzi = Utils.findRequiredViewAsType(source, R.id.tv_gongzi, "field 'tvGongzi'", TextView.class);
    target.tvJiaban = Utils.findRequiredViewAsType(source, R.id.tv_jiaban, "field 'tvJiaban'", TextView.class);
    target.tvJieyong = Utils.findRequiredViewAsType(source, R.id.tv_jieyong, "field 'tvJieyong'", TextView.class);
    // These three layouts have no field on the fragment; only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.ll_goods_examine, "method 'onClick'");
    llGoodsExamineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salary, "method 'onClick'");
    llSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overtime, "method 'onClick'");
    llOvertimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineFragment target = this.target;
    // A second call throws, because the first one cleared target; unbind must be called exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it keeps no views after its view is torn down.
    target.llOvertimeStatistics = null;
    target.tvGongzi = null;
    target.tvJiaban = null;
    target.tvJieyong = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the fragment through target.
    llOvertimeStatisticsView.setOnClickListener(null);
    llOvertimeStatisticsView = null;
    llGoodsExamineView.setOnClickListener(null);
    llGoodsExamineView = null;
    llSalaryView.setOnClickListener(null);
    llSalaryView = null;
    llOvertimeView.setOnClickListener(null);
    llOvertimeView = null;
  }
}
