package app.remote;

/**
 * Which cards each provisioned profile belongs to.
 */
public interface BusinessProfiles {

    Iterable<CardBinding> getBindings(boolean all);
}
