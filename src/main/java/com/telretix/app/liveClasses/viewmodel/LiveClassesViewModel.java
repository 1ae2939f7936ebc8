/*
 * Fetches the user's live classes over Retrofit and publishes the list through one MutableLiveData
 * that the UI observes. The no-argument getter creates a fresh LiveData on each call, so observers
 * of an earlier one see no later fetch. The courseId getter reuses the existing LiveData. The
 * no-argument fetch posts null on any error, while the courseId fetch leaves the value unchanged
 * on a non-200 response.
 */
package com.telretix.app.liveClasses.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telretix.app.Subscription.Model.LiveClassesResponse;
import com.telretix.app.liveClasses.model.LiveClassesItem;
import com.telretix.app.network.CommunicationManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveClassesViewModel extends ViewModel {

    /**
     * Shared by both fetches; each response callback writes into whichever instance is current
     * when it runs.
     */
    private MutableLiveData<List<LiveClassesItem>> liveClassesResponseMutableLiveData;

    public LiveData<List<LiveClassesItem>> getSubscriptionLiveList() {
        // Replaced on every call, so each caller must observe the returned instance.
        liveClassesResponseMutableLiveData = new MutableLiveData<>();
        getMyLiveClassesList();
        return liveClassesResponseMutableLiveData;
    }

    public LiveData<List<LiveClassesItem>> getSubscriptionLiveList(String courseId) {
        // Created only if absent, so existing observers keep receiving course results.
        if(liveClassesResponseMutableLiveData == null){
            liveClassesResponseMutableLiveData = new MutableLiveData<>();
        }
        getMyLiveClassesList(courseId);
        return liveClassesResponseMutableLiveData;
    }

    private void getMyLiveClassesList(){
        Call<LiveClassesResponse> call = CommunicationManager.getInstance().getMyLiveClassesList(false);
        // With no Call, no request is made and the LiveData is returned without a new value.
        if(call!= null){
            call.enqueue(new Callback<LiveClassesResponse>() {
                @Override
                public void onResponse(Call<LiveClassesResponse> call, Response<LiveClassesResponse> response) {

                   if(response.code() == 200) {
                       LiveClassesResponse liveClassesResponse = response.body();
                       if (liveClassesResponse != null) {
                           // setValue is used directly because Retrofit on Android delivers
                           // callbacks on the main thread.
                           liveClassesResponseMutableLiveData.setValue(liveClassesResponse.getResponse());
                       } else {
                           liveClassesResponseMutableLiveData.setValue(null);
                       }
                   }else{
                       // A non-200 response posts null, so observers must handle a null list.
                       liveClassesResponseMutableLiveData.setValue(null);
                   }
                }

                @Override
                public void onFailure(Call<LiveClassesResponse> call, Throwable t) {
                    liveClassesResponseMutableLiveData.setValue(null);
                }
            });
        }
    }

    private void getMyLiveClassesList(String courseId){
        Call<LiveClassesResponse> call = CommunicationManager.getInstance().getMyLiveClassesList(courseId);
        if(call!= null){
            call.enqueue(new Callback<LiveClassesResponse>() {
                @Override
                public void onResponse(Call<LiveClassesResponse> call, Response<LiveClassesResponse> response) {

                    LiveClassesResponse liveClassesResponse = response.body();

                    // Unlike the no-argument fetch, a non-200 response here posts nothing and
                    // keeps the previous list.
                    if(response.code() == 200) {
                        if (liveClassesResponse != null) {
                            liveClassesResponseMutableLiveData.setValue(liveClassesResponse.getResponse());
                        } else {
                            liveClassesResponseMutableLiveData.setValue(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<LiveClassesResponse> call, Throwable t) {
                    // A network failure still clears the value to null.
                    liveClassesResponseMutableLiveData.setValue(null);
                }
            });
        }
    }
}
