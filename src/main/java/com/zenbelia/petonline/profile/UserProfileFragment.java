/*
 * Shows a user profile, either the signed-in user or another user chosen through setUserState. The
 * values setUserState sets are read in onCreateView, which picks a cached user, binds the views,
 * registers receivers and starts the needed loads. Async tasks report back through the package's
 * callback classes, which write into this fragment's package-visible fields (user, isFollowed,
 * pageInfo, videos) and call its bind and refresh methods. Videos are paged: page 1 clears the
 * list, and later pages are requested by a footer pull. onDestroyView and onDestroy unregister
 * receivers and cancel pending work.
 */
package com.zenbelia.petonline.profile;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.activity.MainActivity;
import com.zenbelia.petonline.activity.UserActivity;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.mode.LoginType;
import com.zenbelia.petonline.mode.PetLv;
import com.zenbelia.petonline.task.CheckFanTask;
import com.zenbelia.petonline.task.GetUserTask;
import com.zenbelia.petonline.task.GetUserVideoTask;
import com.zenbelia.petonline.task.UpdateUserTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.zenbelia.petonline.view.PullToRefreshView;
import com.zenbelia.petonline.view.PullToRefreshView.OnFooterRefreshListener;
import com.zenbelia.petonline.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserProfileFragment extends Fragment implements
		OnFooterRefreshListener, OnHeaderRefreshListener {
	private UpdateUserTask updateUserTask;
	GetUserTask loadMeTask;
	private GetUserTask loadOtherTask;
	PopupWindow popupWindow;
	ConnectivityReceiver connectivityReceiver;
	private View rootView;
	private PullToRefreshView refreshView;
	ScrollView scrollView;
	private ImageView avatarView;
	private TextView nicknameView;
	private ImageView sexIcon;
	private TextView rankView;
	TextView followButton;
	private TextView idView;
	private TextView focusView;
	private TextView fanView;
	private TextView fondView;
	private ListView petListView;
	private TextView videoCountView;
	private GridView photoGridView;
	private ImageView emptyView;
	/**
	 * Id of the profile owner; compared with the current user id to decide whether this is the
	 * self view.
	 */
	long userId = 0;
	AUser user = null;
	boolean isFollowed = false;
	/**
	 * When true, the follow state is fetched with CheckFanTask, and the follow button stays
	 * disabled until the result arrives.
	 */
	boolean checkFanEnabled = false;
	/**
	 * Set only by a non-null fan-status result; until then getFollowState returns null when
	 * checking is enabled.
	 */
	boolean fanStatusLoaded = false;
	/**
	 * Videos from all loaded pages; VideoPageCallback appends each page, and loadVideos(1) clears
	 * the list.
	 */
	List videos = new ArrayList();
	PetAdapter petAdapter = new PetAdapter(this);
	VideoAdapter photoAdapter = new VideoAdapter(this);
	/**
	 * Page info of the last loaded page; while it is null, footer refresh requests nothing.
	 */
	PageInfo pageInfo = null;
	int screenWidth = 0;
	/**
	 * Delivers message 4660 to start the current-user load; onDestroy removes any still pending.
	 */
	private Handler handler = new UserProfileHandler(this);
	private ActionReceiver userActionReceiver;

	/**
	 * Any profile shown in the main activity, and one's own profile, gets a share icon with no
	 * text. Other profiles show following or follow styling chosen by isFollowed.
	 */
	final void updateFollowButton() {
		if (isInMainActivity() || isSelf()) {
			followButton.setText("");
			followButton.setBackgroundResource(R.drawable.share);
			followButton.setTextColor(getResources().getColor(
					R.color.dark_purple));
		} else {
			if (isFollowed) {
				followButton.setText(R.string.following);
				followButton.setBackgroundResource(R.drawable.purple_button_selector);
				followButton.setTextColor(getResources().getColor(R.color.dark_purple));
			} else {
				followButton.setText(R.string.follow);
				followButton.setBackgroundResource(R.drawable.yellow_button_selector);
				followButton.setTextColor(getResources().getColor(R.color.brown));
			}
		}
	}

	/**
	 * Fills every header view from user and does nothing when user is null. Counts follow their
	 * label string, e.g. the fan label followed by 12. The avatar click listener is attached again
	 * on each call.
	 */
	final void bindUserInfo() {
		if (user != null) {
			idView.setText("ID:" + user.getId());
			nicknameView.setText(user.getNickname());
			sexIcon.setImageResource(CommonUtils.getSexIconRes(user.getSex()));
			updateFollowButton();
			rankView.setText(PetLv.getUserRank(user.getLevel(), user.getSex()
					.ordinal()));
			Log.e("devlog", user.getLevel() + "sd" + user.getSex().ordinal()
					+ "SDF"
					+ PetLv.getUserRank(user.getLevel(), user.getSex()
							.ordinal()));
			fondView.setText(getString(R.string.fond) + user.getFond());
			focusView.setText(getString(R.string.follow) + user.getFocus());
			fanView.setText(getString(R.string.fan) + user.getFan());
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.profile_head)
					.showImageForEmptyUri(R.drawable.profile_head)
					.showImageOnFail(R.drawable.profile_head)
					.cacheInMemory(true).cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			ImageLoader.getInstance().displayImage(user.getPortraitUrl(),
					avatarView, options);
			avatarView.setOnClickListener(new PortraitClickListener(this));
		}

	}

	final boolean isSelf() {
		return userId == CommonUtils.getCurrentUserId();
	}

	/**
	 * Turns the weighted nickname width into wrap-content capped at the width the weight produced,
	 * so long names stop there and short names shrink. It waits until the parent has a width, and
	 * weight 0 marks the change as done, so later calls return early.
	 */
	final void fixNicknameWidth() {
		if (((LinearLayout) nicknameView.getParent()).getWidth() > 0) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nicknameView
					.getLayoutParams();
			if (0 == lp.weight) // already set
				return;

			// fix the text view's width
			int width = nicknameView.getWidth();
			lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			lp.weight = 0;
			nicknameView.setLayoutParams(lp);

			// set maximal width
			nicknameView.setMaxWidth(width);
		}
	}

	/**
	 * Looks up the views and attaches adapters and listeners. rootView must already be assigned,
	 * because the empty view is found through the field, not the parameter.
	 */
	private void bindViews(View rootView) {
		refreshView = (PullToRefreshView) rootView
				.findViewById(R.id.refresh_view);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);

		scrollView = (ScrollView) rootView.findViewById(R.id.user_scroll);

		avatarView = (ImageView) rootView.findViewById(R.id.avatar);

		nicknameView = (TextView) rootView.findViewById(R.id.nickname);
		nicknameView.setText("");
		nicknameView.getViewTreeObserver().addOnGlobalLayoutListener(
				new GlobalLayoutListener(this));

		sexIcon = (ImageView) rootView.findViewById(R.id.sex);
		rankView = (TextView) rootView.findViewById(R.id.rank);
		
		followButton = (TextView) rootView.findViewById(R.id.follow_button);
		followButton.setOnClickListener(new UserClickListener(this));

		idView = (TextView) rootView.findViewById(R.id.id);
		focusView = (TextView) rootView.findViewById(R.id.focus);
		fondView =  (TextView) rootView.findViewById(R.id.fond);
		fanView =  (TextView) rootView.findViewById(R.id.fan);

		petListView = (ListView) rootView.findViewById(R.id.video_list);
		petListView.setAdapter(petAdapter);
		petListView.setOnItemClickListener(new PetItemClickListener(this));

		videoCountView = (TextView) rootView.findViewById(R.id.video_count);

		photoGridView = (GridView) rootView.findViewById(R.id.photo_grid);
		photoGridView.setAdapter(photoAdapter);
		photoGridView.setOnItemClickListener(new VideoItemClickListener(this));
		photoGridView.setFocusable(false);

		emptyView = (ImageView) this.rootView.findViewById(R.id.empty_view);
		photoGridView.setEmptyView(emptyView);

		// Long-click on videos is offered only on one's own profile or inside the main activity.
		if (isInMainActivity() || isSelf()) {
			photoGridView
					.setOnItemLongClickListener(new VideoItemLongClickListener(
							this));
		}
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels; // 屏幕宽度（像素）
		
	}

	/**
	 * Window alpha runs from 0 (transparent) to 1 (opaque) and applies to the whole activity
	 * window.
	 */
	void setWindowAlpha(float f) {
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();  
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
	}

	/**
	 * Requires pageInfo to be non-null; VideoPageCallback calls this only after setting it. The
	 * number is the server's total, not the loaded count, e.g. the label followed by "(37)".
	 */
	final void updateVideoCount() {
		videoCountView.setText(getString(R.string.videos) + "("
				+ pageInfo.getTotalResult() + ")");
	}

	final void refreshPetList() {
		petAdapter.notifyDataSetChanged();
	}

	final void refreshPhotoList() {
		photoAdapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_user_profile, container,
				false);

		TitleBarBuilder titleBuilder = new TitleBarBuilder(rootView);
		titleBuilder.setTitle(R.string.personal_page);
		// Settings are offered only in the main activity, and refresh only in UserActivity.
		if (isInMainActivity()) {
			titleBuilder.setLeftIcon(R.drawable.title_left_setting_selector).setLeftClickListener(
					new SettingClickListener(this));
		}

		if (getActivity() instanceof UserActivity) {
			titleBuilder.setRightButton(R.drawable.title_right_refresh_selector).setRightClickListener(
					new RefreshClickListener(this));
		}

		boolean me = userId == CommonUtils.getCurrentUserId();
		if (me) {
			user = AUser.getMe();
		} else {
			// A cached other user is reused only when its id matches; otherwise a fresh AUser is
			// used until the load finishes.
			AUser other = AUser.getOther();
			if (null == other || other.getUserId() != userId) {
				user = new AUser();
			} else
				user = other;
		}
		bindViews(rootView);
		registerActionReceiver();

		// In the main activity and not signed in as a visitor, the current user is loaded from the
		// network. When offline, cached data is shown if it has an id, and a ConnectivityReceiver
		// waits for the network. Elsewhere only a cached user with a non-zero id is shown.
		if (me) {
			if (isInMainActivity()
					&& LoginType.VISITOR != LoginType.getLoginType()) {
				if (CommonUtils.isNetworkConnected(getActivity())) {
					loadMeWithRetry();
				} else {
					if (0 != user.getUserId())
						bindUserInfo();

					connectivityReceiver = new ConnectivityReceiver(this);
					IntentFilter filter = new IntentFilter(
							ConnectivityManager.CONNECTIVITY_ACTION);
					getActivity().registerReceiver(connectivityReceiver,
							filter);
				}
			} else {
				if (0 != user.getUserId()) {
					bindUserInfo();
					loadVideos(1);
				}
			}
		} else {
			// Disabled until a fan-status callback enables it again.
			if (checkFanEnabled) {
				followButton.setEnabled(false);
			}

			// A cached user that is still invalid is fetched; a usable one is shown at once while
			// the videos and follow state load.
			if (AUser.isInvalidUser(user)) {
				loadOtherUser();
			} else {
				bindUserInfo();
				loadVideos(1);
				if (checkFanEnabled) {
					new CheckFanTask(getActivity(), new FanStatusCallback(this))
							.execute(userId);
				}
			}
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Registered in onCreateView, so each new view has one.
		unregisterActionReceiver();
		if (connectivityReceiver != null) {
			getActivity().unregisterReceiver(connectivityReceiver);
			connectivityReceiver = null;
		}
	}

	/**
	 * Valid only when hosted by UserActivity; in any other activity the cast throws
	 * ClassCastException.
	 */
	final void finishActivity() {
		UserActivity activity = (UserActivity) getActivity();
		activity.returnResult();
		activity.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshPhotoList();

		// Refetches the counts only in the main activity with a valid signed-in user and a network
		// connection.
		if (isInMainActivity() && !AUser.isMeInvalidUser()
				&& CommonUtils.isNetworkConnected(getActivity())) {
			loadUpdatedUser();
		}
	}

	public void setUserState(long userId, boolean isFollowed,
			boolean checkFanEnabled) {
		// fanStatusLoaded is reset so a result from an earlier user is not reported for the new
		// one.
		this.userId = userId;
		this.isFollowed = isFollowed;
		this.checkFanEnabled = checkFanEnabled;
		this.fanStatusLoaded = false;
	}

	private void loadOtherUser() {
		loadOtherTask = new GetUserTask(getActivity(),
				new OtherUserLoadedCallback(this));
		loadOtherTask.execute(userId);
	}

	void loadVideos(int pageNo) {
		// Page 1 replaces the list instead of appending to it. The fetch is asynchronous, so the
		// refresh indicators are reset right after it starts, not when the page arrives.
		if (1 == pageNo) {
			videos.clear();
		}
		new GetUserVideoTask(getActivity(), new VideoPageCallback(this))
				.execute(userId, (long) pageNo);

		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Stops when no page has loaded yet or the last page is showing, e.g. nowPage 3 of
		// totalPage 3; otherwise page 2 of 3 asks for page 3.
		if (null == pageInfo || pageInfo.getTotalPage() == pageInfo.getNowPage()) {
			view.onFooterRefreshComplete(); // no more items
			return;
		}

		int pageNo = pageInfo.getNowPage() + 1;
		loadVideos(pageNo);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		view.onHeaderRefreshComplete(); // nothing to reload on pull down
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (updateUserTask != null && !updateUserTask.isCancelled()) {
			updateUserTask.cancel(true);
		}
		// Removing the pending 4660 message keeps the handler from starting a current-user load
		// after the fragment is destroyed.
		handler.removeMessages(4660); // request for the current user
		if (loadMeTask != null && !loadMeTask.isCancelled()) {
			loadMeTask.cancel(true);
		}
		if (loadOtherTask != null && !loadOtherTask.isCancelled()) {
			loadOtherTask.cancel(true);
		}
	}

	final void scrollToBottom() {
		// The new Handler uses the calling thread's looper, so the scroll runs on a later pass of
		// the message loop, not inside the callback.
		Handler handler = new Handler();
		handler.post(new ScrollToBottomTask(this));
	}

	/**
	 * Three states: null means checking is enabled but no result has arrived yet; otherwise the
	 * known follow state.
	 */
	public Boolean getFollowState() {
		if (checkFanEnabled) {
			return fanStatusLoaded ? isFollowed : null;
		} else {
			return isFollowed;
		}
	}

	/**
	 * Registered once per view in onCreateView and paired with unregisterActionReceiver in
	 * onDestroyView.
	 */
	private void registerActionReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zenbelia.petonline.edit_user_action");
		filter.addAction("com.zenbelia.petonline.edit_pet_action");
		filter.addAction("com.zenbelia.petonline.add_pet_action");
		filter.addAction("com.zenbelia.petonline.del_pet_action");
		filter.addAction("com.zenbelia.petonline.add_video_action");
		filter.addAction("com.zenbelia.petonline.del_video_action");

		userActionReceiver = new ActionReceiver(this);
		getActivity().registerReceiver(userActionReceiver, filter);
	}

	private void unregisterActionReceiver() {
		getActivity().unregisterReceiver(userActionReceiver);
		userActionReceiver = null;
	}

	private void loadUpdatedUser() {
		updateUserTask = new UpdateUserTask(getActivity(),
				new UpdateUserCallback(this));
		updateUserTask.execute(CommonUtils.getCurrentUserId());
	}

	final boolean isInMainActivity() {
		return (getActivity() instanceof MainActivity);
	}

	/**
	 * With no current user id yet, the first attempt is delayed 100 ms, and the handler keeps
	 * retrying until the id is non-zero.
	 */
	final void loadMeWithRetry() {
		// 4660: request for the current user
		if (0 != CommonUtils.getCurrentUserId()) {
			handler.sendEmptyMessage(4660);
		} else { // try again
			handler.sendEmptyMessageDelayed(4660, 100);
		}
	}
}
