/*
 * Reply of center/activities: a status code and a data block that holds the tool and activity
 * grids, customer service contacts, share settings and a banner. The nested types expose only
 * getters, and any field the reply does not fill stays null or 0.
 */
package com.bridenor.shoppingguide.page.index.personal.bean;

import com.bridenor.shoppingguide.page.personal.tools.bean.ContactBean;
import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 个人中心配置接口返回 center/activities
 */
public class ResponsePersonalTkConfigActivity {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both grids share one entry type, which is why ActivityAdapter can reuse ConfigAdapter.
         */
        private List<PersonalTkConfigBean> tools;
        private List<PersonalTkConfigBean> activities;
        private List<ContactBean> customer_service;
        private SettingBean setting;
        private ActBannerBean banner;

        public List<PersonalTkConfigBean> getTools() {
            return tools;
        }

        public List<PersonalTkConfigBean> getActivities() {
            return activities;
        }

        public List<ContactBean> getCustomer_service() {
            return customer_service;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public ActBannerBean getBanner() {
            return banner;
        }
    }

    /**
     * 分享邀请设置：is_share_open 为1时显示邀请好友
     */
    public static class SettingBean {
        private String share_url;
        private int is_share_open;

        public String getShare_url() {
            return share_url;
        }

        public int getIs_share_open() {
            return is_share_open;
        }
    }

    public static class ActBannerBean {
        private ImageBean image;
        private JumpBean jump;

        public ImageBean getImage() {
            return image;
        }

        public JumpBean getJump() {
            return jump;
        }
    }

    public static class ImageBean {
        private String img;
        /**
         * Width and height of the banner image as sent in the reply.
         */
        private int width;
        private int height;

        public String getImg() {
            return img;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
