/*
 * Loads pet categories in the background: the root when the id is 0, otherwise the subcategories
 * of that id. The server returns a Category whose child set is copied into a new list, and that
 * list is the result. A failure gives null.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.Category;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GetVarietyTask extends BaseAsyncTask<Long, Void, List> {

	public GetVarietyTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	public GetVarietyTask(Context context) {
		super(context);
	}

	@Override
	protected List doInBackground(Long... params) {
		ObjectResult result;
		if (0L == params[0]) {
			result = ApiClient.getCategoryRoot();
		} else {
			result = ApiClient.getSubCategories(params[0]);
		}
		if (result == null || !result.getStatus().equalsIgnoreCase("ok"))
			return null;

		// The returned Category serves only as a container, and only its children reach the
		// caller, not the category itself.
		Category category = (Category) result.getResult();
		List<Category> categoryList = new ArrayList<Category>();
		// Copying the set into an ArrayList gives callers an indexable list whose order follows
		// the set's iteration order.
		for (Category v : (Set<Category>) category.getCategories()) {
			categoryList.add(v);
		}
		return categoryList;
	}
}
