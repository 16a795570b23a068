/*
 * Enumerates request types, each tagged with a hand-assigned one-byte code returned by getValue().
 * The codes are not taken from ordinal(): they skip 18 to 21, 62 to 70, 84, 86, 109, 116, 119, 123
 * and 124, so ordinal() and getValue() agree only up to GET_P2P_AVAILABLE_BANKS. For example,
 * Get_Humo_Monitoring has ordinal 18 but code 22. Every code is at most 125, inside the signed
 * byte range of -128 to 127, so no cast wraps.
 */
package com.example.asus.asaka_mobile_new.enums;

public enum  DB_TYPES {
    INIT_DEVICE((byte)0),
    START_SESSION((byte)1),
    DOWNLOAD_PAYMENTS((byte)2),
    CHECK_CARD((byte)3),
    ADD_CARD((byte)4),
    BLOCK_CARD((byte)5),
    DELETE_CARD((byte)6),
    GET_CARD_LIST((byte)7),
    PREPARE_PAYMENT((byte)8),
    CREAT_PAYMENT((byte)9),
    CREATE_PAYMENT_BY_QR_CODE((byte) 10),
    GET_OPERATION_INFO((byte) 11),
    PRINT_CHECK((byte)12),
    DELETE_ACCOUNT((byte)13),
    SET_APPLICATION_PIN((byte)14),
    GET_APPLICATION_PIN((byte)15),
    PRINT_MONITOR((byte)16),
    GET_P2P_AVAILABLE_BANKS((byte) 17),
    /**
     * The first gap in the codes sits here, jumping from 17 to 22, so code values cannot be
     * computed from an entry's position in this list.
     */
    Get_Humo_Monitoring((byte) 22),
    GET_P2P_HISTORY((byte) 23),
    GET_NEWS_LIST((byte) 24),
    GET_COURSE_LIST((byte) 25),
    GET_MONITORING_INFO((byte)26),
    GET_ONLINE_APPLICATION_LIST((byte)27),
    CREATE_ONLINE_APPLICATION((byte)28),
    GET_DEPOSITES_COUNT((byte)29),
    GET_DEPOSIT_TYPES((byte)30),
    CREATE_DEPOSIT((byte)31),
    RECREATE_DEPOSIT((byte)32),
    GET_DEPOSITS_LIST((byte)33),
    GET_DEPOSIT_OPERATIONS((byte)34),
    GET_DEPOSIT_OPER_HISTORIES((byte)35),
    GET_DEPOSIT_PERCENT_OPER_HIS((byte)36),
    EXECUTE_DEPOSIT_OPERATION((byte)37),
    CALC_DEPOSITE((byte)38),
    CALC_DEPOSITE_MANUAL((byte)39),
    CHANGE_DEPOSIT_TYPE((byte)40),
    GET_CONVERSION_RATES((byte)41),
    GET_CONVERSION_HISTORIES((byte)42),
    EXECUTE_CONVERSION((byte)43),
    GET_FILIAL_LIST((byte) 44),
    GET_FILIAL_DETAILS((byte) 45),
    GET_MOBILE_CREDIT_COUNT((byte) 46),
    GET_MOBILE_CREDIT_TYPES((byte) 47),
    GET_MOBILE_CREDIT_GRAPH((byte) 48),
    CREATE_MOBILE_CREDIT_APPLICATION((byte) 49),
    GET_MOBILE_CREDIT_AVAILABLE_AMOUNT((byte) 50),
    GET_MOBILE_CREDIT_LIST((byte) 51),
    GET_MOBILE_CREDIT_OPERATIONS((byte) 52),
    GET_MOBILE_CREDIT_OPER_HISTORIES((byte) 53),
    EXECUTE_MOBILE_CREDIT_OPERATION((byte) 54),
    CALC_MOBILE_CREDIT((byte) 55),
    CALC_MOBILE_CREDIT_MANUAL((byte) 56),
    EDIT_CARD_INFO((byte) 57),
    CHANGE_LANGUAGE((byte) 58),
    TAKE_MOBILE_CREDIT((byte) 59),
    GET_CARD_DEBIT_HISTORIES((byte) 60),
    GET_CARD_CREDIT_HISTORIES((byte) 61),
    CREATE_BANK_TRANSFER((byte)71),
    GET_BANK_TRANSFER_LIST((byte) 72),
    GET_TRANFER_PARAMS((byte) 73),
    EXECUTE_MOBILE_DEPOSIT_INVENTORY((byte) 74),
    GET_DEPOSIT_OPER_AMOUNT((byte) 75),

