// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): base of the classroom's panels: a list shown as a dialog that runs an action when dismissed.
package com.aliyun.roompaas.classroom.lib.fragment.feature;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

abstract class FeatureDialogFragment extends DialogFragment {

    protected final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Runnable dismissAction;

    public void setDismissAction(Runnable dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        return listView;
    }

    protected void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void onRowClick(int position) {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissAction != null) {
            dismissAction.run();
        }
    }
}
