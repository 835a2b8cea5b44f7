/*
 * Looks up a ReturnThingsFragment's list and swipe-refresh views in a given root view and stores
 * them in the fragment's fields; unbind() later clears both fields.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.labourservices.R;

public class ReturnThingsFragment_ViewBinding implements Unbinder {
  private ReturnThingsFragment target;

  public ReturnThingsFragment_ViewBinding(ReturnThingsFragment target,
      View source) {
    this.target = target;

    // The quoted field name labels the failure raised when the id is absent or holds another view
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReturnThingsFragment target = this.target;
    // A second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
