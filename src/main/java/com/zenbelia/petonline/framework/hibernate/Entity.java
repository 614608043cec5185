package com.zenbelia.petonline.framework.hibernate;

/**
 * 实体类基类
 */
public class Entity {
}
