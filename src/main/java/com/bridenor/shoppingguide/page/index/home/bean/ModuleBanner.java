/*
 * Detail payload of the top banner module: a list of slides, each with image size, image,
 * background color string and a JumpBean.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 模块详情：顶部banner（类型1），每项一张图
 */
public class ModuleBanner {
    private List<ConfigBean> config;

    public List<ConfigBean> getConfig() {
        return config;
    }

    public static class ConfigBean {
        /**
         * Pixel width and height of the slide image as sent, available to size the slide before
         * the image loads.
         */
        private int width;
        private int height;
        private String pic;
        /**
         * Kept as a color string; parsing it is left to the reader.
         */
        private String bannerColor;
        private JumpBean jump;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getPic() {
            return pic;
        }

        /**
         * 该图对应的顶部背景色，如 #FF4A4A
         */
        public String getBannerColor() {
            return bannerColor;
        }

        public JumpBean getJump() {
            return jump;
        }
    }
}
