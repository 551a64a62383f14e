/*
 * Looks up the three views the activity uses in a source view, the activity's decor view by
 * default, and stores them in its fields; findRequiredViewAsType fails when an id is missing or of
 * the wrong type.
 */
package com.selrevan.shop.ui.special;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.view.WaveSideBarView;

public class SpecialStoreActivity_ViewBinding implements Unbinder {
  private SpecialStoreActivity target;

  public SpecialStoreActivity_ViewBinding(SpecialStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialStoreActivity_ViewBinding(SpecialStoreActivity target, View source) {
    this.target = target;

    target.fatherAdvLl = Utils.findRequiredViewAsType(source, R.id.father_adv_ll, "field 'fatherAdvLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.side_view = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'side_view'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    SpecialStoreActivity target = this.target;
    // A second unbind throws; after the first, the activity's view fields are null, which its
    // response handlers check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatherAdvLl = null;
    target.recyclerView = null;
    target.side_view = null;
  }
}
