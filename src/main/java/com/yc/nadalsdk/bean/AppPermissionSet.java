/*
 * Holds the permission result codes from the watch. The list is null until setPermissionResultList
 * stores one, and the getter returns that same list object.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

/* 应用权限设置结果 (app permission results) */
public class AppPermissionSet {
    /* 权限结果列表 */
    private List<Integer> permissionResultList;

    public AppPermissionSet() {
    }

    public List<Integer> getPermissionResultList() {
        return permissionResultList;
    }

    public void setPermissionResultList(List<Integer> permissionResultList) {
        this.permissionResultList = permissionResultList;
    }
}
