/*
 * Generated view binding for SalaryDetailsActivity. It looks up the back image and the list by id,
 * stores them in the activity's fields and routes back-button clicks to onClick; unbind undoes all
 * of this exactly once.
 */
package com.tx.labourservices.mvp.module.examine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.labourservices.R;

public class SalaryDetailsActivity_ViewBinding implements Unbinder {
  private SalaryDetailsActivity target;

  private View ivBackView;

  /**
   * With no source view given, lookups search the whole window from the activity's decor view.
   */
  public SalaryDetailsActivity_ViewBinding(SalaryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalaryDetailsActivity_ViewBinding(final SalaryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalaryDetailsActivity target = this.target;
    // A second unbind call throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
