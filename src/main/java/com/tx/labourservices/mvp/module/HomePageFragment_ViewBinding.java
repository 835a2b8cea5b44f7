/*
 * Connects each @BindView field of HomePageFragment to its view in the inflated layout and
 * releases those references on demand. The constructor assigns all of the fields from the given
 * root view, and unbind sets the same fields back to null. The fragment must not touch its views
 * after unbind, since every field is then null.
 */
package com.tx.labourservices.mvp.module;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.labourservices.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private HomePageFragment target;

  /**
   * source is the root view of fragment_homepage; every id looked up below must exist in that
   * layout with the stated widget type.
   */
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view is of another type, so a layout edit fails here instead of later.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWages = Utils.findRequiredViewAsType(source, R.id.tv_wages, "field 'tvWages'", TextView.class);
    target.llEventList = Utils.findRequiredViewAsType(source, R.id.ll_event_list, "field 'llEventList'", LinearLayout.class);
    target.llExperience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'llExperience'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivUserProtrait = Utils.findRequiredViewAsType(source, R.id.iv_user_protrait, "field 'ivUserProtrait'", ImageView.class);
    target.tvTotalCash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
    target.tvTotalHours = Utils.findRequiredViewAsType(source, R.id.tv_total_hours, "field 'tvTotalHours'", TextView.class);
    target.tvTotalItem = Utils.findRequiredViewAsType(source, R.id.tv_total_item, "field 'tvTotalItem'", TextView.class);
    target.tvTotalCity = Utils.findRequiredViewAsType(source, R.id.tv_total_city, "field 'tvTotalCity'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPersonLiable = Utils.findRequiredViewAsType(source, R.id.tv_person_liable, "field 'tvPersonLiable'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupPersonLiable = Utils.findRequiredViewAsType(source, R.id.tv_group_person_liable, "field 'tvGroupPersonLiable'", TextView.class);
    target.tvWorkingHours = Utils.findRequiredViewAsType(source, R.id.tv_working_hours, "field 'tvWorkingHours'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvClockTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_time, "field 'tvClockTime'", TextView.class);
    target.tvClockAddress = Utils.findRequiredViewAsType(source, R.id.tv_clock_address, "field 'tvClockAddress'", TextView.class);
    target.tvClockOutTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_time, "field 'tvClockOutTime'", TextView.class);
    target.tvClockOutAddress = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_address, "field 'tvClockOutAddress'", TextView.class);
    target.buttonClock = Utils.findRequiredViewAsType(source, R.id.button_clock, "field 'buttonClock'", Button.class);
    target.buttonOvertimeApplication = Utils.findRequiredViewAsType(source, R.id.button_overtime_application, "field 'buttonOvertimeApplication'", Button.class);
    target.rlPersonLiable = Utils.findRequiredViewAsType(source, R.id.rl_person_liable, "field 'rlPersonLiable'", RelativeLayout.class);
    target.rlGroupName = Utils.findRequiredViewAsType(source, R.id.rl_group_name, "field 'rlGroupName'", RelativeLayout.class);
    target.tvTimePromoted = Utils.findRequiredViewAsType(source, R.id.tv_time_promoted, "field 'tvTimePromoted'", TextView.class);
    target.llHarvest = Utils.findRequiredViewAsType(source, R.id.ll_harvest, "field 'llHarvest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // Unbinding twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is cleared before the fields, so this binder cannot be used again even if clearing
    // fails partway.
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without holding on to
    // destroyed views.
    target.tvTime = null;
    target.tvWages = null;
    target.llEventList = null;
    target.llExperience = null;
    target.tvName = null;
    target.ivUserProtrait = null;
    target.tvTotalCash = null;
    target.tvTotalHours = null;
    target.tvTotalItem = null;
    target.tvTotalCity = null;
    target.tvProjectName = null;
    target.tvPersonLiable = null;
    target.tvGroupName = null;
    target.tvGroupPersonLiable = null;
    target.tvWorkingHours = null;
    target.tvState = null;
    target.tvClockTime = null;
    target.tvClockAddress = null;
    target.tvClockOutTime = null;
    target.tvClockOutAddress = null;
    target.buttonClock = null;
    target.buttonOvertimeApplication = null;
    target.rlPersonLiable = null;
    target.rlGroupName = null;
    target.tvTimePromoted = null;
    target.llHarvest = null;
  }
}
