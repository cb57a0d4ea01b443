package com.yc.nadalsdk.bean;

/* A message or notification of the phone for the watch */
public class MessageInfo {
}
