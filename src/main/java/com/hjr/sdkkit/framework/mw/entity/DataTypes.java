/*
 * The kinds of data report that Collections.onDatas takes.
 */
package com.hjr.sdkkit.framework.mw.entity;

public class DataTypes {
	public static final int DATA_CREATE_ROLE = 1;
	public static final int DATA_ENTER_GAME = 2;
	public static final int DATA_ROLE_UPGRADE = 3;
	public static final int DATA_PAY = 4;
}
