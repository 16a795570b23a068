/*
 * Maps sub-request names to codes between 208 and 263, beyond a byte's 127 limit, which are
 * exposed only as decimal text through toString(), with no numeric getter.
 */
package com.example.asus.asaka_mobile_new.enums;

public enum Sub_protocol {


        Unblock_Card(208),
        Save_Source_For_Deposit(211),
        Reset_Pin_Unsuccess_Count(220),
        Security_3D_Operation(229),
        GET_HUMO_INFO(230),
        GET_LOAN_GRAPH_LIMIT(231),
        CONNECT_SMS_NOTIFICATION(232),
        Set_humo_limit(245),
        Get_humo_limit(246),
        Edit_humo_limit(247),
        Get_Humo_Card_Limits_Ref_Data(248),
        Get_Humo_Limits_By_Subj_Value(249),
        Get_Humo_Limits_Balance(250),
        Detete_From_P2p_His(253),
        nfc_Transporter_Request(255),
        Overdraft_Early_Redemption(263);



    private final String id;

        /**
         * String.valueOf turns 208 into "208" once, when each constant is created.
         */
        Sub_protocol(int id) { this.id = String.valueOf(id); }


    @Override
    public String toString() { return id; }
}
