/*
 * The account server's profile reply: ret holds the nickname and the head portrait URL. Either may
 * be empty, which LoginPresenter checks before storing them.
 */
package com.yc.gloryfitpro.net.entity.result.login;

/* The signed-in user's info */
public class UserInfoResult extends LoginBaseResult {
    private Ret ret;

    public Ret getRet() {
        return ret;
    }

    public static class Ret {
        private String nickname;
        private String headurl;

        public String getNickname() {
            return nickname;
        }

        public String getHeadurl() {
            return headurl;
        }
    }
}
