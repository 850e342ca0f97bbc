/*
 * Robolectric tests of the share page, reached through the detail screen's share button using
 * GoodsDetailNewActivityTest's helpers. The goods' pictures are replaced by an android.resource
 * URI of a bundled drawable so they can decode locally, and the goods url is set from the api.base
 * system property. The tests check the poster and its texts, the points remind and rule dialog,
 * copying to the clipboard, and saving the chosen picture to the public Pictures directory as
 * goods id, underscore and choice index. They also cover the retry after a failed share-text
 * request and that loading ends when pictures fail.
 */
package com.bridenor.shoppingguide.page.detail;

import static com.bridenor.shoppingguide.StandIn.await;
import static com.bridenor.shoppingguide.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.StandIn;
import com.bridenor.shoppingguide.storage.prefs.ClipboardPrefs;
import com.bridenor.shoppingguide.util.common.ClipboardUtil;
import com.dataoke.shoppingguide.app764635.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareActivityTest {
    /**
     * Body for details/goods-kouling. share_text fills the edit field and the clipboard,
     * integral_text fills the remind line, and pop_text appears in the rule dialog.
     */
    private static final String KOULING = "{status:0,data:{share_text:'复制口令打开App领券',show_intrgral:1,"
            + "integral_text:'分享赚积分',pop_text:'下单后积分到账'}}";
    @Rule
    public StandIn api = new StandIn();

    /** Opens the share page from the detail's share button; the goods' two pictures are an app drawable. */
    private GoodsShareActivity openShare() throws Exception {
        // The same resource URI is used for both pictures, so each one decodes without network.
        String pic = "'android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.drawable.icon_norm_dialog_remind_tb + "'";
        return openShare(pic + "," + pic);
    }

    private GoodsShareActivity openShare(String pics) throws Exception {
        GoodsDetailNewActivityTest.serveGoods(api);
        // The goods url is moved onto the api.base property as well as the pictures being
        // replaced.
        api.write("details/details", GoodsDetailNewActivityTest.goods(0, 4102444800L).replace("'p1','p2'", pics)
                .replace("https://coupon.example/1001", System.getProperty("api.base") + "coupon"));
        GoodsDetailNewActivity detail = GoodsDetailNewActivityTest.openLoaded();
        // no points info is cached yet: the share button still opens the share page
        detail.findViewById(R.id.linear_detail_bottom_share).performClick();
        return GoodsDetailNewActivityTest.follow(detail, GoodsShareActivity.class);
    }

    /** Waits for the text, the poster and the two pictures. */
    private static void awaitLoaded(GoodsShareActivity share, String text) throws Exception {
        // All three images must hold decoded bitmaps, together with the share text and a hidden
        // loading view.
        await(() -> text.equals(share.getInputEdit().getText().toString())
                && share.findViewById(R.id.linear_loading).getVisibility() == View.GONE
                && shows(share.getItem1Image()) && shows(share.getItem2Image()) && shows(share.getItem3Image()));
    }

    private static boolean shows(ImageView image) {
        // Stays false while an image holds no drawable or a non-bitmap one, and true once a bitmap
        // has been set.
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
    }

    @Test
    public void showsThePosterCopiesTheTextAndSavesTheChosenPicture() throws Exception {
        api.write("details/goods-kouling", KOULING);
        GoodsShareActivity share = openShare();
        awaitLoaded(share, "复制口令打开App领券");
        android.graphics.Bitmap poster = ((BitmapDrawable) share.getItem1Image().getDrawable()).getBitmap();
        // Forces another layout pass and runs the looper for 100 ms. The poster must still be the
        // same bitmap object afterwards, so a relayout must not replace it.
        share.getPosterLayout().requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(poster == ((BitmapDrawable) share.getItem1Image().getDrawable()).getBitmap());
        // The poster shows the title, price label, price 29.9, original 59.9 and coupon 30.
        assertTrue(texts(share.getPosterLayout()).containsAll(java.util.Arrays.asList("纯棉T恤", "券后价", "29.9", "59.9", "30")));
        // A third choice is offered because the poster sits alongside the two goods pictures.
        assertEquals(View.VISIBLE, share.findViewById(R.id.cst_pic_select3).getVisibility());
        assertEquals("分享赚积分", ((TextView) share.findViewById(R.id.tv_share_goods_remind)).getText().toString());
        share.findViewById(R.id.linear_share_goods_remind_rule).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下单后积分到账"));

        share.findViewById(R.id.linear_goods_share_text).performClick();
        assertEquals("复制口令打开App领券", ClipboardUtil.getText());
        assertEquals("复制口令打开App领券", ClipboardPrefs.getSaved());

        // The storage permissions are granted before any save is tried.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        share.findViewById(R.id.linear_goods_share_pic).performClick();
        // The first choice is selected by default, so it saves as 1001_0.jpg, built from goods id
        // 1001 and index 0.
        assertTrue(saved("1001_0.jpg").length() > 0);
        // Picking the second picture unchecks the first, so only one choice is checked and the
        // next save uses index 1.
        share.findViewById(R.id.cst_pic_select2).performClick();
        assertTrue(((CheckBox) share.findViewById(R.id.ceb_pic_select2)).isChecked());
        assertFalse(((CheckBox) share.findViewById(R.id.ceb_pic_select1)).isChecked());
        share.findViewById(R.id.linear_goods_share_pic).performClick();
        assertTrue(saved("1001_1.jpg").length() > 0);
    }

    @Test
    public void textErrorShowsRetryAndTheChoicesStaySingleAfterIt() throws Exception {
        // No goods-kouling body is written, so the share-text request fails and the retry layout
        // shows.
        GoodsShareActivity share = openShare();
        await(() -> share.findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);

        api.write("details/goods-kouling", KOULING);
        share.findViewById(R.id.btn_net_error_reload).performClick();
        awaitLoaded(share, "复制口令打开App领券");
        assertEquals(View.GONE, share.findViewById(R.id.linear_net_error_reload).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        // After a retry the choices still act as a single selection: picking the third saves
        // 1001_2.jpg.
        share.findViewById(R.id.cst_pic_select3).performClick();
        share.findViewById(R.id.linear_goods_share_pic).performClick();
        assertTrue(saved("1001_2.jpg").length() > 0);
    }

    @Test
    public void picturesThatFailToLoadStillEndTheLoadingAndThePosterIsCaptured() throws Exception {
        api.write("details/goods-kouling", KOULING);
        // p1 and p2 are not loadable image addresses. Loading must still end, and the poster must
        // still appear.
        GoodsShareActivity share = openShare("'p1','p2'");
        await(() -> share.findViewById(R.id.linear_loading).getVisibility() == View.GONE && shows(share.getItem1Image()));
    }
}
