/*
 * Plain holder for one analytics event. Its fields match the event type, name, page id, page type
 * and properties that EventTracker.onEvent takes.
 */
package com.bridenor.shoppingguide.util.stat.track.event;

import java.util.Properties;

/**
 * 统计事件
 */
public class StatEvent {
    private String eventType;
    private String eventName;
    private String pageId;
    private String pageType;
    /**
     * Properties is a Hashtable, so it cannot hold null keys or values.
     */
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
