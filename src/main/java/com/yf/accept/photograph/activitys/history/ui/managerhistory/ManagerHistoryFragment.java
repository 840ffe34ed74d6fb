/*
 * Shows a paged history list filtered by a date range, a node picked from a tree dialog and two
 * linked spinners in an end-side drawer. Pull-to-refresh resets the page counter to 1 and
 * load-more keeps it. Both call getData, which reads the current filter widgets and the picked
 * node, then replaces or appends the list and advances the counter. The search button loads the
 * stage list into the first spinner and opens the drawer, and choosing an entry there rebuilds the
 * second spinner from that entry's children. Submit re-runs the refresh with the current filters,
 * and clean resets them.
 */
package com.yf.accept.photograph.activitys.history.ui.managerhistory;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.graph.BottomDialog;
import com.yf.accept.photograph.activitys.graph.data.AddNewNodeRequestBody;
import com.yf.accept.photograph.activitys.graph.data.LouRequestBody;
import com.yf.accept.photograph.activitys.graph.data.Node2ResponseBody;
import com.yf.accept.photograph.activitys.history.HistoryResponseBody;
import com.yf.accept.photograph.activitys.history.view.HistoryRecycle;
import com.yf.accept.photograph.entity.LouResponseBody;
import com.yf.accept.photograph.net.NetWorkRepository;
import com.yf.accept.photograph.view.CustomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagerHistoryFragment extends Fragment {

    private TextView startDatePickerTv;
    private TextView endDatePickerTv;
    private Spinner spinner;
    private DrawerLayout drawerLayout;
    private SmartRefreshLayout smartRefreshLayout;
    //分页参数
    private int index = 1;
    /**
     * Target of getData: page 1 replaces its contents through refreshData, and later pages are
     * appended through addData.
     */
    private HistoryRecycle historyRcy;
    private Spinner spinner2;
    /**
     * Stage list behind the first spinner, with a placeholder entry added at position 0 by
     * getStage; onItemSelected indexes it by spinner position, so it must stay the list the
     * spinner's adapter was built from.
     */
    private List<Node2ResponseBody.DataBean> dataBeanList;
    /**
     * Node last picked in the tree dialog, or null when none is picked or after clean; getData
     * sends its id as lastId, or an empty string when it is null.
     */
    private LouResponseBody.DataBean lastData;
    /**
     * Shows the picked node's path from the root; tapping it loads the tree and opens the picker
     * dialog.
     */
    private TextView louTv;

    public static ManagerHistoryFragment newInstance() {
        return new ManagerHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.manager_history_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        drawerLayout = view.findViewById(R.id.drawer);
        historyRcy = view.findViewById(R.id.history_rcy);
        historyRcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        startDatePickerTv = view.findViewById(R.id.start_date_picker);
        endDatePickerTv = view.findViewById(R.id.end_date_picker);
        louTv = view.findViewById(R.id.lou_title);
        // Search does not query the history itself; it loads the stage list and opens the filter
        // drawer through getStage.
        view.findViewById(R.id.search).setOnClickListener(v -> {
            getStage();
        });
        view.findViewById(R.id.left_back).setOnClickListener(v -> {
            requireActivity().finish();
        });
        spinner = view.findViewById(R.id.spinner_1);
        spinner2 = view.findViewById(R.id.spinner_2);
        // Type 0 writes the chosen date into the start field, and any other value writes it into
        // the end field.
        startDatePickerTv.setOnClickListener(v -> crateDatePickerDialog(0));
        endDatePickerTv.setOnClickListener(v -> crateDatePickerDialog(1));
        louTv.setOnClickListener(v -> {
            CustomDialog customDialog = new CustomDialog(getActivity(), "加载楼层中..");
            customDialog.show();
            LouRequestBody body = new LouRequestBody();
            // The tree request uses the values stored under keys "P" and "L", the same "L" value
            // that getData sends as landId.
            body.setProjectId(App.getKv().decodeString("P"));
            body.setLandId(App.getKv().decodeString("L"));
            NetWorkRepository.getInstance().getServer().tree(body).enqueue(new Callback<LouResponseBody>() {
                @Override
                public void onResponse(Call<LouResponseBody> call, Response<LouResponseBody> response) {
                    // The loading dialog is dismissed first in both callbacks, so it is gone
                    // whichever way the request ends.
                    customDialog.dismiss();
                    LouResponseBody louBody = response.body();
                    if (null != louBody) {
                        // The HTTP status is not checked here; a null body shows a fixed message,
                        // and a body code other than 200 shows the body's own message.
                        if (200 == louBody.getCode()) {
                            BottomDialog bottomDialog = new BottomDialog(getActivity(), R.style.DialogTheme, louBody, new BottomDialog.OnCallBackListener() {
                                @Override
                                public void callBack(LouResponseBody.DataBean lastData) {
                                    louTv.setText("");
                                    ManagerHistoryFragment.this.lastData = lastData;
                                    bindData(reverse(lastData));
                                }

                                // Walks up from the picked node, making each parent point to its
                                // child through setSingleChildren, and returns the root. For C
                                // under B under A it links A to B and B to C and returns A. It
                                // changes the node objects themselves.
                                private LouResponseBody.DataBean reverse(LouResponseBody.DataBean data) {
                                    if (data != null) {
                                        if (data.getParentData() != null) {
                                            data.getParentData().setSingleChildren(data);
                                            return reverse(data.getParentData());
                                        }
                                    }
                                    return data;
                                }

                                // Walks the singleChildren chain from the root and appends each
                                // name, with an arrow after every name except the last, so the
                                // chain A, B, C shows as "A → B → C".
                                private void bindData(LouResponseBody.DataBean data) {
                                    if (data != null) {
                                        if (data.getSingleChildren() != null) {
                                            louTv.append(data.getName() + " → ");
                                            bindData(data.getSingleChildren());
                                        } else {
                                            louTv.append(data.getName());
                                        }
                                    }
                                }
                            });
                            bottomDialog.show();
                        } else {
                            Toast.makeText(getActivity(), louBody.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "未能获取楼层信息", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LouResponseBody> call, Throwable t) {
                    customDialog.dismiss();
                    Toast.makeText(getActivity(), "错误信息：" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        });
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Requests a load as soon as the view is created, before search has filled the spinners,
        // so their ids are sent as empty strings.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging so getData replaces the list instead of appending to it.
                index = 1;
                getData();
            }
        });
        view.findViewById(R.id.submit).setOnClickListener(v -> {
            // Applying the filters goes through autoRefresh, so the refresh listener resets index
            // to 1 before fetching.
            smartRefreshLayout.autoRefresh();
            drawerLayout.closeDrawer(Gravity.END);
        });
        // Clears the picked node, both dates and the label, and moves the first spinner back to
        // position 0, which holds the placeholder entry once getStage has filled it; the second
        // spinner is not reset here.
        view.findViewById(R.id.clean).setOnClickListener(v -> {
            lastData = null;
            louTv.setText("");
            startDatePickerTv.setText("");
            endDatePickerTv.setText("");
            spinner.setSelection(0);
        });
    }

    /**
     * Builds the request from the live widget state on each call, so filter edits made without
     * pressing submit also apply to the next load-more page.
     */
    private void getData() {
        HistoryRequestBody body = new HistoryRequestBody();
        body.setLandId(App.getKv().decodeString("L"));
        body.setStartDate(startDatePickerTv.getText().toString());
        body.setEndDate(endDatePickerTv.getText().toString());
        body.setLastId(lastData == null ? "" : lastData.getId());
        // getSelectedItem is null until a spinner has an adapter, and then an empty id is sent;
        // the placeholder entry has only a name set.
        body.setNodeId1(spinner.getSelectedItem() == null ? "" : ((Node2ResponseBody.DataBean) spinner.getSelectedItem()).getId());
        // The second spinner holds the children of the first spinner's selected entry, so its item
        // is cast to the child type.
        body.setNodeId2(spinner2.getSelectedItem() == null ? "" : ((Node2ResponseBody.DataBean.ChildrenBean) spinner2.getSelectedItem()).getId());
        NetWorkRepository.getInstance().getServer().history(body, String.valueOf(index))
                .enqueue(new Callback<HistoryResponseBody>() {
                    @Override
                    public void onResponse(Call<HistoryResponseBody> call, Response<HistoryResponseBody> response) {
                        // Both finish calls are made because this callback serves refresh and
                        // load-more alike.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getSuccess()) {
                                HistoryResponseBody.DataBean data = response.body().getData();
                                if (data != null) {
                                    // index moves on only when a page with data arrives. For
                                    // example, refresh fetches page 1, replaces the list and sets
                                    // index to 2; load-more then fetches page 2, appends it and
                                    // sets index to 3. A response with success false or null data
                                    // leaves the list and index unchanged and shows no message.
                                    if (index == 1)
                                        historyRcy.refreshData(data.getRecords());
                                    else historyRcy.addData(data.getRecords());
                                    index++;
                                }

                            }
                        } else {
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<HistoryResponseBody> call, Throwable t) {
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Requests the stage tree for the value stored under "P", limited to two levels, and fills the
     * first spinner. The drawer is opened in every onResponse, error responses included, but not
     * in onFailure.
     */
    private void getStage() {
        AddNewNodeRequestBody body = new AddNewNodeRequestBody();
        body.setProjectId(App.getKv().decodeString("P"));
        body.setMaxLevel(2);
        CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.show();
        NetWorkRepository.getInstance().getServer()
                .query4(body).enqueue(new Callback<Node2ResponseBody>() {
            @Override
            public void onResponse(Call<Node2ResponseBody> call, Response<Node2ResponseBody> response) {
                customDialog.dismiss();
                drawerLayout.openDrawer(Gravity.END);
                // Only HTTP 200 with a body code of 200 reaches the spinner setup; the outer else
                // branch shows the error body text.
                if (response.isSuccessful() && response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            dataBeanList = response.body().getData();
                            // The placeholder is put first, in front of the server entries; when
                            // the server returns no list, the placeholder is the only entry.
                            if (dataBeanList != null) {
                                Node2ResponseBody.DataBean dataBean = new Node2ResponseBody.DataBean();
                                dataBean.setName("-- 全部 --");
                                dataBeanList.add(0, dataBean);
                            } else {
                                dataBeanList = new ArrayList<>();
                                Node2ResponseBody.DataBean dataBean = new Node2ResponseBody.DataBean();
                                dataBean.setName("-- 全部 --");
                                dataBeanList.add(dataBean);
                            }
                            requireActivity().runOnUiThread(() -> {
                                MSpinnerAdapter spinnerAdapter = new MSpinnerAdapter(dataBeanList);
                                spinner.setAdapter(spinnerAdapter);
                                // Each selection replaces the second spinner's adapter with the
                                // chosen entry's children; a null children list gives an empty
                                // spinner because getCount treats null as empty.
                                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        Node2ResponseBody.DataBean dataBean = dataBeanList.get(position);
                                        MSpinner2Adapter adapter = new MSpinner2Adapter(dataBean.getChildren());
                                        spinner2.setAdapter(adapter);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            });

                        } else {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.toString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Reading the error body can throw IOException, which is only printed, so no
                    // message is shown in that case.
                    try {
                        String message = response.errorBody().string();
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Node2ResponseBody> call, Throwable t) {
                customDialog.dismiss();
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Opens a date picker preset to today and writes the choice as year-MM-dd into the field
     * chosen by type.
     */
    public void crateDatePickerDialog(int type) {
        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            StringBuilder stringBuilder = new StringBuilder(32);
            stringBuilder.append(year);
            stringBuilder.append("-");
            // DatePickerDialog reports months counting from 0, so 1 is added; with the zero
            // padding below, month 0 and day 5 become "01" and "05".
            month += 1;
            stringBuilder.append(month < 10 ? "0" + month : month);
            stringBuilder.append("-");
            stringBuilder.append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);

            if (type == 0) {
                startDatePickerTv.setText(stringBuilder.toString());
            } else {
                endDatePickerTv.setText(stringBuilder.toString());
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Adapter for the first spinner; it keeps the list passed in by reference, so its positions
     * match those of dataBeanList in the fragment.
     */
    public class MSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
        private final List<Node2ResponseBody.DataBean> dataBeanList;

        public MSpinnerAdapter(List<Node2ResponseBody.DataBean> dataBeanList) {
            this.dataBeanList = dataBeanList;
        }

        @Override
        public int getCount() {
            return dataBeanList == null ? 0 : dataBeanList.size();
        }

        @Override
        public Node2ResponseBody.DataBean getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports 0; the selection code here works by position and getSelectedItem,
            // not by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on each call and convertView is ignored, which is what the
            // ViewHolder lint suppression covers; the name TextView is put in the selected state.
            @SuppressLint("ViewHolder")
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_stage_child_item, null);
            TextView viewById = inflate.findViewById(R.id.stage_name);
            viewById.setSelected(true);
            viewById.setText(getItem(position).getName());
            return inflate;
        }

        @Nullable
        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // BaseAdapter's default drop-down view calls getView, so the open list uses the same
            // layout as the closed spinner.
            return super.getDropDownView(position, convertView, parent);
        }
    }

    /**
     * Works like MSpinnerAdapter but holds the child entries of one first-spinner entry, for
     * display in the second spinner.
     */
    public class MSpinner2Adapter extends BaseAdapter implements SpinnerAdapter {
        private final List<Node2ResponseBody.DataBean.ChildrenBean> dataBeanList;

        public MSpinner2Adapter(List<Node2ResponseBody.DataBean.ChildrenBean> dataBeanList) {
            this.dataBeanList = dataBeanList;
        }

        @Override
        public int getCount() {
            return dataBeanList == null ? 0 : dataBeanList.size();
        }

        @Override
        public Node2ResponseBody.DataBean.ChildrenBean getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            @SuppressLint("ViewHolder")
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_stage_child_item, null);
            TextView viewById = inflate.findViewById(R.id.stage_name);
            viewById.setSelected(true);
            viewById.setText(getItem(position).getName());
            return inflate;
        }

        @Nullable
        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return super.getDropDownView(position, convertView, parent);
        }
    }
}
