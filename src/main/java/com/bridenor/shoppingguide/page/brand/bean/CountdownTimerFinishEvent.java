package com.bridenor.shoppingguide.page.brand.bean;

/**
 * 品牌特卖倒计时结束事件
 */
public class CountdownTimerFinishEvent {
}
