package com.zenbelia.petonline.framework.hibernate;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 分页实体类
 */
public class PageInfo {

  //每页的最大容量
  public final static int MAX_PAGE_SIZE = 1000;

  //每页的容量(默认为20) 最小为1 最大为1000
  private int pageSize = 20;

  //总的页数
  private int totalPage = 1;

  //当前页 默认为第1页
  private int nowPage = 1;

  //总的记录数
  private int totalResult = -1;

  //从第几条开始
  private int firstResult = 0;

  //排序类型
  @JsonProperty("orderType")
  private OrderType orderType = OrderType.ASC;

  //排序字段
  private String orderField = "";

  //展示几个页码
  private int linkCount = 7;


  /*----------------【functions】----------------*/

  /**
   * 获取每页的容量
   *
   * @return the pageSize
   */
  public int getPageSize() {
    return pageSize;
  }

  /**
   * 设置每页的容量(默认为20) 最小为1 最大为1000
   *
   * @param pageSize the pageSize to set
   */
  public void setPageSize(int pageSize) {
    // Clamps to the range 1..MAX_PAGE_SIZE, so 0 or -5 becomes 1 and 5000 becomes 1000. This keeps
    // the division in setTotalResult from ever being by zero.
    if (pageSize <= 0) {
      pageSize = 1;
    } else if (pageSize > MAX_PAGE_SIZE) {
      pageSize = MAX_PAGE_SIZE;
    }
    this.pageSize = pageSize;
  }

  /**
   * The short ps, np, of, ot and lc setters all forward to the full setters, so the same clamping
   * applies to them.
   */
  public void setPs(int pageSize) {
    setPageSize(pageSize);
  }

  /**
   * 获取总的页数
   *
   * @return the totalPage
   */
  public int getTotalPage() {
    return totalPage;
  }

  /**
   * 获取当前页 默认为第1页
   *
   * @return the nowPage
   */
  public int getNowPage() {
    return nowPage;
  }

  /**
   * 设置当前页,默认为第1页
   *
   * @param nowPage the nowPage to set
   */
  public void setNowPage(int nowPage) {
    // Values below 1 become 1. There is no upper bound here; setTotalResult pulls the page back to
    // the last page.
    if (nowPage < 1) nowPage = 1;
    this.nowPage = nowPage;
  }

  public void setNp(int nowPage) {
    setNowPage(nowPage);
  }

  /**
   * 获取总的记录数
   *
   * @return the totalResult
   */
  public int getTotalResult() {
    // -1 means no total has been set yet. Reading it then runs setTotalResult(0), which also
    // resets totalPage and firstResult.
    if (totalResult == -1) {
      setTotalResult(0);
    }
    return totalResult;
  }

  /**
   * 设置总的结果数, 并据此计算总页数、当前页和起始条数
   *
   * @param totalResult the totalResult to set
   */
  public void setTotalResult(int totalResult) {
    if (totalResult < 0) {
      totalResult = 0;
    }
    this.totalResult = totalResult;
    // This is ceiling division: 45 results at 20 per page gives 2 + 1 = 3 pages. With no results
    // totalPage is 0.
    this.totalPage = totalResult / this.pageSize + (totalResult % this.pageSize > 0 ? 1 : 0);
    // Pulls nowPage back to the last page. With no results it stays at 1, so firstResult never
    // goes negative.
    if (nowPage > totalPage) {
      nowPage = totalPage == 0 ? 1 : totalPage;
    }
    // firstResult is only computed here, so changing pageSize or nowPage later has no effect until
    // this runs again. Page 3 at 20 per page starts at 40.
    this.firstResult = (nowPage - 1) * this.pageSize;

  }

  /**
   * 获取排序字段
   *
   * @return 排序字段
   */
  public String getOrderField() {
    return orderField;
  }

  /**
   * 设置排序字段
   *
   * @param orderField 排序字段
   */
  public void setOrderField(String orderField) {
    this.orderField = orderField;
  }

  public void setOf(String orderField) {
    setOrderField(orderField);
  }

  /**
   * 获取排序类型
   *
   * @return 排序类型
   */
  public OrderType getOrderType() {
    return orderType;
  }

  /**
   * 设置排序类型
   *
   * @param orderType 排序类型
   */
  @JsonIgnore
  public void setOrderType(OrderType orderType) {
    this.orderType = orderType;
  }

  @JsonIgnore
  public void setOt(OrderType ot) {
    setOrderType(ot);
  }

  /**
   * 设置排序类型(该方法将把参数转换为OrderType的枚举值,0为升序,1为倒序)
   *
   * @param orderType 排序类型(0为升序,1为倒序)
   */
  public void setOrderType(int orderType) {
    // Matches by ordinal, so 0 is ASC and 1 is DESC. Any other number leaves the current value
    // unchanged.
    for (OrderType t : OrderType.values()) {
      if (orderType == t.ordinal()) {
        this.orderType = t;
      }
    }
  }

  public void setOt(int ot) {
    setOrderType(ot);
  }

  /**
   * 设置排序类型(该方法将把参数转换为OrderType的枚举值)
   *
   * @param orderType 排序类型(ASC或DESC)
   */
  @JsonIgnore
  public void setOrderType(String orderType) {
    // The match is case-sensitive, so "asc" or null leaves the current value unchanged.
    for (OrderType t : OrderType.values()) {
      if (t.name().equals(orderType)) {
        this.orderType = t;
      }
    }
  }

  @JsonIgnore
  public void setOt(String ot) {
    setOrderType(ot);
  }

  /**
   * 获取从第几条开始
   *
   * @return 从第几条开始
   */
  public int getFirstResult() {
    return firstResult;
  }

  /**
   * 获取展示几个页码
   *
   * @return 展示几个页码
   */
  public int getLinkCount() {
    return linkCount;
  }

  /**
   * 设置展示几个页码(默认为7)
   *
   * @param linkCount 展示几个页码
   */
  public void setLinkCount(int linkCount) {
    this.linkCount = linkCount;
  }

  public void setLc(int lc) {
    setLinkCount(lc);
  }
}
