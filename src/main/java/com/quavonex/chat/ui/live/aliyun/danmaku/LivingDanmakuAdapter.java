/*
 * Binds each chat message to one danmaku row showing the sender name, an optional role badge and
 * the message text. Whether the role is present decides both the name color and whether the badge
 * is shown.
 */
package com.quavonex.chat.ui.live.aliyun.danmaku;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quavonex.chat.R;

import java.util.List;

public class LivingDanmakuAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {

    public LivingDanmakuAdapter(@Nullable List<EMMessage> data) {
        super(R.layout.item_living_danmaku, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EMMessage item) {
        // The fields start empty and the badge starts hidden, so any non-text message type yields
        // a blank row styled as having no role.
        boolean roleVisible = false;
        EMMessage.Type type = item.getType();
        String name = "";
        String role = "";
        String content = "";
        switch (type) {
            case TXT:
                name = item.getStringAttribute("nickname", "");
                role = item.getStringAttribute("role", "");
                // If the "nickname" attribute is missing or empty, the sender's ID is shown
                // instead.
                if (TextUtils.isEmpty(name)) {
                    name = item.getFrom();
                }
                EMTextMessageBody body = (EMTextMessageBody) item.getBody();
                content = body.getMessage();
                break;
        }


        int color;
        // Any non-empty role switches the name to the second color and shows the badge; an empty
        // role keeps the first color and hides it.
        if (TextUtils.isEmpty(role)) {
            color = Color.parseColor("#86BEF8");
        } else {
            color = Color.parseColor("#3CCF93");
            roleVisible = true;
        }

        // setGone takes the inverse flag, so the badge row is removed from layout rather than just
        // made invisible.
        helper.setText(R.id.item_living_danmaku_name, name)
                .setTextColor(R.id.item_living_danmaku_name, color)
                .setGone(R.id.item_living_danmaku_role, !roleVisible)
                .setText(R.id.item_living_danmaku_role, role)
                .setText(R.id.item_living_danmaku_content, content)
        ;
    }
}
