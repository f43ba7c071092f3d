/*
 * Holds the shared log tag that SDKController uses for debug messages.
 */
package com.allavia.snake;

public class Const {
    public static String LOG_DEBUGTAG = "cocos2d-x debug info";
}
