/*
 * Contract for any object that can supply a display label string.
 */
package com.bridenor.shoppingguide.page.point.widget;

public interface LabelProvider {

    String getLabel();

}
