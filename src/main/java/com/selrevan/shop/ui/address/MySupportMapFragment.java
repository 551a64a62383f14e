/*
 * Wraps the map fragment's view in a transparent FrameLayout that watches touches passing through
 * to the map. It reports the start and end of a gesture to an optional listener and never consumes
 * or changes the event. The listener is one field on the fragment, set through setListener and
 * read by the inner wrapper class.
 */
package com.selrevan.shop.ui.address;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class MySupportMapFragment extends SupportMapFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The map's own view; it is nested inside the wrapper rather than replaced, so the map
        // still draws and handles input.
        View mView = super.onCreateView(inflater, container, savedInstanceState);

        // A transparent, full-size wrapper around the map view that only watches touch events
        // passing through it.
        TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
        frameLayout.setBackgroundColor(getResources()
                .getColor(android.R.color.transparent));

        // MATCH_PARENT in both directions makes the map fill the wrapper, so every touch on the
        // map goes through the wrapper first.
        frameLayout.addView(mView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return frameLayout;
    }


    /**
     * Non-static inner class so it can read the enclosing fragment's mListener at dispatch time.
     */
    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }


        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // The raw action is compared, so only first-finger down and last-finger up call the
            // listener; move, cancel and second-finger events do not.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mListener != null) {
                        mListener.onTouch();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (mListener != null) {
                        mListener.onTouch();
                    }
                    break;
            }
            // Always forwarded, so the map keeps receiving every gesture and the return value is
            // the normal dispatch result.
            return super.dispatchTouchEvent(ev);
        }
    }

    public interface OnTouchListener {
        public abstract void onTouch();

    }

    /**
     * Null until setListener is called; each dispatch checks for null, so a missing listener just
     * means no callbacks. A later setListener replaces the previous listener.
     */
    private OnTouchListener mListener;

    public void setListener(OnTouchListener mListener) {
        this.mListener = mListener;
    }

}
