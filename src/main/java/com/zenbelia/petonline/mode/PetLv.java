/*
 * Turns user and pet rank numbers into display names using a static map that getRanks fills on a
 * background thread.
 */
package com.zenbelia.petonline.mode;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.Rank;
import com.zenbelia.petonline.common.entity.enums.RankType;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

import java.util.Map;

public class PetLv {

  private static Map map = null;

  public PetLv() {
  }

  /**
   * Before the map is set, this returns the number as text, so 3 gives "3". Otherwise it looks up
   * the key made of the USER ordinal, an underscore and the rank, splits that Rank's name on '#'
   * keeping empty parts, and returns the part at index type.
   */
  public static String getUserRank(int rank, int type) {
    String str = "";
    if (map == null) return str + rank;
    Rank mRank = (Rank) map.get(RankType.USER.ordinal() + "_" + rank);
    String[] array = mRank.getName().split("#", -1);
    str = array[type];
    return str;
  }

  public static String getPetRank(int rank, int type) {
    String str = "";
    if (map == null) return str + rank;
    Rank mRank = (Rank) map.get(RankType.PET.ordinal() + "_" + rank);
    String[] array = mRank.getName().split("#", -1);
    str = array[type];
    return str;
  }

  /**
   * Returns at once; the map is replaced only if the request returns a non-null result.
   */
  public static void getRanks(Context context) {
    new Thread() {
      public void run() {
        ObjectResult res = ApiClient.getRankList();
        if (res != null) {
          Map map = (Map) res.getResult();
          setMap(map);
        }
      }
    }.start();
  }

  public static Map getMap() {
    return map;
  }

  public static void setMap(Map mapIn) {
    map = mapIn;
  }
}
