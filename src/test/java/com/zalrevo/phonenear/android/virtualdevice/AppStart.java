/*
 * Finds the launcher activity by asking the package manager for MAIN/LAUNCHER activities in the
 * app's own package and takes the first match. It builds that activity with the same intent and
 * runs it through setup, then idles the main looper so posted work runs before the view tree is
 * read. The decor view is walked for visible texts and drawn at a fixed 480 by 800 pixel size.
 * StandInServer is stopped in finally even when a step throws.
 */
package com.zalrevo.phonenear.android.virtualdevice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): boots the manifest's application under Robolectric with the stand-in server
 * running, opens the launcher screen, prints its texts and writes target/launcher-screen.png.
 * Not a test: its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		StandInServer.start(StandInServer.PORT);
		try {
			Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(RuntimeEnvironment.getApplication().getPackageName());
			// get(0) throws when no launcher activity resolves; when several resolve, the first is
			// used.
			ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
			System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
			System.out.println("Launcher screen: " + launcher.activityInfo.name);
			Activity activity = Robolectric.buildActivity(
					Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			View root = activity.getWindow().getDecorView();
			printTexts(root);
			Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			// Measuring with exact specs and laying out at the same bounds sizes the decor view to
			// match the bitmap it is drawn into.
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 800);
			root.draw(new Canvas(bitmap));
			File png = new File("target/launcher-screen.png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				// PNG is lossless, so the quality argument has no effect here.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + png.getAbsolutePath());
		} finally {
			StandInServer.stop();
		}
	}

	/**
	 * Depth-first walk that prints non-empty TextView texts, including subclasses such as buttons
	 * and edit fields. It skips the whole subtree once a view is not VISIBLE, so children of a
	 * hidden parent are never printed.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
