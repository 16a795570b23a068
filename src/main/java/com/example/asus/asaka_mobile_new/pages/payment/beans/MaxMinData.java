package com.example.asus.asaka_mobile_new.pages.payment.beans;

/**
 * A service's amount limits (service_types.min_amount / max_amount), as MobileDBHelper.getAmounts
 * reads them: the same data, under the same names, as Service's.
 */
public class MaxMinData extends Service {
}
