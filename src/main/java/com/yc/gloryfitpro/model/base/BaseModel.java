package com.yc.gloryfitpro.model.base;

import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.net.NetServiceApi;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.utesdk.ble.open.UteBleConnection;

import java.util.HashMap;
import java.util.Map;

/* What every model works with: the app server, the database and the watch */
public class BaseModel {

    protected NetServiceApi getNetServiceApi() {
        return RetrofitClient.getInstance().getNetServiceApi();
    }

    protected GreenDaoHelper getDaoHelper() {
        return GreenDaoHelper.getInstance();
    }

    protected UteBleConnection getUteBleConnection() {
        return UteBleConnection.getInstance();
    }

    /* a request goes as one form field holding its encrypted or signed text */
    protected Map<String, String> formData(String param) {
        Map<String, String> form = new HashMap<>();
        form.put("data", param);
        return form;
    }
}
