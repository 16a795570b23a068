package standin.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the bank-server stand-in: the clients' payment templates (protocol.md §7.N), SAVE 110,
 * GET_PAYMENT_TEMPLATE_LIST 111, GET_PAYMENT_TEMPLATE 112 and DELETE 113; editing is a save and a delete.
 */
class Templates {

    private static final class Template {
        final String id;
        final Client client;
        final JsonObject fields = new JsonObject();
        final JsonArray details;

        Template(String id, Client client, JsonArray details) {
            this.id = id;
            this.client = client;
            this.details = details;
        }
    }

    private final List<Template> templates = new ArrayList<>();
    private int lastId;

    /** 110: keeps the payment's service and parameters under the client's label. */
    JsonObject save(Call call) {
        if (!call.session.client.clientId.equals(call.str("client_id"))) {
            return Reply.fail("Клиент не найден");
        }
        JsonArray details = new JsonArray();
        for (com.google.gson.JsonElement element : call.json.getAsJsonArray("payment_details")) {
            JsonObject detail = new JsonObject();
            for (String name : new String[]{"code", "value", "level_position"}) {
                detail.addProperty(name, Call.str(element.getAsJsonObject(), name));
            }
            // The phone in the bank's form, which the catalogue's form takes (a home-screen top-up sends +998…).
            if (detail.get("code").getAsString().equals("PROVIDER_ACC")) {
                detail.addProperty("value", Payments.phone(detail.get("value").getAsString()));
            }
            details.add(detail);
        }
        Template template = new Template(String.valueOf(++lastId), call.session.client, details);
        template.fields.addProperty("temp_id", template.id);
        template.fields.addProperty("client_id", call.session.client.clientId);
        for (String name : new String[]{"contract_id", "detail_code", "name", "template_type", "is_personal_account"}) {
            template.fields.addProperty(name, call.str(name));
        }
        template.fields.addProperty("icon_name", "");
        templates.add(template);
        return Reply.ok();
    }

    /** 111: the client's templates, in the order they were saved. */
    JsonObject list(Call call) {
        JsonArray list = new JsonArray();
        for (Template template : templates) {
            if (template.client == call.session.client) {
                list.add(template.fields);
            }
        }
        JsonObject reply = Reply.ok();
        reply.add("list", list);
        return reply;
    }

    /** 112: the parameters of one of the client's templates. */
    JsonObject get(Call call) {
        Template template = find(call);
        if (template == null) {
            return Reply.fail("Шаблон не найден");
        }
        JsonObject reply = Reply.ok();
        reply.add("payment_details", template.details);
        return reply;
    }

    /** 113: removes one of the client's templates. */
    JsonObject delete(Call call) {
        Template template = find(call);
        if (template == null) {
            return Reply.fail("Шаблон не найден");
        }
        templates.remove(template);
        return Reply.ok();
    }

    private Template find(Call call) {
        for (Template template : templates) {
            if (template.client == call.session.client && template.id.equals(call.str("temp_id"))) {
                return template;
            }
        }
        return null;
    }
}
