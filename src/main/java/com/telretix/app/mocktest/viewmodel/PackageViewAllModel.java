package com.telretix.app.mocktest.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telretix.app.mocktest.model.mock_package.PackageListResponse;
import com.telretix.app.mocktest.model.mock_package.PackageRequest;
import com.telretix.app.network.CommunicationManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches pages of mock test packages. A successful answer with a body is published on
 * packageResponseLiveData; a non-success answer, a missing body or a failure sets isError to true.
 */
public class PackageViewAllModel extends ViewModel {

    private final MutableLiveData<PackageListResponse> packageResponse = new MutableLiveData<>();
    private final MutableLiveData<Boolean> error = new MutableLiveData<>();

    public LiveData<PackageListResponse> packageResponseLiveData() {
        return packageResponse;
    }

    public LiveData<Boolean> isError() {
        return error;
    }

    public void getMockTestPackages(PackageRequest request) {
        Call<PackageListResponse> call = CommunicationManager.getInstance().getMockTestPackages(request);
        // setValue is used because Retrofit on Android runs these callbacks on the main thread.
        call.enqueue(new Callback<PackageListResponse>() {
            @Override
            public void onResponse(Call<PackageListResponse> call, Response<PackageListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    error.setValue(false);
                    packageResponse.setValue(response.body());
                } else {
                    error.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<PackageListResponse> call, Throwable t) {
                error.setValue(true);
            }
        });
    }
}
