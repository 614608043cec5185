// Stand-in for the QQ Connect SDK (com.tencent.tauth), which no registry serves: an error answer.
package com.tencent.tauth;

/**
 * Empty here; QQ Connect's UiError carries errorCode, errorMessage and errorDetail.
 */
public class UiError {
}
