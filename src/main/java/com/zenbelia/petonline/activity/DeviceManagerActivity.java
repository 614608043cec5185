/*
 * Shows the signed-in user's pets in a list and lets the user go on to add a device. The list is
 * filled once in onCreate from AUser.getMe().getPets() and redrawn on every resume. A result for
 * request code 0 whose BINDPET extra is true closes the screen.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.adapter.PetAdapter;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

import java.util.ArrayList;

public class DeviceManagerActivity extends StatusBarActivity {

	TextView addPetView;
	ArrayList pets;
	ListView petListView;
	PetAdapter petAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_pet_devices);
		this.initStatusBar();
		
		TitleBarBuilder builder = new TitleBarBuilder(this);
		builder.setTitle(R.string.title_device_manager);
		builder.setLeftIcon(R.drawable.actionbar_left_return);
		builder.setLeftClickListener(new DeviceManagerCloseListener(this));
		
		this.petListView = (ListView)this.findViewById(R.id.devices);
		this.pets = (ArrayList)AUser.getMe().getPets();
		// getPets may return null. In that case no adapter is set and petAdapter stays null, which
		// onResume checks before using it.
		if (null != this.pets) {
			this.petAdapter = new PetAdapter(this, this.pets);
			this.petListView.setAdapter(petAdapter);
		}
		
		this.addPetView = (TextView)this.findViewById(R.id.add_device);
		this.addPetView.setOnClickListener(new DeviceAddClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
		if (null != this.petAdapter) {
			this.petAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(0 == requestCode) {
			if (null == data) {
				return;
			}
			// Bundle.getBoolean defaults to false, so an absent flag leaves the screen open. A
			// null intent or any other request code also leaves it open.
			if (data.getExtras().getBoolean("BINDPET")) {
				this.finish();
			}
		}
	}

}
