/*
 * Besides the flag, the reply carries msg and ret, and ret stays encrypted text. RetBean is the
 * shape of ret's JSON once it is decrypted: access key id, secret and security token. RetBean is
 * not a field of the outer class, so a caller decodes ret and fills RetBean itself.
 */
package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/* The object store's temporary keys: ret is their JSON, encrypted with the server's private key */
public class GetStsKeyResult extends BaseResultBean {
    private String msg;
    private String ret;

    public String getMsg() {
        return msg;
    }

    public String getRet() {
        return ret;
    }

    /**
     * Has setters as well as getters, so the decoded keys can be set by hand.
     */
    public static class RetBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
