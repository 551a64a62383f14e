/*
 * Wires ShoppingCartActivityNew to its layout. The constructor looks up each required view, stores
 * it into the activity's fields, and routes clicks on tv_cart, tv_order and iv_return_c to
 * onViewClicked through debouncing listeners. The three clickable views are also kept here, so
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.selrevan.shop.ui.shoppingcart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.NoScrollViewPager;

public class ShoppingCartActivityNew_ViewBinding implements Unbinder {
	private ShoppingCartActivityNew target;

	private View tvCartView;
	private View tvOrderView;
	private View ivReturnView;

	public ShoppingCartActivityNew_ViewBinding(ShoppingCartActivityNew target) {
		// Without an explicit root, lookups start from the window's decor view, so the activity's
		// content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public ShoppingCartActivityNew_ViewBinding(final ShoppingCartActivityNew target, View source) {
		this.target = target;

		target.fragmentViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'fragmentViewpager'", NoScrollViewPager.class);
		target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
		View view;
		// A view that is both a field and a click target is looked up once and then cast. A
		// missing id or a wrong type fails here with an exception that names the field.
		view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tv_cart' and method 'onViewClicked'");
		target.tv_cart = Utils.castView(view, R.id.tv_cart, "field 'tv_cart'", TextView.class);
		tvCartView = view;
		// DebouncingOnClickListener ignores further debounced clicks until the main thread has run
		// its posted re-enable, so a fast double tap reaches onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onViewClicked'");
		target.tv_order = Utils.castView(view, R.id.tv_order, "field 'tv_order'", TextView.class);
		tvOrderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tv_management_c = Utils.findRequiredViewAsType(source, R.id.tv_management_c, "field 'tv_management_c'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_return_c, "method 'onViewClicked'");
		ivReturnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ShoppingCartActivityNew target = this.target;
		// unbind may run only once, and a second call throws. Nulling the fields below is what
		// lets getTitleNumber's tv_cart check drop late replies.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.fragmentViewpager = null;
		target.ll_title = null;
		target.tv_cart = null;
		target.tv_order = null;
		target.tv_management_c = null;

		tvCartView.setOnClickListener(null);
		tvCartView = null;
		tvOrderView.setOnClickListener(null);
		tvOrderView = null;
		ivReturnView.setOnClickListener(null);
		ivReturnView = null;
	}
}
