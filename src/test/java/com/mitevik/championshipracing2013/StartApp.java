package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import calsalio.core.ApplicationData;
import calsalio.core.CustomFont;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UILockedTouchButton;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.gui.Career;
import calsalio.gui.TouchGarageScreen;

import com.android.vending.billing.GooglePlayBillingService;
import com.solsalor.wrapper3.WIntentService;
import com.vungle.sdk.VunglePub;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.microedition.khronos.opengles.GL11;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.Function;

/**
 * The start command: starts the app from its launcher as a phone does, against the store server stand-in at the
 * shipped config's address, gives the game its GL surface (GLStub, 800x480 landscape) and frames, and plays a script
 * of user input on it.
 * Run: mvn -B -q test -Dtest=StartApp -Dscript=FILE (the app's own log goes to target/startapp-app.log).
 * Script, one command a line ('#' starts a comment):
 *   link N|TEXT|URL   tap a link of the store page: its number, its text, or an action:// URL (a form's)
 *   tap X Y [F]       touch down at X,Y, hold F frames (5), release, 5 frames
 *   press ID [F]      tap the middle of the current screen's button ID
 *   key CODE [F]      Android key CODE (19 up, 20 down, 21 left, 22 right, 23 centre) down, F frames (5), up, 5 frames
 *   back              the Back key
 *   frames N          N frames of 16 ms
 *   until SCREEN [N]  frames until the screen is SCREEN: a game screen's class, 'race', 'none', 'page' (the store
 *                     page); fails after N frames (20000)
 *   drive [N]         a user who steers along the road with the arrow keys while the race screen lasts (N frames)
 *   restart           close the app, start it again on the same files
 * Prints each activity, the store page's links, toasts, each game screen with its buttons (id, caption, rectangle,
 * picture, lock), and at the end of each app run what it changed: money, championship points, last race position,
 * upgrades, achievements, options, files.
 */
public class StartApp
{
	/** The shipped config's SERVER_URL is at this port of 127.0.0.1. */
	static final int SERVER_PORT = 18083;

	@Test
	public void start() throws Exception
	{
		System.out.print(play(new String(Files.readAllBytes(Paths.get(System.getProperty("script")))), false));
	}

	/**
	 * Plays a script, one app run per part between restart lines, on one set of app files; returns the transcript.
	 * Google Play answers purchases unpaid; only a test's own call passes googlePlayPays.
	 */
	public static String play(String script, boolean googlePlayPays) throws Exception
	{
		Paid.googlePlay = googlePlayPays;
		Path data = Files.createTempDirectory("appdata");
		Path log = Files.createTempFile("startapp", ".txt");
		System.setProperty("startapp.data", data.toString());
		System.setProperty("startapp.log", log.toString());
		PrintStream out = System.out, err = System.err;
		PrintStream app = new PrintStream(new FileOutputStream("target/startapp-app.log"), true);
		System.setOut(app);
		System.setErr(app);
		// one server for all runs, as on the net; -Dtrial=SECONDS sets the length of the free trial that it gives
		StoreServer server = new StoreServer(SERVER_PORT, Integer.getInteger("trial", 3600).intValue());
		server.start();
		System.setProperty("startapp.server", server.getUrl());
		try
		{
			String[] runs = script.split("(?m)^\\s*restart\\s*$");
			for (int i = 0; i < runs.length; i++)
			{
				System.setProperty("startapp.script", runs[i]);
				Files.write(log, ("== app run " + (i + 1) + "\n").getBytes(), StandardOpenOption.APPEND);
				Result r = new JUnitCore().run(Run.class);
				if (!r.wasSuccessful())
					throw new AssertionError(new String(Files.readAllBytes(log)) + "run " + (i + 1) + " failed: " + r.getFailures().get(0).getTrace());
			}
			return new String(Files.readAllBytes(log));
		}
		finally
		{
			server.stop();
			Paid.googlePlay = false;
			System.clearProperty("startapp.server");
			System.setOut(out);
			System.setErr(err);
			app.close();
		}
	}

	/** Whether Google Play pays in the runs of play: set only by its caller, and shared with Run's sandbox (Fresh). */
	public static class Paid
	{
		public static boolean googlePlay;
	}

