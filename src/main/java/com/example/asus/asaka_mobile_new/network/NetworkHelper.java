/*
 * Keeps one TCP socket and exchanges MBMessage frames over it. connect() first settles the server
 * address once, probing the host name and falling back to the IP, then opens the socket. send()
 * needs a prior connect(): it writes one request, reads one reply, and after an I/O failure
 * reconnects and retries once. close() and isConnected() key off the connected flag that connect()
 * sets.
 */
package com.example.asus.asaka_mobile_new.network;

import com.example.asus.asaka_mobile_new.AppPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NetworkHelper {

	private String remoteHost;
	private int remotePort;
	/**
	 * Connect timeout in milliseconds for the main socket, read from AppPreferences when the
	 * object is built.
	 */
	private int timeout = AppPreferences.getTimeoutOther();

	private Socket socketConnection;
	private InputStream is;
	private OutputStream os;

	private boolean connected;
	private Integer id;

	private static NetworkHelper instance;


	public NetworkHelper() {
		super();
	}

	public NetworkHelper(Integer id) {
		this.setId(id);
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public String getRemoteHost() {
		return remoteHost;
	}

	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}

	public int getRemotePort() {
		return remotePort;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	public void connect() throws SecurityException, SocketTimeoutException, ConnectionException, UnknownHostException {

		InetSocketAddress remote;

		// The address is chosen once and cached in AppPreferences, so later connects skip this
		// 3500 ms probe.
		if (AppPreferences.getSelectedServerAdress() == null) {
			try {
				remote = new InetSocketAddress(AppPreferences.getServerAddressHost(), AppPreferences.getServerPort());
				Socket socket = new Socket();
				socket.connect(remote, 3500);
				socket.close();

				AppPreferences.setSelectedServerAdress(AppPreferences.getServerAddressHost());

			}catch (UnknownHostException ex) {
				AppPreferences.setSelectedServerAdress(AppPreferences.getServerAddressIp());
				ex.printStackTrace();
			}catch (IOException exx){
				// Any probe failure, not only an unknown host, switches to the IP address.
				AppPreferences.setSelectedServerAdress(AppPreferences.getServerAddressIp());
				exx.printStackTrace();
			}

		}

		try {
			remote = new InetSocketAddress(AppPreferences.getSelectedServerAdress(), AppPreferences.getServerPort());
			socketConnection = new Socket();
			socketConnection.setKeepAlive(true);
			socketConnection.setTcpNoDelay(false);
			socketConnection.connect(remote, timeout);
			connected = true;
			os = socketConnection.getOutputStream();
			is = socketConnection.getInputStream();
		} catch (IOException ex) {
			// Rethrows new exceptions of the same type, so the original message and cause are
			// dropped; other I/O errors become ConnectionException.
			if(ex instanceof UnknownHostException){
				throw new UnknownHostException();
			}
			if(ex instanceof SocketTimeoutException){
				throw new SocketTimeoutException();
			}
			throw new ConnectionException();
		}
	}

	public void close() {
		// Does nothing unless connect() set the connected flag.
		if (connected) {
			try {
				os.close();
				is.close();
				socketConnection.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			connected = false;
		}
	}

	/**
	 * Synchronized so two callers cannot interleave writes and reads on the same streams.
	 */
	public synchronized MBMessage send(MBMessage request) throws ConnectionException {

		try {
			os.write(request.toByteArray());
			os.flush();
			MBMessage b = new MBMessage();

			// Stores the byte count available after the id and version bytes, as returned by
			// fromInputStream.
			b.setBytes(b.fromInputStream(is));
			return b;
		} catch (IOException e) {
			e.printStackTrace();
			// Only one retry: a failure while reconnecting or during the second exchange is
			// wrapped in ConnectionException.
			close();
			try {
				connect();
				os.write(request.toByteArray());
				os.flush();
				MBMessage b = new MBMessage();
				b.setBytes(b.fromInputStream(is));
				return b;
			}catch (IOException e1) {
				throw new ConnectionException(e1.getMessage());
			}
		}
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public boolean isConnected(){
		// Short-circuits on connected, so a helper that never connected returns false without
		// touching the null socket.
		return connected && socketConnection.isConnected() && !socketConnection.isInputShutdown() && !     socketConnection.isOutputShutdown();
	}
}
