/*
 * Drives AppActivity under Robolectric: each test launches it with setup(), calls the static KF
 * methods, SDKController or sdkObj as the game script would, then idles the main looper so queued
 * work runs. Results are read back from the log lines under the KFSDK and
 * Cocos2dxJavascriptJavaBridge tags and from the static fields of BDGameSDK, JPushInterface,
 * SDKKitStatisticSDK and the other library classes. Those fields outlive a test, so the After
 * method puts the login, billing and push values back. Tests on the shared statistics singleton
 * read only entries added after a count taken at the start.
 */
package com.allavia.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import cn.jpush.android.api.JPushInterface;

import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.dataeye.DCAgent;
import com.sdkkit.gameplatform.statistic.SDKKitStatisticSDK;
import com.sdkkit.gameplatform.statistic.util.C;
import com.velvevo.sdk.standard.core.SDKKitCore;
import com.xsj.crasheye.Crasheye;
import com.yunva.im.sdk.lib.YvLoginInit;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Launches AppActivity as the host does and calls it as the game script does. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private ActivityController<AppActivity> controller;
	private final SDKKitStatisticSDK statistics = SDKKitStatisticSDK.getInstance();

	@Before
	public void launch() {
		// The inited flag is set to 0 before launch, so the 1 that startUpInitsTheSdk reads can
		// only come from this launch's init answer.
		AppActivity.KFSetSDKInited(0);
		// setup() runs create, start, post-create and resume and makes the activity visible, so
		// the SDK init has been issued before any test body runs.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	@After
	public void resetStandIns() throws Exception {
		// These BDGameSDK and JPushInterface fields are static and carry over to the next test, so
		// each goes back to its starting value; -31 is the billing code that answers unpaid.
		BDGameSDK.loginResult = 0;
		BDGameSDK.accountUid = "10001";
		BDGameSDK.accountToken = "bd-token-10001";
		setBillingResult(-31);
		JPushInterface.serviceReachable = true;
	}

	/** Billing is set to paid only here, in test code. */
	private static void setBillingResult(int code) throws Exception {
		// payResult is private in BDGameSDK, so reflection writes it; 0 makes the next pay answer
		// paid, -31 unpaid.
		Field payResult = BDGameSDK.class.getDeclaredField("payResult");
		payResult.setAccessible(true);
		payResult.setInt(null, code);
	}

	private static void idle() {
		// Runs the tasks already queued on the main looper; calls such as evalJavaScript only take
		// effect once this has run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> log(String tag) {
		// Keeps the messages in the order they were logged during this test.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> scripts() {
		// Each script the activity evaluates is logged under this tag, so the list is the scripts
		// in the order they ran.
		return log("Cocos2dxJavascriptJavaBridge");
	}

	/** Runs a call as the JS bridge does, on a thread without a Looper. */
	private static void onGlThread(Runnable call) throws Throwable {
		// A one-slot array lets the lambda hand its failure out, since a lambda may only capture
		// effectively final locals.
		Throwable[] failure = new Throwable[1];
		Thread glThread = new Thread(() -> {
			try {
				call.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		glThread.start();
		// join waits for the call to end; the failure is rethrown here so it fails the test
		// instead of ending only the other thread.
		glThread.join();
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	@Test
	public void startUpInitsTheSdk() {
		assertEquals(1, AppActivity.KFGetSDKInited());
		// The init answer is logged with status 1 during launch.
		assertTrue(log("KFSDK").contains("initCallBack retStatus=1; retMessage=sdk初始化成功"));
		assertEquals("bdgame", AppActivity.KFGetCurrentCp());
	}

	@Test
	public void loginAnswersTheScriptWithTheUser() {
		AppActivity.KFLogin();
		idle();
		// The script gets the account 10001 and the channel bdgame; a successful login also shows
		// the float window.
		assertEquals(Collections.singletonList("SDK_KF.onLoginCallBack(0,0,'Baidu','10001','bdgame')"), scripts());
		assertTrue(BDGameSDK.floatViewShown);
	}

	@Test
	public void loginCancelledOrRefusedAnswersFailure() {
		// -20 is the cancelled answer of BDGameSDK.login; the second login signs in but with an
		// empty token, and both reach the script as the same failure call, told apart only by
		// their KFSDK messages.
		BDGameSDK.loginResult = -20;
		AppActivity.KFLogin();
		idle();
		BDGameSDK.loginResult = 0;
		BDGameSDK.accountToken = "";
		AppActivity.KFLogin();
		idle();
		assertEquals(List.of("SDK_KF.onLoginCallBack(-1,0)", "SDK_KF.onLoginCallBack(-1,0)"), scripts());
		// subList(1, 3) skips the first KFSDK line, which is the init answer from launch.
		assertEquals(List.of("loginCallBack retStatus=-1; retMessage=登陆取消",
				"loginCallBack retStatus=-1; retMessage=登陆验证失败"), log("KFSDK").subList(1, 3));
	}

	@Test
	public void accountSwitchAndSessionReloginAnswerAsLogin() {
		AppActivity.KFLogin();
		idle();
		// The uid holds a backslash and a single quote, and the expected script shows each escaped
		// with a backslash inside the quoted argument.
		BDGameSDK.changeAccount("a\\b'c", "other-token");
		idle();
		// expireSession logs out and fires the session-invalid listener; the third expected call
		// shows account 10001 signed in again.
		BDGameSDK.expireSession();
		idle();
		assertEquals(List.of("SDK_KF.onLoginCallBack(0,0,'Baidu','10001','bdgame')",
				"SDK_KF.onLoginCallBack(0,0,'Baidu','a\\\\b\\'c','bdgame')",
				"SDK_KF.onLoginCallBack(0,0,'Baidu','10001','bdgame')"), scripts());
	}

	@Test
	public void logoutAnswersTheScript() {
		AppActivity.KFLogout();
		idle();
		assertEquals(Collections.singletonList("SDK_KF.onLogoutCallBack()"), scripts());
		// Logout clears the uid that BDGameSDK holds.
		assertEquals(null, BDGameSDK.getLoginUid());
	}

	@Test
	public void payPostsTheOrderAndAnswersUnpaid() throws Exception {
		// As the checks read it, the arguments are amount, count, app order id, product id, then
		// names and extra; the amount 6 reaches billing as 600 cents, and the count 2 is not
		// multiplied in.
		AppActivity.KFPay(6, 2, "app-order-1", 7, "gems", "60 gems", "ext");
		idle();
		JSONObject order = statistics.orders.get("app-order-1");
		assertEquals("7", order.getString("productid"));
		assertEquals("2", order.getString("product_num"));
		assertEquals(6, order.getInt("amount"));
		// The order number in the posted statistics order is the serial sent to billing, which
		// ties the two records together.
		assertEquals(order.getString("order_number"), BDGameSDK.lastOrder.cooperatorOrderSerial);
		assertEquals(600, BDGameSDK.lastOrder.totalPriceCent);
		// With billing at -31 the payment fails and the script is never called; only the KFSDK log
		// shows it.
		assertTrue(log("KFSDK").contains("payCallBack retStatus=-1; retMessage=支付失败"));
		assertTrue(scripts().isEmpty());
	}

	@Test
	public void paidPaymentAnswersTheScript() throws Exception {
		setBillingResult(0);
		AppActivity.KFPay(6, 1, "app-order-2", 1, "gems", "60 gems", "ext");
		idle();
		assertEquals(Collections.singletonList("SDK_KF.onPaySuccessCallBack()"), scripts());
	}

	@Test
	public void payOfNothingIsRefusedBeforeAnOrder() {
		// An amount of 0 is refused before any order is posted to the statistics SDK.
		AppActivity.KFPay(0, 1, "app-order-3", 1, "gems", "none", "ext");
		idle();
		assertFalse(statistics.orders.containsKey("app-order-3"));
		assertTrue(log("KFSDK").contains("payCallBack retStatus=-1; retMessage=支付金额不能小于0"));
	}

	@Test
	public void orderStatusAnswersPaidUnpaidAndUnknown() throws Exception {
		// The same order is queried before and after notifyPaid, then an id that was never posted;
		// only the last three KFSDK lines are compared because the pay call logs its own line
		// first.
		AppActivity.KFPay(6, 1, "app-order-4", 1, "gems", "60 gems", "ext");
		idle();
		AppActivity.sdkObj.Pay.getOrderInfo("app-order-4");
		idle();
		statistics.notifyPaid("app-order-4");
		AppActivity.sdkObj.Pay.getOrderInfo("app-order-4");
		idle();
		AppActivity.sdkObj.Pay.getOrderInfo("no-such-order");
		idle();
		List<String> answers = log("KFSDK");
		assertEquals(List.of("payCallBack getOrderResultCallBack=-1; retMessage=unpaid",
				"payCallBack getOrderResultCallBack=1; retMessage=paid",
				"payCallBack getOrderResultCallBack=-1; retMessage=order not found: no-such-order"),
				answers.subList(answers.size() - 3, answers.size()));
	}

	@Test
	public void userCenterReachesTheAdapter() throws Exception {
		AppActivity.KFUserCenter();
		// resFlag is private, so reflection reads it; the check is that the adapter holds 7 after
		// the user-center call.
		Field resFlag = SDKKitCore.class.getDeclaredField("resFlag");
		resFlag.setAccessible(true);
		assertEquals(7, resFlag.getInt(SDKKitCore.getInstance()));
	}

	@Test
	public void exitEndsTheProcessOnlyOnStatusOne() {
		// Clearing the record means the checks below see only kills made in this test.
		ShadowProcess.clearKilledProcesses();
		// A status other than 1 leaves the process alive; KFExitGame then goes through BDGameSDK's
		// exit prompt, which answers status 1, and only then is the process killed.
		new PlatformSDKCallBack().exitGameCallBack(0, "cancelled");
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		AppActivity.KFExitGame();
		assertTrue(log("KFSDK").contains("exitGameCallBack retStatus=1; retMessage=确定"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void dataReportsReachTheStatistics() {
		// Reports from earlier tests stay in the singleton, so only the four added here are read.
		int before = statistics.reports.size();
		AppActivity.KFCreateRole("r1", "hero", "s1", "server one");
		AppActivity.KFEnterGame("r1", "hero", 3, "s1", "server one", 100, 200);
		AppActivity.KFRoleUpdate("4", 100, 300);
		AppActivity.KFPayRecord(6, "SK9", "60 gems");
		List<Map<String, Object>> reports = statistics.reports.subList(before, before + 4);
		// Each call gives one DataTypes value, 1 to 4 in call order; role level stays an int from
		// KFEnterGame but is the string "4" from KFRoleUpdate.
		assertEquals(List.of(1, 2, 3, 4), List.of(reports.get(0).get("dataType"), reports.get(1).get("dataType"),
				reports.get(2).get("dataType"), reports.get(3).get("dataType")));
		assertEquals("hero", reports.get(0).get("role_name"));
		assertEquals(3, reports.get(1).get("role_level"));
		assertEquals("4", reports.get(2).get("role_level"));
		assertEquals("SK9", reports.get(3).get("ordernumber"));
	}

	@Test
	public void lifecycleReachesTheAdapterAndTheStatistics() {
		int pauses = ActivityAnalytics.pauses;
		int resumes = ActivityAnalytics.resumes;
		ActivityManager manager = (ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
				controller.get().getPackageName(), Process.myPid(), null);
		// The process is listed as cached, so on stop the app counts as in the background:
		// backTime is set and C.isActive turns false.
		background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(manager).setProcesses(List.of(background));
		// Zeroing both times makes the greater-than-zero checks prove they were set during this
		// test.
		statistics.backTime = 0;
		statistics.frontTime = 0;
		controller.pause().stop();
		assertTrue(statistics.backTime > 0);
		assertFalse(C.isActive);
		// Coming back sets frontTime and isActive again, and the Baidu analytics count exactly one
		// more pause and one more resume.
		controller.restart().start().resume();
		assertTrue(statistics.frontTime > 0);
		assertTrue(C.isActive);
		assertEquals(pauses + 1, ActivityAnalytics.pauses);
		assertEquals(resumes + 1, ActivityAnalytics.resumes);
		// The float window is shown by hand so the check can see destroy close it.
		BDGameSDK.showFloatView(controller.get());
		controller.pause().stop().destroy();
		assertFalse(BDGameSDK.floatViewShown);
	}

	@Test
	public void evalJavaScriptRunsOnTheGlThread() {
		// evalJavaScript only queues the script; nothing is logged until the main looper is idled.
		AppActivity.evalJavaScript("game.start()");
		assertTrue(scripts().isEmpty());
		idle();
		assertEquals(Collections.singletonList("game.start()"), scripts());
	}

	@Test
	public void pushAliasAndTagsAreSentAndRetriedOnTimeout() throws Throwable {
		AppActivity.setAlias("alias-1");
		assertEquals("alias-1", JPushInterface.alias);
		// With the service gone, the user id set from a Looper-less thread, the tag and the update
		// all time out with 6002; once the service is back and 60 seconds of looper time pass, the
		// alias is the latest user id and the tag vip has been kept.
		JPushInterface.serviceReachable = false;
		onGlThread(() -> SDKController.SetJPushUserID("user-1"));
		SDKController.SetJPushTag("vip");
		SDKController.SetJPushUpdateUserData();
		JPushInterface.serviceReachable = true;
		SDKController.SetJPushUserID("user-2");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("user-2", JPushInterface.alias);
		assertTrue(JPushInterface.tags.contains("vip"));
	}

	@Test
	public void pushTimeoutWithoutNetworkIsNotRetried() throws Throwable {
		ConnectivityManager manager = (ConnectivityManager) controller.get()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the connectivity check fails, so the timed-out user id is not
		// sent again and the alias stays the one set before.
		shadowOf(manager).setActiveNetworkInfo(null);
		AppActivity.setAlias("alias-2");
		JPushInterface.serviceReachable = false;
		onGlThread(() -> SDKController.SetJPushUserID("user-3"));
		SDKController.SetJPushUpdateUserData();
		JPushInterface.serviceReachable = true;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("alias-2", JPushInterface.alias);
	}

	@Test
	public void showShareOpensTheChooserForTheImage() {
		AppActivity.showShare("/sdcard/shot.png");
		Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The image path becomes a file URI in EXTRA_STREAM of the send intent wrapped by the
		// chooser.
		assertEquals(Uri.parse("file:///sdcard/shot.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void analyticsCrashReportingAndVoiceAreSetUp() {
		// The ids checked are the literal values the app hands to each library; only the channel
		// comes from the dataeyeInit argument.
		AppActivity.dataeyeInit("channel-1");
		assertEquals("YOUR_DATAEYE_APP_ID", DCAgent.appId);
		assertEquals("channel-1", DCAgent.channel);
		assertTrue(DCAgent.inSession);
		assertEquals("YOUR_CRASHEYE_APP_KEY", Crasheye.appKey);
		assertEquals("YOUR_YUNVA_APP_ID", YvLoginInit.appId);
	}
}
