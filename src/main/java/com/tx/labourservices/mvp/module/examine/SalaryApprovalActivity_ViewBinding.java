/*
 * Binds the salary approval screen's back icon, ViewPager and TabLayout into a
 * SalaryApprovalActivity by id, and sends back-icon clicks to its onClick(View). unbind() nulls
 * those fields and detaches the listener, and throws if called again.
 */
package com.tx.labourservices.mvp.module.examine;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tx.labourservices.R;

public class SalaryApprovalActivity_ViewBinding implements Unbinder {
    private SalaryApprovalActivity target;

    private View ivBackView;

    public SalaryApprovalActivity_ViewBinding(SalaryApprovalActivity target) {
        // Looks views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SalaryApprovalActivity_ViewBinding(final SalaryApprovalActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time with this description if iv_back is absent.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so the activity's switch can match its id.
                target.onClick(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tableLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        SalaryApprovalActivity target = this.target;
        // A cleared target means unbind already ran, so it throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.viewPager = null;
        target.tableLayout = null;

        // Removes the listener so the view no longer references the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
