/*
 * Looks up the complaint screen's views under a root view and stores them in the activity's
 * fields. Clicks on the title-bar layout and on the commit button both go to the activity's
 * onViewClicked(View). unbind undoes this once: it nulls the fields, removes both listeners and
 * drops the saved views.
 */
package com.selrevan.shop.takeaway.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected and rejected.
   */
  private ComplaintActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's field has been
   * nulled.
   */
  private View layoutRightTitleView;

  private View btnCommitInfoView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs or the required lookups throw.
   */
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if no view with this id exists under
    // source.
    view = Utils.findRequiredView(source, R.id.layout_right_title, "field 'mLayoutRightTitle' and method 'onViewClicked'");
    target.mLayoutRightTitle = Utils.castView(view, R.id.layout_right_title, "field 'mLayoutRightTitle'", RelativeLayout.class);
    layoutRightTitleView = view;
    // Both listeners forward the clicked view, so the one shared handler can tell which of the two
    // was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtComplaintCount = Utils.findRequiredViewAsType(source, R.id.et_complaint_count, "field 'mEtComplaintCount'", EditText.class);
    target.mEtComplaintEmail = Utils.findRequiredViewAsType(source, R.id.et_complaint_email, "field 'mEtComplaintEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_info, "field 'mBtnCommitInfo' and method 'onViewClicked'");
    target.mBtnCommitInfo = Utils.castView(view, R.id.btn_commit_info, "field 'mBtnCommitInfo'", Button.class);
    btnCommitInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // A repeated unbind fails fast here instead of hitting the null view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRightTitle = null;
    target.mEtComplaintCount = null;
    target.mEtComplaintEmail = null;
    target.mBtnCommitInfo = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // already set to null above.
    layoutRightTitleView.setOnClickListener(null);
    layoutRightTitleView = null;
    btnCommitInfoView.setOnClickListener(null);
    btnCommitInfoView = null;
  }
}
