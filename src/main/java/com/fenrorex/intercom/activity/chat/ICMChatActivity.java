package com.fenrorex.intercom.activity.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.intercom.R;
import com.fenrorex.intercom.entity.ICMChannel;

/**
 * 对讲聊天: entry of the chat screen. It shows the channel of the "ICMChannelResponse" extra in its
 * title bar; the chat itself is not part of this code.
 */
public class ICMChatActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ICMChannel channel = getIntent().getParcelableExtra("ICMChannelResponse");
        if (channel != null) {
            // 私聊显示对方名称, 群聊显示群名称
            TextView title = findViewById(R.id.tv_title);
            title.setText(channel.getType() == 1 ? channel.getSerialNumber() : channel.getGname());
        }
        findViewById(R.id.linear_left).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left) {
            finish();
        }
    }
}
