/*
 * Sets up process-wide state before any activity runs. onCreate initializes Paper storage and
 * creates AppSettings, which AppPreferences needs for its preference file. It then copies the
 * Consts connection values and DB version into AppPreferences and MobileDBHelper and registers a
 * lifecycle handler. attachBaseContext runs before onCreate and wraps the base context in the
 * saved locale. initNfc is a separate step that fills the public static listener fields and the
 * shared HCE instance. The HTTP client it passes to the card emulation layer comes from getOkHTTP,
 * which uses system trust and accepts one fixed hostname.
 */
package com.example.asus.asaka_mobile_new;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.quatalin.hce.HCEAPI;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.pages.nfc.CardLnr;
import com.example.asus.asaka_mobile_new.pages.nfc.CdCvmStatusProvider;
import com.example.asus.asaka_mobile_new.pages.nfc.CustomHttpClientFido;
import com.example.asus.asaka_mobile_new.pages.nfc.TransactionLnr;
import com.example.asus.asaka_mobile_new.pages.nfc.WalletLnr;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.MyLifecycleHandler;

import io.paperdb.Paper;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class FidoApplication extends MultiDexApplication {

    /**
     * Null until initNfc runs on API 19 or higher on a device that has an NFC adapter.
     */
    public static HCEAPI HCE;
    /**
     * Set together by initNfc and passed into HCE; each stays null before that call.
     */
    public static CardLnr cardLnr;
    public static CustomHttpClientFido httpClient;
    public static CdCvmStatusProvider cdCvmStatusProvider;
    public static TransactionLnr transactionLnr;
    public static WalletLnr walletLnr;



    @Override
    public void onCreate() {
        super.onCreate();

        // Paper must be initialized before any Paper.book() call, such as the one in
        // checkNfcAvailability.
        io.paperdb.Paper.init(this);

        //Создаем настройки
        AppSettings.Create(this);

        //Устанавливаем параметры подключения
        AppPreferences.setServerAddressIp(Consts.SERVER_ADDRESS_IP);
        AppPreferences.setServerAddressHost(Consts.SERVER_ADDRESS_HOST);
        AppPreferences.setServerPort(Consts.SERVER_PORT);
        // Assigns the same array instance, so a change to an element is visible through both
        // Consts and AppPreferences.
        AppPreferences.SMS_CENTERS = Consts.SMS_CENTERS;

        MobileDBHelper.DB_VERSION = Consts.DB_VERSION;

        MultiDex.install(this);
        // From here on, MyLifecycleHandler receives the lifecycle events of every activity in the
        // process.
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
    }

    private void checkNfcAvailability(){
        // getDefaultAdapter returns null on devices without NFC; that null is stored as false
        // under nfc_available.
        final NfcAdapter adapter = ((NfcManager)getSystemService(NFC_SERVICE)).getDefaultAdapter();
        final boolean nfcAvailable = adapter != null;
        Paper.book().write("nfc_available", nfcAvailable);
    }

    public void initNfc() {
        // Host card emulation needs API 19 (KitKat), so on older devices every NFC field stays
        // null.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;

        cardLnr = new CardLnr();
        // getOkHTTP returns null when TLS setup throws one of its caught exceptions, and that null
        // is passed on unchecked.
        httpClient = new CustomHttpClientFido(getOkHTTP());
        cdCvmStatusProvider = new CdCvmStatusProvider(this);
        transactionLnr = new TransactionLnr();
        walletLnr = new WalletLnr();
        // The listeners are built even without an adapter, but HCE is created only when one
        // exists.
        final NfcAdapter adapter = ((NfcManager)getSystemService(NFC_SERVICE)).getDefaultAdapter();
        if (adapter != null) {
            HCE = new HCEAPI(this, httpClient, cdCvmStatusProvider, transactionLnr, cardLnr, walletLnr, "mobile.nfc");
            // initialize is called only for a wallet that already exists.
            if(HCE.isWalletCreated())
                HCE.initialize();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale must be applied before super.attachBaseContext so that resources use it from
        // the start. MultiDex.install must also run here, before classes from secondary dex files
        // load.
        super.attachBaseContext(LocaleHelper.setLocale(base, LocaleHelper.getLanguage(base)));
        MultiDex.install(this);
    }


    private OkHttpClient getOkHTTP(){
        // Each HTTP log line goes to Logger under the key OkHTTP; the BASIC level logs request and
        // response lines without headers or bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
            Logger.writeLogByKey("OkHTTP", message);
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = null;
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the platform's default trusted CAs. The first
            // X509TrustManager found backs both the SSL context and OkHttp's certificate checks.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            X509TrustManager trustManager = null;
            for (TrustManager tm : trustManagers) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null)
                throw new IllegalStateException("No default X509TrustManager");
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .addInterceptor(interceptor)
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(final String hostname, final SSLSession session) {
                            // Only one fixed hostname can pass, and even then the platform's
                            // default verifier must also match the certificate to it. Any other
                            // hostname fails the handshake.
                            if (hostname.contentEquals("203.0.113.20"))
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            else
                                return false;
                        }
                    })
                    .build();
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // On these exceptions the stack trace is printed and null is returned. The
            // IllegalStateException for a missing trust manager is not caught here and propagates
            // to initNfc.
            e.printStackTrace();
        }
        return client;
    }

}
