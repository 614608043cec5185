/*
 * Searches for users to add as friends by keyword, one page at a time. searchUsers starts a
 * SearchUserTask whose callback fills the list, and onFooterRefresh asks for the next page until
 * pageInfo shows the last page. users and checkedStates hold each result and its follow state at
 * the same index. onActivityResult updates one of those states when a screen started from the list
 * returns with a changed follow result.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.SearchUserTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.zenbelia.petonline.view.PullToRefreshView;
import com.zenbelia.petonline.view.PullToRefreshView.OnFooterRefreshListener;
import com.zenbelia.petonline.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends BaseActivity implements
        OnFooterRefreshListener, OnHeaderRefreshListener {
    /**
     * Only results that come back under this request code are handled in onActivityResult.
     */
    final static int REQUESTCODE_ATTENTION = 1;
    private PullToRefreshView pullToRefresh;
    private ListView listView;
    EditText searchEdit;
    Button searchButton;
    FriendListAdapter adapter = new FriendListAdapter(this);
    /**
     * Stays null until a search result sets it; while it is null, pulling the footer requests
     * nothing.
     */
    PageInfo pageInfo = null;
    List<AUser> users = new ArrayList<AUser>();
    /**
     * Parallel to users: entry i is the follow state of users.get(i), so both lists must keep the
     * same length and order.
     */
    List<Boolean> checkedStates = new ArrayList<Boolean>();
    /**
     * Starts empty; searchUsers sends whatever it holds when the task starts.
     */
    String keyword = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_firend);

        initStatusBar();
        new TitleBarBuilder(this)
                .setTitle(R.string.add)
                .setLeftIcon(R.drawable.btn_finish)
                .setLeftClickListener(new AddFriendFinishListener(this));
        initViews();
    }

    protected void onResume() {
        super.onResume();
        PageTracker.onPageResume(this);
    }

    protected void onPause() {
        super.onPause();
        PageTracker.onPagePause(this);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        pullToRefresh = (PullToRefreshView) findViewById(R.id.pull_to_refresh);
        pullToRefresh.setOnFooterRefreshListener(this);
        pullToRefresh.setOnHeaderRefreshListener(this);
        searchEdit = (EditText) findViewById(R.id.firend_searchEdit);
        searchButton = (Button) findViewById(R.id.add_friend_search_btn);
        searchButton.setOnClickListener(new AddFriendSearchListener(this));
        listView = (ListView) findViewById(R.id.add_friend_listview);
        listView.setEmptyView(findViewById(R.id.add_friend_empty_textview));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AddFriendItemClickListener(this));
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // With no search made yet, the footer spinner is ended at once.
        if (null == pageInfo) {
            view.onFooterRefreshComplete();
        } else {
            // For example, on page 3 of 3 nothing more is requested, while on page 2 of 3
            // searchUsers(3) is called.
            if (pageInfo.getTotalPage() == pageInfo.getNowPage()) {
                view.onFooterRefreshComplete();
            } else {
                searchUsers(pageInfo.getNowPage() + 1);
            }
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull does not reload anything; it only ends the spinner.
        view.onHeaderRefreshComplete();
    }

    final void searchUsers(int start) {
        // Without a valid signed-in user no request is sent; the user gets a login dialog or a
        // network error toast instead.
        if (AUser.isMeInvalidUser()) {
            CommonUtils.promptLoginOrNetworkError(this);
        } else {
            SearchUserTask task = new SearchUserTask(this,
                    new FriendListLoadCallback(this));
            task.setProgressVisiable(true);
            task.setProgressMessage("正在查找请稍候。。。");
            // The task takes the keyword and the page number, both as strings.
            task.execute(keyword, String.valueOf(start));
            // Both spinners stop as soon as the task starts, not when results arrive; the task's
            // own progress dialog covers the wait.
            pullToRefresh.onHeaderRefreshComplete();
            pullToRefresh.onFooterRefreshComplete();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUESTCODE_ATTENTION == requestCode && RESULT_OK == resultCode) {
            if (null != data) {
                // Zero when the extra is missing, which then matches only a user whose id is 0.
                long userId = data.getLongExtra("user_id", 0);
                boolean hasAttention = data.getBooleanExtra("has_attention",
                        false);
                // Only the first user with a matching id is updated before returning; with no
                // match, the list is left as it was.
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).getUserId() == userId) {
                        checkedStates.set(i, hasAttention);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

}
