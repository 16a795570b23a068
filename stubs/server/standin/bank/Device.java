package standin.bank;

/**
 * Part of the bank-server stand-in: a phone with the app (Bank keeps it by its device_code), its owner
 * and PIN or pattern.
 */
class Device {

    Client client;
    /** The PIN or pattern set by CHANGE_PIN; null if none. */
    String secret;
}
