/*
 * Builds a Gson JSON object describing the device: SIM ICCIDs, network transport, an IP address,
 * IMEIs, API level, ANDROID_ID, model and a fixed type "A". Each private collector catches its own
 * exceptions and falls back to an empty list, an empty string or null, so one failing source does
 * not stop the rest. The connectivity check feeds both the network_state field and the choice of
 * IP lookup, and it is queried again on each use.
 */
package com.example.asus.asaka_mobile_new.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import com.google.gson.JsonObject
import java.math.BigInteger
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Enumeration

class GetDeviceInfo (var context: Context){

    /**
     * Lists are stored through toString, so two ICCIDs give a string such as "[x, y]" and none
     * give "[]". If a step throws, the catch adds device_code, device_name and device_type again;
     * addProperty replaces any key already set, and fields added before the failure stay in the
     * object.
     */
    fun getDeviceInfoJson(): JsonObject {
        val infoJson = JsonObject()
        try {
            infoJson.addProperty("sim_iccd", getSimICCDs().toString())
            infoJson.addProperty("network_state", checkNetworkStatus(context))
            infoJson.addProperty("ip_address", getIpAdress())
            infoJson.addProperty("imei_data", getIMEIs().toString())
            infoJson.addProperty("android_api", Build.VERSION.SDK_INT)
            infoJson.addProperty("device_code", getUUID())
            infoJson.addProperty("device_name", getDeviceName())
            infoJson.addProperty("device_type", "A")
        } catch (e: Exception) {
            infoJson.addProperty("device_code", getUUID())
            infoJson.addProperty("device_name", getDeviceName())
            infoJson.addProperty("device_type", "A")
            Log.e("INFO_ERROR: ", "InfoJson")
        }
        return infoJson
    }

    private fun getDeviceName(): String? {
        return Build.MODEL
    }

    /**
     * Reads Settings.Secure.ANDROID_ID, typed as nullable here, and is used for device_code.
     */
    private fun getUUID(): String? {
        val androidId: String? = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        return androidId
    }

    /**
     * The list stays empty without READ_PHONE_STATE, below API 22, when the subscription list is
     * null, or on any exception; null subscription entries are skipped.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getSimICCDs(): ArrayList<String>{
        val simICCDs = ArrayList<String>()
        try {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    val localSubscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                    Logger.writeLog("theree");
                    val activeSubscriptionInfoList = localSubscriptionManager.activeSubscriptionInfoList
                    if (activeSubscriptionInfoList != null) {

                        for (localSubscriptionInfo in activeSubscriptionInfoList) {

                            if (localSubscriptionInfo != null) {
                                val iccId = localSubscriptionInfo.iccId
                                simICCDs.add(iccId)
                                Logger.writeLog("SImSerialNUMBER: $iccId");
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("INFO_ERROR: ", "SimICCD")
        }
        return simICCDs
    }

    /**
     * Chooses the lookup from the connectivity check, which runs up to four times and can answer
     * differently each time. Wi-Fi reads WifiManager, cellular scans interfaces, and "noNetwork"
     * or "" keep the initial empty string.
     */
    private fun getIpAdress(): String? {
        var wiAdress: String? = ""
        try {
            Logger.writeLog("Network status: ${checkNetworkStatus(context)}");
            if (checkNetworkStatus(context).equals("wifi",true)){
                wiAdress = wifiIpAddress(context)

            }else if (checkNetworkStatus(context).equals("mobileData",true)){
                wiAdress = getLocalIpAddress()

            }else if (checkNetworkStatus(context).equals("noNetwork",true)){

            }
        } catch (e: Exception) {
            Log.e("INFO_ERROR: ", "IP_Adress")
        }
        return wiAdress
    }

    /**
     * Without READ_PHONE_STATE or below API 23 the list stays empty. On API 26+ each slot with a
     * non-empty getImei adds one entry; on API 23–25 deviceId is added once per slot, so a
     * two-slot phone gets the same value twice.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getIMEIs(): ArrayList<String>{
        val IMEIs = ArrayList<String>()
        try {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (i in 0 until telephonyManager.phoneCount) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            if (telephonyManager.getImei(i) != null) {
                                if (telephonyManager.getImei(i).isNotEmpty()) {
                                    val imei = telephonyManager.getImei(i)
                                    IMEIs.add(imei)
                                }
                            }
                        }else{
                            val imei = telephonyManager.deviceId
                            IMEIs.add(imei)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("INFO_ERROR: ", "IMEIs")
        }
        return IMEIs
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or "" when none
     * exists or a SocketException occurs.
     */
    private fun getLocalIpAddress(): String{
        try {
            val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val ni     = en.nextElement()
                val enIp      = ni.inetAddresses
                while (enIp.hasMoreElements()) {
                    val inetAddress = enIp.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        val ipAddress = inetAddress.getHostAddress()
                        return ipAddress
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ""
    }

    private fun wifiIpAddress(context: Context): String? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var ipAddress = wifiManager.getConnectionInfo().getIpAddress()
        // Convert little-endian to big-endian if needed
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            // On little-endian hosts this turns 0x0501A8C0 into 0xC0A80105, putting the first
            // octet first.
            ipAddress = Integer.reverseBytes(ipAddress)
        }
        val ipByteArray: ByteArray = BigInteger.valueOf(ipAddress.toLong()).toByteArray()
        var ipAddressString: String?
        try {
            ipAddressString = InetAddress.getByAddress(ipByteArray).getHostAddress()
        } catch (ex: UnknownHostException) {
            Log.e("INFO_ERROR", "Unable to get host address.")
            ipAddressString = null
        }
        return ipAddressString
    }

    // Returns "" below API 23 or on error
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun checkNetworkStatus(context: Context) : String{
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Wi-Fi is tested before cellular, so a network with both transports reads as
                // "wifi". Null capabilities or any other transport yields "noNetwork".
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        return "wifi"
                    else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        return "mobileData"
                }
                return "noNetwork"
            }
        }catch (e: Exception){
            Log.e("INFO_ERROR", "NetworkStatus")
        }
        return ""
    }
}
