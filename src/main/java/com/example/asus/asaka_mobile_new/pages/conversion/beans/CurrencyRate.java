package com.example.asus.asaka_mobile_new.pages.conversion.beans;

/**
 * A remittance type's currency rate: the same "currency_rates" item as CurrencyConver.
 */
public class CurrencyRate extends CurrencyConver {
}
