package com.example.asus.asaka_mobile_new.utils;

import android.os.AsyncTask;

import com.example.asus.asaka_mobile_new.AppSettings;
import com.example.asus.asaka_mobile_new.dialogs.NetworkCheckDialog;
import com.example.asus.asaka_mobile_new.pages.Main;

import java.lang.ref.WeakReference;

public class TopLevelAsyncTask {

    /**
     * The activity and listener are held weakly, so a pending task does not keep them alive.
     */
    public static class CustomStaticAsyncTask extends AsyncTask<Object, Object, Object> {

        private static final Object lock = new Object();
        private boolean isAvailableNetwork = false;

        public interface CallbackFunctionListener {
            void AsyncCallFunction();
        }

        private WeakReference<CallbackFunctionListener> callbackFunctionListener;
        private WeakReference<Main> activity;

        /**
         * Network state is read from AppSettings at construction time.
         */
        public CustomStaticAsyncTask(Main activity, boolean isAvailableNetwork, CallbackFunctionListener mCallbackFunctionListener) {

            this.callbackFunctionListener = new WeakReference<>(mCallbackFunctionListener);
            this.isAvailableNetwork = AppSettings.isNetworkAvailable();
            this.activity = new WeakReference<>(activity);
        }

        /**
         * Assumes the network is available and keeps no activity, so onPreExecute never needs one.
         */
        public CustomStaticAsyncTask(CallbackFunctionListener mCallbackFunctionListener) {
            this.callbackFunctionListener = new WeakReference<>(mCallbackFunctionListener);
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
                        // If the listener has been collected, get() returns null; the
                        // NullPointerException is caught and logged.
                        callbackFunctionListener.get().AsyncCallFunction();
                    } catch (NullPointerException e) {
                        Logger.writeLogError(e.getLocalizedMessage());
                    }
                }
            }
            return null;
        }
    }

}
