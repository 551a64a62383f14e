/*
 * Binds saved addresses to rows that each carry a Google MapView centred on the address, along
 * with the phone, address text, label icon and a selection highlight. Each ViewHolder creates its
 * map and requests it asynchronously. bindView stores the row's bean as the MapView tag, and
 * setMapLocation runs from both bindView and onMapReady, so whichever comes last moves the camera.
 * The highlight follows currentPosition, which the first bound default row claims while it is -1
 * and which setPosition overrides. Taps on the row and on the edit icon reach OnItemClickListener
 * with codes 1 and 2.
 */
package com.selrevan.shop.ui.address;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;

import java.util.List;

public class AddressSureMapAdapter extends RecyclerView.Adapter<AddressSureMapAdapter.ViewHolder> {
    /**
     * Read by getItemCount and bindView and replaced by setDatas. It must not be null, since
     * getItemCount calls size() on it.
     */
    private List<AddressManageBean.DatasBean.AddressListBean> namedLocations;
    private int currentPosition = -1;
    private OrderSureActivityNew activityNew;
    private AddressSureMapAdapter.OnItemClickListener mOnItemClickListener;

    public AddressSureMapAdapter(List<AddressManageBean.DatasBean.AddressListBean> namedLocations, OrderSureActivityNew activityNew) {
        this.namedLocations = namedLocations;
        this.activityNew = activityNew;
        // Initializes the Maps SDK with the activity before any row's MapView is created.
        MapsInitializer.initialize(activityNew);
    }

    public void setDatas(List<AddressManageBean.DatasBean.AddressListBean> namedLocations) {
        this.namedLocations = namedLocations;
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight to the given row and redraws every row so the old one loses it.
     */
    public void setPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    public AddressSureMapAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        final View view = li.inflate(R.layout.item_sure_address_map, parent, false);
        return new AddressSureMapAdapter.ViewHolder(view);
    }

    /**
     * A null holder is skipped; otherwise all binding happens in ViewHolder.bindView.
     */
    public void onBindViewHolder(AddressSureMapAdapter.ViewHolder holder, int position) {
        if (holder != null) {
            holder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.namedLocations.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        View layout;
        MapView mapView;
        public GoogleMap map;
        TextView tv_type;
        ImageView iv_type;
        TextView tv_phone;
        TextView tv_address;
        LinearLayout Llcontext;
        ImageView iv_select;
        ImageView iv_edit;

        private ViewHolder(View vw) {
            super(vw);

            layout = vw;
            mapView = layout.findViewById(R.id.lite_listrow_map);
            tv_type = layout.findViewById(R.id.tv_type);
            tv_phone = layout.findViewById(R.id.tv_phone);
            tv_address = layout.findViewById(R.id.tv_address);
            Llcontext = layout.findViewById(R.id.ll_context);
            iv_type = layout.findViewById(R.id.iv_type);
            iv_select = layout.findViewById(R.id.iv_select);
            iv_edit = layout.findViewById(R.id.iv_edit);
            // The map is created and its GoogleMap requested only when the layout contains the map
            // view. getMapAsync calls onMapReady later, possibly after bindView has run.
            if (mapView != null) {
                // Initialise the MapView
                mapView.onCreate(null);
                // Set the map ready callback to receive the GoogleMap object
                mapView.getMapAsync(this);
                // Disabled and not clickable, so the map does not act on taps itself.
                mapView.setEnabled(false);
                mapView.setClickable(false);
            }
        }

        /**
         * Keeps the GoogleMap, resumes the MapView, hides the map toolbar and places the camera
         * for whatever bean bindView has already tagged.
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            MapsInitializer.initialize(activityNew);
            mapView.onResume();
            map = googleMap;
            map.getUiSettings().setMapToolbarEnabled(false);
            setMapLocation();
        }

        /**
         * Runs only once both the map and the bound bean exist. For example, points "10.5,20.25"
         * gives LatLng(20.25, 10.5), shown at zoom 15.
         */
        private void setMapLocation() {
            if (map == null) return;
            AddressManageBean.DatasBean.AddressListBean data = (AddressManageBean.DatasBean.AddressListBean) mapView.getTag();
            if (data == null) return;
            // points holds "longitude,latitude"
            double longitude = Double.parseDouble(data.getPoints().split(",")[0]);
            double latitude = Double.parseDouble(data.getPoints().split(",")[1]);
            LatLng latlng = new LatLng(latitude, longitude);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15f));
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }

        //对被复用的view 进行数据加载
        private void bindView(final int pos) {
            // The bean is tagged on the MapView so that onMapReady, which may fire after this
            // call, can find the row's location. A recycled holder gets the new bean here.
            final AddressManageBean.DatasBean.AddressListBean bean = namedLocations.get(pos);
            layout.setTag(this);
            mapView.setTag(bean);
            setMapLocation();
            if (bean.getMobile() != null) {
                tv_phone.setText(bean.getMobile());
            } else if (bean.getMob_phone() != null) {
                tv_phone.setText(bean.getCode().replaceAll("^0+", "+") + bean.getMob_phone());
            } else {
                tv_phone.setText("");
            }
            tv_address.setText(bean.getArea_info() + bean.getAddress() + " " + bean.getTo_delivery_remark());
            tv_type.setText(bean.getAddress_label());
            // Cleared first because recycled holders keep the previous row's icon. An empty label,
            // or one matching neither keyword set, leaves the icon blank.
            iv_type.setImageDrawable(null);
            if (!TextUtils.isEmpty(bean.getAddress_label())) {
                // Home keywords are checked before work keywords, so a label containing both gets
                // the home icon.
                if (bean.getAddress_label().contains("家庭") || bean.getAddress_label().contains("HOME") || bean.getAddress_label().contains("ផ្ទះ") || bean.getAddress_label().contains("ទំព័រដើម")) {
                    iv_type.setImageResource(R.mipmap.ad_home);
                } else if (bean.getAddress_label().contains("公司") || bean.getAddress_label().contains("WORK") || bean.getAddress_label().contains("ការងារ") || bean.getAddress_label().contains("ការងារ")) {
                    iv_type.setImageResource(R.mipmap.ad_work);
                }
            }
            // Same default rule as AddressSureAdapter: while the value is -1, the first bound row
            // with is_default "1" becomes the highlighted one.
            if (currentPosition == -1) {
                //记录当前选择是哪个默认选中的
                if (bean.getIs_default().equals("1")) {
                    currentPosition = getAdapterPosition();
                }
            }
            if (getAdapterPosition() == currentPosition) {
                Llcontext.setBackgroundResource(R.drawable.bg_line_19_2);
                iv_select.setVisibility(View.VISIBLE);
            } else {
                Llcontext.setBackgroundResource(R.drawable.bg_line_19);
                iv_select.setVisibility(View.GONE);
            }
            // Codes 1 and 2 go out as the listener's first argument, with the position read at
            // click time.
            Llcontext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(1, getAdapterPosition());
                    }
                }
            });
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(2, getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(AddressSureMapAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The first argument carries the action code (1 for the row, 2 for edit) and the second the
     * adapter position.
     */
    public interface OnItemClickListener {
        void onClick(int position, int pos);
    }
}
