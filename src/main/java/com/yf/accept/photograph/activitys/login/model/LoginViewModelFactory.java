/*
 * Builds LoginViewModel, which has no no-argument constructor, on the shared
 * NetWorkRepository.getInstance() for ViewModelProvider. Any class that LoginViewModel cannot be
 * assigned to throws IllegalArgumentException.
 */
package com.yf.accept.photograph.activitys.login.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yf.accept.photograph.net.NetWorkRepository;

public class LoginViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            //noinspection unchecked
            return (T) new LoginViewModel(NetWorkRepository.getInstance());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
