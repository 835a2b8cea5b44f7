/*
 * Binds the overtime detail screen's views into an OvertimeDetailsActivity and routes three of
 * them to its onClick(View): the back icon, the confirm button and the refuse button. The
 * constructor looks up every required view by id in the source view, casts it to the field's type
 * and stores it on the activity. unbind() later clears those fields and detaches the click
 * listeners. It must run at most once per binding.
 */
package com.tx.labourservices.mvp.module.examine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.labourservices.R;
import com.tx.labourservices.view.WarpLinearLayout;

public class OvertimeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind(), which is how a second unbind() call is detected.
     */
    private OvertimeDetailsActivity target;

    /**
     * The three clickable views are kept here only so unbind() can remove their listeners after
     * the activity's fields have been nulled.
     */
    private View ivBackView;
    private View buttonConfirmView;
    private View buttonRefuseView;

    public OvertimeDetailsActivity_ViewBinding(OvertimeDetailsActivity target) {
        // Binds against the activity's decor view, so any id in the window's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public OvertimeDetailsActivity_ViewBinding(final OvertimeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is not in
        // the layout, so a renamed id fails at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops a click that arrives while another one is still
        // being handled, so a double tap on confirm or refuse reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType both finds and casts, and throws if the view exists but is not an
        // EditText.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onClick'");
        target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
        buttonConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons share onClick(View), so the activity must tell them apart by
                // the passed view or its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_refuse, "field 'buttonRefuse' and method 'onClick'");
        target.buttonRefuse = Utils.castView(view, R.id.button_refuse, "field 'buttonRefuse'", Button.class);
        buttonRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", WarpLinearLayout.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        OvertimeDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.etContent = null;
        target.buttonConfirm = null;
        target.buttonRefuse = null;
        target.tvName = null;
        target.tvUpTime = null;
        target.etRemarks = null;
        target.llImg = null;
        target.llButton = null;
        target.tvStatus = null;

        // Removing the listeners drops the anonymous classes' references to the activity held by
        // the views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        buttonConfirmView.setOnClickListener(null);
        buttonConfirmView = null;
        buttonRefuseView.setOnClickListener(null);
        buttonRefuseView = null;
    }
}
