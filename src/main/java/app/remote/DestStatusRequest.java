package app.remote;

/**
 * Service data of DESTKNSTATUS: the network's new status of a card (ACTIVE, SUSPENDED or DELETED).
 */
public class DestStatusRequest {

    public String cardId;
    public String status;
}
