/*
 * A bottom sheet dialog for picking a path through a tree of nodes, level by level. The
 * constructor takes the tree and a callback. On creation, every node is linked to its parent. A
 * RecyclerView lists one level of nodes. A TabLayout holds one tab per chosen node, followed by a
 * fixed root tab that always stays last. Tapping an item trims or extends the tab path, shows the
 * item's children, and reports the deepest chosen node to the callback. The dialog hides itself
 * when the tapped item has no children.
 */
package com.yf.accept.photograph.activitys.graph;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.yf.accept.R;
import com.yf.accept.photograph.entity.LouResponseBody;
import com.yf.accept.photograph.entity.LouResponseBody.DataBean;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends Dialog {
    private Context mContext;
    private Drawable right;
    private TabLayout mTabLayout;
    private RecyclerView recyclerView;
    private LinearLayout llContent;
    /**
     * The node of the tab the user selected, or null while the untagged root tab is selected. The
     * adapter uses it to decide which row gets the check mark.
     */
    private LouResponseBody.DataBean selectedTab;
    private LouResponseBody louResponseBody;
    /**
     * The trailing untagged tab. Chosen nodes are inserted before it, so the tab at index
     * getTabCount() - 1 never carries a node.
     */
    private TabLayout.Tab rootTab;
    private ImageView close;
    private OnCallBackListener onCallBackListener;

    public BottomDialog(Context context, int themeResId, LouResponseBody louResponseBody,OnCallBackListener onCallBackListener) {
        super(context, themeResId);
        mContext = context;
        this.louResponseBody = louResponseBody;
        this.onCallBackListener = onCallBackListener;
        // One drawable instance is shared by all rows. Only the row that matches selectedTab shows
        // it.
        right = context.getResources().getDrawable(R.mipmap.duihao, context.getTheme());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        Window win = this.getWindow();
        // The window is anchored to the bottom, stretched to full width and sized to its content,
        // so it behaves like a bottom sheet.
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        initView();
    }


    private void initView() {
        llContent = findViewById(R.id.ll_content);
        close = findViewById(R.id.close_btn);
        // hide() only hides the window and keeps the dialog object. A later show() on the same
        // instance sees the tabs as they were left.
        close.setOnClickListener(v -> BottomDialog.this.hide());
        recyclerView = findViewById(R.id.select_dialog_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTabLayout = findViewById(R.id.tab_tb);
        rootTab = mTabLayout.newTab();
        TextView textView = new TextView(mContext);
        textView.setText("请选择");
        textView.setTextColor(Color.parseColor("#ff0000"));
        rootTab.setCustomView(textView);
        mTabLayout.addTab(rootTab);

        // The node list is the caller's own list, now with parent links set. If the response has
        // no data, the method returns before an adapter or tab listener is attached, so the list
        // stays empty.
        List<LouResponseBody.DataBean> dataBeans = transformation(louResponseBody);
        if (dataBeans == null) {
            return;
        }
        //子弹窗样式适配器
        LouAdapter louAdapter = new LouAdapter(dataBeans);
        recyclerView.setAdapter(louAdapter);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the root tab yields a null tag. In that case the list is left as it
                // is, showing the children of the last tapped item.
                BottomDialog.this.selectedTab = (LouResponseBody.DataBean) tab.getTag();
                if (BottomDialog.this.selectedTab != null) {
                    // A chosen tab shows its node's siblings: the parent's children, or the
                    // top-level list when the node has no parent. This lets the user pick a
                    // different node at that level.
                    LouResponseBody.DataBean parentData = BottomDialog.this.selectedTab.getParentData();
                    if (parentData != null) {
                        louAdapter.upDate(parentData.getChildren());
                    }else{
                        louAdapter.upDate(dataBeans);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The nodes are changed in place and the same list is returned, not a copy. The result is null
     * only when getData() is null.
     */
    public List<LouResponseBody.DataBean> transformation( LouResponseBody louResponseBody) {
        if (louResponseBody.getData() != null) {
            List<LouResponseBody.DataBean> data = louResponseBody.getData();
            data.forEach(this::bindParentData);
            return data;
        }
        return null;
    }

    /**
     * Depth first, each child gets its parent set and then its own children are linked. Nodes with
     * a null or empty child list end the recursion.
     */
    public void bindParentData(LouResponseBody.DataBean dataBean) {
        if (dataBean.getChildren() != null && dataBean.getChildren().size() > 0) {
            dataBean.getChildren().forEach((DataBean _dataBean) -> {
                _dataBean.setParentData(dataBean);
                bindParentData(_dataBean);
            });
        }
    }


    public interface OnCallBackListener {
        public void callBack(LouResponseBody.DataBean dataBean);
    }


    public class LouAdapter extends RecyclerView.Adapter<LouAdapter.MViewHolder> {

        private List<LouResponseBody.DataBean> nodes;

        private class MViewHolder extends RecyclerView.ViewHolder {
            TextView titleTv;

            public MViewHolder(View itemView) {
                super(itemView);
                titleTv = itemView.findViewById(R.id.title);
                // The tag set in onBindViewHolder tells the click handler which node the tapped
                // row shows.
                titleTv.setOnClickListener(view -> {
                    DataBean dataBean = (DataBean) view.getTag();
                    // The handler looks for a tab at the same level as the tapped node but with a
                    // different id. Tabs [A, B, root] with a new level-one node A2: the match is
                    // at i = 0, and 3 - 0 - 1 = 2 removals at index 0 leave [root].
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = mTabLayout.getTabAt(i);
                        if (tab != null) {
                            DataBean tabBean = (DataBean) tab.getTag();
                            if (tabBean != null) {
                                if (dataBean.getLevel().equals(tabBean.getLevel()) && !dataBean.getId().equals(tabBean.getId())) {
                                    // The count is taken once, before removing, because each
                                    // removeTabAt shrinks getTabCount(). It equals the matching
                                    // tab and every tab after it except the root tab.
                                    int tabCount = mTabLayout.getTabCount(); //tab长度可能会变化
                                    for (int j = 0; j < tabCount - i - 1; j++) {
                                        mTabLayout.removeTabAt(i);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // A node that is already on the path (same id) is ignored. Tapping it again
                    // adds no tab, fires no callback and does not hide the dialog.
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = mTabLayout.getTabAt(i);
                        if (tab != null) {
                            DataBean tabBean = (DataBean) tab.getTag();
                            if (tabBean != null) {
                                if (dataBean.getId().equals(tabBean.getId())) {
                                    return;
                                }
                            }
                        }
                    }
                    List<DataBean> nextNodes = dataBean.getChildren();
                    TabLayout.Tab tab = mTabLayout.newTab();
                    tab.setTag(dataBean);
                    tab.setText(dataBean.getName());
                    // The new tab is inserted just before the root tab, which keeps the root tab
                    // last.
                    mTabLayout.addTab(tab, mTabLayout.getTabCount() - 1);

                    Handler handler = new Handler();
                    // Selection moves back to the root tab shortly after, so selectedTab becomes
                    // null and no row in the child list is checked.
                    handler.postDelayed(() -> mTabLayout.selectTab(rootTab), 10);
                    LouAdapter.this.upDate(nextNodes);
                    List<LouResponseBody.DataBean> selectedList = new ArrayList<>();
                    // The loop stops one short of the tab count to skip the root tab. selectedList
                    // therefore holds the chosen nodes in path order.
                    for (int i = 0; i < mTabLayout.getTabCount() - 1; i++) {
                        TabLayout.Tab t = mTabLayout.getTabAt(i);
                        if (t!= null) {
                            LouResponseBody.DataBean louDataBean = (LouResponseBody.DataBean) t.getTag();
                            if (louDataBean != null) {
                                selectedList.add(louDataBean);
                            }
                        }
                    }
                    // Only the deepest chosen node is passed to the callback, not the whole path.
                    if (selectedList.size() > 0) {
                        LouResponseBody.DataBean lastLou = selectedList.get(selectedList.size() - 1);
                        onCallBackListener.callBack(lastLou);
                    }
                    // A leaf, whose children are null or empty, completes the selection and closes
                    // the sheet. getItemCount() treats a null list as zero rows.
                    if (nextNodes == null || nextNodes.isEmpty()) {
                        BottomDialog.this.hide();
                    }
                });
            }
        }

        public LouAdapter(List<LouResponseBody.DataBean> nodes) {
            this.nodes = nodes;
        }

        @Override
        public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            View view = mInflater.inflate(R.layout.layout_lou_item, parent, false);
            return new MViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MViewHolder holder, int position) {
            DataBean dataBean = nodes.get(position);

            holder.titleTv.setText(dataBean.getName());
            // Rows are recycled, so any check mark left from an earlier binding is cleared first.
            holder.titleTv.setCompoundDrawables(null,null,null,null);
            if (selectedTab != null && selectedTab.getId().equals(dataBean.getId())) {
                // setCompoundDrawables draws with the drawable's existing bounds. Without
                // setBounds the icon would not get its 50 × 50 size.
                right.setBounds(0,0,50,50);
                holder.titleTv.setCompoundDrawables(null,null,right,null);
            }
            holder.titleTv.setTag(dataBean);
        }

        @Override
        public int getItemCount() {
            return nodes == null ? 0 : nodes.size();
        }

        /**
         * The list is replaced by reference and the whole list is redrawn. A null list is allowed
         * and shows no rows.
         */
        public void upDate(List<DataBean> nodes) {
            this.nodes = nodes;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("BottomDialog","隐藏了");
    }
}
