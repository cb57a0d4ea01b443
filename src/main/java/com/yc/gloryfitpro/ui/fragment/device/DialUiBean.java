/*
 * Holds three watch-face preview addresses as plain strings for the Device tab, set and read
 * through the getters and setters below. Nothing is checked, derived or defaulted, so an unset
 * address reads as null.
 */
package com.yc.gloryfitpro.ui.fragment.device;

/* The preview addresses of the three watch faces the Device tab shows */
public class DialUiBean {
    private String ivBiaoPan1;
    private String ivBiaoPan2;
    private String ivBiaoPan3;

    public String getIvBiaoPan1() {
        return ivBiaoPan1;
    }

    public void setIvBiaoPan1(String ivBiaoPan1) {
        this.ivBiaoPan1 = ivBiaoPan1;
    }

    public String getIvBiaoPan2() {
        return ivBiaoPan2;
    }

    public void setIvBiaoPan2(String ivBiaoPan2) {
        this.ivBiaoPan2 = ivBiaoPan2;
    }

    public String getIvBiaoPan3() {
        return ivBiaoPan3;
    }

    public void setIvBiaoPan3(String ivBiaoPan3) {
        this.ivBiaoPan3 = ivBiaoPan3;
    }
}
