/*
 * A serializable comment on a Video that can point at another Review and hold a set of Reviews,
 * naming two users plus videoUserId as a bare Long.
 */
package com.zenbelia.petonline.common.entity.beans;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Review implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long reviewId;
    private String content;
    private Long addTime;
    private Video video;
    /**
     * Another Review, held by reference; together with reviews this forms a graph that
     * serialization walks by reference.
     */
    private Review review;
    private User userByUserId;
    private User userByToUserId;
    private Long videoUserId;
    /**
     * Starts as an empty HashSet and has no setter, so entries are added through getReviews.
     * Review keeps Object's equals and hashCode, so two objects with the same reviewId are both
     * kept.
     */
    private Set<Review> reviews = new HashSet<Review>();

    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Review getReview() {
        return review;
    }

    public void setReview(Review review) {
        this.review = review;
    }

    public User getUserByUserId() {
        return userByUserId;
    }

    public void setUserByUserId(User userByUserId) {
        this.userByUserId = userByUserId;
    }

    public User getUserByToUserId() {
        return userByToUserId;
    }

    public void setUserByToUserId(User userByToUserId) {
        this.userByToUserId = userByToUserId;
    }

    public Long getVideoUserId() {
        return videoUserId;
    }

    public void setVideoUserId(Long videoUserId) {
        this.videoUserId = videoUserId;
    }

    public Set<Review> getReviews() {
        return reviews;
    }
}
