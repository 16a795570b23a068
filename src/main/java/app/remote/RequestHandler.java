/*
 * Routes each terminal command by its INS byte to one of four handlers. Each handler reads the
 * card profile from the WalletTarget and checks or moves the target's state. The PPSE select sets
 * ARMED and the AID select calls target.select. GET PROCESSING OPTIONS needs SELECTED and sets
 * READY, and READ RECORD and GENERATE AC need READY. Any JSON, crypto or runtime failure is
 * returned as status 6F00 rather than thrown. Responses are nested BER-TLV built through
 * TlvEncoder.
 */
package app.remote;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers the terminal's EMV contactless commands from the provisioned profile of the card being
 * paid with, in this order: SELECT (PPSE, then the card's AID), GET PROCESSING OPTIONS, READ
 * RECORD, GENERATE AC. The profile gives "aid" (hex), "label", "aip" (hex), "records" (the hex
 * records of SFI 1), "cdol1" (hex) and "iad" (hex). The application cryptogram is a 3DES CBC-MAC
 * (ISO 9797-1 MAC algorithm 1, padding method 2) under the 16-byte single-use key over the CDOL1
 * data, AIP, ATC and CID.
 */
public final class RequestHandler {

    /**
     * The SELECT data is compared byte for byte with these ASCII bytes.
     */
    public static final byte[] PPSE = "2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII);

    public static ResponseCommand handle(RequestCommand command, WalletTarget target) {
        try {
            JSONObject profile = target.getProfile();
            // Without a profile, every command answers FILE_NOT_FOUND before its INS is looked at.
            if (profile == null) return new ResponseCommand(StatusWords.FILE_NOT_FOUND);
            // getIns gives -1 for an APDU shorter than four bytes, which falls through to
            // INS_NOT_SUPPORTED. So a READ RECORD reaching getP1 and getP2 always has at least
            // four bytes.
            switch (command.getIns()) {
                case 0xA4:
                    // getData is empty when there is no data and null when Lc runs past the APDU.
                    // Arrays.equals is false for either of these against both names, so such a
                    // SELECT ends in FILE_NOT_FOUND.
                    return select(command.getData(), profile, target);
                case 0xA8:
                    return getProcessingOptions(command.getData(), profile, target);
                case 0xB2:
                    // READ RECORD gets the whole command because it needs P1 and P2. A profile
                    // without a "records" array throws JSONException, which becomes 6F00.
                    return readRecord(command, profile.getJSONArray("records"), target);
                case 0xAE:
                    return generateAc(command.getData(), profile, target);
                default:
                    return new ResponseCommand(StatusWords.INS_NOT_SUPPORTED);
            }
        } catch (JSONException | GeneralSecurityException | RuntimeException e) {
            return new ResponseCommand(StatusWords.UNKNOWN_ERROR);
        }
    }

    private static ResponseCommand select(byte[] name, JSONObject profile, WalletTarget target) throws JSONException {
        byte[] aid = HashUtil.fromHex(profile.getString("aid"));
        byte[] label = tlv("50", profile.getString("label").getBytes(StandardCharsets.US_ASCII));
        // PPSE is checked before the AID. It only arms the target and answers with an FCI holding
        // one directory entry: AID (4F), label (50) and priority 87 = 01.
        if (Arrays.equals(name, PPSE)) {
            target.setState(WalletTarget.State.ARMED);
            byte[] entry = tlv("61", concat(tlv("4F", aid), label, tlv("87", new byte[]{1})));
            return new ResponseCommand(tlv("6F", concat(tlv("84", PPSE), tlv("A5", tlv("BF0C", entry)))), StatusWords.OK);
        }
        // Compared against the AID's decoded bytes, while target.select receives the profile's hex
        // string.
        if (Arrays.equals(name, aid)) {
            target.select(profile.getString("aid"));
            return new ResponseCommand(tlv("6F", concat(tlv("84", aid), tlv("A5", label))), StatusWords.OK);
        }
        return new ResponseCommand(StatusWords.FILE_NOT_FOUND);
    }

    private static ResponseCommand getProcessingOptions(byte[] data, JSONObject profile, WalletTarget target) throws JSONException {
        // The data must begin with tag 83 and be at least two bytes long. The PDOL values after it
        // are not read.
        if (target.getState() != WalletTarget.State.SELECTED) return new ResponseCommand(StatusWords.CONDITIONS_OF_USE_NOT_SATISFIED);
        if (data == null || data.length < 2 || data[0] != (byte) 0x83) return new ResponseCommand(StatusWords.WRONG_LENGTH);
        target.setState(WalletTarget.State.READY);
        // The AFL has one entry: 0x08 is SFI 1 shifted left three. It covers records 1 through the
        // record count, with 0 records for offline data authentication. The count is cast to a
        // byte.
        byte[] afl = {0x08, 0x01, (byte) profile.getJSONArray("records").length(), 0x00};
        return new ResponseCommand(tlv("77", concat(tlv("82", HashUtil.fromHex(profile.getString("aip"))), tlv("94", afl))), StatusWords.OK);
    }

    private static ResponseCommand readRecord(RequestCommand command, JSONArray records, WalletTarget target) throws JSONException {
        if (target.getState() != WalletTarget.State.READY) return new ResponseCommand(StatusWords.CONDITIONS_OF_USE_NOT_SATISFIED);
        int record = command.getP1();
        // P2 must be 0x0C, that is SFI 1 shifted left three with 4 in the low bits, which means P1
        // is a record number. P1 is one-based, so P1 = 2 returns records[1]; 0 or more than the
        // count gives RECORD_NOT_FOUND.
        if (command.getP2() != ((1 << 3) | 4) || record < 1 || record > records.length()) return new ResponseCommand(StatusWords.RECORD_NOT_FOUND);
        return new ResponseCommand(HashUtil.fromHex(records.getString(record - 1)), StatusWords.OK);
    }

    private static ResponseCommand generateAc(byte[] data, JSONObject profile, WalletTarget target) throws JSONException, GeneralSecurityException {
        if (target.getState() != WalletTarget.State.READY) return new ResponseCommand(StatusWords.CONDITIONS_OF_USE_NOT_SATISFIED);
        byte[] cdol = HashUtil.fromHex(profile.getString("cdol1"));
        Map<String, byte[]> values = new HashMap<>();
        int offset = 0;
        // Walks CDOL1 as tag-length pairs. A first tag byte whose low five bits are all set marks
        // a two-byte tag; a single length byte follows. Data bytes are cut in order and keyed by
        // tag hex. For example, CDOL 9F02 06 9A 03 consumes 6 then 3 bytes, so exactly 9 data
        // bytes are needed.
        for (int i = 0; i < cdol.length; ) {
            int tagLength = (cdol[i] & 0x1F) == 0x1F ? 2 : 1;
            String tag = HashUtil.toHex(Arrays.copyOfRange(cdol, i, i + tagLength));
            int length = cdol[i + tagLength] & 0xFF;
            i += tagLength + 1;
            // A CDOL entry needing more bytes than remain ends the command here.
            if (data == null || offset + length > data.length) return new ResponseCommand(StatusWords.WRONG_LENGTH);
            values.put(tag, Arrays.copyOfRange(data, offset, offset + length));
            offset += length;
        }
        // Data longer than the CDOL total is also refused. The null check here covers an empty
        // CDOL, where the loop never runs.
        if (data == null || offset != data.length) return new ResponseCommand(StatusWords.WRONG_LENGTH);
        MchipData terminal = new MchipData(values);
        // Without consent, or below without a key, the policy's rejectConditions bytes are sent as
        // the full response, with no status word added here.
        if (!target.hasConsent()) return new ResponseCommand(target.getPolicy().rejectConditions(terminal));
        // takeKey is reached only after the consent check has passed.
        JSONObject key = target.takeKey();
        if (key == null) return new ResponseCommand(target.getPolicy().rejectConditions(terminal));

        // CID 80 (ARQC, go online) when decide returns AUTHORIZE_ONLINE; otherwise 00 (AAC,
        // decline).
        byte[] cid = {target.decide(terminal) == ContextAction.AUTHORIZE_ONLINE ? (byte) 0x80 : 0x00};
        // The key's "atc" is cast to char, so only its low 16 bits are kept before ByteCodec
        // encodes it.
        byte[] atc = ByteCodec.of((char) key.getInt("atc"));
        byte[] aip = HashUtil.fromHex(profile.getString("aip"));
        // MAC input order is terminal CDOL1 data, AIP, ATC, CID. The same ATC and CID bytes go
        // into the response.
        byte[] ac = mac(HashUtil.fromHex(key.getString("key")), concat(data, aip, atc, cid));
        return new ResponseCommand(tlv("77", concat(tlv("9F27", cid), tlv("9F36", atc), tlv("9F26", ac),
                tlv("9F10", HashUtil.fromHex(profile.getString("iad"))))), StatusWords.OK);
    }

    private static byte[] mac(byte[] key, byte[] data) throws GeneralSecurityException {
        // Padding method 2 always adds at least one byte: 0x80, then zeros up to a multiple of 8.
        // For example, 29 bytes become 32 with 0x80 at index 29, and 16 bytes become 24.
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        padded[data.length] = (byte) 0x80;
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        // The 16-byte key is extended to 24 as K1 K2 K1 for two-key triple DES. CBC starts from a
        // zero IV and runs full 3DES on every block.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(concat(key, Arrays.copyOf(key, 8)), "DESede"), new IvParameterSpec(new byte[8]));
        byte[] out = cipher.doFinal(padded);
        // The MAC is the last 8-byte ciphertext block.
        return Arrays.copyOfRange(out, out.length - 8, out.length);
    }

    /**
     * The tag is written as hex, so two-byte tags such as 9F27 work the same as one-byte tags.
     */
    private static byte[] tlv(String tag, byte[] value) {
        return TlvEncoder.buildTlv(HashUtil.fromHex(tag), value);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ByteArrayOutputStream.write(byte[], int, int) declares no IOException, so no handling is
        // needed.
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