    GET_CARD_LIMIT_STATUS((byte) 76),
    GET_CARD_SV_GATE_LIMITS((byte) 77),
    SET_SV_GATE_MAIN_CARD((byte) 78),
    UPDATE_SV_GATE_MAIN_CARD((byte) 79),
    SET_SV_GATE_LIMIT((byte) 80),
    GET_SV_GATE_LIMIT_PARAMS((byte) 81),
    DELETE_CARD_LIMIT((byte) 82),
    GET_CARD_LIST_BY_MAIN_CARD((byte) 83),

    GET_VAL_CARD_MONITORING((byte) 85),

    GET_INFO_BY_INN((byte) 87),
    GET_DEBT_BY_INN((byte) 88),
    SAVE_AUTO_PAYMENT((byte) 89),
    EDIT_AUTO_PAYMENT((byte) 90),
    SET_STATE_AUTO_PAYMENT((byte) 91),
    DELETE_AUTO_PAYMENT((byte) 92),
    GET_AUTO_PAYMENT_LIST((byte) 93),
    GET_AUTO_PAYMENT_OPER_LIST((byte) 94),
    Get_Order_Prices((byte) 95),
    Set_Order_New_Card((byte) 96),
    Get_Orders_List((byte) 97),
    Set_Card_Delivery((byte) 98),
    Get_Fine_Register((byte) 99),
    Get_Fine_Start((byte) 100),
    GET_SIGN_IN_SMS((byte) 101),
    SIGN_IN((byte) 102),
    START_REGISTRATION((byte) 103),
    FINISH_REGISTRATION((byte) 104),
    INIT_PIN((byte) 105),
    CHECK_FORGOT_PASSWORD((byte) 106),
    START_WHITH_FORGOT_PASSWORD((byte) 107),
    CHANGE_PASSWORD((byte) 108),
    SAVE_PAYMENT_TEMPLATE((byte)110),
    GET_PAYMENT_TEMPLATE_LIST((byte)111),
    GET_PAYMENT_TEMPLATE((byte)112),
    DELETE_PAYMENT_TEMPLATE((byte)113),
    CHECK_PIN((byte)114),
    EXISTS_PIN((byte)115),
    CHANGE_PIN((byte)117),
    GET_CREDIT_REPORT((byte)118),
    GET_PAYMENT_USD_COURSE((byte)120),
    GET_ONLINE_CREDIT_ID((byte)121),
    GET_SV_GATE_HISTORIES((byte)122),

    /**
     * From here to the end, nine constants all carry code 125, so getValue() alone cannot tell
     * them apart; anything that must distinguish them has to compare the enum constants themselves
     * rather than the byte.
     */
    SUB_PROTOCOL((byte)125),


    UNLOCK_CARD((byte)125),
    Save_Source_For_Deposit((byte)125),
    RESET_PIN((byte)125),
    GET_LOAN_GRAPH_LIMIT((byte)125),
    CONNECT_SMS_NOTIFICATION((byte)125),
    Detete_From_P2p_His((byte) 125),
    nfc_Transporter_Request((byte) 125),
    Overdraft_Early_Redemption((byte) 125);



    /**
     * The code is stored as a byte, so a new constant numbered 128 or above would wrap on the
     * cast; (byte)128 becomes -128.
     */
    private final byte id;

    DB_TYPES(byte id) { this.id = id; }

    public byte getValue() { return id; }

}
