// Stand-in for the Umeng update SDK (com.umeng.update), which no registry serves: what an update
// check found. This stand-in never has a newer version to offer.
package com.umeng.update;

/**
 * Empty here; Umeng's UpdateResponse carries hasUpdate, version and updateLog.
 */
public class UpdateResponse {
}
