/*
 * Holds one transaction record as plain String fields, each read and written through a getter and
 * setter with no checks, conversion or derived values.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.beans;

public class HumoTransaction {

    /**
     * Every field is a String and stays null until its setter is called, so any value needed as a
     * number or a date must be parsed by the caller. Each accessor name is the field name with its
     * first letter capitalised, so tRANAMT pairs with getTRANAMT and setTRANAMT.
     */
    private String cTIME, dEALDESC, cARD, pOINTCODE, cCYEXP, aPRCODE, cOUNTRY, bANKC, aDDINFO, eXPDATE, tRFEE2, pOSTDATE, tRANDATETIME, aCCOUNTNO, cLIENT, gROUPC, tRFEE, tRCODE2, mERCHANT,
            iNTERNALNO, aPRSCR, tRANTYPE, cOUNTERPARTY, tRANAMT, mCCCODE, fLD104, aBVRNAME, lOCKINGFLAG, cARDACCT, aMOUNTNET, sTAN, cLACCTKEY, aCQREFNR,
            tRCODE, rECDATE, aCCNTCCY, cITY, tERMID, tRANCCY;

    /**
     * Returns the stored reference as it is, or null if the field was never set; every getter in
     * this class works the same way.
     */
    public String getCTIME() {
        return cTIME;
    }

    /**
     * Stores the value without trimming or validation and accepts null or empty strings; every
     * setter in this class works the same way.
     */
    public void setCTIME(String cTIME) {
        this.cTIME = cTIME;
    }

    public String getDEALDESC() {
        return dEALDESC;
    }

    public void setDEALDESC(String dEALDESC) {
        this.dEALDESC = dEALDESC;
    }

    public String getCARD() {
        return cARD;
    }

    public void setCARD(String cARD) {
        this.cARD = cARD;
    }

    public String getPOINTCODE() {
        return pOINTCODE;
    }

    public void setPOINTCODE(String pOINTCODE) {
        this.pOINTCODE = pOINTCODE;
    }

    public String getCCYEXP() {
        return cCYEXP;
    }

    public void setCCYEXP(String cCYEXP) {
        this.cCYEXP = cCYEXP;
    }

    public String getAPRCODE() {
        return aPRCODE;
    }

    public void setAPRCODE(String aPRCODE) {
        this.aPRCODE = aPRCODE;
    }

    public String getCOUNTRY() {
        return cOUNTRY;
    }

    public void setCOUNTRY(String cOUNTRY) {
        this.cOUNTRY = cOUNTRY;
    }

    public String getBANKC() {
        return bANKC;
    }

    public void setBANKC(String bANKC) {
        this.bANKC = bANKC;
    }

    public String getADDINFO() {
        return aDDINFO;
    }

    public void setADDINFO(String aDDINFO) {
        this.aDDINFO = aDDINFO;
    }

    public String getEXPDATE() {
        return eXPDATE;
    }

    public void setEXPDATE(String eXPDATE) {
        this.eXPDATE = eXPDATE;
    }

    /**
     * tRFEE2 is a separate field from tRFEE, and likewise tRCODE2 from tRCODE, so setting one of a
     * pair leaves the other unchanged.
     */
    public String getTRFEE2() {
        return tRFEE2;
    }

    public void setTRFEE2(String tRFEE2) {
        this.tRFEE2 = tRFEE2;
    }

    public String getPOSTDATE() {
        return pOSTDATE;
    }

    public void setPOSTDATE(String pOSTDATE) {
        this.pOSTDATE = pOSTDATE;
    }

    public String getTRANDATETIME() {
        return tRANDATETIME;
    }

    public void setTRANDATETIME(String tRANDATETIME) {
        this.tRANDATETIME = tRANDATETIME;
    }

    public String getACCOUNTNO() {
        return aCCOUNTNO;
    }

    public void setACCOUNTNO(String aCCOUNTNO) {
        this.aCCOUNTNO = aCCOUNTNO;
    }

    public String getCLIENT() {
        return cLIENT;
    }

    public void setCLIENT(String cLIENT) {
        this.cLIENT = cLIENT;
    }

    public String getGROUPC() {
        return gROUPC;
    }

    public void setGROUPC(String gROUPC) {
        this.gROUPC = gROUPC;
    }

    public String getTRFEE() {
        return tRFEE;
    }

    public void setTRFEE(String tRFEE) {
        this.tRFEE = tRFEE;
    }

    public String getTRCODE2() {
        return tRCODE2;
    }

    public void setTRCODE2(String tRCODE2) {
        this.tRCODE2 = tRCODE2;
    }

    public String getMERCHANT() {
        return mERCHANT;
    }

    public void setMERCHANT(String mERCHANT) {
        this.mERCHANT = mERCHANT;
    }

    public String getINTERNALNO() {
        return iNTERNALNO;
    }

    public void setINTERNALNO(String iNTERNALNO) {
        this.iNTERNALNO = iNTERNALNO;
    }

    public String getAPRSCR() {
        return aPRSCR;
    }

    public void setAPRSCR(String aPRSCR) {
        this.aPRSCR = aPRSCR;
    }

    public String getTRANTYPE() {
        return tRANTYPE;
    }

    public void setTRANTYPE(String tRANTYPE) {
        this.tRANTYPE = tRANTYPE;
    }

    public String getCOUNTERPARTY() {
        return cOUNTERPARTY;
    }

    public void setCOUNTERPARTY(String cOUNTERPARTY) {
        this.cOUNTERPARTY = cOUNTERPARTY;
    }

    public String getTRANAMT() {
        return tRANAMT;
    }

    public void setTRANAMT(String tRANAMT) {
        this.tRANAMT = tRANAMT;
    }

    public String getMCCCODE() {
        return mCCCODE;
    }

    public void setMCCCODE(String mCCCODE) {
        this.mCCCODE = mCCCODE;
    }

    public String getFLD104() {
        return fLD104;
    }

    public void setFLD104(String fLD104) {
        this.fLD104 = fLD104;
    }

    public String getABVRNAME() {
        return aBVRNAME;
    }

    public void setABVRNAME(String aBVRNAME) {
        this.aBVRNAME = aBVRNAME;
    }

    public String getLOCKINGFLAG() {
        return lOCKINGFLAG;
    }

    public void setLOCKINGFLAG(String lOCKINGFLAG) {
        this.lOCKINGFLAG = lOCKINGFLAG;
    }

    public String getCARDACCT() {
        return cARDACCT;
    }

    public void setCARDACCT(String cARDACCT) {
        this.cARDACCT = cARDACCT;
    }

    public String getAMOUNTNET() {
        return aMOUNTNET;
    }

    public void setAMOUNTNET(String aMOUNTNET) {
        this.aMOUNTNET = aMOUNTNET;
    }

    public String getSTAN() {
        return sTAN;
    }

    public void setSTAN(String sTAN) {
        this.sTAN = sTAN;
    }

    public String getCLACCTKEY() {
        return cLACCTKEY;
    }

    public void setCLACCTKEY(String cLACCTKEY) {
        this.cLACCTKEY = cLACCTKEY;
    }

    public String getACQREFNR() {
        return aCQREFNR;
    }

    public void setACQREFNR(String aCQREFNR) {
        this.aCQREFNR = aCQREFNR;
    }

    public String getTRCODE() {
        return tRCODE;
    }

    public void setTRCODE(String tRCODE) {
        this.tRCODE = tRCODE;
    }

    public String getRECDATE() {
        return rECDATE;
    }

    public void setRECDATE(String rECDATE) {
        this.rECDATE = rECDATE;
    }

    public String getACCNTCCY() {
        return aCCNTCCY;
    }

    public void setACCNTCCY(String aCCNTCCY) {
        this.aCCNTCCY = aCCNTCCY;
    }

    public String getCITY() {
        return cITY;
    }

    public void setCITY(String cITY) {
        this.cITY = cITY;
    }

    public String getTERMID() {
        return tERMID;
    }

    public void setTERMID(String tERMID) {
        this.tERMID = tERMID;
    }

    public String getTRANCCY() {
        return tRANCCY;
    }

    public void setTRANCCY(String tRANCCY) {
        this.tRANCCY = tRANCCY;
    }
}
