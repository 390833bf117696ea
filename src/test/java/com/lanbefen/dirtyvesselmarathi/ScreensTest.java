/*
 * Robolectric tests drive each screen through its lifecycle and check which activity it starts
 * next, which extras it passes and, for the story screen, which page drawable is shown and what
 * state the narration player is in. The helpers click a view and read the intent that click
 * started. story() gives every sound a one-second duration before building MainScreen from the
 * intent a menu button sends, so narration ends just by advancing the main looper.
 */
package com.lanbefen.dirtyvesselmarathi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Returns the intent the click started, or null if none; reading it takes it off the shadow's
	 * queue, so each intent is read once.
	 */
	private static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	private static String next(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
	}

	@Test
	public void splashOpensMenuAfterFiveSeconds() throws Exception {
		SplashScreen s = Robolectric.setupActivity(SplashScreen.class);
		// Real-time sleeps bracket the five-second delay: nothing is started at 4500 ms, and the
		// menu has been started by 5500 ms.
		Thread.sleep(4500);
		assertNull(shadowOf(s).getNextStartedActivity());
		Thread.sleep(1000);
		assertEquals(".MenuScreen", next(s));
		assertTrue(s.isFinishing());
	}

	@Test
	public void fifthLaunchOpensForceRateAndCountStartsAgain() {
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Activity.MODE_PRIVATE);
		// With the counter seeded at 4, the first launch raises it to 5 without opening ForceRate,
		// and the second launch opens ForceRate and leaves the counter at 1.
		p.edit().putInt("counter", 4).commit();
		ActivityController<SplashScreen> c = Robolectric.buildActivity(SplashScreen.class).setup();
		assertNull(shadowOf(c.get()).getNextStartedActivity());
		c.pause().stop().destroy();
		assertEquals(5, p.getInt("counter", 0));
		c = Robolectric.buildActivity(SplashScreen.class).setup();
		assertEquals(".ForceRate", next(c.get()));
		c.pause().stop().destroy();
		assertEquals(1, p.getInt("counter", 0));
	}

	@Test
	public void forceRateButtons() {
		ForceRate f = Robolectric.setupActivity(ForceRate.class);
		assertEquals("market://details?id=com.lanbefen.dirtyvesselmarathi", click(f, R.id.postareview).getDataString());
		assertEquals("http://www.facebook.com/exampleapps", click(f, R.id.facebooklike).getStringExtra("openUrl"));
		f.findViewById(R.id.exit).performClick();
		assertEquals(".MenuScreen", next(f));
		assertTrue(f.isFinishing());
	}

	@Test
	public void webPageLoadsTheLinkForceRateSends() {
		Intent i = click(Robolectric.setupActivity(ForceRate.class), R.id.twitter);
		assertEquals(".WebPage", i.getComponent().getShortClassName());
		WebPage w = Robolectric.buildActivity(WebPage.class, i).setup().get();
		// WebPage sets a bare WebView as its whole content, so it is the only child of the content
		// frame.
		WebView v = (WebView) ((ViewGroup) w.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://www.twitter.com/exampleapps", shadowOf(v).getLastLoadedUrl());
	}

	@Test
	public void menuButtonsOpenMainScreenInTheirMode() {
		MenuScreen m = Robolectric.setupActivity(MenuScreen.class);
		assertEquals("readtome", click(m, R.id.readtome).getStringExtra("read"));
		assertEquals("listen", click(m, R.id.readtomyself).getStringExtra("read"));
		assertEquals("autoplay", click(m, R.id.autoplay).getStringExtra("read"));
	}

	@Test
	public void backOnMenuOpensCloseActivityButCoveringItDoesNot() {
		ActivityController<MenuScreen> c = Robolectric.buildActivity(MenuScreen.class).setup();
		// Covering and uncovering the menu must not start anything; only a back press followed by
		// pause starts CloseActivity.
		c.pause().resume();
		assertNull(shadowOf(c.get()).getNextStartedActivity());
		c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		c.pause();
		assertEquals(".CloseActivity", next(c.get()));
	}

	@Test
	public void closeActivityFinishesAfterItsDelay() throws Exception {
		CloseActivity a = Robolectric.setupActivity(CloseActivity.class);
		assertFalse(a.isFinishing());
		// 2500 ms leaves a margin over CloseActivity's 2000 ms Timer, which runs on its own
		// thread, so the test really sleeps.
		Thread.sleep(2500);
		assertTrue(a.isFinishing());
	}

	// The story that a menu button opens, each narration 1 s long
	private static ActivityController<MainScreen> story(int button) {
		// Every source reports a 1000 ms duration, so a narration completes after one second of
		// looper time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		Intent i = click(Robolectric.setupActivity(MenuScreen.class), button);
		return Robolectric.buildActivity(MainScreen.class, i).setup();
	}

	private static int page(MainScreen s) {
		return shadowOf(((ImageView) s.findViewById(R.id.page)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void readToMyselfTurnsPagesWithinTheStoryAndPlaysNothing() {
		MainScreen s = story(R.id.readtomyself).get();
		// Previous on the first page asks for index -1, which showPage ignores; likewise the
		// second extra next stays on page3, the last page.
		click(s, R.id.previous);
		assertEquals(R.drawable.page1, page(s));
		click(s, R.id.next);
		assertEquals(R.drawable.page2, page(s));
		click(s, R.id.next);
		click(s, R.id.next);
		assertEquals(R.drawable.page3, page(s));
		assertNull(s.player);
	}

	@Test
	public void readToMePlaysEachPageUntilItTurnsOrCloses() {
		ActivityController<MainScreen> c = story(R.id.readtome);
		MediaPlayer first = c.get().player;
		assertTrue(first.isPlaying());
		click(c.get(), R.id.next);
		// Turning the page releases the old player, putting it in END, before the new one starts.
		assertEquals(State.END, shadowOf(first).getState());
		MediaPlayer second = c.get().player;
		assertTrue(second.isPlaying());
		c.pause().stop().destroy();
		assertEquals(State.END, shadowOf(second).getState());
	}

	@Test
	public void autoplayTurnsThePageWhenItsNarrationCompletes() {
		MainScreen s = story(R.id.autoplay).get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(R.drawable.page2, page(s));
		assertTrue(s.player.isPlaying());
		// At 2 s page2's narration ends and page3 shows; at 3 s page3's ends, but showPage(3) is
		// out of range, so page3 stays.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(R.drawable.page3, page(s));
	}
}
