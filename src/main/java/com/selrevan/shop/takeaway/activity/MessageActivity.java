/*
 * Hosts one MessageFragments instance in frameLayout_message, adding it only on a fresh start.
 */
package com.selrevan.shop.takeaway.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.fragment.MessageFragments;

public class MessageActivity extends ToolBarActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_messages);
        initView();
        // On re-creation the fragment manager restores the fragment tagged "message" itself, so
        // adding another would stack a duplicate.
        if (bundle != null) {
            return;
        }
        MessageFragments messageFragments = new MessageFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout_message, messageFragments, "message");
        transaction.commit();
    }

    private void initView() {
    }
}
