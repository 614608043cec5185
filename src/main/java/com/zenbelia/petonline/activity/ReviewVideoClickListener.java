package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.common.entity.beans.Review;

/**
 * Opens the video of one review. The video id comes from review.getVideo(), not from the adapter's
 * commentVideos.
 */
class ReviewVideoClickListener implements View.OnClickListener {
    final ReviewListAdapter adapter;
    final Review review;

    ReviewVideoClickListener(ReviewListAdapter reviewListAdapter, Review review) {
        this.adapter = reviewListAdapter;
        this.review = review;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PetVideoActivity.class);
        // The "video_id" key must match what PetVideoActivity reads.
        intent.putExtra("video_id", review.getVideo().getVideoId());
        adapter.activity.startActivity(intent);
    }
}
