/*
 * Payment channels: contactless EMV or magstripe, and remote DSRP EMV or UCAF.
 */
package app.remote;

public enum PaymentChannel {

  CONTACTLESS_EMV,

  CONTACTLESS_MAGSTRIPE,

  REMOTE_DSRP_EMV,

  REMOTE_DSRP_UCAF

}
