package com.yc.gloryfitpro.net.entity.result.login;

/* A login's result: the user's key and the token for later requests */
public class LoginKeyResult extends LoginBaseResult {
    private Ret ret;

    public Ret getRet() {
        return ret;
    }

    public static class Ret {
        private String id;
        private String access_token;

        public String getId() {
            return id;
        }

        public String getAccess_token() {
            return access_token;
        }
    }
}
