/*
 * Shows a tree of Node objects as a flat RecyclerView list. Expanding a row inserts its children
 * right after it, and collapsing removes every following deeper row, so depth is read only from
 * each Node's level. Each holder's click listener reads the node and position stored as tags on
 * the title. It then either highlights a leaf row through the shared index field or opens or
 * closes the branch. The shared node field keeps the last clicked node, and getNode returns it
 * only when its level equals the level derived from affiliatedUnits in the constructor.
 */
package com.yf.accept.photograph.activitys.graph.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.R;
import com.yf.accept.photograph.entity.Node;
import com.yf.accept.photograph.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//自定义适配器
public class CustomExpandableListAdapter extends RecyclerView.Adapter<CustomExpandableListAdapter.MyViewHolder> {

    /**
     * Flat list of the rows now visible; it is the list passed in, so open and close change the
     * caller's list in place.
     */
    private List<Node> nodeList;
    private Context mContext;
    /**
     * Last clicked node, written by the holder's click listener and set back to null when its
     * level is not the required one, so getNode yields null until a node of that level is clicked.
     */
    private Node node;
    /**
     * Position of the highlighted leaf row, or -1 for none; open and close shift it so it keeps
     * pointing at the same node.
     */
    private int index = -1;
    /**
     * Required selection level from getLevel, compared against the clicked node's level in the
     * click listener.
     */
    private int level = -1;
    private String affiliatedUnits;//所属单位

    public CustomExpandableListAdapter(Context mContext, List<Node> nodeList, String affiliatedUnits) {
        this.nodeList = nodeList;
        this.mContext = mContext;
        this.affiliatedUnits = affiliatedUnits;
        this.level = getLevel(affiliatedUnits);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_tree_node,
                viewGroup, false);
        return new MyViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        //利用Adapter原有的position参数就可以获取到指定的子项的数据对象了
        Node node = nodeList.get(position);
        myViewHolder.title.setText(node.getTitle());

        // The listener reads these tags instead of asking for the adapter position, so they must
        // be rewritten on every bind because holders are reused for other rows.
        myViewHolder.title.setTag(R.id.node_data_key, node);
        myViewHolder.title.setTag(R.id.start_position_key, position);

        //设置title的内边距、背景色和箭头，UI效果
        setTitlePaddingStart(myViewHolder, node);
        setItemBackgroundColor(myViewHolder, node);
        setArrow(myViewHolder, position, node);

