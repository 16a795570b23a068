package com.example.asus.asaka_mobile_new.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class MBMessage implements IMessage
{
	protected byte id;
	protected byte version;
	protected int bodyLength;
	protected byte[] body;
	protected int bytes;

	/** identification of current protocol version */
	public static final byte VERSION50 = 50;
	public static final byte VERSION6 = 8;

	/**
	 * Identification of commands.<br>
	 * 
	 * Commands for checking the message in the Online Banking system.
	 */
	public static final byte CHECK_USER_DEVICES_TURON = (byte) 0x50;	
	
//	MOBILE BANKING ERROR CODES
	
	public static final byte ERROR_GENERAL_CODE = (byte) 0xFB;
	public static final byte ERROR_SESSION_TIMEOUT = (byte) 0xFD;
	public static final byte ERROR_VERSION = (byte) 0xFC;
	
	
	/**
	 * Default constructor.
	 * The method creates an object of class <code>MBMessage</code> and fills its
	 * fields of message identifier (<code>byte id</code>), identifier of the
	 * message version (<code>byte version = 0</code>), the message length field
	 * (<code>int bodyLength = 0</code>) and a field with data (<code>byte[] body = null</code>).
	 */
	public MBMessage()
	{
		this((byte) 0, (byte) 0, null);
	}

	/**
	 * The designated constructor.
	 * The method creates an object of class <code>MBMessage</code> and fills its
	 * field of message identifier (<code>byte id</code>), identifier version
	 * (<code>byte version</code>), the message length field
	 * (<code>int bodyLength</code>) and a field with data
	 * (<code>byte[] body</code>).
	 * 
	 * @param id
	 *            identifier of the message command
	 * @param version
	 *            the message version number identifier
	 * @param body
	 *            transmitted data
	 */
	public MBMessage(byte id, byte version, byte[] body)
	{
		this.version = version;
		this.id = id;
		this.bodyLength = body == null ? 0 : body.length;
		this.body = body;
	}

	/**
	 * The method returns the value of message identifier.
	 * 
	 * @return field identifier.
	 */
	public byte getId()
	{
		return id;
	}

	/**
	 * The method sets the value of message identifier.
	 * 
	 * @param id
	 *            - the value to be assigned to identifier.
	 */
	public void setId(byte id)
	{
		this.id = id;
	}

	/**
	 * The method returns the value of message version number identifier.
	 * 
	 * @return field identifier.
	 */
	public byte getVersion()
	{
		return this.version;
	}

	/**
	 * The method sets the value of message identifier of version number.
	 * 
	 * @param version
	 *            - value assigned to the version number identifier.
	 */
	public void setVersion(byte version)
	{
		this.version = version;
	}

	/**
	 * The method returns the value of message length field.
	 * 
	 * @return field length.
	 */
	public int getBodyLength()
	{
		return this.bodyLength;
	}

	/**
	 * The method sets the value of message length field.
	 * 
	 * @param bodyLength
	 *            - the value to be assigned to the length field.
	 */
	public void setBodyLength(int bodyLength)
	{
		this.bodyLength = bodyLength;
	}

	/**
	 * The method returns the value of the transferred data in the form of a
	 * byte array.
	 * 
	 * @return value of the transferred data.
	 */
	public byte[] getBody()
	{
		return this.body;
	}

	/**
	 * The method sets the value of the transferred data.
	 * 
	 * @param body
	 *            value assigned to the data field.
	 */
	public void setBody(byte[] body)
	{
		this.body = body;
	}

	/**
	 * This method fills an object fields on the basis of the received byte
	 * stream.
	 * 
	 * @param inp
	 *            byte stream used for filling an object.
	 * @exception java.io.IOException
	 */
	public void fromByteArray(byte[] inp) throws IOException
	{
		ByteArrayInputStream bis = new ByteArrayInputStream(inp);
		DataInputStream dis = new DataInputStream(bis);
		id = dis.readByte();
		version = dis.readByte();
		bodyLength = dis.readInt();
		if (bodyLength > 0)
			body = readBody(dis, bodyLength);
		
		dis.close();
		bis.close();
	}

	/**
	 * This method returns the byte stream generated filling the bytes of
	 * objects to the stream.
	 * 
	 * @return transferred data.
	 * @exception java.io.IOException
	 */
	public byte[] toByteArray() throws IOException
	{
		byte[] result;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeByte(id);
		dos.writeByte(version);
		dos.writeInt(bodyLength);
		if (bodyLength > 0)
		{
			dos.write(body);
		}
		result = bos.toByteArray();
		dos.close();
		bos.close();
		return result;
	}

	/**
	 * This method fills an object fields on the basis of the received data
	 * stream.
	 * 
	 * @param inp
	 *            byte stream used for filling an object.
	 * @exception java.io.IOException
	 */
	public int fromInputStream(InputStream inp) throws IOException
	{
		DataInputStream dis = new DataInputStream(inp);
		id = dis.readByte();
		version = dis.readByte();
		int n = dis.available();
		bodyLength = dis.readInt();
		if (bodyLength > 0) {
			body = readBody(dis, bodyLength);
		}
		return n;
	}

	private static byte[] readBody(DataInputStream dis, int length) throws IOException
	{
		byte[] chunk = new byte[8192];
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
		int remaining = length;
		while (remaining > 0)
		{
			int read = dis.read(chunk, 0, Math.min(chunk.length, remaining));
			if (read < 0)
				throw new EOFException();
			out.write(chunk, 0, read);
			remaining -= read;
		}
		return out.toByteArray();
	}

	@Override
	public int getBytes() {
		return bytes;
	}

	@Override
	public void setBytes(int bytes) {
		this.bytes = bytes;
	}
}
