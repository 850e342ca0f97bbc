/*
 * Read-only model of the timed popup response: a server timestamp plus popups, each with a display
 * window, a size, an image, a title and a jump target. Fields have getters only, so their values
 * come from whatever fills the fields directly, such as JSON mapping by field name.
 */
package com.bridenor.shoppingguide.ui.widget.dialog.global.bean;

import java.util.List;

/**
 * 定时弹窗接口返回 recommend/timing-pop：按开始时间排列的弹窗，时间单位秒
 */
public class ResponseGlobalDialog {
    /**
     * Seconds, matching what ServerTimeUtil.setServerTime expects.
     */
    private long server_time;
    private List<DataBean> data;

    public long getServer_time() {
        return server_time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * start and end bound the popup's display window in seconds, the same unit
         * CouponTimeStatus.getStatus compares.
         */
        private long start;
        private long end;
        private String start_format;
        private int width;
        private int height;
        private String image;
        private String title;
        /**
         * Same pair of jump settings that BridgeImpl copies into a JumpBean.
         */
        private int jump_type;
        private String jump_value;

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        public String getStart_format() {
            return start_format;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }
    }
}
