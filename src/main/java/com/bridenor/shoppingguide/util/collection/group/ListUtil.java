/*
 * Splits a list into consecutive groups of up to size items, copying each group into its own
 * ArrayList so later changes to the source do not show through.
 */
package com.bridenor.shoppingguide.util.collection.group;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表分组
 */
public class ListUtil {

    /**
     * 按每组 size 个分组，最后一组可不足
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> groups = new ArrayList<>();
        // size has to be positive for i to advance. Example: 5 items with size 2 gives [a,b],
        // [c,d], [e]; an empty list gives no groups.
        for (int i = 0; i < list.size(); i += size) {
            groups.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return groups;
    }
}
