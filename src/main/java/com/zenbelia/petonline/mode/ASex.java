/*
 * Maps between this three-value enum and the integer ordinals of Sex. MAN and WOMAN match MALE and
 * FEMALE, any other code becomes UNKNOWN, and UNKNOWN converts back to the SECRET ordinal.
 */
package com.zenbelia.petonline.mode;

import com.zenbelia.petonline.common.entity.enums.Sex;

public enum ASex {
  MALE,
  FEMALE,
  UNKNOWN;

  public static ASex fromSex(final int sex) {
    ASex st = ASex.UNKNOWN;
    if (Sex.WOMAN.ordinal() == sex) {
      st = ASex.FEMALE;
    } else if (Sex.MAN.ordinal() == sex) {
      st = ASex.MALE;
    }
    return st;
  }

  public static int toSex(final ASex st) {
    int sex = Sex.SECRET.ordinal();
    if (st.equals(ASex.MALE)) {
      sex = Sex.MAN.ordinal();
    } else if (st.equals(ASex.FEMALE)) {
      sex = Sex.WOMAN.ordinal();
    }
    return sex;
  }
}
