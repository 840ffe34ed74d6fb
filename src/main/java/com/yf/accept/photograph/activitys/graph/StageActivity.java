/*
 * Shows a two-level list of groups and their children from a serialized Node2ResponseBody, lets
 * the user pick one child, and reports that pick to a callback supplied by the caller. Callers
 * start it through startStageActivity, which stores the listener in a static field and passes the
 * bundle under "node"; onCreate then reads the body from that bundle's "data" key. A child click
 * records both the child and its group, and tells DemoAdapter the child's id, which it uses to
 * highlight that row. Submit passes the group's name and id, the child's name and id, and whether
 * the child's status is 2 to the listener, then finishes.
 */
package com.yf.accept.photograph.activitys.graph;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.BaseActivity;
import com.yf.accept.photograph.activitys.graph.data.Node2ResponseBody;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class StageActivity extends BaseActivity {
    public interface OnResultCallbackListener {
        void onSuccess(String parentName, String parentId, String name, String id, boolean isCompleted);
    }

    /**
     * Static and shared by every instance; the submit handler calls it, so it must be set before
     * the screen opens.
     */
    public static OnResultCallbackListener listener;

    /**
     * 启动界面
     */
    public static void startStageActivity(Activity current, Bundle nodeList, OnResultCallbackListener listener) {
        // With no listener the screen is not opened at all; a toast is shown instead.
        if (listener == null) {
            Toast.makeText(current, "请设置回调接口", Toast.LENGTH_SHORT).show();
            return;
        }
        StageActivity.listener = new WeakReference<OnResultCallbackListener>(listener).get();
        Intent intent = new Intent(current, StageActivity.class);
        intent.putExtra("node", nodeList);
        current.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage);
        findViewById(R.id.left_back).setOnClickListener(v -> finish());
        Bundle extras = getIntent().getBundleExtra("node");
        // requireNonNull throws if the intent carries no "node" bundle, for example when the
        // screen is started without startStageActivity.
        node2ResponseBody = (Node2ResponseBody) Objects.requireNonNull(extras).getSerializable("data");
        List<Node2ResponseBody.DataBean> dataBeanList = node2ResponseBody.getData();
        ExpandableListView expandableListView = findViewById(R.id.expandablelistview);
        DemoAdapter demoAdapter = new DemoAdapter(dataBeanList);
        expandableListView.setAdapter(demoAdapter);

        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs after the selection is recorded.
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            childrenBean = dataBeanList.get(groupPosition).getChildren().get(childPosition);
            demoAdapter.checkChildItem(childrenBean.getId());
            // The group is stored alongside the child because submit reports the parent's name and
            // id as well.
            dataBean=dataBeanList.get(groupPosition);
            return false;
        });

        // The submit handler is attached only when there is at least one group; otherwise an error
        // message is shown and submit does nothing.
        if (node2ResponseBody.getData() != null && node2ResponseBody.getData().size() > 0) {
            findViewById(R.id.submit).setOnClickListener(v -> {
                if (childrenBean == null) {
                    sendErrorMsg("请选择节点");
                } else {
                    // isCompleted is true only for status 2, the same value that adds the
                    // completed suffix to row labels.
                    listener.onSuccess(dataBean.getName(),dataBean.getId(),childrenBean.getName(), childrenBean.getId(), childrenBean.getStatus() == 2);
                    finish();
                }
            });
        } else {
            sendErrorMsg("没有可选项");
        }
    }

    Node2ResponseBody node2ResponseBody;
    public Node2ResponseBody.DataBean.ChildrenBean childrenBean;
    public Node2ResponseBody.DataBean dataBean;
    public String id;
    public String name;

    public static class DemoAdapter extends BaseExpandableListAdapter {
        List<Node2ResponseBody.DataBean> mGroupList;
        /**
         * Id of the checked child; it starts as null, so no row is highlighted until a child is
         * clicked.
         */
        private String id;

        public DemoAdapter(List<Node2ResponseBody.DataBean> dataBeans) {
            this.mGroupList = dataBeans;
        }

        @Override
        public int getGroupCount() {
            return mGroupList == null ? 0 : mGroupList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group whose children list is null shows no children.
            return mGroupList.get(groupPosition).getChildren() == null ? 0 : mGroupList.get(groupPosition).getChildren().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mGroupList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mGroupList.get(groupPosition).getChildren().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return groupPosition + childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // The inflated view is cast straight to TextView, so both item layouts must have a
            // TextView as their root.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stage_parent_item, parent, false);
            Node2ResponseBody.DataBean dataBean = mGroupList.get(groupPosition);
            ((TextView) view).setText(dataBean.getName() + (dataBean.getStatus() == 2 ? " (已完成) " : ""));
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stage_child_item, parent, false);
            Node2ResponseBody.DataBean.ChildrenBean childrenBean = mGroupList.get(groupPosition).getChildren().get(childPosition);
            // The highlight is matched by id rather than by position, so it survives collapsing
            // and expanding, and any child in any group with the same id is also highlighted.
            if (childrenBean.getId().equals(id)) {
                view.setBackgroundColor(Color.parseColor("#E7E7E7"));
            } else {
                view.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            ((TextView) view).setText(childrenBean.getName() + (childrenBean.getStatus() == 2 ? " (已完成) " : ""));
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Redraws every visible row so the old highlight is cleared and the new one applied.
         */
        public void checkChildItem(String childId) {
            this.id = childId;
            notifyDataSetChanged();
        }
    }
}
