package com.quatalin.hce;

public final class R {
    private R(){}

    public static final class drawable {
        public static final int apdu_service_icon = 2131165286;
        private drawable(){}
    }

    public static final class string {
        public static final int aid_description = 2131820582;
        public static final int apdu_service_description = 2131820590;
        private string(){}
    }

    public static final class xml {
        public static final int apduservice = 2132017152;
        private xml(){}
    }
}
