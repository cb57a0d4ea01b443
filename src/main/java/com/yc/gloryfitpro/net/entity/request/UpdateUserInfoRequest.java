/*
 * Carries the user's id and token plus any profile fields to change, and renders them as a
 * URL-encoded form string. The getters let callers check which fields are set. Only non-null
 * profile fields reach the string, so a partial update sends just what changed.
 */
package com.yc.gloryfitpro.net.entity.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/* A profile change: the user's key and token with the fields that change; fields left null are not sent */
public class UpdateUserInfoRequest {
    private String id;
    private String access_token;
    private String nick;
    private String sex;
    private String age;
    private String stature;
    private String weight;

    public void setId(String id) {
        this.id = id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // The id and access_token always open the string, as an empty value when null. The profile
        // fields follow in a fixed order: nick, sex, age, stature, weight.
        StringBuilder builder = new StringBuilder("id=" + encode(id) + "&access_token=" + encode(access_token));
        append(builder, "nick", nick);
        append(builder, "sex", sex);
        append(builder, "age", age);
        append(builder, "stature", stature);
        append(builder, "weight", weight);
        return builder.toString();
    }

    /**
     * Skips only null. An empty string still adds its key, so setNick("") sends "&nick=" and not
     * nothing. For example, nick "Al B" with age "30" gives "...&nick=Al+B&age=30".
     */
    private static void append(StringBuilder builder, String name, String value) {
        if (value != null) {
            builder.append('&').append(name).append('=').append(encode(value));
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
