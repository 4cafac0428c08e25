/*
 * Shows the signed-in user's order history as a list that loads in pages of 10. loadOrders sends
 * the stored token with limit and offset, appends the returned orders to one list, hands that list
 * to HistoryAdapter, and moves offset forward. A scroll listener asks for the next page when the
 * last visible row is within 5 of the end. The shared loading flag keeps a second request from
 * starting while one is in flight. totalCount, taken from the server's count, stops paging once
 * offset passes it.
 */
package com.landenix.like4like.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landenix.like4like.R;
import com.landenix.like4like.base.BaseActivity;
import com.landenix.like4like.model.history.Order;
import com.landenix.like4like.model.history.ResponseHistory;

import java.util.ArrayList;

import unnamed.ActivityHistoryBinding;
import unnamed.ApiClient;
import unnamed.AppPreferences;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.HistoryAdapter;
import retrofit2.Response;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding>
        implements HistoryAdapter.Listener {
    /**
     * Keeps every page loaded so far; the adapter is pointed at this same list after each page.
     */
    public ArrayList<Order> orders;
    public HistoryAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Moves forward by limit only after a successful page, so a failed page is asked for again on
     * the next scroll.
     */
    public int offset = 0;
    private final int limit = 10;
    public int itemCount, lastVisibleItem;
    public boolean loading;
    /**
     * Starts at 0, so the first call passes the offset <= totalCount check with offset 0.
     */
    public int totalCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initViews() {
        orders = new ArrayList<>();
        adapter = new HistoryAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // The cast needs the RecyclerView to already have a LinearLayoutManager, since it is read
        // back rather than created here.
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        loadOrders();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.btnBack.setOnClickListener(this);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                itemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Load the next page when the list is scrolled close to its end
                if (!loading && itemCount <= lastVisibleItem + 5) {
                    loading = true;
                    loadOrders();
                }
            }
        });
    }

    public final void loadOrders() {
        // Example with a count of 25: offsets 0, 10 and 20 are fetched, then offset becomes 30 and
        // no further request is made.
        if (offset <= totalCount) {
            loading = true;
            ApiClient.getInstance().getHistory(AppPreferences.instance.preferences.getString("token", ""), limit, offset)
                    .enqueue(new Callback<ResponseHistory>() {
                        @Override
                        public void onResponse(Call<ResponseHistory> call, Response<ResponseHistory> response) {
                            ResponseHistory body = response.body();
                            if (body != null) {
                                if (body.getCode() == 200) {
                                    totalCount = body.getData().getCount();
                                    orders.addAll(body.getData().getOrders());
                                    adapter.orders = orders;
                                    adapter.notifyDataSetChanged();
                                    offset += limit;
                                    // The progress bar is hidden only after a page loads
                                    // successfully.
                                    binding.progressBar.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(HistoryActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(HistoryActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                            }
                            // Cleared on every outcome so that a later scroll can try again.
                            loading = false;
                        }


                        @Override
                        public void onFailure(Call<ResponseHistory> call, Throwable t) {
                            Toast.makeText(HistoryActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                            loading = false;
                        }
                    });
        }
    }

    @Override
    public void handleClick(int viewId) {
        if (viewId == R.id.btnBack) {
            onBackPressed();
        }
    }
}
