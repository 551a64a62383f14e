/*
 * Shows a pickup code in a dialog. newInstance stores the code in the fragment arguments.
 * onCreateView reads it back, binds the views with ButterKnife, and fills both the number text and
 * a 600-pixel QR bitmap drawn by createQrCode. onStart then stretches the dialog window to full
 * width with a transparent background, and onDestroyView releases the bindings that onCreateView
 * made.
 */
package com.selrevan.shop.ui.myorders;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selrevan.shop.R;

/**
 * 自提订单的提货码：二维码和号码，给门店扫码或核对
 */
public class PickupCodeDialogFragment extends DialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.qr_number_tv)
    TextView qrNumberTv;

    /**
     * Holds the ButterKnife binding made in onCreateView, so onDestroyView can drop the bound view
     * references when the view is torn down.
     */
    private Unbinder unbinder;

    /**
     * Passes the code in the arguments Bundle under the key "code", which onCreateView reads back.
     * Arguments are restored when the system re-creates the fragment, which a constructor
     * parameter would not be.
     */
    public static PickupCodeDialogFragment newInstance(String code) {
        PickupCodeDialogFragment fragment = new PickupCodeDialogFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks for no title bar at the start of onCreateView, before the inflated layout becomes
        // the dialog's content. Window features have to be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_pickup_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        String code = getArguments().getString("code");
        titleTv.setText(R.string.tx_pickup_code);
        qrNumberTv.setText(code);
        // The 600 is both the width and the height of the bitmap in pixels. If encoding fails,
        // createQrCode returns null and the image view shows nothing, while the number text still
        // shows the code.
        qrIv.setImageBitmap(createQrCode(code, 600));
        return view;
    }

    /**
     * Draws one bitmap pixel per matrix cell. ZXing encodes the content into a size-by-size
     * BitMatrix, set cells become black and the rest white, stored row by row so cell (x, y) sits
     * at index y*size+x. For example, with size 600, cell (3, 2) lands at 2*600+3 = 1203. A
     * WriterException yields null instead of a bitmap.
     */
    private static Bitmap createQrCode(String content, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog's window exists by then. The fully transparent
        // background removes the default dialog frame, so only the layout itself shows across the
        // full width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }
}
