/*
 * Asks the server for the project list and reports only whether the reply came back with HTTP 200;
 * the body is discarded. Each load call enqueues a new request but returns the same LiveData, so
 * observers see the latest outcome. Callbacks arrive on the main thread through the repository's
 * executor, which is why setValue can be used.
 */
package com.yf.accept.photograph.offline;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.yf.accept.photograph.activitys.home.data.ProjectResponseBody;
import com.yf.accept.photograph.net.NetWorkRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataLoaderViewModel extends ViewModel {

    private final NetWorkRepository netWorkRepository;
    private final MutableLiveData<Boolean> loadMutableLiveData = new MutableLiveData<>();

    public DataLoaderViewModel(NetWorkRepository netWorkRepository) {
        this.netWorkRepository = netWorkRepository;
    }

    public MutableLiveData<Boolean> load() {
        netWorkRepository.getServer().projects().enqueue(new Callback<ProjectResponseBody>() {
            @Override
            public void onResponse(Call<ProjectResponseBody> call, Response<ProjectResponseBody> response) {
                // Any other status counts as failure, including other 2xx codes; transport errors
                // go to onFailure and also give false.
                if (response.code() == 200) {
                    loadMutableLiveData.setValue(true);
                } else {
                    loadMutableLiveData.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<ProjectResponseBody> call, Throwable t) {
                loadMutableLiveData.setValue(false);
            }
        });
        return loadMutableLiveData;
    }

    public void save() {

    }
}
