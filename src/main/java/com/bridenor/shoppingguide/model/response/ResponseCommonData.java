/*
 * The envelope comes from BaseResult. Its DataBean extends App_Config, so one payload carries
 * every App_Config field plus the two int switches declared here.
 */
package com.bridenor.shoppingguide.model.response;

import com.bridenor.shoppingguide.model.db.App_Config;
import com.dtk.lib_base.entity.BaseResult;

/**
 * 首页初始化配置 home/index-init：全网搜索开关、旧版本更新开关，及存入 app_config 表的服务地址、领券帮助地址
 */
public class ResponseCommonData extends BaseResult<ResponseCommonData.DataBean> {

    public static class DataBean extends App_Config {
        private int whole_net_search;
        private int open_ancient_update;

        public int getWhole_net_search() {
            return whole_net_search;
        }

        public int getOpen_ancient_update() {
            return open_ancient_update;
        }
    }
}
