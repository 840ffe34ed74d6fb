/*
 * Lets ViewModelProvider build DataLoaderViewModel with the shared NetWorkRepository; requesting
 * any other class throws IllegalArgumentException.
 */
package com.yf.accept.photograph.offline;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yf.accept.photograph.net.NetWorkRepository;

public class DataLoaderViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This also holds when a superclass such as ViewModel is requested, and the cast then
        // still yields a DataLoaderViewModel.
        if (modelClass.isAssignableFrom(DataLoaderViewModel.class)) {
            return (T) new DataLoaderViewModel(NetWorkRepository.getInstance());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
