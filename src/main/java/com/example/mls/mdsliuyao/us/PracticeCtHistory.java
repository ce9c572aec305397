package com.example.mls.mdsliuyao.us;

import android.content.Intent;

import app.analysis.net.AppState;
import app.ui.listeners.PracticeItem;

/////////////////////////////////////////////////////////////////////////////////////////////////////////
//我出的练习
/////////////////////////////////////////////////////////////////////////////////////////////////////////
public class PracticeCtHistory extends PracticeListView {

    @Override
    public void initViews() {
        //设置标题
        this.setTitleText("出题历史");
        //设置URL
        this.setUrl(dataHelper.queryPracticeCtHistoryLyUrl());
    }

    @Override
    public void bindItem(Object item, int position) {
        PracticeItem practice = (PracticeItem) item;
        Intent intent = new Intent(this, PracticeShow.class);
        intent.putExtra("p_id", practice.id);
        intent.putExtra("u_id", practice.label);
        intent.putExtra("b_self_practice", true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        //练习删除后重新加载
        if (AppState.refreshCode == 11) {
            AppState.refreshCode = 0;
            pageIndex = firstPage;
            refresh();
        }
    }
}
