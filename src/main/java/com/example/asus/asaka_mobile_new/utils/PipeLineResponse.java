/*
 * Holds the pieces of a processed response in public fields that callers set and read directly.
 */
package com.example.asus.asaka_mobile_new.utils;

import com.example.asus.asaka_mobile_new.base.BaseResponse;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.enums.MessageFormat;

public class PipeLineResponse {
    public DB_TYPES dbTypes;
    public String message;
    public Integer errorMessage;
    public BaseResponse baseResponse;
    public String resultCode;
    public MessageFormat messageFormat;
    public String additionalData;
    public Object result;

    @Override
    public String toString() {
        // Needs dbTypes to be set; when it is null this throws NullPointerException.
        return dbTypes.toString();
    }

}
