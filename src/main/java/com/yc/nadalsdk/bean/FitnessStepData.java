package com.yc.nadalsdk.bean;

/* 计步数据 (step data); only used as a type argument in FitnessData */
public class FitnessStepData {
}
