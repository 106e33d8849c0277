/*
 * Plain holder that bundles a tip level, a tip mood and a message, all set by the constructor and
 * publicly writable.
 */
package com.seltatra.record.basic.bean;

/**
 * 提示包装类
 */
public class TipsPacked {
    public int tipLevel; //提示等级
    public int tipMood; //提示语气
    public CharSequence msg; //提示消息

    public TipsPacked(int tipLevel, int tipMood, CharSequence msg) {
        this.tipLevel = tipLevel;
        this.tipMood = tipMood;
        this.msg = msg;
    }
}
