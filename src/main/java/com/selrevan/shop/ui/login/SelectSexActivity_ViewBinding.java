/*
 * Connects `SelectSexActivity` to its layout by looking up views by id and assigning its three
 * view fields. It routes clicks on four views to `onViewClicked`. `unbind` undoes this once by
 * nulling the activity's fields and detaching every listener. Callbacks in the activity rely on
 * that nulled `btnLogin` to tell that the screen is gone.
 */
package com.selrevan.shop.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class SelectSexActivity_ViewBinding implements Unbinder {
    private SelectSexActivity target;

    /**
     * The click views are held here so `unbind` can detach their listeners. `iv_back` and the two
     * rows have no field in the activity.
     */
    private View ivBackView;
    private View btnLoginView;
    private View llBoySView;
    private View llGirlSView;

    public SelectSexActivity_ViewBinding(SelectSexActivity target) {
        // Without an explicit root, views are searched in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` throws if the id is missing or the view is of the wrong type,
        // so the layout must contain every id used here.
        target.ivBoyS = Utils.findRequiredViewAsType(source, R.id.iv_boy_s, "field 'ivBoyS'", ImageView.class);
        target.ivGirlS = Utils.findRequiredViewAsType(source, R.id.iv_girl_s, "field 'ivGirlS'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // A debouncing listener ignores repeat clicks in quick succession, so a fast double tap on
        // the button gives one `login` call rather than two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_boy_s, "method 'onViewClicked'");
        llBoySView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_girl_s, "method 'onViewClicked'");
        llGirlSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectSexActivity target = this.target;
        // A second call throws instead of silently clearing again, since `target` was set to null
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBoyS = null;
        target.ivGirlS = null;
        // Once `btnLogin` is null, the request callbacks in the activity return early.
        target.btnLogin = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llBoySView.setOnClickListener(null);
        llBoySView = null;
        llGirlSView.setOnClickListener(null);
        llGirlSView = null;
    }
}
