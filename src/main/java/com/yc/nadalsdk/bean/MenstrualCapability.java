package com.yc.nadalsdk.bean;

/* 经期能力 (menstrual capability); only used as a parameter type */
public class MenstrualCapability {
}
