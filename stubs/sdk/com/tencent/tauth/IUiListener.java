// Stand-in for the QQ Connect SDK (com.tencent.tauth), which no registry serves: the listener of
// a login's answer.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
