/*
 * Performs the start-up handshake on a background thread: it sends a time-stamped, encrypted
 * greeting with this device's Diffie-Hellman public values, then stores the new session id and a
 * derived session key in AppPreferences. doInBackground() builds and sends the request and fills a
 * Results holder; on server error replies it also shows a message and hides progress through Main.
 * onPostExecute() then hands the result code, error code and text to the StartAppHandlerListener.
 * PipeLine sends nothing until the key stored here exists.
 */
package com.example.asus.asaka_mobile_new.actions;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.AppSettings;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.StartAppHandlerListener;
import com.example.asus.asaka_mobile_new.network.ConnectionException;
import com.example.asus.asaka_mobile_new.network.DiffieHellman;
import com.example.asus.asaka_mobile_new.network.MBMessage;
import com.example.asus.asaka_mobile_new.network.NetworkHelper;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.MessageUtil;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;
import com.example.asus.asaka_mobile_new.utils.crypto.TripleDES;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Map;

public class StartAppHandler extends AsyncTask<Object, Object, Object> {
    /**
     * Serves as the request id and as the id a successful reply must carry; the int passed in is
     * cut to its low eight bits.
     */
    private byte messageType = -1;
    /**
     * Client nonce: sent in the request, digested into the reply's decryption key, and appended to
     * the shared secret when the session key is derived.
     */
    String rand;
    private Map<String, Object> params;
    private ProgressDialog progressDialog;
    private Main fragment;
    private StartAppHandlerListener startAppHandlerListener;
    private boolean show;

    public StartAppHandler(Main fragment, int messageType,
                           String rand, StartAppHandlerListener startAppHandlerListener, boolean show) {
        super();
        this.messageType = (byte) messageType;
        this.fragment = fragment;
        this.rand = rand;
        this.startAppHandlerListener = startAppHandlerListener;
        this.show = show;
    }

    @Override
    protected void onPostExecute(Object result2) {
        super.onPostExecute(result2);

        Results result = (Results) result2;

        String msg = result.msg;
        int res = result.result;
        // For -2 the local failure text set in doInBackground is kept; -3 is replaced with the
        // version error text.
        if (res == -2 || res == -3) {
            if (res == -2)
                msg = msg;
            else
                msg = fragment.getString(R.string.error_version);
        }
        // error_code is 0 unless a server reply was fully parsed; the last argument is always null
        // here.
        startAppHandlerListener.startAppResult(result.error_code, res, msg, null);
    }

