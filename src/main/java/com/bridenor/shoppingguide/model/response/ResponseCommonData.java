package com.bridenor.shoppingguide.model.response;

import com.dtk.lib_base.entity.BaseResult;

/**
 * 首页初始化配置 home/index-init：全网搜索开关、旧版本更新开关
 */
public class ResponseCommonData extends BaseResult<ResponseCommonData.DataBean> {

    public static class DataBean {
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
