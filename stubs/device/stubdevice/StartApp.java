// Stand-in for the phone (device) that runs the app under Robolectric: the application it starts.
// It points the app's server address setting at the stand-in server (stubs/server) before the app starts.
package stubdevice;

import com.selrevan.shop.MyApplication;

import stubserver.ShopServer;

/**
 * MyApplication with the "Messages" address setting (apiurl, apiurl2, apiurl3) written first, so that
 * UrlConfig and the takeaway ApiServiceFactory call the stand-in server on 127.0.0.1.
 * Tests use it through @Config(application = StartApp.class).
 */
public class StartApp extends MyApplication {

    @Override
    public void onCreate() {
        String url = ShopServer.shared().url();
        getSharedPreferences("Messages", MODE_PRIVATE).edit()
                .putString("apiurl", url)
                .putString("apiurl2", url)
                .putString("apiurl3", url)
                .commit();
        super.onCreate();
    }
}
