/*
 * Edits an existing pet when the "pet_action" extra is 0, or builds a new one when it is 1. Each
 * field row gets its own click listener, and showPetInfo plus the update methods copy the pet's
 * values into the labels. A cropped portrait is scaled to 128 by 128 and uploaded at once when
 * editing, but kept in pendingBitmap for a new pet until uploadPendingPhoto runs. Saving goes
 * through PetEditTask: savePet acts only in edit mode and fills in the pet id, while submitPet
 * acts only in add mode.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.ImagePicker;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Category;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.mode.APet;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.GetVarietyTask;
import com.zenbelia.petonline.task.PetEditTask;
import com.zenbelia.petonline.task.UploadBitmapTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.TitleBarBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PetEditActivity extends BaseActivity {
	private LinearLayout avatarLayout;
	private ImageView avatarImage;
	private LinearLayout nameLayout;
	TextView nameText;
	private LinearLayout sexLayout;
	private TextView sexText;
	private LinearLayout ageLayout;
	private TextView ageText;
	private LinearLayout categoryLayout;
	TextView categoryText;
	private Button saveButton;
	long petId;
	APet pet;
	/**
	 * 0 means editing the pet named by the "pet_id" extra, and 1 means adding a new pet. Several
	 * methods branch on it.
	 */
	int action = 0;
	int selectedSex = 0;
	/**
	 * The category picked on this page, kept apart from the pet's own category that
	 * getCategoryName reads. loadVarieties sends its id, or 0 while none is picked.
	 */
	Category category = null;
	/**
	 * Scaled portrait chosen while adding a pet. It is held here until uploadPendingPhoto sends
	 * it.
	 */
	Bitmap pendingBitmap = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pet_edit);

		initStatusBar();

		action = getIntent().getIntExtra("pet_action", 0);
		if (action == 0) {

			// In edit mode the pet must already be among the current user's pets.
			petId = getIntent().getLongExtra("pet_id", 0);
			pet = AUser.getMe().findPet(petId);
			assert pet != null;
		} else {
			pet = new APet();
		}

		TitleBarBuilder builder = new TitleBarBuilder(this);
		builder.setTitle(R.string.title_edit_pet).setLeftIcon(R.drawable.appbar_btn_back)
				.setLeftClickListener(new PetEditCloseListener(this));
		// Only a new pet gets the right-hand "完成" action in the title bar.
		if (1 == action) {
			builder.setRightText("完成").setRightClickListener(new SaveClickListener(this));
		}

		initViews();
		showPetInfo();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	private void showPetInfo() {
		nameText.setText(pet.getName());
		updateSexText();
		updateAgeText();
		categoryText.setText(getCategoryName());

		DisplayImageOptions activeOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.missimg)
				.showImageForEmptyUri(R.drawable.missimg).showImageOnFail(R.drawable.missimg).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(pet.getPortraitUrl(), avatarImage, activeOptions);
	}

	/**
	 * Returns an empty string when the pet has no category, so the label shows blank instead.
	 */
	final String getCategoryName() {
		String name = "";
		Category cat = pet.getCategory();
		if (cat != null) {
			name = cat.getName();
		}
		return name;
	}

	private void initViews() {
		avatarLayout = (LinearLayout) findViewById(R.id.pea_lla);
		avatarLayout.setOnClickListener(new AvatarPickClickListener(this));
		avatarImage = (ImageView) findViewById(R.id.pea_pet);

		nameLayout = (LinearLayout) findViewById(R.id.pea_llf);
		nameLayout.setOnClickListener(new NameEditClickListener(this));
		nameText = (TextView) findViewById(R.id.pea_fa);

		sexLayout = (LinearLayout) findViewById(R.id.pea_lls);
		sexLayout.setOnClickListener(new SexClickListener(this));
		sexText = (TextView) findViewById(R.id.pea_sa);

		ageLayout = (LinearLayout) findViewById(R.id.pea_lly);
		ageLayout.setOnClickListener(new AgeEditClickListener(this));
		ageText = (TextView) findViewById(R.id.pea_ya);

		categoryLayout = (LinearLayout) findViewById(R.id.pea_llv);
		categoryLayout.setOnClickListener(new CategoryButtonClickListener(this));
		categoryText = (TextView) findViewById(R.id.pea_va);

		saveButton = (Button) findViewById(R.id.pea_sbt);
		saveButton.setOnClickListener(new DeletePetClickListener(this));
		// The bottom button stays visible only when editing an existing pet.
		if (1 == action) {
			saveButton.setVisibility(View.INVISIBLE);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request codes: 1 crops the fixed temp.jpg on external storage, 2 crops the returned URI,
		// and 3 reads the crop result from ImagePicker.cropPath.
		if (resultCode != RESULT_CANCELED) {
			if (requestCode == 1) {
				ImagePicker.startCrop(this, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg")));
			}
			if (requestCode == 3) {
				InputStream is = null;
				Bitmap temp = null;
				try {
					is = getContentResolver().openInputStream(Uri.fromFile(new File(ImagePicker.cropPath)));
					// A missing crop file only logs the exception and leaves temp null, so the
					// scaling block below is skipped.
					temp = BitmapFactory.decodeStream(is);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				if (temp != null) {
					Bitmap dest = CommonUtils.scaleBitmap(temp, 128, 128);
					// The unscaled bitmap is recycled only when scaling produced a different
					// object, so the bitmap shown is never the recycled one.
					if (temp != dest && !temp.isRecycled()) {
						temp.recycle();
					}
					avatarImage.setImageBitmap(dest);
					if (action == 0) {
						new UploadBitmapTask(this, new AvatarUploadCallback(this)).execute(dest);
					} else {
						pendingBitmap = dest;
					}
				}
			}
			if (intent != null && requestCode == 2) {
				Uri uri = intent.getData();
				ImagePicker.startCrop(this, uri);
			}
		}
	}

	final void updateSexText() {
		sexText.setText(CommonUtils.getSexLabelRes(pet.getSex()));
	}

	final void updateAgeText() {
		ageText.setText(pet.getAge() + getString(R.string.pet_age_prefix));
	}

	void savePet(Pet pet) {
		if (action == 0) {
			// The id from the intent is written onto the passed Pet before it is sent. In add mode
			// nothing happens.
			pet.setPetId(petId);
			new PetEditTask(this, new PetEditSaveCallback(this)).execute(pet);
		}
	}

	final void uploadPendingPhoto() {
		if (1 == action) {
			// Runs only in add mode, and sends whatever pendingBitmap holds at that moment.
			new UploadBitmapTask(this, new PetPortraitUploadCallback(this)).execute(pendingBitmap);
		}
	}

	final void submitPet(Pet pet) {
		if (1 == action) {
			new PetEditTask(this, new AddPetCallback(this)).execute(pet);
		}
	}

	final void loadVarieties() {
		new GetVarietyTask(this, new CategoryLoadCallback(this)).execute(category == null ? 0 : category.getCategoryId());
	}
}
