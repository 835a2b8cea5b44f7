/*
 * Butterknife view binding for MainActivity: the constructor finds each view by id under a root
 * view and assigns it to the activity's fields, and unbind clears those fields.
 */
package com.tx.labourservices.mvp.module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.labourservices.R;
import com.tx.labourservices.view.AppRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error thrown when the id is missing or the
    // view is not of the given type.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.rgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'rgTabs'", RadioGroup.class);
    target.rbTabHomepage = Utils.findRequiredViewAsType(source, R.id.rb_tab_homepage, "field 'rbTabHomepage'", AppRadioButton.class);
    target.rbTabExamine = Utils.findRequiredViewAsType(source, R.id.rb_tab_examine, "field 'rbTabExamine'", AppRadioButton.class);
    target.rbTabMy = Utils.findRequiredViewAsType(source, R.id.rb_tab_my, "field 'rbTabMy'", AppRadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.rgTabs = null;
    target.rbTabHomepage = null;
    target.rbTabExamine = null;
    target.rbTabMy = null;
  }
}
