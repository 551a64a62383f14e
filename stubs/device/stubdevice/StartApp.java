// Stand-in for the phone (device) that runs the app under Robolectric: the application it starts.
// It points the app's server address setting at the stand-in server (stubs/server) before the app starts.
package stubdevice;

import com.selrevan.shop.MyApplication;
import com.selrevan.shop.takeaway.util.CustomProgressDialog;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.utils.LoadingUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.util.ReflectionHelpers;

import stubserver.ShopServer;

/**
 * MyApplication with the "Messages" address setting (apiurl, apiurl2, apiurl3) written first, so that
 * UrlConfig and the takeaway ApiServiceFactory call the stand-in server on 127.0.0.1.
 * Tests use it through @Config(application = StartApp.class). Under the device stand-in the app's preferences
 * are kept between starts in the folder the property stubdevice.storage names, as a phone keeps them.
 */
public class StartApp extends MyApplication {

    @Override
    public void onCreate() {
        // a new start is a new process: the app's singletons of a test's last start (dialogs of its windows) are gone
        ReflectionHelpers.setStaticField(LoadingUtil.class, "mmLoading", null);
        ReflectionHelpers.setStaticField(CustomProgressDialog.class, "progressDialog", null);
        ReflectionHelpers.setStaticField(SharePreferenceUtil.class, "instance", null);
        String storage = System.getProperty("stubdevice.storage");
        if (storage != null) {
            copyPrefs(new File(storage), new File(getDataDir(), "shared_prefs"));
        }
        String url = ShopServer.shared().url();
        getSharedPreferences("Messages", MODE_PRIVATE).edit()
                .putString("apiurl", url)
                .putString("apiurl2", url)
                .putString("apiurl3", url)
                .commit();
        super.onCreate();
    }

    static void copyPrefs(File from, File to) {
        File[] files = from.listFiles();
        to.mkdirs();
        for (int i = 0; files != null && i < files.length; i++) {
            try {
                Files.copy(files[i].toPath(), new File(to, files[i].getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
