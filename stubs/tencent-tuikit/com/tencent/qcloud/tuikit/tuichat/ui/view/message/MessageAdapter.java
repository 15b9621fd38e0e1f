// Stand-in for Tencent TUIKit (TUIChat): the rows of the chat list: avatar, sender and text bubble.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.Collections;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    private final MessageRecyclerView recyclerView;
    private List<TUIMessageBean> data = Collections.emptyList();
    private OnItemClickListener onItemClickListener;

    public MessageAdapter(MessageRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setDataSource(List<TUIMessageBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Called by the presenter after the list changed. */
    public void onDataChanged(int type) {
        notifyDataSetChanged();
        if (type == 1 || type == 3) {
            recyclerView.scrollToEnd();
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TUIMessageBean message = data.get(position);
        int[] size = recyclerView.getAvatarSize();
        holder.avatar.setLayoutParams(new LinearLayout.LayoutParams(size[0], size[1]));
        if (recyclerView.getAvatar() != 0) {
            holder.avatar.setImageResource(recyclerView.getAvatar());
        }
        holder.name.setText(message.getNickName());
        holder.name.setTextColor(recyclerView.getNameFontColor());
        holder.content.setText(message.getDisplayString());
        // Every row uses the left text colour and the left bubble, even for the user's own
        // messages, which the kit draws on the right with the right bubble.
        holder.content.setTextColor(recyclerView.getLeftChatContentFontColor());
        Drawable bubble = recyclerView.getLeftBubble();
        if (bubble != null && bubble.getConstantState() != null) {
            bubble = bubble.getConstantState().newDrawable().mutate();
        }
        holder.content.setBackground(bubble);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, holder.getAdapterPosition(), message);
            }
        });
    }

    public interface OnItemClickListener {
        void onMessageClick(View view, int position, TUIMessageBean message);
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView content;

        Holder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setPadding(16, 8, 16, 8);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new ImageView(parent.getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), recyclerView.getAvatarRadius());
                }
            });
            avatar.setClipToOutline(true);
            LinearLayout column = new LinearLayout(parent.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(16, 0, 0, 0);
            name = new TextView(parent.getContext());
            content = new TextView(parent.getContext());
            content.setPadding(24, 12, 24, 12);
            column.addView(name);
            column.addView(content);
            row.addView(avatar);
            row.addView(column);
        }
    }
}
