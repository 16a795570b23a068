/*
 * Pairs one SvGateHistory with an ItemType code, so the adapter shows it as a row or a header.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.beans;

public class Model {
    private SvGateHistory svGateHistory;
    /**
     * Expected to be ItemType.Post or ItemType.Header. A null value makes the adapter's
     * getItemViewType throw.
     */
    private Integer type;

    public Model(SvGateHistory svGateHistory, Integer type) {
        this.svGateHistory = svGateHistory;
        this.type = type;
    }

    public SvGateHistory getSvGateHistory() {
        return svGateHistory;
    }

    public void setSvGateHistory(SvGateHistory svGateHistory) {
        this.svGateHistory = svGateHistory;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }


}
