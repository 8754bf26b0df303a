/*
 * Loads the orders of one package and shows them in a pull-to-refresh list. The package id, title
 * and payment type come from the launching intent. loadOrders sends the package id and the saved
 * user id to getOrderList. It fills the shared orders list in place and tells the adapter, which
 * holds that same list, to redraw. A row tap comes back through onOrderClicked, which opens
 * PayperTimeLine for that order only when the payment type is PAYPERCREATION.
 */
package com.obveNix.Core.CuratorPackage.OrderList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obveNix.Core.CuratorPackage.OrderList.model.ListItem;
import com.obveNix.Core.CuratorPackage.OrderList.model.OrderList;
import com.obveNix.Core.Profile.PayperTimeLine;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The paid orders of one's own package (extras "package_id", "package_title", "payment_type"),
 * from getOrderList. For a pay-per-creation package a tap opens the order's timeline.
 */
public class OrderListActivity extends AbstractBaseActivity implements SwipeRefreshLayout.OnRefreshListener, OrderListAdapter.OnOrderClickListener {

    ImageView backButton;
    TextView titleText;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView orderRecyclerView;
    TextView noItemsText;

    String packageId;
    String packageTitle;
    String paymentType;
    /**
     * The adapter keeps this exact instance, so it must be changed in place (clear and addAll),
     * not replaced with a new list, or the rows would stop updating.
     */
    ArrayList<ListItem> orders = new ArrayList<>();
    OrderListAdapter adapter;

    @Override
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        backButton = findViewById(R.id.backButton);
        titleText = findViewById(R.id.titleText);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        orderRecyclerView = findViewById(R.id.orderRecyclerView);
        noItemsText = findViewById(R.id.noItemsText);
        packageId = getIntent().getStringExtra("package_id");
        packageTitle = getIntent().getStringExtra("package_title");
        paymentType = getIntent().getStringExtra("payment_type");
        // When the extra is missing, the title keeps whatever text the layout gives it.
        if (packageTitle != null) titleText.setText(packageTitle);
        backButton.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice, once as the context for loading strings and images and
        // once as the row-tap listener.
        adapter = new OrderListAdapter(this, orders, this);
        orderRecyclerView.setAdapter(adapter);
        loadOrders();
    }

    private void loadOrders() {
        // When offline, the spinner is stopped and any rows already shown stay as they are; the
        // empty-state text is not changed.
        if (!isNetworkAvailable()) {
            swipeRefresh.setRefreshing(false);
            showAlertSnackbar(this, getString(R.string.no_internet));
            return;
        }
        // Shows the spinner for the initial load as well, not only for a swipe.
        swipeRefresh.setRefreshing(true);
        RetroClientService.getPackageService().getOrderList(packageId, MyDreamMoviePref.getUserID()).enqueue(new Callback<OrderList>() {
            @Override
            public void onResponse(@NonNull Call<OrderList> call, @NonNull Response<OrderList> response) {
                swipeRefresh.setRefreshing(false);
                // Rows are replaced only when the body, its data and its list are all present. An
                // empty list still clears the old rows. In any other case the old rows stay and
                // the server's message is shown.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getList() != null) {
                    orders.clear();
                    orders.addAll(response.body().getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    showAlertSnackbar(OrderListActivity.this, detail(response));
                }
                // Set after both branches, so an empty result shows the empty-state text and a
                // failed first load leaves it visible.
                noItemsText.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<OrderList> call, @NonNull Throwable t) {
                swipeRefresh.setRefreshing(false);
                // A network or parsing failure keeps the old rows and only updates the empty-state
                // text.
                noItemsText.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                showAlertSnackbar(OrderListActivity.this, getString(R.string.order_list_failed));
            }
        });
    }

    /**
     * Reads the "message" field of a JSON error body. For example, {"message":"Not found"} gives
     * "Not found". A missing error body, text that is not JSON, a missing key or a read error all
     * fall back to the generic failure string.
     */
    private String detail(Response<OrderList> response) {
        try {
            return new JSONObject(response.errorBody().string()).getString("message");
        } catch (JSONException | IOException | NullPointerException e) {
            return getString(R.string.order_list_failed);
        }
    }

    @Override
    public void onRefresh() {
        loadOrders();
    }

    @Override
    public void onOrderClicked(ListItem order) {
        // Putting the literal first means a null payment type gives false instead of throwing. For
        // every other payment type a tap does nothing.
        if ("PAYPERCREATION".equalsIgnoreCase(paymentType)) {
            Intent intent = new Intent(this, PayperTimeLine.class);
            intent.putExtra("package_id", packageId);
            intent.putExtra("package_title", packageTitle);
            intent.putExtra("order_id", order.getId());
            intent.putExtra("isSubscriber", false);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this handler.
        if (v.getId() == R.id.backButton) {
            onBackPressed();
        }
    }
}
