/*
 * Wraps a ResponseHandler as an EmptyCallback: create builds the adapter, and each onResponse call
 * passes the stored handler to the static ResponseHandler.handle.
 */
package app.remote;

import com.quatalin.hce.internal.callback.EmptyCallback;

public final class CallbackAdapter implements EmptyCallback {
    public final ResponseHandler target;

    public CallbackAdapter(ResponseHandler target) {
        this.target = target;
    }

    public static EmptyCallback create(ResponseHandler handler) {
        return new CallbackAdapter(handler);
    }

    @Override
    public void onResponse() {
        ResponseHandler.handle(this.target);
    }
}
