/*
 * Connects PunchClockActivity's annotated fields to the views in its layout and later releases
 * them. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id and throws if a view is missing or has the wrong type. It also
 * keeps the back view and routes its clicks through a debouncing listener to onClick. unbind
 * clears every field and that listener.
 */
package com.tx.labourservices.mvp.module;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.labourservices.R;

public class PunchClockActivity_ViewBinding implements Unbinder {
  private PunchClockActivity target;

  /**
   * Kept only so that unbind can remove the back view's click listener after the activity field
   * has been cleared.
   */
  private View ivBackView;

  @UiThread
  public PunchClockActivity_ViewBinding(PunchClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchClockActivity_ViewBinding(final PunchClockActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvClockTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_time, "field 'tvClockTime'", TextView.class);
    target.tvClockAddress = Utils.findRequiredViewAsType(source, R.id.tv_clock_address, "field 'tvClockAddress'", TextView.class);
    target.tvClockOutTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_time, "field 'tvClockOutTime'", TextView.class);
    target.tvClockOutAddress = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_address, "field 'tvClockOutAddress'", TextView.class);
    target.buttonClock = Utils.findRequiredViewAsType(source, R.id.button_clock, "field 'buttonClock'", Button.class);
    target.buttonOutClock = Utils.findRequiredViewAsType(source, R.id.button_out_clock, "field 'buttonOutClock'", Button.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchClockActivity target = this.target;
    // target also serves as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvClockTime = null;
    target.tvClockAddress = null;
    target.tvClockOutTime = null;
    target.tvClockOutAddress = null;
    target.buttonClock = null;
    target.buttonOutClock = null;
    target.tvAddress = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
