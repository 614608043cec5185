/*
 * Shows one pet video with the uploader's details, the users who liked it and its comments.
 * onCreate reads "video_id", binds the views and runs GetVideoDetailsTask. setPageState(1) then
 * loads the likers and the first page of comments. The video, owner and petOfOwner fields are read
 * by the click handlers, bindOwner, bindPet and playVideo, so they must be set before those run.
 * Playback starts only from the replay button. playVideo starts a thread that updates the seek bar
 * once a second while the playing flag is true, and onDestroy clears that flag. onClick sends
 * either a plain comment or a reply, depending on replyMode.
 */
package com.zenbelia.petonline.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.adapter.IconAdapter;
import com.zenbelia.petonline.adapter.Message2;
import com.zenbelia.petonline.adapter.MessageAdapter;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.common.entity.beans.Fond;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.mode.APet;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.mode.PetLv;
import com.zenbelia.petonline.server.controller.data.result.VideoDetail;
import com.zenbelia.petonline.task.AddDelFanTask;
import com.zenbelia.petonline.task.CommentVideoTask;
import com.zenbelia.petonline.task.FondTask;
import com.zenbelia.petonline.task.GetFondListTask;
import com.zenbelia.petonline.task.GetReviewListTask;
import com.zenbelia.petonline.task.GetVideoDetailsTask;
import com.zenbelia.petonline.task.ReplyCommenterTask;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.view.PullToRefreshView;
import com.zenbelia.petonline.widget.CircleImageView;
import com.zenbelia.petonline.widget.FondHorizontalScrollView;
import com.zenbelia.petonline.widget.FullHeightListView;
import com.zenbelia.petonline.widget.IosIconImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * 视频播放，底部是宠物、用户信息和评论区域
 */