	/**
	 * The phone's process: each test method run with it gets a Robolectric sandbox (class loader, so the app's
	 * statics) of its own. The game's code is instrumented so that its clock is the host's (SystemClock, 16 ms a
	 * frame) and that AppActivity's System.exit ends the process, not this JVM (see Exit).
	 */
	public static class Fresh extends RobolectricTestRunner
	{
		private static int runs;

		public Fresh(Class<?> c) throws Exception
		{
			super(c);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method)
		{
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).addInstrumentedPackage("calsalio")
					.addInstrumentedClass(AppActivity.class.getName()).addInterceptedMethod(new MethodRef(System.class, "exit"))
					.addInstrumentedPackage("startapp.run" + (++runs)) // a package of its own: a sandbox of its own
					.doNotAcquireClass(Paid.class.getName()).build();
		}

		@Override
		protected Collection<Interceptor> findInterceptors()
		{
			List<Interceptor> l = new ArrayList<Interceptor>(super.findInterceptors());
			l.add(new Exit());
			return l;
		}
	}

	/**
	 * The app's System.exit (AppActivity.onDestroy after quit): the process ends there. It is recorded, the run
	 * reports it and ends, and the JVM that hosts the runs goes on.
	 */
	public static class Exit extends Interceptor
	{
		public Exit()
		{
			super(new MethodRef(System.class, "exit"));
		}

		public Function<Object, Object> handle(MethodSignature m)
		{
			return (c, self, args) -> {
				exit((Integer) args[0]);
				return null;
			};
		}

		public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException
		{
			return MethodHandles.lookup().findStatic(Exit.class, "exit", type);
		}

		public static void exit(int status)
		{
			System.setProperty("startapp.exit", "" + status);
		}
	}

	/** One app run of the start command, on the files the previous run left. */
	@RunWith(Fresh.class)
	@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
	public static class Run
	{
		@Test
		public void run() throws Exception
		{
			Path data = Paths.get(System.getProperty("startapp.data"));
			Path dir = Paths.get(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
			TreeMap<String, Integer> before = copy(data, dir);
			Phone phone = new Phone();
			phone.googlePlay.setPaid(Paid.googlePlay);
			try
			{
				phone.launch();
				phone.play(System.getProperty("startapp.script"));
				phone.close();
				phone.report(before, list(dir));
			}
			finally
			{
				Files.write(Paths.get(System.getProperty("startapp.log")), phone.transcript.toString().getBytes(), StandardOpenOption.APPEND);
				if (Files.isDirectory(dir))
					copy(dir, clear(data));
			}
		}
	}

	/**
	 * The phone around the app: starts and stacks activities, gives the game a GL surface and frames, passes on the
	 * user's input, and tells what is on the screen. Tests run with Fresh use it directly.
	 */
	public static class Phone implements VunglePub.EventListener
	{
		public final StringBuilder transcript = new StringBuilder();
		final GL11 gl = GLStub.create();
		final List<ActivityController<? extends Activity>> started = new ArrayList<ActivityController<? extends Activity>>();
		/** The phone's Google Play (the stand-in): it answers unpaid unless a test calls setPaid(true). */
		public final GooglePlayBillingService googlePlay = new GooglePlayBillingService(RuntimeEnvironment.getApplication());
		public Activity activity;
		public OpenGLRenderer renderer;
		StoreServer server;
		VunglePub.EventListener ads;
		boolean adShown;
		UIScreen shown;
		String shownAs = "", page = "";
		final List<String> links = new ArrayList<String>();
		ShadowSmsManager.TextSmsParams sms;
		final Map<String, Intent> services = new HashMap<String, Intent>();
		final Map<String, Long> due = new HashMap<String, Long>();
		public boolean ended;
		public int frame, position, toasts;

		public Phone()
		{
			System.clearProperty("startapp.exit");
			shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
					new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending"),
					new ComponentName("com.android.vending", "MarketBillingService"), googlePlay);
		}

		/** The user taps the app's icon: the launcher activity from the manifest; waits for the store page. */
		public Phone launch() throws Exception
		{
			if (System.getProperty("startapp.server") == null)
			{
				server = new StoreServer(SERVER_PORT, 3600); // a test's own process: its own store server
				server.start();
			}
			start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
			for (int i = 0; i < 1000 && !ended && renderer == null && page.isEmpty(); i++)
				frames(1);
			return this;
		}

		/** Plays script lines; stops early when the app has ended. */
		public Phone play(String script) throws Exception
		{
			for (String line : script.split("\n"))
			{
				String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
				if (w[0].isEmpty())
					continue;
				print("> " + line.trim());
				if (ended || !step(w, line.replaceAll("#.*", "").trim()))
					break;
				if (shown != null && !screen(shown).equals(shownAs))
					screen(); // the same screen with other buttons
			}
			return this;
		}

		/** One script command; false when the app has ended. */
		boolean step(String[] w, String line) throws Exception
		{
			int n = w.length > 2 && w[2].matches("\\d+") ? Integer.parseInt(w[2]) : 5;
			switch (w[0])
			{
			case "link":
				return link(line.substring(4).trim());
			case "tap":
				return touch(Integer.parseInt(w[1]), Integer.parseInt(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 5);
			case "press":
				UIButton b = button(Integer.parseInt(w[1]));
				assertTrue("no button " + w[1] + " on " + screenName(), b != null);
				return touch((get(b, "left") + get(b, "right")) / 2, (get(b, "top") + get(b, "bottom")) / 2, n);
			case "key":
				int code = Integer.parseInt(w[1]);
				renderer.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
				if (!frames(n))
					return false;
				renderer.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
				return frames(5);
			case "back":
				activity.onBackPressed();
				return frames(5);
			case "frames":
				return frames(Integer.parseInt(w[1]));
			case "wait":
				for (long end = System.currentTimeMillis() + 1000L * Integer.parseInt(w[1]); System.currentTimeMillis() < end;)
					if (!frames(1))
						return false;
				return true;
			case "until":
				for (int i = 0, max = w.length > 2 ? n : 20000; !screenName().equals(w[1]); i++)
				{
					assertTrue("no " + w[1] + " after " + max + " frames, at " + screenName(), i < max);
					if (!frames(1))
						return false;
				}
				return true;
			case "drive":
				return drive(w.length > 1 ? Integer.parseInt(w[1]) : 60000);
			default:
				throw new AssertionError("unknown command " + w[0]);
			}
		}

		/** A tap on a link of the store page: the page's web view client gets its URL, as from the WebView. */
		boolean link(String which) throws Exception
		{
			String url = which.contains("://") ? which : null;
			for (int i = 0; url == null && i < links.size(); i++)
				if (which.equals("" + (i + 1)) || links.get(i).startsWith(which + " "))
					url = links.get(i).substring(links.get(i).lastIndexOf(' ') + 1);
			assertTrue("no link " + which + " on the page", url != null);
			WebView view = webView(activity.getWindow().getDecorView());
			shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
			String was = page;
			for (int i = 0; i < 300 && page.equals(was) && renderer == null && !ended; i++)
				frames(1); // until the page changes or the game starts
			return !ended;
		}

		void start(Intent intent) throws Exception
		{
			if (!started.isEmpty())
				top().pause().stop(); // the new activity covers the old
			ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
			started.add(c);
			activity = c.create().get();
			if (activity.isFinishing()) // refused by the wrapper's gate: it finished in onCreate, and goes at once
			{
				print("activity " + activity.getClass().getName() + " refused (finished at once)");
				started.remove(c);
				c.destroy();
				if (started.isEmpty())
					return;
				activity = top().get();
				if (!activity.isFinishing())
					top().restart().resume(); // the one under it comes back
				return;
			}
			c.start().postCreate(null).resume().visible();
			print("activity " + activity.getClass().getName());
			if (activity instanceof AppActivity)
			{
				renderer = (OpenGLRenderer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
				renderer.onSurfaceCreated(gl, null);
				renderer.onSurfaceChanged(gl, 800, 480);
			}
		}

		ActivityController<? extends Activity> top()
		{
			return started.get(started.size() - 1);
		}

		boolean touch(int x, int y, int n) throws Exception
		{
			long t = SystemClock.uptimeMillis();
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			if (!frames(n))
				return false;
			activity.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
			return frames(5);
		}

		/**
		 * A user who keeps the car on the road: holds the left or right arrow key while the car drifts towards an edge
		 * (from where it is across the road and where it is heading), while the race screen lasts, at most max frames.
		 */
		boolean drive(int max) throws Exception
		{
			int held = 0;
			float was = 0.5f;
			for (int i = 0; i < max && screenName().equals("race"); i++)
			{
				float across = Engine.getLocalPlayer() == null ? 0.5f : Engine.getLocalPlayer().leftRightFactor;
				float drift = across - 0.5f + 20 * (across - was);
				was = across;
				int key = drift > 0.05f ? 21 : drift < -0.05f ? 22 : 0;
				if (key != held && held != 0)
					renderer.onKeyUp(held, new KeyEvent(KeyEvent.ACTION_UP, held));
				if (key != held && key != 0)
					renderer.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
				held = key;
				if (!frames(1))
					return false;
			}
			if (held != 0)
				renderer.onKeyUp(held, new KeyEvent(KeyEvent.ACTION_UP, held));
			return frames(1);
		}

		/**
		 * n frames of 16 ms: the game's GL frame when the game is in front, else the main looper and 16 ms of real time
		 * (the store server answers on its own threads); then what the phone does between frames. False when the app has
		 * ended.
		 */
		public boolean frames(int n) throws Exception
		{
			for (int i = 0; i < n; i++)
			{
				if (ended)
					return false;
				if (renderer != null)
					renderer.onDrawFrame(gl);
				ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
				if (renderer == null)
					Thread.sleep(16);
				frame++;
				between();
			}
			return !ended;
		}

		/** Between frames: the ad screen, activities started and finished, and what the screen shows. */
		void between() throws Exception
		{
			if (ads == null)
				watchAds();
			if (adShown)
			{
				// The ad SDK plays in an activity of its own over the app: the app is paused and, when it ends, resumed.
				adShown = false;
				print("ad shown");
				top().pause().resume();
			}
			ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
			if (sms != null && sms != this.sms)
			{
				this.sms = sms;
				print("sms to " + sms.getDestinationAddress() + ": '" + sms.getText() + "'");
			}
			if (ShadowToast.shownToastCount() > toasts)
			{
				toasts = ShadowToast.shownToastCount();
				print("toast '" + ShadowToast.getTextOfLatestToast() + "'");
			}
			services();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null)
				start(next);
			if (top().get().isFinishing())
				finished();
			if (ended)
				return;
			if (renderer != null && UIScreen.GetCurrentScreen() != shown)
				screen();
			if (renderer == null)
				page();
		}

		/**
		 * The app's intent services (the free trial's countdown): under Robolectric a service's own one-second waits
		 * pass at once, so the phone runs it when its wait (the intent's delay) is over in real time, unless the app
		 * stops it before.
		 */
		void services() throws Exception
		{
			Intent intent;
			while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
			{
				String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
				if (name != null && name.startsWith("com.solsalor"))
				{
					print("service " + name + " started");
					services.put(name, intent);
					due.put(name, System.currentTimeMillis() + 1000L * intent.getIntExtra(WIntentService.EXTRA_DELAY, 0));
				}
			}
			while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null)
			{
				if (intent.getComponent() != null && services.remove(intent.getComponent().getClassName()) != null)
					print("service " + intent.getComponent().getClassName() + " stopped");
			}
			for (String name : new ArrayList<String>(services.keySet()))
			{
				if (System.currentTimeMillis() >= due.get(name))
				{
					print("service " + name + " runs: its time is up");
					Robolectric.buildIntentService(Class.forName(name).asSubclass(IntentService.class), services.remove(name)).create().startCommand(0, 1);
					for (int i = 0; i < 50 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null && !top().get().isFinishing(); i++)
						Thread.sleep(10); // its thread's work
				}
			}
		}

		/** The front activity has finished: it goes, and the one under it comes back; System.exit ends all. */
		void finished() throws Exception
		{
			ActivityController<? extends Activity> c = started.remove(started.size() - 1);
			print("activity " + c.get().getClass().getName() + " finished");
			c.pause().stop().destroy();
			if (c.get() instanceof AppActivity)
				renderer = null;
			if (System.getProperty("startapp.exit") != null)
			{
				print("app exit: System.exit(" + System.getProperty("startapp.exit") + "), the process ends");
				end();
				return;
			}
			while (!started.isEmpty() && top().get().isFinishing()) // those under it that finished meanwhile
			{
				ActivityController<? extends Activity> gone = started.remove(started.size() - 1);
				print("activity " + gone.get().getClass().getName() + " finished");
				gone.destroy();
			}
			if (started.isEmpty())
			{
				end();
				return;
			}
			activity = top().get();
			top().restart().resume();
			print("activity " + activity.getClass().getName() + " back");
		}

		/** The app closes (the user leaves it and the system ends it): its activities are stopped and destroyed. */
		public void close() throws Exception
		{
			if (ended)
				return;
			while (!started.isEmpty())
			{
				ActivityController<? extends Activity> c = started.remove(started.size() - 1);
				print("activity " + c.get().getClass().getName() + " closed");
				if (c.get() == activity)
					c.pause().stop(); // the front one; those under it are stopped already
				c.destroy();
				if (System.getProperty("startapp.exit") != null)
				{
					print("app exit: System.exit(" + System.getProperty("startapp.exit") + "), the process ends");
					break;
				}
			}
			for (int i = 0; i < 30 && System.getProperty("startapp.exit") == null; i++)
			{
				ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // the process lives on a little: its last work
				Thread.sleep(16);
			}
			end();
		}

		void end()
		{
			ended = true;
			if (server != null)
				server.stop();
			server = null;
		}

		/** The Vungle stand-in plays its ads without an activity; the phone's part is the ad's screen (see between). */
		void watchAds() throws Exception
		{
			Field f = VunglePub.class.getDeclaredField("listener");
			f.setAccessible(true);
			if (f.get(null) != null && f.get(null) != this)
			{
				ads = (VunglePub.EventListener) f.get(null);
				VunglePub.setEventListener(this);
			}
		}

		public void onVungleAdStart()
		{
			ads.onVungleAdStart();
		}

		public void onVungleView(double watched, double total)
		{
			ads.onVungleView(watched, total);
		}

		public void onVungleAdEnd()
		{
			ads.onVungleAdEnd();
			adShown = true;
		}

		/** The store page: its title and links, printed when they change. */
		void page() throws Exception
		{
			List<WebView> views = new ArrayList<WebView>();
			webViews(activity.getWindow().getDecorView(), views);
			String html = "";
			for (WebView view : views)
				html += shadowOf(view).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(view).getLastLoadDataWithBaseURL().data;
			if (html.equals(page))
				return;
			page = html;
			links.clear();
			Matcher m = Pattern.compile("<a href=\"([^\"]*)\"[^>]*>(.*?)</a>|location.href=&quot;([^&]*)&quot;").matcher(html);
			while (m.find())
				links.add((m.group(1) != null ? m.group(2).replaceAll("<[^>]*>", "") + " " + m.group(1) : "form " + m.group(3)));
			StringBuilder l = new StringBuilder("page '" + html.replaceAll("(?s).*?<h[12]>(.*?)</h[12]>.*|(?s).*", "$1") + "'");
			Matcher text = Pattern.compile("<p>([^<]*)</p>").matcher(html);
			while (text.find())
				l.append("\n  text '" + text.group(1) + "'");
			for (int i = 0; i < links.size(); i++)
				l.append("\n  link " + (i + 1) + " " + links.get(i));
			print(l.toString());
		}

		/** The store's web views on the screen, in their order. */
		static void webViews(View v, List<WebView> found)
		{
			if (v instanceof WebView && v.isShown())
				found.add((WebView) v);
			for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
				webViews(((ViewGroup) v).getChildAt(i), found);
		}

		static WebView webView(View v)
		{
			if (v instanceof WebView && v.isShown())
				return (WebView) v;
			for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			{
				WebView w = webView(((ViewGroup) v).getChildAt(i));
				if (w != null)
					return w;
			}
			return null;
		}

		void screen() throws Exception
		{
			shown = UIScreen.GetCurrentScreen();
			if (Engine.players != null && Engine.getLocalPlayer() != null)
				position = Engine.players.indexOf(Engine.getLocalPlayer()) + 1;
			shownAs = shown == null ? "" : screen(shown);
			String caption = shown == null ? "" : text((String) field(UIScreen.class, shown, "windowCaptionText"));
			print("screen " + screenName() + (caption.isEmpty() ? "" : " '" + caption + "'") + " (frame " + frame + ")" + shownAs);
		}

		/** A screen's buttons as the user sees them: id, caption, rectangle, picture. */
		String screen(UIScreen s) throws Exception
		{
			StringBuilder l = new StringBuilder();
			for (Object o : (Vector<?>) field(UIScreen.class, s, "buttonsVector"))
			{
				UIButton b = (UIButton) o;
				CGAndroidTexture[] t = (CGAndroidTexture[]) field(UIButton.class, b, "textures");
				l.append("\n  button " + b.getID() + " '" + text((String) field(UIButton.class, b, "caption")) + "' [" + get(b, "left") + "," + get(b, "top") + " - "
						+ get(b, "right") + "," + get(b, "bottom") + "]" + (t != null && t[0] != null ? " " + t[0].GetName() : "")
						+ (b instanceof UILockedTouchButton ? ((Boolean) field(UILockedTouchButton.class, b, "isLocked") ? " locked" : " unlocked") : ""));
			}
			return l.toString();
		}

		/** The game's screen class, 'race' in a race, 'none' between; 'page' while the store page is in front. */
		public String screenName()
		{
			if (renderer == null)
				return page.isEmpty() ? "none" : "page";
			if (UIScreen.GetCurrentScreen() != null)
				return UIScreen.GetCurrentScreen().getClass().getSimpleName();
			return ApplicationData.getGame() != null && ApplicationData.getGame().generalGameMode == 4 ? "race" : "none";
		}

		UIButton button(int id) throws Exception
		{
			if (shown == null)
				return null;
			for (Object o : (Vector<?>) field(UIScreen.class, shown, "buttonsVector"))
				if (((UIButton) o).getID() == id)
					return (UIButton) o;
			return null;
		}

		/** A caption as the user reads it: the language pack keeps texts as glyph indices of the default font. */
		static String text(String s) throws Exception
		{
			if (s == null)
				return "";
			short[] codes = (short[]) field(CustomFont.class, ApplicationData.defaultFont, "charCodes");
			StringBuilder b = new StringBuilder();
			for (char c : s.toCharArray())
				b.append(c < codes.length ? (char) codes[c] : c);
			return b.toString();
		}

		void report(TreeMap<String, Integer> before, TreeMap<String, Integer> after)
		{
			if (ApplicationData.defaultFont == null)
				print("== the game did not start");
			else
				state();
			for (String f : after.keySet())
				if (!after.get(f).equals(before.get(f)))
					print("  file " + f + (before.containsKey(f) ? " changed" : " new"));
			for (String f : before.keySet())
				if (!after.containsKey(f))
					print("  file " + f + " deleted");
		}

		/** The game's state: what it saves, and the last race position. */
		void state()
		{
			int achievements = 0;
			for (int i = 0; ApplicationData.achievements != null && i < 8; i++)
				achievements += ApplicationData.achievements.isAchievementCompleted(i) ? 1 : 0;
			print("== money " + Career.points + ", championship points " + (Career.raceID >= 0 ? Career.getSummaryPointsForPlayer(0) : 0)
					+ (position > 0 ? ", last race position " + position : "") + ", upgrades bought " + TouchGarageScreen.upgradesBought + ", achievements "
					+ achievements + ", sound " + (ApplicationData.soundEngine.isSoundEnabled() ? "on" : "off") + ", input "
					+ (Options.inputDevice == Options.TOUCH_DEVICE ? "touch" : "tilt") + ", language " + Options.languageID);
		}

		void print(String s)
		{
			transcript.append(s).append('\n');
		}

		static int get(UIButton b, String name) throws Exception
		{
			return (Integer) field(UIButton.class, b, name);
		}

		static Object field(Class<?> c, Object o, String name) throws Exception
		{
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		}
	}

	/** Copies the app's data directory (files, preferences) between runs; returns what the target holds. */
	static TreeMap<String, Integer> copy(Path from, Path to) throws Exception
	{
		try (Stream<Path> s = Files.walk(from))
		{
			for (Path p : (Iterable<Path>) s::iterator)
			{
				Path q = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p))
					Files.createDirectories(q);
				else
					Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		return list(to);
	}

	static Path clear(Path dir) throws Exception
	{
		try (Stream<Path> s = Files.walk(dir))
		{
			s.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(dir)).forEach(p -> p.toFile().delete());
		}
		return dir;
	}

	/** The files under a directory, each with a hash of its content. */
	static TreeMap<String, Integer> list(Path dir) throws Exception
	{
		TreeMap<String, Integer> m = new TreeMap<String, Integer>();
		try (Stream<Path> s = Files.walk(dir))
		{
			for (Path p : (Iterable<Path>) s::iterator)
				if (Files.isRegularFile(p))
					m.put(dir.relativize(p).toString(), Arrays.hashCode(Files.readAllBytes(p)));
		}
		return m;
	}
}