        // Applied after setItemBackgroundColor so the highlight colour overrides the level colour
        // for the selected row.
        if(position == index){
            myViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#E4E4E4"));
        }
    }

    /**
     * 按结点层级设置title的左内边距
     *
     * @param myViewHolder
     * @param node
     */
    private void setTitlePaddingStart(CustomExpandableListAdapter.MyViewHolder myViewHolder, Node node) {
        // Indent grows with depth: a level 3 node gets three times the dp_30 dimension as left
        // padding.
        myViewHolder.title.setPadding((int) (node.getLevel() *
                this.mContext.getResources().getDimension(R.dimen.dp_30)), 0, 0, 0);
    }

    /**
     * 设置基本item的背景色
     *
     * @param myViewHolder
     * @param node
     */
    private void setItemBackgroundColor(CustomExpandableListAdapter.MyViewHolder myViewHolder, Node node) {
        // Level 5 rows are shaded only when they have children; levels 3 and 4 have fixed colours
        // and every other level is white.
        if (node.getLevel() == 3) {
            myViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if (node.getLevel() == 4) {
            myViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#F5F4F4"));
        } else if (node.getLevel() == 5) {
            if (node.getChildrenList() != null && node.getChildrenList().size() != 0) {
                myViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#EAEAEA"));
            } else {
                myViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            myViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));

        }
    }

    /**
     * 设置箭头图标
     *
     * @param myViewHolder
     * @param position
     * @param node
     */
    private void setArrow(CustomExpandableListAdapter.MyViewHolder myViewHolder, int position, Node node) {
        // The arrow points down when the row is expanded, judged from the row that follows it
        // rather than from any flag on the node.
        if (nextNodeShowState(node, position)) {
            myViewHolder.arrow.setImageDrawable(mContext.getDrawable(R.mipmap.ic_arrow_down_black));
        } else {
            myViewHolder.arrow.setImageDrawable(mContext.getDrawable(R.mipmap.ic_arrow_right_black));
        }

        // INVISIBLE rather than GONE keeps the arrow's space, so leaf rows keep the same layout as
        // branch rows.
        if (node.getChildrenList() != null && node.getChildrenList().size() != 0) {
            myViewHolder.arrow.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.arrow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return nodeList.size();
    }

    /**
     * 展开
     *
     * @param node
     * @param position
     */
    private void open(Node node, int position) {
        // Inserts only the node's direct children right after it; a null or empty children list
        // leaves the list untouched.
        List<Node> childrenList = node.getChildrenList();
        if (childrenList == null || childrenList.size() <= 0) {
            return;
        }
        setNodeList(position, childrenList);
        // Rows at or before the clicked one keep their positions; a highlight further down moves
        // by the number inserted, e.g. index 5 becomes 8 when 3 children open at position 2.
        if (index > position) {
            index += childrenList.size();
        }
        notifyItemRangeInserted(position + 1, childrenList.size());
        notifyDataSetChanged();
    }

    /**
     * 关闭
     *
     * @param node
     * @param position
     */
    private void close(Node node, int position) {
        // Walks forward from the next row and collects rows until one is at the node's level or
        // higher, which covers every open descendant at any depth; e.g. a level 3 node at position
        // 2 followed by levels 4, 5, 4, 3 collects three rows.
        int level = node.getLevel();
        List<Node> nodes = new ArrayList<>();
        int item = position + 1;
        for (int i = position + 1; i < nodeList.size(); i++) {
            Node n = nodeList.get(i);
            if (n.getLevel() <= level) {
                //i是该节点的下一个相邻节点的下标
                break;
            }
            nodes.add(n);
        }
        nodeList.removeAll(nodes);
        // With three rows removed after position 2, a highlight at 7 moves to 4, while a highlight
        // at 3 to 5 was inside the collapsed range and is cleared.
        if (index > position + nodes.size()) {
            index -= nodes.size();
        } else if (index > position) {
            index = -1;
        }
        notifyItemRangeRemoved(item, nodes.size());
        notifyDataSetChanged();
    }

    /**
     * 判断结点当前是否已展开
     *
     * @param node
     * @param position
     * @return true 展开 false 关闭
     */
    public boolean nextNodeShowState(Node node, int position) {
        // A node counts as expanded when the next row is deeper; the last row always counts as
        // collapsed.
        position++;
        if (position >= nodeList.size()) {
            return false;
        }
        Node nextNode = nodeList.get(position);
        if (nextNode.getLevel() <= node.getLevel()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 新增了孩子的item，更新数据，
     *
     * @param position     结点的索引
     * @param childrenList 结点的子结点，（孩子）集合
     */
    private void setNodeList(int position, List<Node> childrenList) {
        // Inserting at position + 1 keeps children directly after their parent, the level-ordered
        // layout that close and nextNodeShowState rely on.
        nodeList.addAll(position + 1, childrenList);
    }

    /**
     * 持有一个 item 的视图
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView title;//标题
        private ImageView arrow;//箭头
        private CardView cardView;//卡片

        /**
         * The holder calls adapter methods through this reference; the listener also writes the
         * outer adapter's node and index fields directly.
         */
        private WeakReference<CustomExpandableListAdapter> weakReference;

        public MyViewHolder(View itemView, CustomExpandableListAdapter adapter) {
            super(itemView);
            this.weakReference = new WeakReference<>(adapter);
            this.title = itemView.findViewById(R.id.title);
            this.cardView = itemView.findViewById(R.id.card);
            this.arrow = itemView.findViewById(R.id.arrow);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    node = (Node) title.getTag(R.id.node_data_key);
                    int position = (int) title.getTag(R.id.start_position_key);

                    String titleName = Utils.getTitleName(node);
                    Toast.makeText(itemView.getContext(), titleName, Toast.LENGTH_SHORT).show();


                    // Leaf clicks only move the highlight; rows with children toggle between open
                    // and close instead.
                    if (node.getChildrenList() == null || node.getChildrenList().size() == 0) {
                        index = position;
                        weakReference.get().notifyDataSetChanged();
                    } else {
                        if (weakReference.get().nextNodeShowState(node, position)) {
                            weakReference.get().close(node, position);
                        } else {
                            weakReference.get().open(node, position);
                        }
                    }

                    // Runs after the toggle, so a branch still opens or closes even when its level
                    // is not the required one; only the selection is dropped and a prompt names
                    // the required unit.
                    if (node.getLevel() != level) {
                        node = null;
                        Toast.makeText(itemView.getContext(), "请选择" + affiliatedUnits + "级节点", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public Node getNode() {
        return node;
    }

    /**
     * Maps the unit text to the tree level that may be selected: 户 to 6, 层 to 5, 楼 to 3; anything
     * else, including null, gives -1.
     */
    private int getLevel(String affiliatedUnits) {
        if ("户".equals(affiliatedUnits)) {
            return 6;
        }

        if ("层".equals(affiliatedUnits)) {
            return 5;
        }

        if ("楼".equals(affiliatedUnits)) {
            return 3;
        }

        return -1;
    }


}
