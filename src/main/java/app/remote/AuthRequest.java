package app.remote;

import flexjson.JSON;

/**
 * Opens a remote-management session: the wallet's CMS id, its authentication code and the id of
 * the push message.
 */
public final class AuthRequest {

    @JSON(name = "cmsMPAId")
    public final String cmsMPAId;
    @JSON(name = "authenticationCode")
    public final String authenticationCode;
    @JSON(name = "rnsMsgId")
    public final String rnsMsgId;

    public AuthRequest(String cmsMPAId, String authenticationCode, String rnsMsgId) {
        this.cmsMPAId = cmsMPAId;
        this.authenticationCode = authenticationCode;
        this.rnsMsgId = rnsMsgId;
    }
}
