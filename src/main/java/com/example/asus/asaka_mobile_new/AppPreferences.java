/*
 * Holds app-wide settings as static state. Flags, the session id, the key, the rating, the e-mail
 * and a PIN error counter are stored in the private SharedPreferences file MB_PREF. Server
 * address, port, timeouts, SMS centers and the SMS receiver live only in static fields. Every
 * persisted getter reads from the preferences object, not from the matching static field, so
 * setters write both but only the stored value comes back. getPreference opens the file on first
 * use through AppSettings.getContext, so AppSettings must be created before the first persisted
 * read or write.
 */
package com.example.asus.asaka_mobile_new;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class AppPreferences {


    /**
     * Copy of the last value passed to setKey; getKey ignores it and decodes the stored Base64
     * string instead.
     */
    public static byte[] key;
    /**
     * Copy of the last value passed to setSessionId; getSessionId reads the stored value instead.
     */
    public static String sessionId;
    private static String SERVER_ADDRESS_IP;
    private static String SERVER_ADDRESS_HOST;

    private static int SERVER_PORT;
    private static int OS_VERSION;
    private static final String PREF_NAME = "MB_PREF";
    private static String sms_receiver;
    private static int timeoutPayment;
    private static int timeoutOther;
    private static final int PREF_MODE = Context.MODE_PRIVATE;
    /**
     * Opened on the first getPreference call and reused for the rest of the process.
     */
    private static SharedPreferences preference;

    public static final String SMS_REGISTER = "SMS_FOR_REGISTER";
    public static final String SMS_SIGNIN = "SMS_FOR_SIGNIN";
    public static final String SMS_ADD_DEPOSIT = "SMS_ADD_DEPOSIT";
    private static String SELECTED_SERVER_ADDRESS;
    public static String[] SMS_CENTERS;
    public static boolean inside;
    private static String isRated;
    private static boolean visibleHumo;
    private static boolean blockVisible;
    private static boolean visibleSum;
    private static boolean visibleVisa;
    private static boolean fingerCheck;
    private static String email = "";
    public static boolean reload = false;
    public static final int LANG_RU = 0;
    public static final int LANG_UC = 1;
    public static final int LANG_UL = 2;
    public static final int LANG_EN = 3;
    static {
        // These defaults hold until FidoApplication.onCreate overwrites address, host, port and
        // SMS centers with the Consts values; nothing in this class changes either timeout from
        // 180000.
        inside = false;
        timeoutPayment = 180000;
        timeoutOther = 180000;
        SERVER_ADDRESS_IP = "10.50.50.166";
        SERVER_ADDRESS_HOST = "my.server.example";
        SERVER_PORT = 12348;
        SMS_CENTERS = new String[]{"2800", "SmsCenter"};
    }

    public static String isRated() {
        // Returns "-1" when no rating has been saved.
        return getPreference().getString("rate","-1");
    }
    public static void setRating(String israte) {
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        isRated = israte;
        preferenceEdit.putString("rate", isRated);
        // apply writes to disk asynchronously, unlike the commit used by most other setters here,
        // which blocks until the write finishes.
        preferenceEdit.apply();
    }
    public static boolean isVisibleVisa() {
        // Defaults to true when the flag was never stored.
        return getPreference().getBoolean("isVisibleVisa", true);
    }

    public static void setVisibleVisa(boolean isVVis) {
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        visibleVisa = isVVis;
        preferenceEdit.putBoolean("isVisibleVisa", visibleVisa);
        preferenceEdit.commit();
    }

    public static boolean isSessionActive() {
        // Defaults to true, so a fresh install reports an active session until setSession(false)
        // is stored.
        return getPreference().getBoolean("sessionActive", true);
    }
    public static void setSession(boolean isSession) {
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        preferenceEdit.putBoolean("sessionActive", isSession);
        preferenceEdit.commit();
    }

    public static String getSessionId(){
        // Null when nothing was stored or after removeSessionId.
        return getPreference().getString("session", null);
    }
    public static void removeSessionId(){
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        // apply updates the in-memory map at once, so a following getSessionId already sees null
        // even before the disk write ends.
        preferenceEdit.remove("session");
        preferenceEdit.apply();
    }
    public static void setSessionId(String session) {
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        sessionId = session;
        preferenceEdit.putString("session", sessionId);
        preferenceEdit.commit();
    }
    public static byte[] getKey(){
        String stored = getPreference().getString("key", null);
        // The key is kept as a Base64 string because SharedPreferences holds no byte arrays;
        // decoding the DEFAULT-encoded text returns the same bytes that setKey received.
        return stored == null ? null : Base64.decode(stored, Base64.DEFAULT);
    }
    public static void removeKey(){
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        preferenceEdit.remove("key");
        preferenceEdit.apply();
    }
    public static void setKey(byte[] keys) {
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        key = keys;
        preferenceEdit.putString("key", Base64.encodeToString(key, Base64.DEFAULT));
        preferenceEdit.commit();
    }
    public static boolean isVisibleSum() {
        return getPreference().getBoolean("isVisible", true);
    }

    public static void setVisibleSum(boolean isVis) {
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        visibleSum = isVis;
        preferenceEdit.putBoolean("isVisible", visibleSum);
        preferenceEdit.commit();
    }

    public static boolean isVisibleHumo() {
        return getPreference().getBoolean("isVisibleHumo", true);
    }

    public static void setVisibleHumo(boolean isVHum) {
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        visibleHumo = isVHum;
        preferenceEdit.putBoolean("isVisibleHumo", visibleHumo);
        preferenceEdit.commit();
    }
    public static Boolean getFinger(){
        // Boxed result, but the stored default makes it true, never null, when unset.
        return getPreference().getBoolean("fingerCheck", true);
    }
    public static void setFinger(boolean finger){
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        fingerCheck = finger;
        preferenceEdit.putBoolean("fingerCheck", fingerCheck);
        preferenceEdit.commit();
    }
    public static int getCounterErrorPin(){
        // Zero when unset; callers own the increment and the reset through setCounterErrorPin.
        return getPreference().getInt("counterErrorPin", 0);
    }
    public static void setCounterErrorPin(int counter){
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        preferenceEdit.putInt("counterErrorPin", counter);
        preferenceEdit.commit();
    }

    public static boolean isVisibleBlock() {
        // Defaults to false, unlike the other visibility flags, which default to true.
        return getPreference().getBoolean("isVisibleBlock", false);
    }

    public static void setVisibleBlock(boolean isVBlck) {
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        blockVisible = isVBlck;
        preferenceEdit.putBoolean("isVisibleBlock", blockVisible);
        preferenceEdit.commit();
    }

    public static String getEmail() {
        return getPreference().getString("email", "");
    }

    public static void setEmail(String email1) {
        SharedPreferences.Editor preferenceEdit = getPreference().edit();
        email = email1;
        preferenceEdit.putString("email", email);
        preferenceEdit.commit();
    }

    public static String getSms_receiver() {
        // Held only in memory: null until set and lost when the process ends.
        return sms_receiver;
    }

    public static void setSms_receiver(String sms_receiver) {
        AppPreferences.sms_receiver = sms_receiver;
    }

    private static SharedPreferences getPreference() {
        if(preference == null) {
            Context context = AppSettings.getContext();
            // Uses the literal name, which has the same value as PREF_NAME.
            preference = context.getSharedPreferences("MB_PREF", PREF_MODE);
        }
        return preference;
    }

    /**
     * The connection getters below return in-memory values only; nothing here persists them.
     */
    public static String getServerAddressIp() {
        return SERVER_ADDRESS_IP;
    }

    public static int getServerPort() {
        return SERVER_PORT;
    }

    public static void setServerAddressIp(String ip) {
        SERVER_ADDRESS_IP = ip;
    }

    public static void setServerPort(int port) {
        SERVER_PORT = port;
    }

    public static int getTimeoutPayment() {
        return timeoutPayment;
    }

    public static int getTimeoutOther() {
        return timeoutOther;
    }

    /**
     * Null until set, since the static block gives it no default.
     */
    public static String getSelectedServerAdress() {
        return SELECTED_SERVER_ADDRESS;
    }
    public static void setSelectedServerAdress(String adress) {
        SELECTED_SERVER_ADDRESS = adress;
    }

    public static String getServerAddressHost() {
        return SERVER_ADDRESS_HOST;
    }

    public static void setServerAddressHost(String serverAddressHost) {
        SERVER_ADDRESS_HOST = serverAddressHost;
    }


}
