/*
 * Generic response envelope that Gson fills from the JSON keys code, result and message. success()
 * looks only at the code, and the two factories build envelopes locally with message left null.
 */
package com.seltatra.record.basic.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：请求返回实体结构 如：
 * {
 * "code": 0,
 * "message": "OK",
 * "result": {
 * ...
 * }
 * }
 */
public class RespRoot<D> {
    @SerializedName(value = "code")
    public int code;
    @SerializedName(value = "result")
    public D result;
    @SerializedName(value = "message")
    public String message;

    /**
     * Because an int field defaults to 0, JSON without a code key also counts as success.
     */
    public boolean success() {
        return code == CODE_SUCCESS;
    }

    //返回码 0：成功，-10：本地请求失败
    public final static int CODE_SUCCESS = 0;
    public final static int CODE_FAILURE_BY_LOCAL= -10;

    public static <T> RespRoot<T> createSuccessResp(T result) {
        RespRoot<T> tBaseResp = new RespRoot<>();
        tBaseResp.code = CODE_SUCCESS;
        tBaseResp.result = result;
        return tBaseResp;
    }

    /**
     * Sets code to -10, so success() on the returned envelope is false even when a result is
     * given.
     */
    public static <T> RespRoot<T> createFailureResp(T result) {
        RespRoot<T> tBaseResp = new RespRoot<>();
        tBaseResp.code = CODE_FAILURE_BY_LOCAL;
        tBaseResp.result = result;
        return tBaseResp;
    }
}
