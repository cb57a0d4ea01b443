package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/* The server's answer to a backup or to the question of its last day: that day, yyyy-MM-dd ("" when it holds none) */
public class BaseSportDataUploadResult extends BaseResultBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private String lastdate;

        public String getLastdate() {
            return lastdate;
        }
    }
}
