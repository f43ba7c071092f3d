/*
 * Stand-in for the Baidu game SDK's exit-prompt listener, called when the player confirms.
 */
package com.baidu.gamesdk;

public interface OnGameExitListener {
	void onGameExit();
}
