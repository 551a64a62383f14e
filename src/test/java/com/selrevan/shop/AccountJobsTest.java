/*
 * Drives the account screens end to end under Robolectric against the shared ShopServer, whose
 * ShopState both answers the app's requests and is read back by the assertions. Each test builds
 * an activity, types into its fields, clicks with click (which idles the main looper after every
 * click), and follows each screen change with next, which waits until the activity has started
 * something, checks the started class and builds that activity from the intent. Verification codes
 * are read straight from the server's codes table through codeSentTo instead of from any message.
 * AccountManager holds static state, so resetAccount signs out before and after every test, and
 * several tests write seed values back into the member rows they changed.
 */
package com.selrevan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.ui.forgetpsw.FindPasswordActivity;
import com.selrevan.shop.ui.forgetpsw.FindPswTwoActivity;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.menu.NotificationSettingActivity;
import com.selrevan.shop.ui.menu.SelectLanguageActivity;
import com.selrevan.shop.ui.login.LoginOrtherActivity;
import com.selrevan.shop.ui.login.PhoneVerifyActivity;
import com.selrevan.shop.ui.login.SelectSexActivity;
import com.selrevan.shop.ui.password.ChangePassWordActivityNew;
import com.selrevan.shop.ui.personalinfo.PersonalInformationActivity;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;
import com.selrevan.shop.ui.phonecertification.ChangePhoneOrEmailActivity;
import com.selrevan.shop.ui.phonecertification.PhoneCertificationActivity;
import com.selrevan.shop.ui.register.RegisteredActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.web.MainWebViewActivity;
import com.selrevan.shop.utils.BaseConstant;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubdevice.StartApp;
import stubserver.ShopServer;
import stubserver.ShopState;

