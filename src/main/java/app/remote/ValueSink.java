/*
 * Accepts a string, a DataElement array or an offset, and every overload ignores its argument.
 */
package app.remote;

public class ValueSink {

    public ValueSink() {
    }

    public void accept(String response) {

    }

    public void accept(DataElement[] tags) {

    }

    public void accept(int offset) {

    }

}
