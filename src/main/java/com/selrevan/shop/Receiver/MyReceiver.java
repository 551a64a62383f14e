/*
 * Handles JPush broadcasts, dispatching on the intent action. A registration broadcast sends the
 * registration ID to the server through save_jpush_id. A custom message brings up MainActivity,
 * and a received notification is only logged. A tapped notification goes to toClick, which opens a
 * C2C chat, falls back to tosys for the system-information screen, or posts an EventBus
 * "tomessage" event. Every step logs through CommonUtil.loge, and onReceive catches and logs any
 * exception rather than letting it escape.
 */
package com.selrevan.shop.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selrevan.shop.MainActivity;
import com.selrevan.shop.bean.MessageEvent;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.message.ChatActivity;
import com.selrevan.shop.ui.message.SystemInformationActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "===JIGUANG-Example";

	@Override
	public void onReceive(Context context, Intent intent) {
		CommonUtil.loge(TAG, "[MyReceiver] : " + intent.getAction());
		// A missing extra or malformed JSON in any branch is logged here instead of propagating
		// out of onReceive.
		try {
			Bundle bundle = intent.getExtras();
			// printBundle runs before dispatch, so every action's full extras are logged first.
			CommonUtil.loge(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				CommonUtil.loge(TAG, "[MyReceiver] 接收Registration Id : " + regId);
				// The ID is forwarded to the backend each time this broadcast arrives.
				save_jpush_id(regId);
			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				CommonUtil.loge(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				// The custom message text is only logged; MainActivity is started without it.
				Intent intent1 = new Intent(context, MainActivity.class);
				// NEW_TASK is needed because startActivity is called from a receiver context
				// rather than an activity.
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				CommonUtil.loge(TAG, "[MyReceiver] 接收到推送下来的通知");
				// A null or invalid extra string throws here and is caught by the outer handler.
				CommonUtil.loge(TAG, "[MyReceiver] EXTRA_EXTRA : " + new JSONObject(bundle.getString("cn.jpush.android.EXTRA")));
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				CommonUtil.loge(TAG, "[MyReceiver] 用户点击打开了通知");
				toClick(context,bundle);

			}
		} catch (Exception e) {
			CommonUtil.loge(TAG, "[MyReceiver] : "+e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Chooses a screen from the "id" and "type" fields of the extra JSON. Example: extra
	 * {"id":"42","type":"chat"} with alert "Ann: hi" opens a C2C chat with id 42 named "Ann"; any
	 * other type goes to tosys; an empty id posts an event instead.
	 */
	private static void toClick(Context context,Bundle bundle) {
		try {
			// The "" default makes a missing extra fail parsing, which lands in the catch and
			// falls back to tosys.
			JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA", ""));
			String id = json.getString("id");
			if (!TextUtils.isEmpty(id)) {
				String content = bundle.getString("cn.jpush.android.ALERT");
				if (json.getString("type").equals("chat")) {
					ChatInfo info = new ChatInfo();
					// The chat name is the alert text before the first colon, or the whole alert
					// if it has none.
					info.setChatName(content.split(":")[0]);
					info.setId(id);
					info.setType(V2TIMConversation.V2TIM_C2C);
					Intent intent = new Intent(context, ChatActivity.class);
					intent.putExtra("chatInfo", info);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else {
					tosys(context, bundle);

				}
			} else {
				// No activity starts here; subscribers to this event decide what to show.
				MessageEvent event = new MessageEvent();
				event.setType("tomessage");
				EventBus.getDefault().post(event);
			}


		} catch (JSONException e) {
			CommonUtil.loge("===toClick", e.toString());
			tosys(context, bundle);
		}
	}

	/**
	 * Passes the alert as content and the current time as whole seconds in a string, e.g. 12345678
	 * ms becomes "12345".
	 */
	private static void tosys(Context context, Bundle bundle) {
		String content = bundle.getString("cn.jpush.android.ALERT");
		Intent intent = new Intent(context, SystemInformationActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("time",""+System.currentTimeMillis() / 1000);
		intent.putExtra("content",content);
		intent.putExtra("number","");
		String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
		// An empty title, or one equal to this fixed string, is sent as an empty title.
		if (!TextUtils.isEmpty(title) && !title.equals("PIIK MALL")) {
			intent.putExtra("title", title);
		}else {
			intent.putExtra("title", "");
		}
		context.startActivity(intent);
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one "key:…, value:…" line per extra, for logging only.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// These two keys are read with typed getters; other keys go through the generic get.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					CommonUtil.loge(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						// Each field of the extra JSON becomes its own line, tagged with the extra
						// key.
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// A malformed extra is skipped after logging; lines already built are kept.
					CommonUtil.loge(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

	private void save_jpush_id(String jpush_id) {
		// Both the success and error outcomes are only logged, with no retry.
		NetWorkRequest.getInstance().post().url(UrlConfig.save_jpush_id)
				.addParams2("jspush_id", jpush_id)
				.execute(new RequestCallBack.DataCallback() {
					@Override
					public void onDataScuess(final Object o) {
						CommonUtil.loge(TAG, String.valueOf(o));
					}

					@Override
					public void onErrors(Integer code, final String msg) {
						CommonUtil.loge(TAG, msg);

					}
				});


	}
}
