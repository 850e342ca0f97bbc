/*
 * Holds the code value that marks a successful API call.
 */
package com.bridenor.shoppingguide.constant;

/**
 * 接口状态码
 */
public class ApiCode {
    public static final int SUCCESS = 0;
}
