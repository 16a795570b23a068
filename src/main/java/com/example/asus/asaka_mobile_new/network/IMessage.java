/*
 * Message contract of id and version bytes, a body and its length, convertible to and from a byte
 * array; MBMessage implements it, and NetworkHelper fills the bytes value after each read.
 */
package com.example.asus.asaka_mobile_new.network;

import java.io.IOException;

public interface IMessage
{
	void setId(byte id);

	byte getId();

	void setVersion(byte version);

	byte getVersion();

	void setBody(byte[] body);

	byte[] getBody();

	void setBodyLength(int bytes);

	int getBodyLength();

	void fromByteArray(byte[] inp) throws IOException;

	byte[] toByteArray() throws IOException;

	void setBytes(int bytes);

	int getBytes();
}
