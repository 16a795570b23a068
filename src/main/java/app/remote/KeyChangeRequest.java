package app.remote;

/**
 * Service data of DESTKNKEYCHANGE: the card whose keys the network has changed.
 */
public class KeyChangeRequest {

    public String provisionTokenReference;
}
