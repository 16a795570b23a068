package com.valbelix.cbp.dao.card;

/**
 * State of a provisioned card profile.
 */
public enum ProfileState {
    NOT_INITIALIZED,
    INITIALIZED,
    SUSPENDED
}
