/*
 * Connects PersonalInformationActivity's annotated fields and click handler to views found under a
 * root view, and releases them in unbind. Each lookup requires its id to exist with the given
 * type, so a layout that drops or retypes one fails when binding. The three clickable rows share
 * onViewClicked, which tells them apart by view id. unbind nulls the activity's view fields, which
 * is what the activity's tvBirthday null checks detect.
 */
package com.selrevan.shop.ui.personalinfo;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.view.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View rlAvatarCView;

  private View rlBirthdayCView;

  private View tvSaveCView;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // The window's decor view is the root, so every id must be found in the activity's own
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_gender_title, "field 'tvGenderTitle'", TextView.class);
    target.rbBoyGender = Utils.findRequiredViewAsType(source, R.id.rb_boy_gender, "field 'rbBoyGender'", RadioButton.class);
    target.rbGrilGender = Utils.findRequiredViewAsType(source, R.id.rb_gril_gender, "field 'rbGrilGender'", RadioButton.class);
    target.rbUnknowGender = Utils.findRequiredViewAsType(source, R.id.rb_unknow_gender, "field 'rbUnknowGender'", RadioButton.class);
    target.radiogroupGender = Utils.findRequiredViewAsType(source, R.id.radiogroup_gender, "field 'radiogroupGender'", RadioGroup.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar_c, "method 'onViewClicked'");
    rlAvatarCView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday_c, "method 'onViewClicked'");
    rlBirthdayCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_c, "method 'onViewClicked'");
    tvSaveCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, callbacks in the activity find tvBirthday null and skip their view work.
    target.ivAvatar = null;
    target.tvEmail = null;
    target.tvName = null;
    target.tvGenderTitle = null;
    target.rbBoyGender = null;
    target.rbGrilGender = null;
    target.rbUnknowGender = null;
    target.radiogroupGender = null;
    target.tvBirthday = null;

    // Removing the listeners means the views no longer hold references to this binding or the
    // activity.
    rlAvatarCView.setOnClickListener(null);
    rlAvatarCView = null;
    rlBirthdayCView.setOnClickListener(null);
    rlBirthdayCView = null;
    tvSaveCView.setOnClickListener(null);
    tvSaveCView = null;
  }
}
