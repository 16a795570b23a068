package com.quatalin.hce.internal.callback;

/**
 * Called when an operation has been answered.
 */
public interface EmptyCallback {

    void onResponse();
}
