/*
 * Runs a search request for the given text on a background thread with Retrofit and reports
 * exactly one result to the listener. A successful response passes its body on, and an error
 * response is read as JSON so its "detail" text can be passed on. Any other error gives a fixed
 * generic message.
 */
package com.obveNix.Core.DiscoverNew;

import androidx.annotation.NonNull;

import com.obveNix.Core.DiscoverNew.Model.SearchModel;
import com.obveNix.Webservice.RetroClientService;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchInteractorImpl implements SearchInteractor {
    /**
     * Implements the call to remote server and injects the search results
     * @param listener listener for the server response
     * @param text search text
     */
    @Override
    public void getSearchDetails(SearchListener listener, String text) {
        try {
            // Building the call sits inside the outer try, so a failure before enqueueing still
            // reaches listener.onFailure.
            Call<SearchModel> call = RetroClientService.getHlsService().getSearchItems(text);
            // enqueue returns at once, and the callbacks run later when the request finishes.
            call.enqueue(new Callback<SearchModel>() {
                @Override
                public void onResponse(@NonNull Call<SearchModel> call, @NonNull Response<SearchModel>
                        response) {
                    if (response.isSuccessful()) {

                        // The body is passed on as it is; it can be null when the server sent no
                        // content.
                        listener.onSearchResultSuccess(response.body());
                    } else {
                        try {
                            // Throws JSONException when the error body is not JSON or has no
                            // "detail" key; both cases fall back to the generic message.
                            JSONObject errorObj = new JSONObject(response.errorBody().string());
                            listener.onFailure(errorObj.getString("detail"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure("Something went wrong.");
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure("Something went wrong.");
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<SearchModel> call, @NonNull Throwable t) {
                    // Reached on network errors or when the response cannot be converted to a
                    // SearchModel.
                    listener.onFailure("Something went wrong");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure("Something went wrong");

        }
    }

}
