package com.yc.nadalsdk.bean;

import java.util.ArrayList;
import java.util.List;

/* The workouts the watch offers, in its menu's order (sport type ids) */
public class WorkOutManageInfo {
    public List<Integer> sportTypes = new ArrayList<>();
}
