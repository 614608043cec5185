/*
 * Passes the chosen pet's id under "pet_id" and uses request code 0. The adapter's context must be
 * an Activity, since it is cast to one to start the screen.
 */
package com.zenbelia.petonline.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.activity.CbSearchActivity;
import com.zenbelia.petonline.mode.APet;

/**
 * 选择一个宠物并打开CbSearchActivity的点击监听器
 *
 */
class PetClickListener implements View.OnClickListener{

	final PetAdapter adapter;
	private int position;
	PetClickListener(PetAdapter adapter,int position){
		this.adapter = adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.context, CbSearchActivity.class);
		// The list is read at click time, so the id is that of whichever pet is at this position
		// then.
		i.putExtra("pet_id", ((APet) adapter.pets.get(this.position)).getId());
		((Activity) adapter.context).startActivityForResult(i, 0);
		
	}
	

}
