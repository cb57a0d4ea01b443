package com.yc.nadalsdk.utils.open;

import java.util.ArrayList;
import java.util.List;

/* What this SDK learnt of the connected watch: the function list (FunctionListCommand ids) it reported */
public class SPUtil {
    private static SPUtil instance;
    private final List<Integer> functionList = new ArrayList<>();

    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    public synchronized void setFunctionList(List<Integer> list) {
        functionList.clear();
        functionList.addAll(list);
    }

    /* forgotten when the watch is unbound */
    public synchronized void clearFunctionList() {
        functionList.clear();
    }
}
