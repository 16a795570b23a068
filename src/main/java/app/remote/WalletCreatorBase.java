package app.remote;

import com.quatalin.hce.wallet.WalletCreator;

/**
 * A wallet creator with the optional registration data the app may fill in before createWallet().
 */
public abstract class WalletCreatorBase implements WalletCreator {

    public String sessionId;
    public String cardNumber;
    public String expiry;
    public String cvv;
    public String appId;
    public String cardType;
    public String address;
    public String city;
    public String postalCode;
    public String extra;
}
