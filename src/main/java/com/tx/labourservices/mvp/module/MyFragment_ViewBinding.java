/*
 * Butterknife binding for MyFragment: the constructor looks up each bound view under the given
 * root, assigns the field views and gives every row a click listener that forwards to
 * MyFragment.onClick. Rows that are only click targets are kept in private fields so unbind can
 * detach their listeners; rows that are both a field and a target are looked up once and stored in
 * both places. unbind nulls the fragment's fields, removes all eight listeners and drops the
 * stored views, and it can run only once.
 */
package com.tx.labourservices.mvp.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.labourservices.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MyFragment target;

  /**
   * Views that hold a click listener, kept only so unbind can remove it.
   */
  private View rlUserinfoView;
  private View rlPunchInRecordView;
  private View trainingCourseView;
  private View contractView;
  private View walletView;
  private View messageCenterView;
  private View workExperienceView;
  private View borrowSomethingView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    View view;
    // findRequiredView plus castView serves a view that is both a field and a click target, so one
    // lookup covers both; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onClick'");
    target.rlUserinfo = Utils.castView(view, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
    rlUserinfoView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_punch_in_record, "field 'rlPunchInRecord' and method 'onClick'");
    target.rlPunchInRecord = Utils.castView(view, R.id.rl_punch_in_record, "field 'rlPunchInRecord'", RelativeLayout.class);
    rlPunchInRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    target.tvWorkingYears = Utils.findRequiredViewAsType(source, R.id.tv_working_years, "field 'tvWorkingYears'", TextView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    // This row has no field in MyFragment, so only the listener is attached and the view is kept
    // here.
    view = Utils.findRequiredView(source, R.id.rl_training_course, "method 'onClick'");
    trainingCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract, "method 'onClick'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_center, "method 'onClick'");
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work_experience, "method 'onClick'");
    workExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_borrow_something, "method 'onClick'");
    borrowSomethingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws because the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvUsername = null;
    target.rlUserinfo = null;
    target.rlPunchInRecord = null;
    target.tvUserTitle = null;
    target.tvWorkingYears = null;
    target.tvMessageCount = null;

    // Removing each listener drops the view's reference to the fragment held by the anonymous
    // listener class.
    rlUserinfoView.setOnClickListener(null);
    rlUserinfoView = null;
    rlPunchInRecordView.setOnClickListener(null);
    rlPunchInRecordView = null;
    trainingCourseView.setOnClickListener(null);
    trainingCourseView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    workExperienceView.setOnClickListener(null);
    workExperienceView = null;
    borrowSomethingView.setOnClickListener(null);
    borrowSomethingView = null;
  }
}
