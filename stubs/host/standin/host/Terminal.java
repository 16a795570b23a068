package standin.host;

import android.app.Application;
import android.content.ComponentName;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.nfc.cardemulation.HostApduService;

import app.remote.HashUtil;

import com.quatalin.hce.HCEService;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.bank.Bank;

/**
 * Stand-in for a shop's contactless POS terminal in Uzbekistan, a device. Held to the phone, it sends an EMV reader's
 * commands to the phone's payment service as Android's NFC stack routes them (to the default payment
 * HostApduService, HCEService; else the phone does not answer the payment application), reads the answers as a
 * reader does (the AID from PPSE, AIP and AFL, the records with the card number and CDOL1, the cryptogram), and
 * sends the payment on to the card's issuer, the bank.
 */
public class Terminal {

    private static final String SELECT_PPSE = "00A404000E325041592E5359532E444446303100";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Bank bank;
    private final Application app = RuntimeEnvironment.getApplication();
    private final HCEService phone = Robolectric.buildService(HCEService.class).create().get();

    public Terminal(Bank bank) {
        this.bank = bank;
    }

    /** One command APDU to the phone (hex), its answer (hex). */
    public String send(String apdu) {
        ComponentName service = new ComponentName(app, HCEService.class);
        if (!CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(app)).isDefaultServiceForCategory(service, CardEmulation.CATEGORY_PAYMENT)) {
            return "6A82";
        }
        return HashUtil.toHex(phone.processCommandApdu(HashUtil.fromHex(apdu), null));
    }

    /** The phone is taken away. */
    public void leave() {
        phone.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS);
    }

    /** A payment of the amount (tiyin) with the phone held to the terminal; whether the issuer approved it. */
    public boolean pay(long amount) {
        try {
            String ppse = send(SELECT_PPSE);
            String aid = tag(ppse, "4F");
            String gpo = aid == null || !send("00A40400" + length(aid) + aid + "00").endsWith("9000") ? "" : send("80A8000002830000");
            String aip = tag(gpo, "82");
            String afl = tag(gpo, "94");
            if (aip == null || afl == null) {
                return false;
            }
            String pan = null;
            String cdol = null;
            for (int i = 0; i + 8 <= afl.length(); i += 8) {
                int sfi = Integer.parseInt(afl.substring(i, i + 2), 16) >> 3;
                for (int record = Integer.parseInt(afl.substring(i + 2, i + 4), 16); record <= Integer.parseInt(afl.substring(i + 4, i + 6), 16); record++) {
                    String answer = send(String.format("00B2%02X%02X00", record, sfi << 3 | 4));
                    pan = pan != null ? pan : tag(answer, "5A");
                    cdol = cdol != null ? cdol : tag(answer, "8C");
                }
            }
            if (pan == null || cdol == null) {
                return false;
            }
            String data = dolData(cdol, amount);
            String ac = send("80AE8000" + length(data) + data + "00");
            String atc = tag(ac, "9F36");
            String cid = tag(ac, "9F27");
            String cryptogram = tag(ac, "9F26");
            return atc != null && cid != null && cryptogram != null && bank.wallet.authorize(pan, HashUtil.fromHex(data),
                    HashUtil.fromHex(aip), Integer.parseInt(atc, 16), HashUtil.fromHex(cid)[0], HashUtil.fromHex(cryptogram));
        } finally {
            leave();
        }
    }

    /** The terminal's values for the tags and lengths that a data object list asks for. */
    private static String dolData(String dol, long amount) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < dol.length(); ) {
            int tagLength = (Integer.parseInt(dol.substring(i, i + 2), 16) & 0x1F) == 0x1F ? 4 : 2;
            String tag = dol.substring(i, i + tagLength);
            int length = Integer.parseInt(dol.substring(i + tagLength, i + tagLength + 2), 16) * 2;
            i += tagLength + 2;
            String value = "";
            if (tag.equals("9F02")) {
                value = String.format("%012d", amount);
            } else if (tag.equals("9F1A") || tag.equals("5F2A")) {
                value = "0860";
            } else if (tag.equals("9A")) {
                value = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd"));
            } else if (tag.equals("9F37")) {
                value = String.format("%08X", RANDOM.nextInt());
            }
            data.append(value).append("0".repeat(Math.max(0, length - value.length())));
        }
        return data.toString();
    }

    /** The value of the first tag found in a BER-TLV answer, looking inside constructed tags; null if none. */
    static String tag(String answer, String wanted) {
        if (!answer.endsWith("9000")) {
            return null;
        }
        return find(answer.substring(0, answer.length() - 4), wanted);
    }

    private static String find(String tlv, String wanted) {
        for (int i = 0; i + 4 <= tlv.length(); ) {
            int first = Integer.parseInt(tlv.substring(i, i + 2), 16);
            int tagLength = (first & 0x1F) == 0x1F ? 4 : 2;
            String tag = tlv.substring(i, i + tagLength);
            int length = Integer.parseInt(tlv.substring(i + tagLength, i + tagLength + 2), 16) * 2;
            int start = i + tagLength + 2;
            if (length == 0x81 * 2) {
                length = Integer.parseInt(tlv.substring(start, start + 2), 16) * 2;
                start += 2;
            }
            String value = tlv.substring(start, Math.min(start + length, tlv.length()));
            if (tag.equals(wanted)) {
                return value;
            }
            String inner = (first & 0x20) != 0 ? find(value, wanted) : null;
            if (inner != null) {
                return inner;
            }
            i = start + length;
        }
        return null;
    }

    private static String length(String hex) {
        return String.format("%02X", hex.length() / 2);
    }
}
