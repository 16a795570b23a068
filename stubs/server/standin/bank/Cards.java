package standin.bank;

import com.google.gson.JsonObject;

/** Part of the bank-server stand-in: the client's cards (protocol.md §7.B), EDIT_CARD_INFO 57. */
class Cards {

    /** 57: the card's name and background; "Y" makes it the client's one default card. */
    JsonObject editCardInfo(Call call) {
        Card card = call.session.client.card(call.str("card_number"));
        if (card == null) {
            return Reply.fail("Card not found");
        }
        card.cardName = call.str("card_name");
        card.imageName = call.str("image_name");
        if (call.str("is_default").equals("Y")) {
            for (Card other : call.session.client.cards) {
                other.isDefault = "N";
            }
            card.isDefault = "Y";
        }
        return Reply.ok();
    }
}
