/*
 * Shows a channel's members in a vertical RecyclerView with divider lines and a title, and closes
 * when the left header area is tapped. The injected MemberPresenter creates the adapter and pushes
 * it in through setAdapter, then delivers later results through refreshAdapter. The list is
 * requested again on each onResume.
 */
package com.fenrorex.intercom.activity.setting.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.intercom.R;
import com.fenrorex.intercom.activity.IntercomTitleActivity;
import com.fenrorex.intercom.adapter.MemberAdapter;
import com.fenrorex.intercom.entity.ICMMember;
import com.fenrorex.langcommon.view.ItemDecoration;
import com.fenrorex.universal.dagger.component.AppComponent;

import java.util.List;

public class MemberActivity extends IntercomTitleActivity<MemberPresenter> implements MemberContract.IMemberView, View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView titleTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as both the context and the view to MemberModule, so the presenter
        // built by the component talks back to this same instance.
        DaggerMemberComponent.builder().appComponent(appComponent).memberModule(new MemberModule(this, this)).build().inject(this);
    }

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_member;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter may be absent if injection has not run, so the refresh request is skipped
        // rather than throwing.
        if(mPresenter != null){
            mPresenter.requestMemberList();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // recyclerView and titleTv are looked up here, so setAdapter, refreshAdapter and showTitle
        // rely on initData having run first.
        recyclerView = findViewById(R.id.icm_recycleview);
        ItemDecoration itemDecoration = new ItemDecoration(this, 0, 1,
                getResources().getColor(com.fenrorex.langcommon.R.color.divide_line_color), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(itemDecoration);
        findViewById(R.id.linear_left).setOnClickListener(this);
        titleTv = findViewById(R.id.tv_title);
    }


    @Override
    public void setAdapter(MemberAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void refreshAdapter(final MemberAdapter adapter, final List<ICMMember> datas) {
        // runOnUiThread runs the task at once when already on the main thread and posts it
        // otherwise, so the model's callback can reach this from any thread. setNewData replaces
        // the adapter's whole list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setNewData(datas);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left) {
            finish();
        }
    }

    @Override
    public void showTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }
}
