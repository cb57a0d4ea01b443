/*
 * Holds one int state code, set through the constructor or the setter; the no-argument constructor
 * leaves it at 0.
 */
package com.yc.nadalsdk.bean;

/* 查找手环状态 (find wear state) */
public class FindWearState {
    /* 查找状态 */
    private int findWearState;

    public FindWearState() {
    }

    public FindWearState(int findWearState) {
        this.findWearState = findWearState;
    }

    public int getFindWearState() {
        return findWearState;
    }

    public void setFindWearState(int findWearState) {
        this.findWearState = findWearState;
    }
}
