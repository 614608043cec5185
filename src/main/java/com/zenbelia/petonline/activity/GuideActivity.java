/*
 * Full-screen intro pager of three inflated pages with a row of indicator dots, one per page. The
 * dots are built in code inside the activity_guide root before that root becomes the content view.
 * GuidePagerAdapter and GuidePageChangeListener each receive this activity. markGuideShown records
 * in preferences that the guide was seen.
 */
package com.zenbelia.petonline.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenbelia.petonline.R;

import java.util.ArrayList;

public class GuideActivity extends Activity {

	private ViewPager viewPager;
	
	ArrayList<View> pages;
	
	ImageView[] dots;
	
	private ViewGroup rootView;
	
	private ViewGroup dotContainer;
	
	private ImageView dotView;
	
	View.OnClickListener clickListener = new GuideStartListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The no-title feature is requested before setContentView, which Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		
		LayoutInflater inflater = getLayoutInflater();
		
		this.pages = new ArrayList();
		this.pages.add(inflater.inflate(R.layout.guide_page_cat, null));
		this.pages.add(inflater.inflate(R.layout.guide_page_dog, null));
		this.pages.add(inflater.inflate(R.layout.guide_page_fish, null));

		// Sized from pages, so adding a guide layout above also adds a dot.
		this.dots = new ImageView[this.pages.size()];
		
		this.rootView = (ViewGroup)inflater.inflate(R.layout.activity_guide, null);
		this.dotContainer = (ViewGroup)rootView.findViewById(R.id.dot_container);
		this.viewPager = (ViewPager)rootView.findViewById(R.id.guide_pager);
		
		// Each pass adds a 30x30 dot and then a 20x20 spacer, so three pages give six children
		// ending with a spacer. Only the first dot starts focused.
		for (int i = 0; i < this.pages.size(); i++) {
			this.dotView = new ImageView(this);
			this.dotView.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
			
			this.dots[i] = this.dotView;
			
			if(i == 0) {
				this.dots[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				this.dots[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
			this.dotContainer.addView(this.dots[i]);
			View view = new View(this);
			view.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
			this.dotContainer.addView(view);
		}
		
		setContentView(this.rootView);
		this.viewPager.setAdapter(new GuidePagerAdapter(this));
		this.viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
	
    final void markGuideShown() {
        SharedPreferences pref = this.getSharedPreferences("my_pref", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // Stores the string "false", not a boolean, under "guide_activity". commit writes it
        // before returning.
        edit.putString("guide_activity", "false");
        edit.commit();
    }
	
}
