// Stand-in for the shop's API server (stubs/server): the endpoints of account: sign-in, registration, passwords, profile and settings,
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

import static stubserver.ShopApi.fail;
import static stubserver.ShopApi.obj;
import static stubserver.ShopApi.ok;
import static stubserver.ShopApi.signInFirst;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;

public final class AccountApi {

    private final ShopState state;
    private final Random random = new Random();

    AccountApi(ShopState state) {
        this.state = state;
        // the sign-in fields of the seed's members (phone with its area prefix, passwords, sex ...) kept beside them
        for (Object a : state.table("member_accounts")) {
            state.find("members", "member_id", ((JSONObject) a).getString("member_id")).putAll((JSONObject) a);
        }
    }

    // ---- members, codes and passwords ----

    /** A phone number as one key: the area prefix and number, without leading zeros ("00855" + "12345678" is "85512345678"). */
    static String phoneKey(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    static JSONObject byPhone(ShopState state, String phone) {
        String key = phoneKey(phone);
        List<JSONObject> found = state.rows("members", m -> !key.isEmpty() && key.equals(phoneKey(m.getString("member_mobile_code") + m.getString("member_mobile"))));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Keeps a number sent as area prefix and number ("0085512345678") as the two parts the app shows. */
    private static void setPhone(JSONObject m, String sent) {
        String digits = sent.replaceAll("\\D", "");
        boolean prefixed = digits.startsWith("00") && digits.length() > 5;
        m.put("member_mobile_code", prefixed ? digits.substring(0, 5) : "");
        m.put("member_mobile", prefixed ? digits.substring(5) : digits);
    }

    private JSONObject byNameOrEmail(String name) {
        List<JSONObject> found = state.rows("members", m -> name.equalsIgnoreCase(m.getString("member_name")) || name.equalsIgnoreCase(m.getString("member_email")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Makes a 6-digit code for the phone number or e-mail address and "sends" it: printed, as the phone or mailbox would get it. */
    private Object sendCode(String to, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        state.table("codes").removeIf(c -> ((JSONObject) c).getString("to").equals(to));
        state.table("codes").add(obj("to", to, "code", code, "purpose", purpose, "checked", false));
        System.out.println((to.contains("@") ? "E-mail to " : "SMS to +") + to + ": your " + purpose + " code is " + code);
        return ok("1");
    }

    /** The code row for the address when the code matches, else null. */
    private JSONObject checkCode(String to, String code) {
        JSONObject row = state.find("codes", "to", to);
        return row != null && !row.getBooleanValue("used") && row.getString("code").equals(code) ? row : null;
    }

    /** The password as typed: the app sends it plain, or RSA-encrypted with the project's public key. */
    private static String plain(String password) {
        if (password == null || password.length() < 100) {
            return password;
        }
        try {
            byte[] der = Base64.getMimeDecoder().decode(Files.readAllBytes(Paths.get("stubs/server/rsa_private_pkcs8.b64")));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
            return new String(rsa.doFinal(Base64.getMimeDecoder().decode(password)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return password;
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Whether the sent password (plain, MD5 or RSA) is the member's. */
    static boolean passwordMatches(JSONObject member, String sent) throws Exception {
        String stored = member.getString("password");
        String given = plain(sent);
        return stored != null && given != null && (stored.equals(given) || md5(stored).equalsIgnoreCase(given));
    }

    private JSONObject newMember(String name) {
        int id = 1;
        for (Object m : state.table("members")) {
            id = Math.max(id, ((JSONObject) m).getIntValue("member_id") + 1);
        }
        JSONObject m = obj("member_id", "" + id, "member_name", name, "user_name", name, "member_mobile_code", "", "member_mobile", "",
                "member_email", "", "password", "", "paypwd", "", "member_sex", "0", "member_birthday", "", "member_avatar", "",
                "personal_bg", "", "available_predeposit", "0.00", "freeze_predeposit", "0.00", "member_language", "en");
        state.table("members").add(m);
        return m;
    }

    /** The sign-in reply: a new session key and the member's ids (datas of LogInBean / LoginBeanNew). */
    private Object session(JSONObject m) {
        m.put("member_old_login_time", m.getString("member_login_time"));
        m.put("member_login_time", "" + System.currentTimeMillis() / 1000);
        return ok(obj("key", state.signIn(m.getString("member_id")), "username", m.getString("user_name"),
                "choose_sex", "0".equals(m.getString("member_sex")) ? 0 : 1,
                "config", obj("member_id", m.getString("member_id"), "jg_member_id", "jg_" + m.getString("member_id"))));
    }

    // ---- sign in and register ----

    public Object registerSendCode(Req r) {
        String mobile = phoneKey(r.get("mobile", ""));
        return mobile.length() < 6 ? fail("Enter a valid phone number") : sendCode(mobile, "verification");
    }

    /** Signs in with the SMS code; an unknown number becomes a new member, who then picks a sex. */
    public Object registerNew(Req r) {
        String mobile = phoneKey(r.get("mobile", ""));
        JSONObject code = checkCode(mobile, r.get("vercode", ""));
        if (code == null) {
            return fail("Wrong verification code");
        }
        code.put("used", true); // kept for the takeaway's sign-in with the same code (TakeawayApi.loginQuick)
        JSONObject m = byPhone(state, mobile);
        if (m == null) {
            m = newMember("u" + mobile);
            setPhone(m, r.get("mobile", ""));
        }
        return session(m);
    }

    public Object login(Req r) throws Exception {
        String name = r.get("username", "");
        JSONObject m = "isMobile".equals(r.get("loginType", "")) ? byPhone(state, r.get("code", "") + name) : byNameOrEmail(name);
        if (m == null || !passwordMatches(m, r.get("password", ""))) {
            return fail("Wrong account or password");
        }
        return session(m);
    }

    public Object checkMemberName(Req r) {
        return ok(obj("result_code", byNameOrEmail(r.get("username", "")) == null ? 0 : 1));
    }

    /** E-mail codes: type 0 to register or bind, 1 to recover a password (the address must then be a member's). */
    public Object sendModifyEmail(Req r) {
        String email = r.get("email", "").toLowerCase();
        if (!email.contains("@")) {
            return fail("Enter a valid e-mail address");
        }
        boolean known = byNameOrEmail(email) != null;
        if ("1".equals(r.get("type", "0")) != known) {
            return fail(known ? "This e-mail is already in use" : "No account with this e-mail");
        }
        return sendCode(email, "verification");
    }

    public Object register(Req r) {
        boolean byMobile = "Ismobilereg".equals(r.get("regtype", ""));
        String to = byMobile ? phoneKey(r.get("username", "")) : r.get("email", "").toLowerCase();
        String name = r.get("account_name", "");
        String password = plain(r.get("password", ""));
        if (checkCode(to, r.get("vercode", "")) == null) {
            return fail("Wrong verification code");
        }
        if (byNameOrEmail(name) != null || (byMobile ? byPhone(state, to) : byNameOrEmail(to)) != null) {
            return fail("This account already exists");
        }
        if (password.isEmpty() || !password.equals(plain(r.get("password_confirm", "")))) {
            return fail("The passwords differ");
        }
        state.table("codes").remove(state.find("codes", "to", to));
        JSONObject m = newMember(name);
        if (byMobile) {
            setPhone(m, r.get("username", ""));
        } else {
            m.put("member_email", to);
        }
        m.put("password", password);
        m.put("member_sex", "1");
        return ok("1");
    }

    // ---- forgotten password ----

    public Object retrievePasswordSendCode(Req r) {
        String mobile = phoneKey(r.get("mobile", ""));
        return byPhone(state, mobile) == null ? fail("No account with this phone number") : sendCode(mobile, "password reset");
    }

    /** Checks the code sent to the phone or e-mail; the next step (modifyPassWord) may then set a new password for it. */
    public Object find_password(Req r) {
        String to = "Ismobilereg".equals(r.get("regtype", "")) ? phoneKey(r.get("username", "")) : r.get("email", "").toLowerCase();
        JSONObject code = checkCode(to, r.get("mobile_code", ""));
        if (code == null) {
            return fail("Wrong verification code");
        }
        code.put("checked", true);
        return ok("1");
    }

    public Object modifyPassWord(Req r) {
        boolean byMobile = "mobile".equals(r.get("type", ""));
        String to = byMobile ? phoneKey(r.get("member_mobile", "")) : r.get("member_email", "").toLowerCase();
        JSONObject code = state.find("codes", "to", to);
        JSONObject m = byMobile ? byPhone(state, to) : byNameOrEmail(to);
        String password = plain(r.get("password", ""));
        if (code == null || !code.getBooleanValue("checked") || m == null) {
            return fail("Verify your phone or e-mail first");
        }
        if (password.isEmpty() || !password.equals(plain(r.get("password_pw", "")))) {
            return fail("The passwords differ");
        }
        state.table("codes").remove(code);
        m.put("password", password);
        return ok("1");
    }

    // ---- profile, security and passwords of the signed-in member ----

    public Object getPersonalData(Req r) {
        JSONObject m = r.member;
        return m == null ? signInFirst() : ok(obj("member_info", obj("member_name", m.getString("user_name"), "member_avatar", m.getString("member_avatar"),
                "member_sex", m.getString("member_sex"), "member_birthday", m.getString("member_birthday"), "member_email", m.getString("member_email"))));
    }

    /** Saves the sex, the birthday and, when a file "avator" comes, a new avatar (served as an image of the server). */
    public Object upPersonalData(Req r) {
        JSONObject m = r.member;
        if (m == null) {
            return signInFirst();
        }
        m.put("member_sex", r.get("member_sex", m.getString("member_sex")));
        m.put("member_birthday", r.get("birthday", m.getString("member_birthday")));
        if (r.files.containsKey("avator")) {
            String server = state.db.getJSONObject("version").getString("download_address").replace("app.apk", "");
            m.put("member_avatar", server + "img/avatar" + m.getString("member_id") + "_" + r.files.get("avator").length + ".png");
        }
        return ok(1);
    }

    private static JSONObject bindings(JSONObject m) {
        return obj("member_mobile", m.getString("member_mobile"), "member_mobile_code", m.getString("member_mobile_code"),
                "member_mobile_bind", m.getString("member_mobile").isEmpty() ? 0 : 1, "member_email", m.getString("member_email"),
                "member_email_bind", m.getString("member_email").isEmpty() ? 0 : 1);
    }

    public Object account_security(Req r) {
        return r.member == null ? signInFirst() : ok(bindings(r.member));
    }

    public Object getUserAcountInfo(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject info = bindings(r.member);
        info.put("member_old_login_time", r.member.getString("member_old_login_time"));
        return ok(info);
    }

    /** Binds (or changes) the member's phone or e-mail to the address a code was sent to. */
    public Object bind_account(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        boolean mobile = "mobile".equals(r.get("type", ""));
        String to = mobile ? phoneKey(r.get("account", "")) : r.get("account", "").toLowerCase();
        if (checkCode(to, r.get("code", "")) == null) {
            return fail("Wrong verification code");
        }
        JSONObject other = mobile ? byPhone(state, to) : byNameOrEmail(to);
        if (other != null && other != r.member) {
            return fail("This account is used by another member");
        }
        state.table("codes").remove(state.find("codes", "to", to));
        if (mobile) {
            setPhone(r.member, r.get("account", ""));
        } else {
            r.member.put("member_email", to);
        }
        return ok("1");
    }

    /** Sends a code to the member's own bound phone or e-mail before a password change. */
    public Object sendSureChangePswCode(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        boolean mobile = "mobile".equals(r.get("type", ""));
        String own = mobile ? phoneKey(r.member.getString("member_mobile_code") + r.member.getString("member_mobile")) : r.member.getString("member_email");
        String to = mobile ? phoneKey(r.get("account", "")) : r.get("account", "").toLowerCase();
        return own.isEmpty() || !own.equalsIgnoreCase(to) ? fail("This is not your bound account") : sendCode(to, "security");
    }

    /** Checks the new password pair and the code sent to the member's phone or e-mail, and consumes the code. */
    private String changeRefused(Req r) {
        JSONObject m = r.member;
        String code = r.get("auth_code", "");
        JSONObject row = checkCode(phoneKey(m.getString("member_mobile_code") + m.getString("member_mobile")), code);
        row = row != null ? row : checkCode(m.getString("member_email"), code);
        String password = plain(r.get("password", ""));
        if (row == null) {
            return "Wrong verification code";
        }
        if (password.isEmpty() || !password.equals(plain(r.get("confirm_password", "")))) {
            return "The passwords differ";
        }
        state.table("codes").remove(row);
        return null;
    }

    public Object changeUserPassword(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String refused = changeRefused(r);
        if (refused != null) {
            return fail(refused);
        }
        r.member.put("password", plain(r.get("password", "")));
        // the member signs in again with the new password
        state.sessions.values().removeIf(id -> id.equals(r.member.getString("member_id")));
        return ok(obj("state", 1));
    }

    public Object changepaypsw(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String refused = changeRefused(r);
        if (refused != null) {
            return fail(refused);
        }
        boolean set = r.member.getString("paypwd").isEmpty();
        r.member.put("paypwd", plain(r.get("password", "")));
        return ok(set ? "Payment password set" : "Payment password changed");
    }

    public Object selectLanguage(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        r.member.put("member_language", r.get("language_type", "en"));
        return ok("1");
    }
}
