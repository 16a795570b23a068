/*
 * Checked exception NetworkHelper raises when connecting or resending fails, with a fixed default
 * message.
 */
package com.example.asus.asaka_mobile_new.network;

public class ConnectionException extends Exception
{
	public ConnectionException()
	{
		super("Connection exception");
	}

	public ConnectionException(String message)
	{
		super(message);
	}
}
