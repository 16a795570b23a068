package com.example.asus.asaka_mobile_new.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's hash for the SMS Retriever API: for each signing certificate, the first 11 Base64
 * characters of SHA-256 over "package-name certificate". The server puts it in the SMS so that
 * SmsRetriever hands the message to this app.
 */
public class AppSignatureHelper extends ContextWrapper {

    public AppSignatureHelper(Context context) {
        super(context);
    }

    public ArrayList<String> getAppSignatures() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Signature signature : signatures) {
                byte[] hash = digest.digest((packageName + " " + signature.toCharsString()).getBytes(StandardCharsets.UTF_8));
                hashes.add(Base64.encodeToString(Arrays.copyOf(hash, 9), Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11));
            }
        } catch (Exception e) {
            Logger.writeLogError(e.getLocalizedMessage());
        }
        return hashes;
    }
}
