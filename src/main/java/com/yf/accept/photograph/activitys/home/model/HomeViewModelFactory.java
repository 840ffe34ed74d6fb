/*
 * Builds HomeViewModel instances for ViewModelProvider, wiring in the shared NetWorkRepository
 * from getInstance.
 */
package com.yf.accept.photograph.activitys.home.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yf.accept.photograph.net.NetWorkRepository;

public class HomeViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // True for HomeViewModel or any of its supertypes; any other class throws.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(NetWorkRepository.getInstance());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
