/*
 * App-wide storage keys, the database version, language ids, result codes and the socket server
 * address.
 */
package com.example.asus.asaka_mobile_new.base

object Constant {

    const val PAPER_NFC_AVAILABLE = "nfc_available"
    const val PAPER_NFC_CARDS_LIST = "nfc_cards_list"
    const val PAPER_NFC_PIN = "nfc_pin"
    const val DB_VERSION = 7
    const val TAG = "Logger=="

    const val CODE_SUCCESS = "0"
    const val CODE_ERROR_GENERAL = "-5"
    /**
     * Same value as CODE_SUCCESS, so a "0" result alone cannot tell the two apart.
     */
    const val CODE_ERROR_SERVER = "0"
    const val CODE_ERROR_INTERNET = "101"
    const val CODE_ERROR_MSG = "1"
    const val CODE_SMTH_WRONG = "404"

    /**
     * Shares "110" with the session timeout code below.
     */
    const val CODE_SOCKET_TIMEOUT = "110"
    const val CODE_ERROR_SESSION_TIMEOUT = "110"

    const val LANG_RU = 1
    const val LANG_UC = 2
    const val LANG_EN = 3
    const val LANG_UL = 4

    const val SERVER_ADDRESS_HOST = "203.0.113.10"
    const val SERVER_ADDRESS_IP = "203.0.113.10"
    const val SERVER_PORT = 12356
}