/** Jobs: sign in, register, passwords, profile, settings and the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class AccountJobsTest {

    /** Each class starts from the seed, as when run alone (the server lives as long as the JVM). */
    @BeforeClass
    public static void freshServer() throws Exception {
        ShopServer.shared().state.reset();
    }

    /**
     * Shorthand for the shared server's state, which tests query (find, member) and also edit
     * directly to put seed values back after a test changes them.
     */
    static final ShopState SERVER = ShopServer.shared().state;

    /** The account state is static in the app: each test starts, and leaves the others, signed out. */
    @Before
    @After
    public void resetAccount() {
        // Running both before and after means a test that fails midway still leaves the next test
        // signed out, whatever order JUnit picks.
        AccountManager.getInstance().clearAccount();
    }

    /** Signs the member in as the login screens do: a session key from the server kept in AccountManager. */
    static void signIn(String memberId) {
        AccountManager.getInstance().setLogin(true);
        // The token comes from SERVER.signIn, so the server knows it as that member's session;
        // SERVER.member(token) later maps the app's stored token back to the member row.
        AccountManager.getInstance().setToken(SERVER.signIn(memberId));
        AccountManager.getInstance().setId(memberId);
        AccountManager.init();
    }

    /** The next activity the given one started (waiting for server replies), built and shown as the device does. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Polling with peekNextStartedActivity leaves the intent in the queue, so the
        // getNextStartedActivity call below still takes it.
        StartJobsTest.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and respond to clicks when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view, then lets the main looper run (ButterKnife takes one click a frame). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the test goes on, so the
        // UI changes and started intents it causes are visible at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap (down and up) in the middle of the view, for views that take touches rather than clicks. */
    static void tap(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        // Both events share down time t, the up event is stamped 50 ms later, and both land at the
        // view's centre, so the view's own touch handling sees one complete tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, which runs the field's text watchers but sends no key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity form but searches under any view, such as a dialog fragment's root,
     * which is not reachable through the activity's findViewById.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search: returns the view itself when it is an EditText, otherwise the first
     * EditText found among its children in order, or null when there is none; used for the code
     * entry under pay_password_ed, whose EditText sits somewhere inside it.
     */
    static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    static String codeSentTo(String to) {
        // find yields null when nothing was recorded for that recipient (other callers compare it
        // with null), so getString would fail; callers wait for the row first. Phones are recorded
        // with 855 in front: typing 99887766 puts the code under 85599887766.
        return SERVER.find("codes", "to", to).getString("code");
    }

    @Test
    public void smsSignInRegistersANewUserWhoPicksASex() {
        LogInActivityNew login = Robolectric.buildActivity(LogInActivityNew.class).setup().get();
        click(login, R.id.btn_login);
        // With the phone field empty, the click must only put a non-empty error text under the
        // field.
        assertFalse(text(login, R.id.tv_phone_error).isEmpty());

        type(login, R.id.et_phone, "99887766");
        click(login, R.id.btn_login);
        PhoneVerifyActivity verify = next(login, PhoneVerifyActivity.class);
        // Types a code that cannot match: 111111 when the real code is 000000, otherwise 000000.
        // No click follows; the test relies on the filled entry submitting on its own, then waits
        // for a toast and checks the screen stays open.
        firstEdit(verify.findViewById(R.id.pay_password_ed)).setText("000000".equals(codeSentTo("85599887766")) ? "111111" : "000000");
        StartJobsTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(verify.isFinishing());

        // The real code for this unknown number leads to the sex choice screen, which next waits
        // for.
        firstEdit(verify.findViewById(R.id.pay_password_ed)).setText(codeSentTo("85599887766"));
        SelectSexActivity sex = next(verify, SelectSexActivity.class);
        // The ll_girl_s choice reaches the server as member_sex "2", as the last assertion checks.
        click(sex, R.id.ll_girl_s);
        click(sex, R.id.btn_login);
        StartJobsTest.waitFor(sex::isFinishing);

        assertTrue(sex.isFinishing());
        // Finishing the sex screen also finishes the login screen the flow began on.
        assertTrue(login.isFinishing());
        // The token the app now keeps maps, through the server, to the member just created for
        // this number.
        JSONObject member = SERVER.member(AccountManager.getInstance().getToken());
        assertEquals("99887766", member.getString("member_mobile"));
        assertEquals("2", member.getString("member_sex"));
    }

    @Test
    public void passwordSignInRemembersTheAccount() {
        LogInActivityNew login = Robolectric.buildActivity(LogInActivityNew.class).setup().get();
        click(login, R.id.tv_account_login);
        LoginOrtherActivity other = next(login, LoginOrtherActivity.class);
        type(other, R.id.et_email_name, "alice@example.com");
        type(other, R.id.et_psw, "wrong");
        click(other, R.id.btn_login);
        // A wrong password must show a toast and leave the screen open; the wait ends as soon as
        // any toast exists.
        StartJobsTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(other.isFinishing());

        type(other, R.id.et_psw, "alice123");
        click(other, R.id.btn_login);
        StartJobsTest.waitFor(other::isFinishing);
        // A good password finishes both the password screen and the login screen beneath it.
        assertTrue(login.isFinishing());
        assertEquals("1", SERVER.member(AccountManager.getInstance().getToken()).getString("member_id"));

        // A new password screen opened with type 2 must be filled with the email and password kept
        // from the successful sign-in.
        Intent again = new Intent().putExtra("type", 2);
        LoginOrtherActivity next = Robolectric.buildActivity(LoginOrtherActivity.class, again).setup().get();
        assertEquals("alice@example.com", text(next, R.id.et_email_name));
        assertEquals("alice123", text(next, R.id.et_psw));
    }

    @Test
    public void registerByEmailFromTheAccountLoginThenSignsIn() {
        LoginOrtherActivity other = Robolectric.buildActivity(LoginOrtherActivity.class, new Intent().putExtra("type", 2)).setup().get();
        click(other, R.id.tv_register);
        RegisteredActivity reg = next(other, RegisteredActivity.class);
        type(reg, R.id.et_user_name, "alice");
        // Moving focus from the user-name field to the email field makes the screen check the
        // name; for alice the server's answer puts the tx_yhmycz text under the field.
        reg.findViewById(R.id.et_user_name).requestFocus();
        reg.findViewById(R.id.et_email).requestFocus();
        StartJobsTest.waitFor(() -> !text(reg, R.id.tv_account_error).isEmpty());
        assertEquals(reg.getString(R.string.tx_yhmycz), text(reg, R.id.tv_account_error));

        type(reg, R.id.et_user_name, "bob");
        // Switches the form to email registration before the email field is filled.
        click(reg, R.id.tv_mailbox_register_click);
        type(reg, R.id.et_email, "bob@example.com");
        click(reg, R.id.tv_get_email_code_click);
        // The code is written by the server when it answers the request, so the test waits for the
        // codes row before reading it.
        StartJobsTest.waitFor(() -> SERVER.find("codes", "to", "bob@example.com") != null);
        type(reg, R.id.et_proofCode, codeSentTo("bob@example.com"));
        type(reg, R.id.et_psw, "bob12345");
        type(reg, R.id.et_psw_confirm, "bob12345");
        click(reg, R.id.btn_registered_click);
        // Registration signs the new user in and opens MainActivity; the token then maps to the
        // member with bob's email.
        MainActivity main = next(reg, MainActivity.class);

        assertEquals(reg.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.frame_main) != null && reg.isFinishing());
        assertEquals("bob@example.com", SERVER.member(AccountManager.getInstance().getToken()).getString("member_email"));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        // Built without the type extra, unlike the registration test above.
        LoginOrtherActivity other = Robolectric.buildActivity(LoginOrtherActivity.class).setup().get();
        click(other, R.id.click_forget_tv);
        FindPasswordActivity find = next(other, FindPasswordActivity.class);
        type(find, R.id.et_phone, "12345678");
        click(find, R.id.tv_get_proofCode_click);
        StartJobsTest.waitFor(() -> SERVER.find("codes", "to", "85512345678") != null);
        // A code with an extra leading x can never match, so confirming must toast and keep the
        // screen open.
        type(find, R.id.et_proofCode, "x" + codeSentTo("85512345678"));
        click(find, R.id.btn_confirm_click);
        StartJobsTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(find.isFinishing());

        type(find, R.id.et_proofCode, codeSentTo("85512345678"));
        click(find, R.id.btn_confirm_click);
        FindPswTwoActivity two = next(find, FindPswTwoActivity.class);
        type(two, R.id.et_psw, "newpass1");
        type(two, R.id.et_psw_confirm, "newpass1");
        click(two, R.id.btn_confirm);
        StartJobsTest.waitFor(two::isFinishing);

        assertEquals(two.getString(R.string.Modifysuccessed), ShadowToast.getTextOfLatestToast());
        JSONObject alice = SERVER.find("members", "member_id", "1");
        assertEquals("newpass1", alice.getString("password"));
        // Puts the seed password back so later tests can still sign member 1 in with it.
        alice.put("password", "alice123");
    }

    /** Main, then the Account tab. */
    static MainActivity accountTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main looper run what setup posted before rlFive is clicked to show the Account
        // tab.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.rlFive);
        return main;
    }

    /** Whether the activity started one of the type since the last call. */
    static boolean started(Activity from, Class<?> type) {
        boolean found = false;
        // Drains every started intent, so a later call sees only new ones; the OR keeps found true
        // once any drained intent targets the type. Passing Object.class, which names no activity,
        // just empties the queue.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            found |= i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    /** Confirms the shown ShowPopWin (btn_sure). */
    static void confirmPopup() {
        // The latest popup the application shadow saw; the assertion fails if it has been
        // dismissed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountTabShowsTheMemberCardAndGatesEntries() {
        MainActivity loggedOut = accountTab();
        // Signed out, the card shows the tx_qdl text, and a gated row such as the wallet opens the
        // login screen instead.
        assertEquals(loggedOut.getString(R.string.tx_qdl), text(loggedOut, R.id.user_name_tv));
        click(loggedOut, R.id.rl_my_wallet);
        assertTrue(started(loggedOut, LogInActivityNew.class));

        // Signs in before building a new MainActivity, so the new Account tab loads member 1's
        // card from the server.
        signIn("1");
        MainActivity main = accountTab();
        StartJobsTest.waitFor(() -> text(main, R.id.user_name_tv).equals("Alice"));
        assertEquals("Alice", text(main, R.id.user_name_tv));
        assertEquals("12345678", text(main, R.id.tv_phone));
        // Signed in, the sign-out button carries the login_tip_expired_right text.
        assertEquals(main.getString(R.string.login_tip_expired_right), text(main, R.id.btn_sign_out));
    }

    @Test
    public void signOutForgetsTheSessionAndOpensLogin() {
        signIn("1");
        MainActivity main = accountTab();
        click(main, R.id.btn_sign_out);
        confirmPopup();
        // Confirming clears the token to an empty string, not null, and opens the login screen.
        assertEquals("", AccountManager.getInstance().getToken());
        assertTrue(started(main, LogInActivityNew.class));
    }

    @Test
    public void clearCacheEmptiesTheCache() {
        MainActivity main = accountTab();
        click(main, R.id.rl_clear_cache);
        confirmPopup();
        // After confirming, the cache size reads 0.00K and a tx clear-success toast is shown.
        assertEquals("0.00K", text(main, R.id.tv_clear_cache));
        assertEquals(main.getString(R.string.clearsuccessed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionSignsInAgainFromTheDialog() {
        AccountManager account = AccountManager.getInstance();
        // Stores email credentials with a token the server never issued; the app then shows the
        // OfflineDialogFragment, and the stored email and password let its confirm button sign in
        // again.
        account.setAccount("alice@example.com");
        account.setPassword("alice123");
        account.setLoginType("isEmail");
        account.setToken("expired");
        MainActivity main = accountTab();
        StartJobsTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("OfflineDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("OfflineDialogFragment");
        // The dialog's own view is searched, since its tv_information is not under the activity's
        // content.
        assertEquals(main.getString(R.string.login_tip_expired_tips), text(dialog.getView(), R.id.tv_information));

        dialog.getView().findViewById(R.id.btn_sure).performClick();
        // The sign-in reply replaces the token; waiting until the server maps it to a member shows
        // that the new session is in place.
        StartJobsTest.waitFor(() -> SERVER.member(account.getToken()) != null);
        assertEquals("1", SERVER.member(account.getToken()).getString("member_id"));
    }

    @Test
    public void mainScreenKeepsTheSessionAndSignsInToIm() {
        signIn("1");
        // Blanking the identifier makes the wait below meaningful: it passes only once building
        // MainActivity sets it back to "1", the member id that TUIKit also reports as its user.
        AccountManager.getInstance().setIdentifier("");
        Robolectric.buildActivity(MainActivity.class).setup();
        StartJobsTest.waitFor(() -> "1".equals(AccountManager.getInstance().getIdentifier()));
        assertEquals("1", TUIKit.getLoginUser());
        assertEquals("1", SERVER.member(AccountManager.getInstance().getToken()).getString("member_id"));
    }

    @Test
    public void loginPasswordChangeWithACodeSignsOut() {
        signIn("1");
        PhoneCertificationActivity security = Robolectric.buildActivity(PhoneCertificationActivity.class).setup().get();
        click(security, R.id.ll_login_psw);
        ChangePassWordActivityNew change = next(security, ChangePassWordActivityNew.class);
        // The account field fills only after the screen's request answers, and the code is sent to
        // the number shown there.
        StartJobsTest.waitFor(() -> !text(change, R.id.tv_acount).isEmpty());
        click(change, R.id.tv_send_code_c);
        StartJobsTest.waitFor(() -> SERVER.find("codes", "to", "85512345678") != null);
        type(change, R.id.et_code, codeSentTo("85512345678"));
        type(change, R.id.et_psw, "changed1");
        // The confirm field differs on purpose, so submit must put the tx_mmbyz text under the
        // second password field.
        type(change, R.id.et_psw_confirm, "changed2");
        click(change, R.id.btn_submit);
        assertEquals(change.getString(R.string.tx_mmbyz), text(change, R.id.tv_pas_tip_2));

        type(change, R.id.et_psw_confirm, "changed1");
        click(change, R.id.btn_submit);
        // Success finishes the screen, opens login and clears the token, so the member must sign
        // in again with the new password.
        StartJobsTest.waitFor(change::isFinishing);
        assertTrue(started(change, LogInActivityNew.class));
        assertEquals("", AccountManager.getInstance().getToken());
        JSONObject alice = SERVER.find("members", "member_id", "1");
        assertEquals("changed1", alice.getString("password"));
        // Puts the seed password back for the tests that follow.
        alice.put("password", "alice123");
    }

    /** Alice links the account typed on the screen her Account security row opens, with the code sent to it. */
    private static ChangePhoneOrEmailActivity link(int row, String account, String sentTo) {
        signIn("1");
        PhoneCertificationActivity security = Robolectric.buildActivity(PhoneCertificationActivity.class).setup().get();
        // The click repeats on every poll until something is started, since one click may come
        // before the security screen can act on it.
        StartJobsTest.waitFor(() -> {
            click(security, row);
            return shadowOf(security).peekNextStartedActivity() != null;
        });
        ChangePhoneOrEmailActivity change = next(security, ChangePhoneOrEmailActivity.class);
        assertEquals(row == R.id.ll_mailbox ? "alice@example.com" : "+855 12345678", text(change, R.id.tv_account));
        type(change, R.id.et_account, account);
        click(change, R.id.tv_send_code);
        StartJobsTest.waitFor(() -> SERVER.find("codes", "to", sentTo) != null);
        type(change, R.id.et_code, codeSentTo(sentTo));
        click(change, R.id.btn_submit);
        StartJobsTest.waitFor(change::isFinishing);
        return change;
    }

    @Test
    public void changeTheBoundEmailWithACode() {
        // For an email the recipient is the typed address itself, with no area code in front.
        ChangePhoneOrEmailActivity change = link(R.id.ll_mailbox, "alice@new.example", "alice@new.example");
        assertEquals(change.getString(R.string.tx_bind_success), ShadowToast.getTextOfLatestToast());
        JSONObject alice = SERVER.find("members", "member_id", "1");
        assertEquals("alice@new.example", alice.getString("member_email"));
        alice.put("member_email", "alice@example.com");
    }

    @Test
    public void linkAPhoneUnderItsAreaCodeAndSignInWithItBySms() {
        link(R.id.ll_phone, "81112222", "85581112222");
        // Signs out again so the newly linked phone can be used from the login screen.
        resetAccount();
        LogInActivityNew login = Robolectric.buildActivity(LogInActivityNew.class).setup().get();
        type(login, R.id.et_phone, "81112222");
        click(login, R.id.btn_login);
        PhoneVerifyActivity verify = next(login, PhoneVerifyActivity.class);
        // The code recorded for the linked phone signs member 1 in; the filled entry submits
        // without a click.
        firstEdit(verify.findViewById(R.id.pay_password_ed)).setText(codeSentTo("85581112222"));
        StartJobsTest.waitFor(login::isFinishing);
        JSONObject alice = SERVER.member(AccountManager.getInstance().getToken());
        assertEquals("1", alice.getString("member_id"));
        // the takeaway's sign-in with the same code leaves the linked phone as it is
        StartJobsTest.waitFor(() -> SERVER.find("codes", "to", "85581112222").getBooleanValue("takeaway_used"));
        assertEquals("81112222", alice.getString("member_mobile"));
        // Puts member 1's seed number back for later tests.
        alice.put("member_mobile", "12345678");
    }

    @Test
    public void profileSavesAvatarGenderAndBirthday() throws Exception {
        signIn("1");
        // Storage permissions are granted before the screen is built, as the avatar chooser reads
        // and writes images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInformationActivity profile = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        StartJobsTest.waitFor(() -> text(profile, R.id.tv_name).equals("Alice"));
        assertEquals("1990-05-01", text(profile, R.id.tv_brithday));
        assertTrue(((RadioButton) profile.findViewById(R.id.rb_gril_gender)).isChecked());

        click(profile, R.id.rl_avatar_c);
        // btn_xc in the chooser popup starts a pick for a result, which the test answers with a
        // real 40x40 PNG written to the cache directory.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_xc).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        File photo = new File(profile.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file's Uri to the profile screen, as a gallery would.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        click(profile, R.id.rb_boy_gender);
        click(profile, R.id.rl_birthday_c);
        // The birthday dialog's content holds a layout whose first child's first child is the year
        // NumberPicker and whose second child confirms; picking 1991 makes the shown date begin
        // with 1991-.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).setValue(1991);
        picker.getChildAt(1).performClick();
        String birthday = text(profile, R.id.tv_brithday);
        assertTrue(birthday.startsWith("1991-"));
        JSONObject alice = SERVER.find("members", "member_id", "1");
        // Read before saving, so the test can check the save replaced the avatar.
        String avatar = alice.getString("member_avatar");
        click(profile, R.id.tv_save_c);
        StartJobsTest.waitFor(profile::isFinishing);

        assertEquals(profile.getString(R.string.update_success2), ShadowToast.getTextOfLatestToast());
        // The rb_boy_gender choice is stored as member_sex "1".
        assertEquals("1", alice.getString("member_sex"));
        assertEquals(birthday, alice.getString("member_birthday"));
        assertFalse(avatar.equals(alice.getString("member_avatar")));
        // Restores the seed sex, birthday and avatar for later tests.
        alice.put("member_sex", "2");
        alice.put("member_birthday", "1990-05-01");
        alice.put("member_avatar", avatar);
    }

    @Test
    public void languageChoiceIsSavedAndShownOnTheAccountTab() {
        signIn("1");
        MainActivity main = accountTab();
        // Drains the starts made while building the tab, so next below sees only the language
        // screen.
        started(main, Object.class);
        click(main, R.id.rl_Language);
        SelectLanguageActivity select = next(main, SelectLanguageActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The list is measured and laid out at 480x800 by hand so its view holders exist and
        // position 2 can be clicked; the server then records zh_cn.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        StartJobsTest.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        assertTrue(started(select, MainActivity.class));
        assertEquals("zh_cn", SERVER.find("members", "member_id", "1").getString("member_language"));
        try {
            MainActivity restarted = accountTab();
            // The rebuilt tab shows its texts in the chosen language.
            assertEquals("中文", text(restarted, R.id.tv_Language));
            assertEquals("退出登录", text(restarted, R.id.btn_sign_out));
        } finally {
            // The finally puts English back in AccountManager, BaseConstant and on the server even
            // when an assertion fails, since later tests compare English strings.
            AccountManager.getInstance().setRemoteLanguage("en");
            BaseConstant.CURRENTLANGUAGE = "en";
            SERVER.find("members", "member_id", "1").put("member_language", "en");
        }
    }

    @Test
    public void notificationSwitchTurnsPushOffAndOn() {
        MainActivity main = accountTab();
        started(main, Object.class);
        click(main, R.id.rl_notification_setting);
        NotificationSettingActivity settings = next(main, NotificationSettingActivity.class);
        assertEquals(settings.getString(R.string.tx_notice_open), text(settings, R.id.tv_is_off));

        // sb_open_msg reacts to touches rather than clicks, hence tap; switching off writes
        // Message=false to the Messages preferences.
        tap(settings.findViewById(R.id.sb_open_msg));
        assertEquals(settings.getString(R.string.tx_notice_off), text(settings, R.id.tv_is_off));
        assertFalse(settings.getSharedPreferences("Messages", 0).getBoolean("Message", true));
        tap(settings.findViewById(R.id.sb_open_msg));
        assertEquals(settings.getString(R.string.tx_notice_open), text(settings, R.id.tv_is_off));
        // Switching back on sets the app-wide MyApplication.acceptMessage flag.
        assertTrue(MyApplication.acceptMessage);
    }

    @Test
    public void forcedUpdateShowsAtStartWithoutCloseAndManualCheckSaysLatest() {
        // The server offers version 2.0 as forced only until tv_isnew shows; the finally restores
        // 1.0 and non-forced, so the manual check at the end of the test finds the latest version.
        JSONObject version = SERVER.db.getJSONObject("version");
        version.put("version", "2.0");
        version.put("is_force", 1);
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            StartJobsTest.waitFor(() -> main.findViewById(R.id.tv_isnew).getVisibility() == View.VISIBLE);
        } finally {
            version.put("version", "1.0");
            version.put("is_force", 0);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // A forced update leaves the close icon INVISIBLE, so the popup has no way to be closed
        // from it.
        assertEquals(View.INVISIBLE, popup.getContentView().findViewById(R.id.iv_close).getVisibility());
        popup.getContentView().findViewById(R.id.btn_update).performClick();
        // The update button starts a view of the server's download_address, which the restore
        // above does not touch.
        assertEquals(version.getString("download_address"), shadowOf(main).getNextStartedActivity().getDataString());

        MainActivity again = accountTab();
        click(again, R.id.rl_Version);
        StartJobsTest.waitFor(() -> again.getString(R.string.tx_latest_version).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(again.getString(R.string.tx_latest_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsOpensTheServersPageInTheWebView() {
        MainActivity main = accountTab();
        started(main, Object.class);
        click(main, R.id.rl_about_us);
        MainWebViewActivity web = next(main, MainWebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page loaded is the shared server's wap index page with article_id=22 in its query.
        assertTrue(url, url.startsWith(ShopServer.shared().url() + "wap/index.php?") && url.contains("article_id=22"));
    }

    @Test
    public void developerSwitchStoresTheChosenServersAndSignsOut() {
        signIn("1");
        MainActivity main = accountTab();
        // Signed in, the ll_select switcher is shown with the tx_dqwzshj text.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_select).getVisibility());
        assertEquals(main.getString(R.string.tx_dqwzshj), text(main, R.id.tv_stype));
        click(main, R.id.rl_new_cart);
        // The order confirmation is opened from the cart row before switching; next also takes
        // that start off the queue.
        next(main, OrderSureActivityNew.class);
        click(main, R.id.tv_ceshi_c);

        // tv_ceshi_c writes huanjing and apiurl into the Messages preferences, changes the
        // tv_stype text and clears the token; tv_zhengshi_c then writes the other pair.
        SharedPreferences servers = main.getSharedPreferences("Messages", 0);
        assertEquals("ceshi", servers.getString("huanjing", ""));
        assertEquals("http://test.shop.example/", servers.getString("apiurl", ""));
        assertEquals(main.getString(R.string.tx_dqecshj) + main.getString(R.string.tx_qsdappjc), text(main, R.id.tv_stype));
        assertEquals("", AccountManager.getInstance().getToken());
        click(main, R.id.tv_zhengshi_c);
        assertEquals("zhengshi", servers.getString("huanjing", ""));
        assertEquals("https://shop.example/", servers.getString("apiurl", ""));
    }
}
