/*
 * Empty serializable type with no state; ValueSink accepts arrays of it.
 */
package app.remote;

import java.io.Serializable;

public class DataElement implements Serializable {

	public DataElement() {

	}

}
