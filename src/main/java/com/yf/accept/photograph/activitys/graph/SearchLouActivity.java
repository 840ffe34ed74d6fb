/*
 * Lets the user filter a shared, class-level list of items by name and pick one to send back
 * through a local broadcast. Other code fills that list beforehand through addNode, which wraps
 * each Node with the title from Utils.getTitleName, and empties it through clear; because the list
 * is static, it outlives any one instance of the screen. Each edit of the input re-runs find,
 * which keeps every item whose name contains the text literally and hands the matches to the
 * adapter, while empty text clears the results instead. Tapping a row records its position in the
 * adapter, and submit reads that selection, broadcasts it with the node attached and closes the
 * screen.
 */
package com.yf.accept.photograph.activitys.graph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.BaseActivity;
import com.yf.accept.photograph.activitys.graph.data.Item;
import com.yf.accept.photograph.entity.Node;
import com.yf.accept.photograph.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchLouActivity extends BaseActivity {
    private EditText input;
    /**
     * Static, so entries added through addNode stay here across launches until clear is called;
     * find scans it in insertion order.
     */
    static   List<Item> items=new ArrayList<>();
    private MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        RecyclerView recycler = findViewById(R.id.recycle);
        LinearLayoutManager linear = new LinearLayoutManager(getApplicationContext());
        linear.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linear);
        recycler.setAdapter(myAdapter = new MyAdapter());


        findViewById(R.id.left_back).setOnClickListener(v -> {
            finish();
        });
        input = findViewById(R.id.input);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text sets the adapter's list to null so no rows show, rather than running
                // find, where an empty quoted pattern would match every name.
                if (s.length() == 0) {
                    myAdapter.clear();
                } else {
                    find(s.toString());
                }
            }
        });
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Null when nothing has been tapped since the list was last set, or when no results
            // are shown.
            Item item = myAdapter.getItem();
            if (item != null) {
                // Receivers rely on the action "refresh", the int extra "tag" set to 1, and the
                // node inside a Bundle stored under "data"; LocalBroadcastManager delivers only
                // inside this app's process.
                Intent intent = new Intent("refresh");
                intent.putExtra("tag", 1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("node", item.getNode());
                intent.putExtra("data", bundle);
                LocalBroadcastManager.getInstance(App.getContextObject()).sendBroadcast(intent);
                finish();
            } else {
                sendErrorMsg("请先选择数据");
            }
        });
        // Showing the keyboard is deferred 200 ms so the request runs after the layout is set and
        // the window can give the input focus.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputFromWindow();
            }
        }, 200);

    }


    /**
     * The input is made focusable and focused first, because showSoftInput acts on the view that
     * holds focus.
     */
    public void showSoftInputFromWindow() {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, 0);
    }


    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<Item> itemList;
        /**
         * Position in itemList of the highlighted row; -1 means no selection.
         */
        private int index = -1;


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_item, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.content.setText(itemList.get(position).getName());
            // Tapping stores the row's position and rebinds every row, so only that row gets the
            // gray highlight and all others go back to white.
            holder.container.setOnClickListener(v -> {
                index = position;
                notifyDataSetChanged();
            });
            if (position == index) {
                holder.container.setBackgroundColor(Color.parseColor("#E4E4E4"));
            } else {
                holder.container.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }

        @Override
        public int getItemCount() {
            return itemList == null ? 0 : itemList.size();
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setItemList(List<Item> itemList) {
            // The selection is reset with each new result list, so an old position never refers to
            // a different item or lies past the end. For example, with row 2 selected, typing a
            // character that leaves one match would otherwise leave index 2 in a one-item list.
            this.index = -1;
            this.itemList = itemList;
            notifyDataSetChanged();
        }

        public Item getItem() {
            if (itemList != null && itemList.size() > 0) {
                if (index != -1) {

                    return itemList.get(index);
                }
            }
            return null;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void clear() {
            // While the list is null, getItemCount reports 0 and getItem returns null.
            itemList = null;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public TextView content;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                content = itemView.findViewById(R.id.content);

            }
        }
    }

    /**
     * Builds a new result list on every call, so each keystroke also clears the adapter's
     * selection through setItemList.
     */
    public void find(String key) {
        List<Item> lists = new ArrayList<>();
        // The search text is matched literally, not as a regular expression
        Pattern compile = Pattern.compile(Pattern.quote(key));
        for (int i = 0; i < items.size(); i++) {
            Matcher matcher = compile.matcher(items.get(i).getName());
            if (matcher.find()) {
                lists.add(items.get(i));
            }
        }
        myAdapter.setItemList(lists);
    }

    /**
     * Appends without checking for duplicates, so a node added twice appears twice in the results.
     */
    public static void addNode(Node node) {
        Item item = new Item();
        item.setNode(node);
        item.setName(Utils.getTitleName(node));
        items.add(item);
    }

    /**
     * Empties the shared source list only; results already shown keep their own list until the
     * next search.
     */
    public static void clear() {
        items.clear();
    }
}
