package com.zenbelia.petonline.framework.hibernate;

/**
 * 排序类型
 */
public enum OrderType {
  //升序
  ASC,
  //降序
  DESC,
}
