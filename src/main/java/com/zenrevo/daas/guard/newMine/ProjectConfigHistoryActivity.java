/*
 * Lists project-configuration history records in pages, with keyword search and a button that
 * flips the displayed order. loadData shows a loading indicator and asks the presenter for one
 * page. The result comes back through onSucc or onFail, and both stop the loading indicator and
 * the refresh layout's load-more state. Two flags work together: isAsc is the order sent to the
 * server and is fixed at each search, while isClickState is the order the user currently sees and
 * is toggled by tv_right. onSucc reverses an incoming page whenever the two differ, so the page
 * matches the displayed order before it is appended.
 */
package com.zenrevo.daas.guard.newMine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityProjectConfigHistoryBinding;
import com.zenrevo.daas.network.response.ConstructHistoryResponse;

import java.util.Collections;
import java.util.List;

public class ProjectConfigHistoryActivity
        extends BaseMvpActivity<ProjectConfigPresenter, ProjectConfigContract.V>
        implements View.OnClickListener, ProjectConfigContract.V {

    private RecyclerView recyclerView;
    private ProjectConfigHistoryAdapter adapter;

    private TextView textTitle;
    private TextView textright;
    private ImageView imgBack;
    /**
     * createPresenter returns this same instance, and loadData calls it directly.
     */
    private ProjectConfigPresenter presenter = new ProjectConfigPresenter();
    /**
     * The order requested from the server. It changes only when a search copies isClickState into
     * it.
     */
    private boolean isAsc = false;
    /**
     * The order currently displayed: false shows the down arrow and true shows the up arrow.
     */
    private boolean isClickState = false;
    private int pageNumber = 1;
    private String keyword = "";
    private String keyWordResult = "";
    /**
     * Every request, the first load, searches and load-more alike, asks for 30 records.
     */
    private int pageSize = 30;
    private ActivityProjectConfigHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProjectConfigHistoryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        // The first load sends isAsc false with an empty keyword for page 1.
        loadData(isAsc, "", pageNumber, pageSize);
    }

    private void loadData(boolean isAsc, String keyword, int pageNumber, int pageSize) {
        showLoading();
        presenter.constructHistoryForApp(isAsc,keyword, String.valueOf(pageNumber), String.valueOf(pageSize));
    }

    @Override
    protected ProjectConfigPresenter createPresenter() {
        return presenter;
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.project_configuration));
        textright = (TextView) findViewById(R.id.tv_right);
        textright.setVisibility(View.VISIBLE);
        textright.setText(getResources().getString(R.string.time_name));
        Drawable nav_down = getDrawable(R.drawable.arrows_down);
        textright.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_down, null);
        textright.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.line));
        recyclerView.addItemDecoration(divider);
        // The adapter starts with null data, and rows arrive only through addData in onSucc or
        // setNewData after a toggle.
        adapter = new ProjectConfigHistoryAdapter(this, null, recyclerView);
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        // Pull-to-refresh is turned off, so only load-more triggers requests, and onRefresh can
        // stay empty.
        mRefreshLayout.setEnableRefresh(false);
        binding.keyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_NULL is accepted alongside the search action so that an Enter key press also
                // runs the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    keyword = textView.getText().toString();
                    // The search adopts the displayed order as the server order. This makes
                    // isClickState equal isAsc, so onSucc reverses no page of this search.
                    isAsc = isClickState;
                    // A search always clears the list and restarts paging at 1.
                    adapter.clearData();
                    pageNumber = 1;
                    loadData(isAsc, keyword, pageNumber, pageSize);
                    hideKeyboard(binding.keyWord);
                    // Returning true consumes the action, so the editor does not handle it again.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            // Toggling sends no request. It only flips the rows already loaded, so A, B, C becomes
            // C, B, A and the arrow changes to match.
            isClickState = !isClickState;
            setClickState();
            List<ConstructHistoryResponse.Record> records = reverseHistoryData();
            adapter.setNewData(records);
        }
    }

    private void setClickState() {
        if (!isClickState) {
            textright.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.arrows_down), null);
        } else {
            textright.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.arrows_up), null);
        }
    }

    private List<ConstructHistoryResponse.Record> reverseHistoryData() {
        List<ConstructHistoryResponse.Record> data = adapter.getData();
        // Reverses the adapter's own list in place, and the same list object is then passed back
        // through setNewData.
        Collections.reverse(data);
        return data;
    }

    @Override
    public void onSucc(BaseResponse response) {
        dismissLoading();
        // This is the path ProjectConfigModel stamps on history responses. Any other response
        // skips the list and only stops the loading states.
        if (response.getRequestUrl().equals("/api-app-portal-construction/construction/api/v1/app/construction/constructor/constructHistoryForApp")) {
            ConstructHistoryResponse construction = (ConstructHistoryResponse) response;
            List<ConstructHistoryResponse.Record> records = construction.getRecords();
            // A null or empty page adds no rows and leaves keyWordResult as it was.
            if (records != null && records.size() > 0) {
                keyWordResult = keyword;
                // Example: the first load uses isAsc false; the user taps the toggle, so
                // isClickState becomes true; page 2 then arrives in the server's order and is
                // reversed before it is appended.
                if (isClickState != isAsc) {
                    Collections.reverse(records);
                }
                adapter.addData(records);
            }
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onFail(String failMsg) {
        dismissLoading();
        // The failure text is shown as a long toast, and the rows already loaded stay in place.
        ToastUtil.showLong(ProjectConfigHistoryActivity.this, failMsg);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Load-more uses the order of the last search and pre-increments the page, so page 1
        // asks for 2. pageNumber stays advanced even if that request fails.
        loadData(isAsc, keyword, ++pageNumber, pageSize);
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void onRefresh() {

    }

    public void hideKeyboard(View view) {
        // Hides the soft keyboard attached to the window of the given view.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
