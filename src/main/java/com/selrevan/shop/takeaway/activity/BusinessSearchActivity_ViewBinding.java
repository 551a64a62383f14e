/*
 * Binds BusinessSearchActivity's back icon, search text field, search button and result list, and
 * sends clicks on the back icon and the search button to onViewClicked. Those two views serve both
 * as activity fields and as click targets. Each is found once and kept here so unbind can detach
 * its listener after the activity's fields are cleared.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class BusinessSearchActivity_ViewBinding implements Unbinder {
  private BusinessSearchActivity target;

  private View ivSearchBackView;

  private View tvSearchView;

  public BusinessSearchActivity_ViewBinding(BusinessSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessSearchActivity_ViewBinding(final BusinessSearchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks the type, and the
    // description names both uses so the error for a missing id covers either.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchName = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'etSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'searchRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchBack = null;
    target.etSearchName = null;
    target.tvSearch = null;
    target.searchRecyclerview = null;

    // The activity's fields are already null here, but the references kept in this binding still
    // reach the views, so their listeners, which capture target, can be removed.
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
