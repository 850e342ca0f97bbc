/*
 * Response of the home module list: a result wrapper whose data holds page colors, two TK
 * backgrounds and the module list. Each TK background is a color plus a picture. Each module gives
 * only its id, type and own background; its content comes from a separate detail response.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.BaseResult;

import java.util.List;

/**
 * 首页模块列表（product/list-model-new）：页面配色和按顺序排列的模块
 */
public class ResponseHomeModuleList extends BaseResult<ResponseHomeModuleList.DataBean> {

    public static class DataBean {
        /**
         * Page-wide colors kept as strings; parsing them is left to the reader.
         */
        private String topBgColor;
        private String bottomBgColor;
        private String tkbg1Color;
        private String tkbg1Pic;
        private String tkbg3Color;
        private String tkbg3Pic;
        /**
         * Null when the response has no modules; nothing here replaces it with an empty list.
         */
        private List<ModelIdsBean> modelIds;

        public String getTopBgColor() {
            return topBgColor;
        }

        public String getBottomBgColor() {
            return bottomBgColor;
        }

        public String getTkbg1Color() {
            return tkbg1Color;
        }

        public String getTkbg1Pic() {
            return tkbg1Pic;
        }

        public String getTkbg3Color() {
            return tkbg3Color;
        }

        public String getTkbg3Pic() {
            return tkbg3Pic;
        }

        public List<ModelIdsBean> getModelIds() {
            return modelIds;
        }

        /**
         * 模块：id 取详情用，proModelId 为模块类型
         */
        public static class ModelIdsBean {
            private int id;
            private int proModelId;
            /**
             * Per-module background picture and color, separate from the page-wide colors above.
             */
            private String bgImg;
            private String bgColor;

            public int getId() {
                return id;
            }

            public int getProModelId() {
                return proModelId;
            }

            public String getBgImg() {
                return bgImg;
            }

            public String getBgColor() {
                return bgColor;
            }
        }
    }
}
