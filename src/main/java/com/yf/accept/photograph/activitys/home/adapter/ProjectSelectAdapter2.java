/*
 * Backs an expandable list where each group is a named category and each child is a project
 * checkbox, keeping a single project chosen at a time. The chosen id, the checkbox showing it and
 * the last tapped project are shared between the click handler and getChildView. Callers load data
 * with setProjectListBeans and read the choice with getProjectListBean.
 */
package com.yf.accept.photograph.activitys.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.yf.accept.R;
import com.yf.accept.photograph.activitys.home.data.ProjectResponseBody2;

import java.util.List;

public class ProjectSelectAdapter2 extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Null until setProjectListBeans runs; getGroupCount treats that as zero groups.
     */
    private List<ProjectResponseBody2.DataBean.ChildrenBean> children;

    public void setProjectListBeans(List<ProjectResponseBody2.DataBean.ChildrenBean> children) {
        this.children = children;
        notifyDataSetChanged();
    }

    public ProjectSelectAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return children == null ? 0 : children.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).getProjectList() == null ? 0 : children.get(groupPosition).getProjectList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so no state carries
        // over between rows.
        @SuppressLint("InflateParams")
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_main_project_select_dialog_list_item, parent, false);
        textView.setText(children.get(groupPosition).getName());
        return textView;
    }

    /**
     * Checkbox currently showing the choice; it is unchecked when another row is picked.
     */
    private CheckBox checkBox;
    private ProjectResponseBody2.DataBean.ChildrenBean.ProjectListBean projectListBean;

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_main_project_select_dialog_recycle_item, parent, false);
        ProjectResponseBody2.DataBean.ChildrenBean.ProjectListBean projectListBean = children.get(groupPosition).getProjectList().get(childPosition);
        CheckBox tv = view.findViewById(R.id.checkbox);
        tv.setText(projectListBean.getName());
        // The checkbox has already toggled when this runs: if it is now unchecked the user tapped
        // the chosen row, so it is re-checked and nothing changes, meaning a choice can be
        // switched but never cleared.
        tv.setOnClickListener(v -> {
            if (!tv.isChecked()) {
                tv.setChecked(true);
                return;
            }
            this.projectListBean = projectListBean;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
            checkBox = tv;
            id = projectListBean.getId();
        });

        // Because rows are re-inflated, this restores the check on the row whose id matches the
        // saved id; before any tap id is null, equals returns false, and no row is checked.
        if (projectListBean.getId().equals(id)) {
            if (!tv.isChecked()) {
                tv.setChecked(true);
                checkBox = tv;
                id = projectListBean.getId();
            }
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the list does not treat child rows as selectable; the checkbox
        // listener handles taps.
        return false;
    }

    /**
     * Null until the user taps a project; restoring a check in getChildView does not set it.
     */
    public ProjectResponseBody2.DataBean.ChildrenBean.ProjectListBean getProjectListBean() {
        return projectListBean;
    }

    private String id;
}
