/*
 * Robolectric test for CustomServiceActivity. It serves a customer_service list, checks the title
 * and one row per contact, and taps the second row to open a ServiceCodeDialog. It then waits for
 * the dialog's code image and saves it to the public pictures folder.
 */
package com.bridenor.shoppingguide.page.personal.tools;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.ui.widget.dialog.ServiceCodeDialog;
import com.dataoke.shoppingguide.app764635.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomServiceActivityTest {
    @Rule
    public StandIn api = new StandIn();

    @Test
    public void listsTheContactsAndSavesTheTappedOnesCode() throws Exception {
        // The second contact's code is an android.resource URI pointing at a drawable in the app
        // package, so it resolves locally. The first contact's address is never loaded because
        // only row 1 is tapped.
        String code = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.drawable.icon_norm_dialog_remind_tb;
        api.write("center/activities", "{status:0,data:{customer_service:[{name:'售前客服',wx_code:'http://none.example/1.png'},"
                + "{name:'售后客服',wx_code:'" + code + "'}]}}");
        // The title extra becomes the first text on the screen, ahead of the two contact names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomServiceActivity.class).putExtra("intent_title", "客服服务");
        CustomServiceActivity activity = Robolectric.buildActivity(CustomServiceActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_custom_service);
        await(() -> list.getChildCount() == 2);
        assertEquals("[客服服务, 售前客服, 售后客服]", texts(activity.getWindow().getDecorView()).toString());

        // Position 1 selects the second contact. The test later expects the file
        // service_code_1.jpg.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ServiceCodeDialog);
        ImageView image = dialog.findViewById(R.id.img_contact_wx_code);
        await(() -> image.getDrawable() != null);
        // Permissions are granted only now, after the dialog image has loaded and just before the
        // save tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        dialog.findViewById(R.id.linear_contact_save_wx_code).performClick();
        // length() is 0 for a missing file, so a positive length shows the image bytes were
        // actually written.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "service_code_1.jpg").length() > 0);
    }
}
