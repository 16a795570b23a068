package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Part of the bank-server stand-in: the payment catalogue (protocol.md §7.C) that the app downloads. */
class Payments {

    /** The catalogue as payments.txt holds it (the JSON of DOWNLOAD_PAYMENTS 2), at the bank's version. */
    static JsonObject catalogue(Bank bank) {
        JsonObject catalogue = Reply.ok();
        catalogue.addProperty("curr_version", String.valueOf(bank.catalogueVersion));
        for (String list : new String[]{"service_groups", "service_list", "payment_details", "references_list",
                "mobile_urls"}) {
            catalogue.add(list, new JsonArray());
        }
        return catalogue;
    }
}
