/*
 * Shows one pet's profile and a paged grid of its videos. onCreate looks for the pet among the
 * current user's own pets, then among the other user's pets held by AUser, and only then fetches
 * it with GetPetTask. Owning the pet enables the edit label and long-press on videos; otherwise
 * the owner's portrait is shown. bindPetInfo fills the header, loadVideos fetches pages through
 * GetPetVideoTask, and a broadcast receiver registered in onCreate and removed in onDestroy
 * listens for pet edits and video additions or deletions.
 */
package com.zenbelia.petonline.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.FastBlur;
import com.zenbelia.petonline.common.ImageUtils;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.mode.APet;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.mode.PetLv;
import com.zenbelia.petonline.task.GetPetTask;
import com.zenbelia.petonline.task.GetPetVideoTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class PetActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {
	private PullToRefreshView refreshView;
	ScrollView scrollView;
	LinearLayout badgeLayout;
	private ImageView editButton;
	/**
	 * 用户头像
	 */
	private ImageView portraitImage;
	/**
	 * 编辑标签
	 */
	private TextView editLabel;
	/**
	 * 宠物头像
	 */
	ImageView petImage;
	/**
	 * 名称标签
	 */
	private TextView nameText;
	/**
	 * 等级标签
	 */
	private TextView rankText;
	/**
	 * 品种标签
	 */
	private TextView categoryText;
	/**
	 * 性别标签
	 */
	private TextView sexText;
	/**
	 * 月龄标签
	 */
	private TextView ageText;
	/**
	 * 视频数量标签
	 */
	private TextView videoCountText;
	/**
	 * 视频列表
	 */
	private GridView videoGrid;
	/**
	 * 视频空列表
	 */
	private ImageView emptyView;
	/**
	 * Registered for the edit-pet, add-video and delete-video actions for the whole life of the
	 * page.
	 */
	private PetActionReceiver receiver;
	PopupWindow popupWindow;
	/**
	 * 是否宠物的主人
	 */
	boolean isOwner = false;
	APet pet = null;
	AUser owner = null;
	/**
	 * 宠物视频列表
	 */
	PetVideoAdapter videoAdapter = new PetVideoAdapter(this);
	List<Video> videos = new ArrayList<Video>();
	/**
	 * Paging state of the video list. It is null until assigned, and footer refresh treats null as
	 * nothing more to load.
	 */
	PageInfo pageInfo = null;
	/**
	 * Display width in pixels, read in onCreate after the views are set up.
	 */
	int screenWidth = 0;
	long petId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pet);

		setStatusBarColor(R.color.appBar);

		petId = getIntent().getLongExtra("pet_id", 0L);
		// Lookup order: own pets first, then the other user's pets, then a network fetch by id
		// when neither has the pet.
		APet petVO = AUser.getMe().findPet(petId);
		if (petVO != null) {
			isOwner = true;
			pet = petVO;
			owner = AUser.getMe();
		} else {
			isOwner = false;
			AUser master = AUser.getOther();
			if (master != null) {
				pet = master.findPet(petId);
				owner = master;
			}
			if (pet == null) {
				new GetPetTask(this, new PetLoadCallback(this)).execute(petId);
			}
		}

		initViews();
		registerPetReceiver();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		// When the pet had to be fetched, neither the header nor the first video page is filled
		// here.
		if (pet != null) {
			bindPetInfo();
			loadVideos(1);
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		unregisterPetReceiver();
	}

	protected void onResume() {
		super.onResume();

		PageTracker.onPageResume(this);

		refreshVideoList();
	}

	protected void onPause() {
		super.onPause();

		PageTracker.onPagePause(this);
	}

	private void initViews() {
		refreshView = (PullToRefreshView) findViewById(R.id.pea_prfv);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);

		scrollView = (ScrollView) findViewById(R.id.pea_scl);
		badgeLayout = (LinearLayout) findViewById(R.id.pea_bll);

		editButton = (ImageView) findViewById(R.id.pea_ctrls);
		editButton.setOnClickListener(new PetFinishClickListener(this));
		portraitImage = (ImageView) findViewById(R.id.pea_ptr);

		editLabel = (TextView) findViewById(R.id.pea_etl);
		editLabel.setOnClickListener(new PetEditClickListener(this));
		petImage = (ImageView) findViewById(R.id.pea_pet);

		nameText = (TextView) findViewById(R.id.pea_nat);
		rankText = (TextView) findViewById(R.id.pea_rank);
		categoryText = (TextView) findViewById(R.id.pea_cat);
		sexText = (TextView) findViewById(R.id.pea_sex);
		ageText = (TextView) findViewById(R.id.pea_age);

		videoCountText = (TextView) findViewById(R.id.pea_vct);
		videoGrid = (GridView) findViewById(R.id.pea_vg);
		videoGrid.setAdapter(videoAdapter);
		videoGrid.setFocusable(false);
		videoGrid.setOnItemClickListener(new PetItemClickListener(this));

		emptyView = (ImageView) findViewById(R.id.pea_empty2);
		videoGrid.setEmptyView(emptyView);
		// Long-press is wired only when isOwner is true. That is why onCreate settles ownership
		// before calling initViews.
		if (isOwner) {
			videoGrid.setOnItemLongClickListener(new PetItemLongClickListener(this));
		}
	}

	/**
	 * Sets the window's alpha in its layout attributes, where 1.0 is fully opaque and 0.0 fully
	 * transparent.
	 */
	void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	@SuppressLint("NewApi")
	final void bindPetInfo() {

		// 创建图片加载
		DisplayImageOptions activeOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.missimg)
				.showImageForEmptyUri(R.drawable.missimg).showImageOnFail(R.drawable.missimg).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		// The owner sees an edit label in place of a portrait. A visitor instead sees the owner's
		// portrait, loaded with the cache options above, and can tap it.
		if (isOwner) {
			portraitImage.setVisibility(View.INVISIBLE);
			editLabel.setVisibility(View.VISIBLE);
		} else {
			portraitImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(owner.getPortraitUrl(), portraitImage, activeOptions);
			portraitImage.setOnClickListener(new MasterPortraitClickListener(this));
			editLabel.setVisibility(View.INVISIBLE);
		}
		// The pet portrait is loaded at a 100 by 100 target size and handed to
		// PortraitLoadingListener rather than being shown directly.
		ImageSize targetSize = new ImageSize(100, 100);
		ImageLoader.getInstance().loadImage(pet.getPortraitUrl(), targetSize, new PortraitLoadingListener(this));

		petImage.setOnClickListener(new PetPortraitClickListener(this));
		// The badge background is a blur of whatever drawable the pet image holds at this moment.
		badgeLayout.setBackground(FastBlur.blur(ImageUtils.drawableToBitmap(petImage.getDrawable())));
		nameText.setText(pet.getName());
		// The rank text depends on both the level and the ordinal of the sex enum.
		rankText.setText(PetLv.getPetRank(pet.getLevel(), pet.getSex().ordinal()));
		categoryText.setText(pet.getCategoryName());
		sexText.setText(CommonUtils.getSexLabelRes(pet.getSex()));
		ageText.setText(pet.getAge() + getString(R.string.pet_age_prefix));
		refreshVideoList();
	}

	final void refreshVideoList() {
		videoAdapter.notifyDataSetChanged();
	}

	/**
	 * pageInfo must already be set. A total of 12 videos gives the label text followed by "(12)".
	 */
	final void updateVideoCount() {
		videoCountText.setText(getString(R.string.pea_vl) + "(" + pageInfo.getTotalResult() + ")");
	}

	public void onFooterRefresh(PullToRefreshView view) {
		// When there is no paging info or the last page is showing, the footer just closes.
		// Otherwise page nowPage + 1 is requested; for example, page 2 of 4 requests page 3.
		if (pageInfo == null || pageInfo.getTotalPage() == pageInfo.getNowPage()) {
			view.onFooterRefreshComplete();
		} else {
			loadVideos(pageInfo.getNowPage() + 1);
		}
	}

	public void onHeaderRefresh(PullToRefreshView view) {
		view.onHeaderRefreshComplete();
	}

	final void loadVideos(int pageIndex) {
		// Page 1 starts the list over, so entries from earlier pages are dropped before the fetch.
		// Later pages keep the existing entries.
		if (1 == pageIndex) {
			videos.clear();
		}
		new GetPetVideoTask(this, new PetVideoLoadCallback(this)).execute(petId, (long) pageIndex);
		// Both pull indicators close as soon as the task has been started, not when its result
		// comes back.
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
	}

	/**
	 * Posting to a new Handler runs ScrollDownRunnable on a later pass of this thread's message
	 * queue rather than right away.
	 */
	final void scrollDownLater() {
		new Handler().post(new ScrollDownRunnable(this));
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// Request code 1 with returned data opens PublishVideoActivity, passing the chosen video's
		// URI string and this pet's id.
		if (1 == requestCode && result != null) {
			Uri uri = result.getData();

			Intent intent = new Intent(this, PublishVideoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("video_uri", uri.toString());
			bundle.putLong("publish_pet_id", this.petId);
			intent.putExtras(bundle);
			this.startActivity(intent);
		}
	}

	private void registerPetReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zenbelia.petonline.edit_pet_action");
		filter.addAction("com.zenbelia.petonline.add_video_action");
		filter.addAction("com.zenbelia.petonline.del_video_action");
		receiver = new PetActionReceiver(this);
		this.registerReceiver(receiver, filter);
	}

	private void unregisterPetReceiver() {
		// Setting the field to null after unregistering drops the page's last reference to the
		// receiver.
		this.unregisterReceiver(receiver);
		receiver = null;
	}
}
