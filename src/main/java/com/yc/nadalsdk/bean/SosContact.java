package com.yc.nadalsdk.bean;

/* One SOS contact the watch calls: a name and a number */
public class SosContact {
    private final String name;
    private final String phone;

    public SosContact(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
