package standin.bank;

/** Part of the bank-server stand-in: a phone with the app (device_code), its owner and PIN or pattern. */
class Device {

    final String deviceCode;
    Client client;
    String name = "";
    /** The PIN or pattern set by CHANGE_PIN; null if none. */
    String secret;

    Device(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
