/*
 * Holds eight string values, ls through zq, each behind a plain getter and setter, and toString
 * prints them in declaration order; nothing here parses, checks or links the values.
 */
package com.fenrofen.clothhallapp.model;

public class CompletedMeterCount {
    /**
     * Every field starts as null and stays null until its setter runs, and toString then prints
     * the word null inside the quotes, e.g. ls='null'.
     */
    private String ls;
    private String bd;
    private String lt;
    private String lml;
    private String adl;
    private String bz;
    private String pcd;
    private String zq;

    public String getLs() {
        return ls;
    }

    public void setLs(String ls) {
        this.ls = ls;
    }

    public String getBd() {
        return bd;
    }

    public void setBd(String bd) {
        this.bd = bd;
    }

    public String getLt() {
        return lt;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public String getLml() {
        return lml;
    }

    public void setLml(String lml) {
        this.lml = lml;
    }

    public String getAdl() {
        return adl;
    }

    public void setAdl(String adl) {
        this.adl = adl;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getPcd() {
        return pcd;
    }

    public void setPcd(String pcd) {
        this.pcd = pcd;
    }

    public String getZq() {
        return zq;
    }

    public void setZq(String zq) {
        this.zq = zq;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an empty string shows as '' and stays
        // distinct from null.
        return "CompletedMeterCount{" +
                "ls='" + ls + '\'' +
                ", bd='" + bd + '\'' +
                ", lt='" + lt + '\'' +
                ", lml='" + lml + '\'' +
                ", adl='" + adl + '\'' +
                ", bz='" + bz + '\'' +
                ", pcd='" + pcd + '\'' +
                ", zq='" + zq + '\'' +
                '}';
    }
}
