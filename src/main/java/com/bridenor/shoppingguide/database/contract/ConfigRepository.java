/*
 * Contract for reading app configuration rows by raw where and order clauses, and for saving the
 * config.
 */
package com.bridenor.shoppingguide.database.contract;

import com.bridenor.shoppingguide.model.db.App_Config;

import java.util.List;

/**
 * 应用配置的存取
 */
public interface ConfigRepository {
    List<App_Config> query(String where, String orderBy);

    /**
     * 保存为表中唯一的一行
     */
    void save(App_Config config);
}
