/*
 * Collects a snapshot of device and platform properties into immutable string fields, each given a
 * JSON key through flexjson's @JSON annotation. The constructor fills every field once from the
 * NFC service, the package manager's HCE feature flag, the secure Android ID, Build constants, the
 * wlan0 hardware address and the display size. getFingerprintHash is a separate static that
 * shortens a digest of the build fingerprint.
 */
package app.remote;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import flexjson.JSON;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public final class DeviceInfo extends JsonModel
{
	@JSON(name = "nfcSupport")
	public final String            nfcSupport;
	@JSON(name = "osUniqueIdentifier")
	public final String            osUniqueIdentifier;
	@JSON(name = "osVersion")
	public final String            osVersion;
	@JSON(name = "hceSupport")
	public final String            hceSupport;
	@JSON(name = "serial")
	public final String            serial;
	@JSON(name = "imei")
	public final String            imei;
	@JSON(name = "device")
	public final String            device;
	@JSON(name = "model")
	public final String            model;
	@JSON(name = "product")
	public final String            product;
	@JSON(name = "manufacturer")
	public final String            manufacturer;
	@JSON(name = "macAddress")
	public final String            macAddress;
	@JSON(name = "osName")
	public final String            osName;
	@JSON(name = "osFirmwareBuild")
	public final String            osFirmwareBuild;
	@JSON(name = "screenSize")
	public final String            screenSize;
	@JSON(name = "supportedSdks")
	public final String            supportedSDKs;

	public DeviceInfo(final Context context, final String imei)
	{
		supportedSDKs = "DCBP";
		final NfcManager nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
		// A missing NfcManager is treated like a missing adapter, so both cases end up as
		// nfcSupport "false".
		final NfcAdapter nfcAdapter = (nfcManager != null) ? nfcManager.getDefaultAdapter() : null;
		macAddress = getMacAddress();
		// Only reports whether an adapter exists; whether NFC is switched on is not checked.
		nfcSupport = (nfcAdapter == null) ? "false" : "true";
		osUniqueIdentifier = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		osVersion = Build.VERSION.RELEASE;
		// String.valueOf on the boolean gives "true" or "false", the same spelling nfcSupport
		// uses.
		hceSupport = String.valueOf(context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION));
		serial = Build.SERIAL;
		this.imei = imei;
		device = Build.DEVICE;
		model = Build.MODEL;
		product = Build.PRODUCT;
		manufacturer = Build.MANUFACTURER;

		osName = "ANDROID";
		osFirmwareBuild = Build.BOOTLOADER;
		final Point point = getDisplaySize(context);
		// For a 1080 by 1920 display this yields "1080X1920", with an uppercase X.
		screenSize = String.valueOf(point.x) + "X" + String.valueOf(point.y);
	}

	/**
	 * Tries getRawWidth and getRawHeight by reflection; if either is absent, or invoking or
	 * casting fails, display.getSize fills the point instead and can report a smaller area.
	 */
	public final Point getDisplaySize(final Context context)
	{
		final Point point = new Point();
		final Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		try
		{
			final Method mGetRawW = Display.class.getMethod("getRawWidth");
			final Method mGetRawH = Display.class.getMethod("getRawHeight");
			point.set(((Integer) mGetRawW.invoke(display)), (Integer) mGetRawH.invoke(display));
		}
		catch (Exception e)
		{
			display.getSize(point);
		}

		return point;
	}

	@Override
	public String toString()
	{
		return super.toString();
	}

	/**
	 * Formats the hardware address of the interface named wlan0, ignoring case; returns "" when
	 * none matches, when it has no address, or when listing throws.
	 */
	public static String getMacAddress()
	{
		try
		{
			final List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (final NetworkInterface networkInterface : networkInterfaces)
			{
				if (networkInterface.getName().equalsIgnoreCase("wlan0"))
				{
					byte[] macBytes;
					macBytes = networkInterface.getHardwareAddress();
					if (macBytes == null) return "";

					final StringBuilder builder = new StringBuilder();
					for (byte byteValue : macBytes)
						builder.append(String.format("%02X:", byteValue));

					// An empty address leaves the builder empty, and this guard keeps deleteCharAt
					// from being called with -1.
					if (builder.length() > 0)
						builder.deleteCharAt(builder.length() - 1);

					return builder.toString();
				}
			}
		}
		catch (Exception ignored)
		{
		}

		return "";
	}

	public static String getFingerprintHash()
	{
		// Keeps the first 15 hex characters of the digest, that is 60 bits; getBytes uses the
		// platform default charset.
		return HashUtil.toHex(HashUtil.digest(Build.FINGERPRINT.getBytes())).substring(0, 15);
	}
}
