package standin.bank;

import com.google.gson.JsonObject;

/** Part of the bank-server stand-in: one command, its reply computed from the call and the bank's state. */
interface Command {

    JsonObject run(Call call) throws ErrorFrame;
}
