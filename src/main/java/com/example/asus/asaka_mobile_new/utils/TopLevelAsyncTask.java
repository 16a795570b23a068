package com.example.asus.asaka_mobile_new.utils;

import android.os.AsyncTask;

import com.example.asus.asaka_mobile_new.AppSettings;
import com.example.asus.asaka_mobile_new.dialogs.NetworkCheckDialog;
import com.example.asus.asaka_mobile_new.pages.Main;

import java.lang.ref.WeakReference;

public class TopLevelAsyncTask {

    /**
     * The activity is held weakly, so a pending task does not keep it alive. The listener is held
     * strongly: callers pass a lambda or anonymous class that nothing else refers to, so a weak
     * reference could let it be collected before the task runs and the request would be lost.
     */
    public static class CustomStaticAsyncTask extends AsyncTask<Object, Object, Object> {

        private static final Object lock = new Object();
        private boolean isAvailableNetwork = false;

        public interface CallbackFunctionListener {
            void AsyncCallFunction();
        }

        private CallbackFunctionListener callbackFunctionListener;
        private WeakReference<Main> activity;

        /**
         * Network state is read from AppSettings at construction time.
         */
        public CustomStaticAsyncTask(Main activity, boolean isAvailableNetwork, CallbackFunctionListener mCallbackFunctionListener) {

            this.callbackFunctionListener = mCallbackFunctionListener;
            this.isAvailableNetwork = AppSettings.isNetworkAvailable();
            this.activity = new WeakReference<>(activity);
        }

        /**
         * Assumes the network is available and keeps no activity, so onPreExecute never needs one.
         */
        public CustomStaticAsyncTask(CallbackFunctionListener mCallbackFunctionListener) {
            this.callbackFunctionListener = mCallbackFunctionListener;
            isAvailableNetwork = true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Only the constructor that takes an activity can reach this branch.
            if (!isAvailableNetwork) {
                new NetworkCheckDialog(activity.get()).show();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            if (!isAvailableNetwork) {
                return null;
            }
            // The lock is static, so callbacks from all instances run one at a time, even on a
            // parallel executor.
            synchronized (lock) {
                if (callbackFunctionListener != null) {
                    try {
                        // A NullPointerException from the call is caught and logged.
                        callbackFunctionListener.AsyncCallFunction();
                    } catch (NullPointerException e) {
                        Logger.writeLogError(e.getLocalizedMessage());
                    }
                }
            }
            return null;
        }
    }

}
