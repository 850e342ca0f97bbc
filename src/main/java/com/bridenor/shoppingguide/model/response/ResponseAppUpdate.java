/*
 * Reply envelope for the update check: an int status and an Update_Info_Bean payload, both filled
 * by Gson.
 */
package com.bridenor.shoppingguide.model.response;

import com.bridenor.shoppingguide.model.db.Update_Info_Bean;

/**
 * 版本更新接口返回 app/update
 */
public class ResponseAppUpdate {
    private int status;
    private Update_Info_Bean data;

    public int getStatus() {
        return status;
    }

    public Update_Info_Bean getData() {
        return data;
    }
}