public class PetVideoActivity extends StatusBarActivity implements
		MediaPlayer.OnPreparedListener, View.OnClickListener {

	VideoView videoView;
	/**
	 * Falls back to 0 when the intent has no "video_id". Every task in this class is given this
	 * value.
	 */
	private Long mVideoId;


	ImageButton replayView;

	LinearLayout controlBar;
	SeekBar seekBar;
	ProgressBar loadingView;
	TextView mDurabtion;
	TextView mTime;
	ImageButton playButton;
	private ImageButton mPasueBtn;

	LinearLayout mPlayerLayout;

	// 收藏
	Button fondButton;

	FondHorizontalScrollView fondGallery;
	List<Fond> fonds;
	// 评论
	EditText commentInput;
	private Button mSendBtn;
	// 评论列表
	private FullHeightListView list;
	List<Message2> comments;
	MessageAdapter commentAdapter;
	IconAdapter fondAdapter;

	PullToRefreshView refreshView;

	TextView tvHobby;

	// 用户关注
	TextView tvAttention;
	// 评论个数
	TextView tvCommentCount;

	LinearLayout profileView;

	TextView petNameView;

	private CircleImageView ivPetPicture;
	private IosIconImageView ivPicture;

	private TextView tvLocation;

	VideoDetail videoDetail;
	Video video;

	/**
	 * Read when the activity object is constructed, so AUser.getMe() must already return a user at
	 * that point.
	 */
	String userNickname = AUser.getMe().getNickname();
	/**
	 * When true, the next send replies to comments.get(replyPosition). Every send clears it, and
	 * so does the reply button.
	 */
	boolean replyMode = false;

	String commentContent;
	int replyPosition;
	/**
	 * Starts at 1. loadPage takes its page as a parameter and does not read or change this field.
	 */
	int currentPage = 1;

	int fondPage = 1;
	AUser owner = null;
	APet petOfOwner = null;
	// 是否关注了这个人
	boolean isFans = false;

	/**
	 * Loop condition of the progress thread started in playVideo. Only onDestroy sets it back to
	 * false.
	 */
	boolean playing = false;
	/**
	 * True while the play/pause button shows the pause icon. The completion listener sets it to
	 * false.
	 */
	private boolean isPlay = true;
	
	
	/**
	 * Not handed to any list: the comment list gets a CommentHandler instead. This one would store
	 * the row index sent under "position" and set replyMode, making the next send a reply.
	 */
	@SuppressLint("HandlerLeak")
	private Handler commentHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// 点击评论后回复该评论
			replyPosition = msg.getData().getInt("position");
			replyMode = true;
			toggleSoftInput(true);
		}
	};
	private Button mReplyBtn;
	private ImageButton mAllScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pet_video);
		initStatusBar();
		// A missing extra gives 0, which is passed on to GetVideoDetailsTask unchanged.
		mVideoId = getIntent().getLongExtra("video_id", 0);

		initViews();
		loadVideoDetail(mVideoId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}

	private void loadVideoDetail(Long videoId) {
		GetVideoDetailsTask task = new GetVideoDetailsTask(this, videoId);
		// The task is told to show its progress while the detail loads. Comment and liker loads do
		// not set this.
		task.setProgressVisiable(true);
		task.setOnTaskFinished(new VideoDetailCallback(this));
		task.execute();
	}

	private void initViews() {
		mPlayerLayout = (LinearLayout) findViewById(R.id.video_layout);
		loadingView = (ProgressBar) findViewById(R.id.lodding);
		mDurabtion = (TextView) findViewById(R.id.posttime);
		mTime = (TextView) findViewById(R.id.time);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(mSeekListener);
		videoView = (VideoView) findViewById(R.id.video);
		controlBar = (LinearLayout) findViewById(R.id.controller);
		// The display width is used for both sides, so the player area is square. For example, a
		// 1080 px wide display gives a 1080 x 1080 box.
		int height = getWindowManager().getDefaultDisplay().getWidth();
		android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(
				height, height);
		findViewById(R.id.video_layout_3).setLayoutParams(param);
		tvAttention = (TextView) findViewById(R.id.attention_count);
		tvAttention.setOnClickListener(this);
		petNameView = (TextView) findViewById(R.id.home_username);
		tvHobby = (TextView) findViewById(R.id.hobby);

		// 宠物名称，级别
		petLevel = (TextView) findViewById(R.id.tv_petlevel);
		categoryView = (TextView) findViewById(R.id.tv_petcategory);
		tvLocation = (TextView) findViewById(R.id.tv_location);
		tvCommentCount = (TextView) findViewById(R.id.tvCommentCount);

		playButton = (ImageButton) findViewById(R.id.cycle);
		playButton.setOnClickListener(this);

		mPasueBtn = (ImageButton) findViewById(R.id.suspend);
		mPasueBtn.setOnClickListener(this);

		mAllScreen = (ImageButton) findViewById(R.id.right);
		mAllScreen.setOnClickListener(this);

		replayView = (ImageButton) findViewById(R.id.play);
		replayView.setOnClickListener(this);

		ivPicture = (IosIconImageView) findViewById(R.id.iv_headshow);

		// collection
		fondButton = (Button) findViewById(R.id.collection);
		// user
		profileView = (LinearLayout) findViewById(R.id.lin_user);
		profileView.setOnClickListener(this);

		commentInput = (EditText) findViewById(R.id.come_input);
		mSendBtn = (Button) findViewById(R.id.send);
		mSendBtn.setOnClickListener(this);
		mReplyBtn = (Button) findViewById(R.id.reply);
		mReplyBtn.setOnClickListener(this);
		ivPetPicture = (CircleImageView) findViewById(R.id.iv_lotlthebum);
		ivPetPicture.setOnClickListener(this);

		// This list is shared with commentAdapter, and the send handler indexes it with
		// replyPosition. The adapter gets a CommentHandler built on this activity for row taps.
		comments = new ArrayList();
		list = (FullHeightListView) findViewById(R.id.list);
		commentAdapter = new MessageAdapter(this, comments,
				R.layout.single_listload_board, new CommentHandler(this));
		list.setAdapter(commentAdapter);

		// pull to reflash
		refreshView = (PullToRefreshView) findViewById(R.id.pull_to_refresh);
		// Both refresh listeners hold this activity, so they can call back into it, for example
		// loadPage.
		refreshView
				.setOnFooterRefreshListener(new VideoFooterRefreshListener(this));
		refreshView
				.setOnHeaderRefreshListener(new PetVideoHeaderRefreshListener(
						this));

		fondContainer = findViewById(R.id.fond_container);
		fondCountView = (TextView) findViewById(R.id.fond_count);
		userNameView = (TextView) findViewById(R.id.user_name);
		descrView = (TextView) findViewById(R.id.descr);
		addTimeView = (TextView) findViewById(R.id.add_time);
		backgroundView = findViewById(R.id.background);
	}

	

	//宠物名称，级别
	private TextView petLevel;
	TextView categoryView;

	
	/**
	 * 获取喜欢用户
	 */
	final void loadFonds() {
		// The gallery view is looked up again on every call, before the liker list is requested
		// for mVideoId.
		fondGallery = (FondHorizontalScrollView) findViewById(R.id.fond_layout);
		GetFondListTask mGetlist = new GetFondListTask(this, mVideoId);
		mGetlist.setOnTaskFinished(new FondGalleryCallback(this));
		mGetlist.execute();
	}

	
	/**
	 * Requires owner to be set. The default profile picture shows while loading, for an empty URL
	 * and on failure. An empty region hides the location line instead of leaving it blank.
	 */
	final void bindOwner() {
		DisplayImageOptions options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_profile_portrait) // resource
																	// or
																	// drawable
				.showImageForEmptyUri(R.drawable.ic_profile_portrait) // resource
																		// or
																		// drawable
				.showImageOnFail(R.drawable.ic_profile_portrait) // resource or
																	// drawable
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(owner.getPortraitUrl(),
				ivPicture, options2);
		if (CommonUtils.isEmpty(owner.getRegionName())) {
			tvLocation.setVisibility(View.GONE);
		} else {
			tvLocation.setText(owner.getRegionName());
		}
	}

	/**
	 * Requires petOfOwner to be set, and getSex() must be non-null because its ordinal and the level
	 * together pick the rank text.
	 */
	final void bindPet() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_portrait_bg) // resource or drawable
				.showImageForEmptyUri(R.drawable.default_portrait_bg) // resource or drawable
				.showImageOnFail(R.drawable.default_portrait_bg) // resource or drawable
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		ImageLoader.getInstance().displayImage(petOfOwner.getPortraitUrl(),
				ivPetPicture, options);

		petNameView.setText(petOfOwner.getName());
		petLevel
				.setText(PetLv.getPetRank(petOfOwner.getLevel(), petOfOwner.getSex().ordinal()));
		categoryView.setText(petOfOwner.getCategoryName());
	}

	/**
	 * The parameter shadows the isFans field; only the argument decides the look. For the
	 * current user the button is made invisible, not gone, so the layout keeps its space.
	 */
	final void updateFollowState(boolean isMe, boolean isFans) {
		if (isMe) {
			// 是自已 则隐藏关注按钮
			tvAttention.setVisibility(View.INVISIBLE);
		} else {
			if (isFans) {
				tvAttention.setText(R.string.cancel_attention);
				tvAttention
						.setBackgroundResource(R.drawable.bg_round_button_red);
				tvAttention.setTextColor(getResources().getColor(
						R.color.video_list_text_attention_red));
			} else {
				tvAttention.setText(R.string.attention);
				tvAttention
						.setBackgroundResource(R.drawable.bg_round_button_blue);
				tvAttention.setTextColor(getResources().getColor(
						R.color.text_content_black));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the startActivityForResult call in the lin_user branch of
		// onClick.
		if (1 == requestCode && Activity.RESULT_OK == resultCode) {
			if (data != null) {
				// The returned user id is read but not used. Only "has_attention" changes the
				// state here.
				data.getLongExtra("user_id", 0);
				isFans = data.getBooleanExtra("has_attention", false);
				// owner must be non-null here. The argument is the updated isFans field.
				updateFollowState(owner.isMe(), isFans);
			}
		}
	}

	/**
	 * The parameter shadows the currentPage field, so the page to fetch comes only from the
	 * caller.
	 */
	final void loadPage(int currentPage) {
		GetReviewListTask task = new GetReviewListTask(this, mVideoId, currentPage);
		task.setOnTaskFinished(new CommentListCallback(this));
		task.execute();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
	}

	private void toggleSoftInput(final boolean show) {
		// The keyboard change runs 100 ms later on a new Handler. The show branch forces the
		// keyboard and then focuses the input.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				InputMethodManager imm = (InputMethodManager) PetVideoActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (show) {
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
							InputMethodManager.HIDE_IMPLICIT_ONLY);
					commentInput.requestFocus();
				} else
					imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
			}
		}, 100);
	}

	private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// 进度条以秒为单位
			if (fromUser && videoView != null) {
				// The seek bar counts whole seconds and seekTo takes milliseconds. A drag to 42
				// seeks to 42000 ms. Changes made from code are ignored because fromUser is false.
				videoView.seekTo(progress * 1000);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_lotlthebum:// 宠物
				Intent petIntent = new Intent();
				petIntent.setClass(PetVideoActivity.this, PetActivity.class);
				petIntent.putExtra("pet_id", video.getPet().getPetId());
				startActivity(petIntent);
				break;
			case R.id.attention_count:
				// Following needs a logged-in user. Otherwise a login or network prompt is shown
				// and nothing else runs.
				if (AUser.isMeInvalidUser()) {
					com.zenbelia.petonline.util.CommonUtils.promptLoginOrNetworkError(this);
					return;
				}
				// On the user's own video, the follow view opens the profile editor instead, and
				// only when owner is a valid user.
				if (owner.isMe()) {
					// 是用户自已
					if (!AUser.isInvalidUser(owner)) {
						startActivity(new Intent(PetVideoActivity.this,
								UserEditActivity.class));
					}
					return;
				}

				AddDelFanTask feedTask = new AddDelFanTask(this,
						new FavoriteToggleCallback(this));
				// The user id of the video's uploader is handed to AddDelFanTask, and
				// FavoriteToggleCallback handles the result.
				feedTask.execute(video.getUser().getUserId());
				break;
			case R.id.lin_user: {
				Intent intent = new Intent(this, UserActivity.class);
				intent.putExtra("user_id", owner.getUserId());
				intent.putExtra("has_attention", isFans);
				intent.putExtra("get_attention_state", false);
				// The request code is 1, so onActivityResult can read the follow state back when
				// the profile screen returns.
				startActivityForResult(intent, 1);
			}
				break;
			case R.id.play:
				// With no active network nothing happens. On a mobile network playback waits for a
				// confirmation dialog. Any other network type plays at once from 0 ms.
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo ni = cm.getActiveNetworkInfo();
				if (ni != null) {
					if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setTitle(R.string.prompt);
						builder.setMessage("当前为移动网络是否继续播放");
						builder.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										playVideo(0);
									}
								});
						builder.setNegativeButton(R.string.cancel, null);
						AlertDialog dialog = builder.create();
						dialog.show();
					} else {
						playVideo(0);
					}
				}
				break;
			case R.id.cycle:
			case R.id.suspend:
					// isPlay tracks what the button shows. Resuming always calls start, which
					// plays a finished video again. Pausing happens only while the view is
					// actually playing, so an idle video leaves the flag unchanged.
					if(!isPlay){
						playButton.setImageResource(R.drawable.pause_selector);
						isPlay = true;
						videoView.start();
					}else{
						if (videoView != null)
							if (videoView.isPlaying()) {
								
								isPlay=false;
								videoView.pause();
								playButton.setImageResource(R.drawable.play_selector);
							}
					}
				break;
			case R.id.right:
				// The position is in milliseconds. It goes to the full-screen player as "TIME"
				// together with the video URL as "URL".
				int selectedTime = videoView.getCurrentPosition();
				Intent intents = new Intent();
				intents.setClass(PetVideoActivity.this,
						FullScreenPlayActivity.class);
				intents.putExtra("URL", video.getVideo());
				intents.putExtra("TIME", selectedTime);
				startActivity(intents);
				break;
			case R.id.reply:
				if (AUser.isMeInvalidUser()) {
					com.zenbelia.petonline.util.CommonUtils.promptLoginOrNetworkError(this);
					return;
				}
				// The reply button switches to a plain comment on the video, not to a reply.
				replyMode = false;
				commentInput.setHint("说几句吧...");
				toggleSoftInput(true);
				break;
			case R.id.collection:
				if (AUser.isMeInvalidUser()) {
					com.zenbelia.petonline.util.CommonUtils.promptLoginOrNetworkError(this);
					return;
				}

				FondTask mFondTask = new FondTask(this, mVideoId);
				mFondTask.setOnTaskFinished(new FondSuccessCallback(this));
				mFondTask.execute();
				break;
			case R.id.send:
				// validateComment also stores the trimmed text in commentContent and clears the
				// input, so commentContent must be read only after it returns true.
				if (validateComment()) {
					if (replyMode) {
						// replyPosition was set by CommentHandler when a row was tapped. That row's
						// getReplyToId and getId go to the reply task.
						long replyUserId = comments.get(replyPosition)
								.getReplyToId();
						long replyId = comments.get(replyPosition)
								.getId();
						ReplyCommenterTask replyTask = new ReplyCommenterTask(
								this, mVideoId, commentContent, replyUserId, replyId);
						replyTask.setOnTaskFinished(new SendReplyCallback(this));
						replyTask.execute();
					} else {
						CommentVideoTask commentTask = new CommentVideoTask(
								this, mVideoId, commentContent);
						commentTask.setOnTaskFinished(new SendCommentCallback(
								this));
						commentTask.execute();
					}
					// These resets happen as soon as the task is started, whatever the task's
					// outcome.
					toggleSoftInput(false);
					commentInput.setHint("说几句吧...");
					replyMode = false;
				}
				break;
		}
	}

	/**
	 * Unlike the lin_user click, this starts UserActivity without asking for a result, so the
	 * follow state is not read back.
	 */
	final void openUserProfile(long user_id, boolean isFans,
			boolean get_state) {
		Intent intent = new Intent(this, UserActivity.class);
		intent.putExtra("user_id", user_id);
		intent.putExtra("has_attention", isFans);
		intent.putExtra("get_attention_state", get_state);
		startActivity(intent);
	}

	/**
	 * Trims the text first, so input made only of spaces counts as empty and shows a toast. On
	 * success it empties the input field.
	 */
	private boolean validateComment() {
		commentContent = commentInput.getText().toString().trim();
		if (commentContent.equals("")) {
			Toast.makeText(getApplicationContext(), "评论不能为空", Toast.LENGTH_SHORT)
					.show();
			return false;
		} else {
			commentInput.setText("");
			return true;
		}
	}

	/**
	 * Requires video to be loaded; selectedTime is in milliseconds. Start and seek are issued
	 * right after the URI is set, and the loading indicator stays until the player reports it is
	 * prepared.
	 */
	@SuppressLint("NewApi")
	final void playVideo(int selectedTime) {
		// video must be loaded. Its video URL is parsed as-is, with no check for null or empty.
		String mPath = video.getVideo();

		Uri uri = Uri.parse(mPath);
		videoView.setVideoURI(uri);
		loadingView.setVisibility(View.VISIBLE);
		// start and seekTo are issued before the player is prepared. The loading indicator stays
		// visible until onPrepared hides it.
		videoView.start();
		videoView.seekTo(selectedTime);

		videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {

			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				// After buffering ends, start is called again so playback goes on.
				if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
					videoView.start();
				}
				return false;
			}
		});

		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				loadingView.setVisibility(View.GONE);
			}
		});
		// 定时更新进度条
		playing = true;
		new Thread() {

			@Override
			public void run() {
				// Every second the thread posts a UI update. The loop keeps going until playing
				// becomes false.
				while (playing) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Milliseconds become whole seconds. At 125000 ms, current is 125, min
							// is 2 and sec is 5, and the label reads "02:05".
							int current = videoView.getCurrentPosition() / 1000;
							// The maximum is set again on every tick, so the bar follows the
							// duration once the player reports it.
							seekBar.setMax(videoView.getDuration() / 1000);
							seekBar.setProgress(current);
							int min = current / 60;
							int sec = current % 60;
							// mDurabtion shows the elapsed time, not the total length. Single
							// digits get a leading zero.
							mDurabtion.setText((min < 10 ? ("0" + min) : min) + ":"
									+ (sec < 10 ? ("0" + sec) : sec));
						}
					});
				}
			}
		}.start();
		replayView.setVisibility(View.GONE);
		controlBar.setVisibility(View.VISIBLE);
		playButton.setImageResource(R.drawable.pause_selector);
		// When the video finishes, the play icon comes back and isPlay is cleared, so the next
		// button press calls start again.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				playButton.setImageResource(R.drawable.play_selector);
				isPlay = false;
			}
		});
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				loadingView.setVisibility(View.GONE);
				// A dialog appears only when the server died with an IO or unknown extra code. For
				// every error, the player is stopped and reset.
				if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED
						&& (extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_UNKNOWN)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(PetVideoActivity.this);
					builder.setTitle("");
					builder.setMessage("加载出错");
					builder.setPositiveButton(R.string.ok, null);
					builder.create().show();
				}
				mp.stop();
				mp.reset();
				// Returning true marks the error as handled, so MediaPlayer does not go on to call
				// the completion listener.
				return true;
			}
		});
	}

	/**
	 * Hands the fields named "mSurface" and "mNewSurface" to CommonUtils.releaseSurfaceField,
	 * looked up on the superclass of the view's runtime class.
	 */
	private void releaseVideoView(VideoView vv) {
		com.zenbelia.petonline.util.CommonUtils.releaseSurfaceField(vv.getClass().getSuperclass(), vv,
				"mSurface");
		com.zenbelia.petonline.util.CommonUtils.releaseSurfaceField(vv.getClass().getSuperclass(), vv,
				"mNewSurface");
	}

	// 喜欢的人和喜欢数, 上传者, 描述, 发布时间, 背景
	View fondContainer;
	TextView fondCountView;
	TextView userNameView;
	TextView descrView;
	TextView addTimeView;
	View backgroundView;
	/**
	 * Starts at 1 and is not read anywhere in this class.
	 */
	int totalPages = 1;

	final void dismissLoading() {
		loadingView.setVisibility(View.GONE);
	}

	/** State 1: the detail is shown, so the likers and the first comments load. */
	final void setPageState(int state) {
		if (state == 1) {
			loadFonds();
			loadPage(1);
		}
	}

	/**
	 * Static form of toggleSoftInput for helper classes. It uses the same 100 ms delay through
	 * SoftInputToggleRunnable.
	 */
	static void toggleSoftInput(PetVideoActivity activity, boolean show) {
		new Handler().postDelayed(new SoftInputToggleRunnable(activity, show), 100);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing playing ends the progress thread's loop at its next check, within about a
		// second.
		playing = false;
		// videoView must be non-null here, because releaseVideoView calls getClass on it.
		releaseVideoView(videoView);
	}
}
