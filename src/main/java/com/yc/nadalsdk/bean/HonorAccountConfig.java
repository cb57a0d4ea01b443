package com.yc.nadalsdk.bean;

/* The account settings of a watch model that signs in with the maker's account */
public class HonorAccountConfig {
}
