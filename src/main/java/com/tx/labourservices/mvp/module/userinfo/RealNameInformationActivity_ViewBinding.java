/*
 * Connects RealNameInformationActivity's annotated fields and its back-button onClick to the views
 * under a root view. The constructor finds and casts each required view, stores it in the activity
 * and gives the back button a debouncing click listener. unbind nulls all eight fields, removes
 * that listener and throws if it is called again.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.labourservices.R;
import com.tx.labourservices.view.WarpLinearLayout;

public class RealNameInformationActivity_ViewBinding implements Unbinder {
  private RealNameInformationActivity target;

  private View ivBackClickView;

  public RealNameInformationActivity_ViewBinding(RealNameInformationActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameInformationActivity_ViewBinding(final RealNameInformationActivity target,
      View source) {
    // Kept until unbind. A null value means the bindings were already cleared.
    this.target = target;

    View view;
    // Fails with this description if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Repeated rapid taps are debounced before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcar = Utils.findRequiredViewAsType(source, R.id.tv_idcar, "field 'tvIdcar'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvRace = Utils.findRequiredViewAsType(source, R.id.tv_race, "field 'tvRace'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // llIdcard must be a WarpLinearLayout, or the cast fails.
    target.llIdcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdcard'", WarpLinearLayout.class);
  }

  @Override
  public void unbind() {
    RealNameInformationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.tvIdcar = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvRace = null;
    target.tvAddress = null;
    target.llIdcard = null;

    // Detaches the back-button listener so that the view no longer calls into the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