    @Override
    protected Object doInBackground(Object[] parameters) {

        NetworkHelper networkHelper = AppSettings.getNetworkHelper();
        // Uses the payment timeout rather than the one PipeLine uses.
        networkHelper.setTimeout(AppPreferences.getTimeoutPayment());

        Results result = new Results();
        try {
            if (!networkHelper.isConnected()) {
                networkHelper.connect();
            }
            if (networkHelper.isConnected()) {
                TripleDES tripleDES = TripleDES.getInstance();
                Date date = new Date();

                ByteArrayOutputStream bufferTime = new ByteArrayOutputStream();
                DataOutputStream outTime = new DataOutputStream(bufferTime);
                // Fields in order: nonce, epoch milliseconds, readable date, the fixed value 53,
                // init type, then Diffie-Hellman public key A, modulus p and generator g, each
                // length-prefixed by writeUTF.
                outTime.writeUTF(rand);
                outTime.writeUTF(String.valueOf(date.getTime()));
                outTime.writeUTF(date.toString());
                outTime.writeUTF(String.valueOf(53));
                outTime.writeUTF("A");// initialization type
                outTime.writeUTF(DiffieHellman.getDiffieHellman().getKeyA());
                outTime.writeUTF(DiffieHellman.getDiffieHellman().get_p());
                outTime.writeUTF(DiffieHellman.getDiffieHellman().get_g());

                // No session key exists yet, so the request is encrypted under a digest of a fixed
                // built-in string, while the reply comes back under a digest of rand.
                byte[] bodyTime = tripleDES.encrypt(bufferTime.toByteArray(), Digest.getDigest("<SECRET_KEY>".getBytes()));
                outTime.close();
                bufferTime.close();

                // Uses VERSION6 framing, whereas PipeLine uses VERSION50.
                MBMessage mbMessage = new MBMessage(messageType, MBMessage.VERSION6, bodyTime);
                mbMessage = networkHelper.send(mbMessage);
                if (mbMessage.getId() == messageType) {
                    byte[] decryptedBody = tripleDES.decrypt(mbMessage.getBody(), Digest.getDigest(rand.getBytes()));
                    ByteArrayInputStream inRes = new ByteArrayInputStream(decryptedBody);
                    DataInputStream inData = new DataInputStream(inRes);
                    // Reply fields are read in fixed order: session id, server public key, result,
                    // error code, message; a short body throws EOFException, which is handled as
                    // an IOException.
                    String session_id = inData.readUTF();
                    // The session id is saved before the rest is read, so it persists even if a
                    // later read fails.
                    AppPreferences.setSessionId(session_id);

                    String serverPublicKey = inData.readUTF();
                    int res = inData.readInt();
                    int error_code = inData.readInt();
                    String msg = inData.readUTF();
                    Logger.writeLogByKey("Codes", res + " " + error_code + " " + msg);
                    inData.close();
                    inRes.close();
                    result.result = res;
                    result.error_code = error_code;
                    result.msg = msg;
                    // derive the shared session key from the server's Diffie-Hellman public key
                    DiffieHellman.getDiffieHellman().SetKeyB(serverPublicKey);
                    // Session key = digest of the shared secret K as a string followed by rand;
                    // PipeLine encrypts every request and decrypts every reply with it.
                    String keyForServer = DiffieHellman.getDiffieHellman().getKeyK() + rand;
                    byte[] digestStr = Digest.getDigest(keyForServer.getBytes());
                    AppPreferences.setKey(digestStr);
                } else if (mbMessage.getId() == MBMessage.ERROR_SESSION_TIMEOUT) {
                    // Server error replies are shown to the user here and also returned through
                    // result.
                    result.result = -1;
                    result.msg = MessageUtil.getErrorText(mbMessage.getBody());
                    fragment.showMessage(fragment.getString(R.string.error_info), result.msg);
                    fragment.progressVisibility(View.GONE);
                } else if (mbMessage.getId() == MBMessage.ERROR_VERSION) {
                    // This branch stores an R.string id as result and leaves msg null.
                    result.result = R.string.error_version;
                    fragment.showMessage(fragment.getString(R.string.error_info), fragment.getString(R.string.error_version));
                    fragment.progressVisibility(View.GONE);
                } else {
                    result.result = -5;
                    result.msg = MessageUtil.getErrorText(mbMessage.getBody());
                    Logger.writeLogError(result.msg);
                    fragment.showMessage(fragment.getString(R.string.error_info), result.msg);
                    fragment.progressVisibility(View.GONE);
                }
            }
        } catch (UnknownHostException e) {
            // Every local failure maps to result -2 with its own message, which onPostExecute
            // passes on unchanged.
            result.result = -2;
            result.msg = fragment.getString(R.string.no_connection_title);
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            result.result = -2;
            result.msg = fragment.getString(R.string.error_timeout);
            e.printStackTrace();
        } catch (ConnectionException e) {
            result.result = -2;
            result.msg = fragment.getString(R.string.technic_problem);
            e.printStackTrace();
        } catch (IOException e) {
            // UnknownHostException and SocketTimeoutException are IOExceptions, so they are caught
            // earlier to keep their own messages.
            result.result = -2;
            result.msg = fragment.getString(R.string.error_received_message);
            e.printStackTrace();
        } catch (Exception e) {
            result.result = -2;
            result.msg = fragment.getString(R.string.error_unknown);
            e.printStackTrace();
        } finally {
            // The connection is closed whatever the outcome, so PipeLine reconnects for its first
            // request.
            networkHelper.close();
        }
        return result;
    }

    /**
     * Plain holder whose unset fields stay 0 or null; for example, msg is null after the
     * version-error branch.
     */
    private class Results {
        public int result;
        int error_code;
        String msg;
    }
}
