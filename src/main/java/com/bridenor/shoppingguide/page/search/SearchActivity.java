/*
 * Search screen. initPresenter builds a SearchPresenter from views in the layout the base class
 * has already set, and loadData either shows the passed keyword as a hint or searches for it at
 * once. search() reads the typed text, falling back to the hint, reveals the result list and hands
 * the keyword to the presenter. Pull-to-refresh re-requests the list through the same presenter.
 */
package com.bridenor.shoppingguide.page.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bridenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.bridenor.shoppingguide.page.search.presenter.SearchPresenter;
import com.bridenor.shoppingguide.ui.activity.base.BaseActivity;
import com.bridenor.shoppingguide.util.navigation.NetSettingNavigator;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 搜索页：关键词输入框和搜索按钮，下面是搜到的商品。普通打开（intent_search_from_normal_start）时传入的关键词
 * 作输入框提示，点搜索才搜（没输入时搜提示词）；其他入口（剪贴板搜索弹窗、超级分类）马上搜传入的关键词
 */
public class SearchActivity extends BaseActivity implements OnRefreshListener {
    private EditText editKeyword;
    private SearchPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
        // This works in initPresenter because BaseActivity has already called setContentView, and
        // the presenter's constructor looks up views in that layout.
        presenter = new SearchPresenter(this, intent.getStringExtra("intent_event_path"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        editKeyword = findViewById(R.id.edit_search_keyword);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.tv_search_go).setOnClickListener(this);
        findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(this);
        ((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout)).setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        Goods_Search_Hot_New keyword = (Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_keyword");
        // With no keyword extra, the page stays empty until the user searches.
        if (keyword == null) {
            return;
        }
        if ("intent_search_from_normal_start".equals(intent.getStringExtra("intent_search_from"))) {
            editKeyword.setHint(keyword.getName());
        } else {
            editKeyword.setText(keyword.getName());
            search();
        }
    }

    private void search() {
        // Typed text wins over the hint; an empty box with the hint "shoes" searches "shoes".
        CharSequence keyword = editKeyword.length() > 0 ? editKeyword.getText() : editKeyword.getHint();
        // If both the text and the hint are empty, nothing is requested.
        if (!TextUtils.isEmpty(keyword)) {
            // The result area is made visible only once a real search starts.
            findViewById(R.id.swipeToLoadLayout).setVisibility(View.VISIBLE);
            presenter.search(keyword.toString());
        }
    }

    @Override
    public void onRefresh() {
        // Re-requests with the keyword stored by the last search, not the box's current text.
        presenter.requestGoodsList(70001);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_search_go:
                search();
                break;
            case R.id.tv_net_error_go_net_setting:
                NetSettingNavigator.openNetSetting(this);
                break;
            default:
                break;
        }
    }
}
